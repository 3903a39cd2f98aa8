package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FragmentHomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Only API failures get presenter-specific handling, here through housesFailed. Plain errors and
 * values go to ApiCallbackDefaults with this callback.
 */
public final class FragmentHomePresenterCallback implements ApiCallback {
   public final FragmentHomePresenter presenter;

   public FragmentHomePresenterCallback(FragmentHomePresenter presenter) {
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
      FragmentHomePresenter.housesFailed(this.presenter, exception);
   }
}
