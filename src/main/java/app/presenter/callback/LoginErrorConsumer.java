/*
 * Takes login request errors from RxJava and passes them to LoginPresenter as an ApiException; a
 * plain IOException arrives with the network message rather than its own.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.LoginPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Login failures go to LoginPresenter.onLoginFailed.
 */
public final class LoginErrorConsumer implements ApiCallback {
   public final LoginPresenter presenter;

   public LoginErrorConsumer(LoginPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The value must be a Throwable for the shared cast.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      LoginPresenter.onLoginFailed(this.presenter, exception);
   }
}
