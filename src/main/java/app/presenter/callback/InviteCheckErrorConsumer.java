/*
 * Handles a failed decision on a join request: the error from RxJava is cast, wrapped as an
 * ApiException unless it already is one, and passed with the stored presenter to
 * InviteMemberInfoPresenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.InviteMemberInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Join request decision failures go to InviteMemberInfoPresenter.onCheckFailed.
 */
public final class InviteCheckErrorConsumer implements ApiCallback {
   public final InviteMemberInfoPresenter presenter;

   public InviteCheckErrorConsumer(InviteMemberInfoPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // Needs a Throwable, because the shared body casts the value.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      InviteMemberInfoPresenter.onCheckFailed(this.presenter, exception);
   }
}
