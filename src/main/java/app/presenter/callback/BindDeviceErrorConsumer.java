/*
 * Handles failure of the device bind request on the category screen; an error from RxJava reaches
 * onApiError as an ApiException, so a plain IOException arrives with the network message.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.DeviceClassificationPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device bind failures go to DeviceClassificationPresenter.onBindFailed.
 */
public final class BindDeviceErrorConsumer implements ApiCallback {
   public final DeviceClassificationPresenter presenter;

   public BindDeviceErrorConsumer(DeviceClassificationPresenter presenter) {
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
      // One static call with the stored presenter; nothing else happens here.
      DeviceClassificationPresenter.onBindFailed(this.presenter, exception);
   }
}
