/*
 * Error consumer for the home screen's device list: accept, onError and onApiError run in turn,
 * wrapping the failure once as an ApiException before it reaches FragmentHomePresenter with the
 * held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FragmentHomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device list failures go to FragmentHomePresenter.devicesFailed.
 */
public final class MemberDevicesCallback implements ApiCallback {
   public final FragmentHomePresenter presenter;

   public MemberDevicesCallback(FragmentHomePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // Skips the wrapping when the error is already an ApiException.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      FragmentHomePresenter.devicesFailed(this.presenter, exception);
   }
}
