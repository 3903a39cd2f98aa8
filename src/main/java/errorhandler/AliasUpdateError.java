/*
 * Error callback for the oven rename request: onError and accept are passed to ApiCallbackDefaults
 * together with this instance, and an ApiException that reaches onApiError goes to the static
 * OvenSettingPresenter.handleAliasUpdateError along with the stored presenter.
 */
package errorhandler;

import com.home.ovenmain.mvp.persenter.OvenSettingPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the rename request go to OvenSettingPresenter.handleAliasUpdateError.
 */
public final class AliasUpdateError implements ApiCallback {
   /**
    * The presenter the static handler acts on; set once in the constructor.
    */
   public final OvenSettingPresenter presenter;

   public AliasUpdateError(OvenSettingPresenter presenter) {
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
      OvenSettingPresenter.handleAliasUpdateError(this.presenter, exception);
   }
}
