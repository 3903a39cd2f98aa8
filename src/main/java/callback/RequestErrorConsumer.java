/*
 * Handles the result of the function-collect request. Plain errors and values go to
 * ApiCallbackDefaults. An ApiException is forwarded to the static
 * OvenMainPresenter.forwardRequestError together with the presenter captured at construction.
 */
package callback;

import com.home.ovenmain.mvp.persenter.OvenMainPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the function-collect request go to OvenMainPresenter.forwardRequestError.
 */
public final class RequestErrorConsumer implements ApiCallback {
   public final OvenMainPresenter presenter;

   public RequestErrorConsumer(OvenMainPresenter presenter) {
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
      OvenMainPresenter.forwardRequestError(this.presenter, exception);
   }
}
