/*
 * Only API failures get presenter-specific handling, here through onUserInfoError; plain errors
 * and values go to ApiCallbackDefaults with this callback.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FragmentMePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

public final class FragmentMePresenterCallback implements ApiCallback {
   public final FragmentMePresenter presenter;

   public FragmentMePresenterCallback(FragmentMePresenter presenter) {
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
      // The stored presenter is passed explicitly because onUserInfoError is a static method on
      // FragmentMePresenter.
      FragmentMePresenter.onUserInfoError(this.presenter, exception);
   }
}
