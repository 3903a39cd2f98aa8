/*
 * Sends failures of the code request on the forgot-password screen to ForgetPwPresenter, wrapping
 * each error as an ApiException through the shared bodies first.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.ForgetPwPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Send-code failures go to ForgetPwPresenter.sendCodeFailed.
 */
public final class SendCodeCallback implements ApiCallback {
   public final ForgetPwPresenter presenter;

   public SendCodeCallback(ForgetPwPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // An error that is already an ApiException is not wrapped again.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      ForgetPwPresenter.sendCodeFailed(this.presenter, exception);
   }
}
