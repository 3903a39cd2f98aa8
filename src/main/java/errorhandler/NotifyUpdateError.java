/*
 * Error callback for the oven push-switch request: onError and accept are passed to
 * ApiCallbackDefaults together with this instance, and an ApiException that reaches onApiError
 * goes to the static OvenSettingPresenter.handleNotifyUpdateError along with the stored presenter.
 */
package errorhandler;

import com.home.ovenmain.mvp.persenter.OvenSettingPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the push-switch request go to OvenSettingPresenter.handleNotifyUpdateError.
 */
public final class NotifyUpdateError implements ApiCallback {
   /**
    * The presenter the static handler acts on; set once in the constructor.
    */
   public final OvenSettingPresenter presenter;

   public NotifyUpdateError(OvenSettingPresenter presenter) {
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
      OvenSettingPresenter.handleNotifyUpdateError(this.presenter, exception);
   }
}
