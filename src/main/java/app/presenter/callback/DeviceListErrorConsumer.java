/*
 * Passes device list failures from RxJava to MyDevicePresenter; the chain of accept, onError and
 * onApiError ends in one static call carrying the held presenter and the wrapped exception.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MyDevicePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device list failures go to MyDevicePresenter.reportDevicesError.
 */
public final class DeviceListErrorConsumer implements ApiCallback {
   public final MyDevicePresenter presenter;

   public DeviceListErrorConsumer(MyDevicePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // An existing ApiException is passed on as it is; other errors are wrapped.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      MyDevicePresenter.reportDevicesError(this.presenter, exception);
   }
}
