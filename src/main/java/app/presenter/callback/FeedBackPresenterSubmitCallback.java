/*
 * Delivers feedback submit failures to FeedBackPresenter; the shared ApiCallbackDefaults bodies do
 * the cast and the wrapping, so a network IOException reaches the presenter with the network
 * message.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FeedBackPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Feedback submit failures go to FeedBackPresenter.dispatchSubmitError.
 */
public final class FeedBackPresenterSubmitCallback implements ApiCallback {
   public final FeedBackPresenter presenter;

   public FeedBackPresenterSubmitCallback(FeedBackPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * An ApiException goes through unchanged; other errors are wrapped first.
    */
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
      FeedBackPresenter.dispatchSubmitError(this.presenter, exception);
   }
}
