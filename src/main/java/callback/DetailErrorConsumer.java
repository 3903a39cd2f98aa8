/*
 * Handles the result of the device-detail request. Plain errors and values go to
 * ApiCallbackDefaults. An ApiException is forwarded to the static
 * OvenMainPresenter.forwardDetailError together with the presenter captured at construction.
 */
package callback;

import com.home.ovenmain.mvp.persenter.OvenMainPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the device-detail request go to OvenMainPresenter.forwardDetailError.
 */
public final class DetailErrorConsumer implements ApiCallback {
   public final OvenMainPresenter presenter;

   public DetailErrorConsumer(OvenMainPresenter presenter) {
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
      // The presenter is passed explicitly because the target method is static.
      OvenMainPresenter.forwardDetailError(this.presenter, exception);
   }
}
