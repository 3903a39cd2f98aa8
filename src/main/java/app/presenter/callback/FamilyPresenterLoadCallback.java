package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FamilyPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Only API failures get presenter-specific handling through dispatchUnbindError. Plain errors and
 * values go to ApiCallbackDefaults with this callback.
 */
public final class FamilyPresenterLoadCallback implements ApiCallback {
   public final FamilyPresenter presenter;

   public FamilyPresenterLoadCallback(FamilyPresenter presenter) {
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
      FamilyPresenter.dispatchUnbindError(this.presenter, exception);
   }
}
