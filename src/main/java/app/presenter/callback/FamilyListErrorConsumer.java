/*
 * Sends failures of the family list and unread count requests to MsgPresenter; the error passes
 * through accept and onError, becomes an ApiException, and reaches the static handler with the
 * held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Family list and unread count failures go to MsgPresenter.reportUnreadError.
 */
public final class FamilyListErrorConsumer implements ApiCallback {
   public final MsgPresenter presenter;

   public FamilyListErrorConsumer(MsgPresenter presenter) {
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
      // Only this one call is made for each failure.
      MsgPresenter.reportUnreadError(this.presenter, exception);
   }
}
