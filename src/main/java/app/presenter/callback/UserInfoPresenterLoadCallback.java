/*
 * Sends profile load failures to UserInfoPresenter, which takes avatar failures through another
 * handler; accept and onError wrap the error as an ApiException before onApiError forwards it.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.UserInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Profile load failures go to UserInfoPresenter.dispatchUserInfoFailure.
 */
public final class UserInfoPresenterLoadCallback implements ApiCallback {
   public final UserInfoPresenter presenter;

   public UserInfoPresenterLoadCallback(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The value must be a Throwable, as the shared body casts it.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      UserInfoPresenter.dispatchUserInfoFailure(this.presenter, exception);
   }
}
