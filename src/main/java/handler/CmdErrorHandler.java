/*
 * Error callback for the AQK command-list request: onError and accept are passed to
 * ApiCallbackDefaults together with this instance, and an ApiException that reaches onApiError
 * goes to the static AQKOvenHomePresenter.showErrorIfAnyFrom along with the stored presenter.
 */
package handler;

import com.home.ovenmain.mvp.persenter.AQKOvenHomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the AQK command-list request go to AQKOvenHomePresenter.showErrorIfAnyFrom.
 */
public final class CmdErrorHandler implements ApiCallback {
   /**
    * The presenter the static method acts on; set once in the constructor.
    */
   public final AQKOvenHomePresenter presenter;

   public CmdErrorHandler(AQKOvenHomePresenter presenter) {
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
      AQKOvenHomePresenter.showErrorIfAnyFrom(this.presenter, exception);
   }
}
