/*
 * Reports a failed load of the device catalogue to its presenter; the shared bodies in
 * ApiCallbackDefaults do the cast and the wrapping, and onApiError only forwards the result with
 * the held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.BindDeviceListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device catalogue load failures go to BindDeviceListPresenter.onLoadFailed.
 */
public final class BindDeviceListErrorConsumer implements ApiCallback {
   public final BindDeviceListPresenter presenter;

   public BindDeviceListErrorConsumer(BindDeviceListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The error arrives here as an Object and must be a Throwable.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      BindDeviceListPresenter.onLoadFailed(this.presenter, exception);
   }
}
