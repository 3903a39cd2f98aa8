/*
 * Routes failures of the join request load to InviteMemberInfoPresenter; accept hands the error to
 * onError, which yields an ApiException, and onApiError calls the static handler with the held
 * presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.InviteMemberInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Join request load failures go to InviteMemberInfoPresenter.onInfoFailed.
 */
public final class InviteInfoErrorConsumer implements ApiCallback {
   public final InviteMemberInfoPresenter presenter;

   public InviteInfoErrorConsumer(InviteMemberInfoPresenter presenter) {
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
      // Decision failures reach the same presenter type through InviteCheckErrorConsumer and a
      // different handler.
      InviteMemberInfoPresenter.onInfoFailed(this.presenter, exception);
   }
}
