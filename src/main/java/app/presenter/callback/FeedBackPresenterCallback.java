package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FeedBackPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Only API failures get presenter-specific handling through dispatchCategoryError. Plain errors and
 * values go to ApiCallbackDefaults with this callback.
 */
public final class FeedBackPresenterCallback implements ApiCallback {
   public final FeedBackPresenter presenter;

   public FeedBackPresenterCallback(FeedBackPresenter presenter) {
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
      FeedBackPresenter.dispatchCategoryError(this.presenter, exception);
   }
}
