/*
 * Handles password reset failures for ForgetPwPresenter; accept and onError turn the RxJava error
 * into an ApiException, and onApiError forwards it with the stored presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.ForgetPwPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Password reset failures go to ForgetPwPresenter.resetPwFailed.
 */
public final class ResetPwCallback implements ApiCallback {
   public final ForgetPwPresenter presenter;

   public ResetPwCallback(ForgetPwPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // Anything other than a Throwable value fails in the shared cast.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      ForgetPwPresenter.resetPwFailed(this.presenter, exception);
   }
}
