/*
 * Error callback for the 48 oven command-list request: onError and accept are passed to
 * ApiCallbackDefaults together with this instance, and an ApiException that reaches onApiError
 * goes to the static FragmentOven48HomePresenter.showErrorIfAnyFrom along with the stored
 * presenter.
 */
package handler;

import com.home.ovenmain.mvp.persenter.FragmentOven48HomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the 48 oven command-list request go to FragmentOven48HomePresenter.showErrorIfAnyFrom.
 */
public final class CmdListErrorHandler implements ApiCallback {
   /**
    * The presenter the static method acts on; set once in the constructor.
    */
   public final FragmentOven48HomePresenter presenter;

   public CmdListErrorHandler(FragmentOven48HomePresenter presenter) {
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
      FragmentOven48HomePresenter.showErrorIfAnyFrom(this.presenter, exception);
   }
}
