/*
 * Passes failures of the change-mobile request to ModifyMobilePresenter; the shared defaults cast
 * and wrap the error, and onApiError only makes the static call with the stored presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.ModifyMobilePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Change-mobile failures go to ModifyMobilePresenter.onModifyError.
 */
public final class ModifyErrorConsumer implements ApiCallback {
   public final ModifyMobilePresenter presenter;

   public ModifyErrorConsumer(ModifyMobilePresenter presenter) {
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
      // Send-code failures on the same screen go to a separate handler through
      // SendCodeErrorConsumer.
      ModifyMobilePresenter.onModifyError(this.presenter, exception);
   }
}
