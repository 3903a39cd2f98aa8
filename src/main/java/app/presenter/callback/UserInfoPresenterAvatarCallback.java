/*
 * Reports failed avatar uploads to UserInfoPresenter: the error from RxJava reaches onApiError as
 * an ApiException, so a plain IOException arrives with the network message, and onApiError calls
 * the static handler with the held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.UserInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Avatar upload failures go to UserInfoPresenter.dispatchAvatarFailure.
 */
public final class UserInfoPresenterAvatarCallback implements ApiCallback {
   public final UserInfoPresenter presenter;

   public UserInfoPresenterAvatarCallback(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // An ApiException goes through unchanged; other Throwables are wrapped.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      UserInfoPresenter.dispatchAvatarFailure(this.presenter, exception);
   }
}
