/*
 * Error consumer for the demo-device list: RxJava calls accept with the failure, onError turns it
 * into an ApiException unless it already is one, and onApiError passes it with the stored
 * presenter to VirtualExperiencePresenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.VirtualExperiencePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Demo-device list failures go to VirtualExperiencePresenter.dispatchDemoDevicesFailure.
 */
public final class VirtualExperiencePresenterCallback implements ApiCallback {
   /**
    * Used only as the handler's first argument.
    */
   public final VirtualExperiencePresenter presenter;

   public VirtualExperiencePresenterCallback(VirtualExperiencePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      VirtualExperiencePresenter.dispatchDemoDevicesFailure(this.presenter, exception);
   }
}
