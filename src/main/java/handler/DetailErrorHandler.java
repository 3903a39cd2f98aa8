/*
 * Error callback for the AQK device-detail request: onError and accept are passed to
 * ApiCallbackDefaults together with this instance, and an ApiException that reaches onApiError
 * goes to the static AQKOvenHomePresenter.showErrorFrom along with the stored presenter.
 */
package handler;

import com.home.ovenmain.mvp.persenter.AQKOvenHomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the AQK device-detail request go to AQKOvenHomePresenter.showErrorFrom.
 */
public final class DetailErrorHandler implements ApiCallback {
   /**
    * The presenter the static method acts on; set once in the constructor.
    */
   public final AQKOvenHomePresenter presenter;

   public DetailErrorHandler(AQKOvenHomePresenter presenter) {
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
      AQKOvenHomePresenter.showErrorFrom(this.presenter, exception);
   }
}
