/*
 * Routes send-code failures on the change-mobile screen to ModifyMobilePresenter's account error
 * handler; accept and onError produce the ApiException, and onApiError makes the single static
 * call.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.ModifyMobilePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Send-code failures of the change-mobile screen go to ModifyMobilePresenter.onAccountError.
 */
public final class SendCodeErrorConsumer implements ApiCallback {
   public final ModifyMobilePresenter presenter;

   public SendCodeErrorConsumer(ModifyMobilePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The shared accept casts the value, so it must be a Throwable.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      ModifyMobilePresenter.onAccountError(this.presenter, exception);
   }
}
