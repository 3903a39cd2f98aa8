/*
 * Only API failures get presenter-specific handling, here through dispatchModifyInfoFailure; plain
 * errors and values go to ApiCallbackDefaults with this callback.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.UserInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

public final class UserInfoPresenterCallback implements ApiCallback {
   public final UserInfoPresenter presenter;

   public UserInfoPresenterCallback(UserInfoPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // Passes the callback itself, so the shared default code works with this instance rather
      // than the presenter.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException error) {
      UserInfoPresenter.dispatchModifyInfoFailure(this.presenter, error);
   }
}
