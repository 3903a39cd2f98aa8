/*
 * Feeds errors of the join request list load to the message list presenter; accept forwards to
 * onError, which builds an ApiException so that the handler receives the wrapped message.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Join request list failures go to MsgListPresenter.onApplyListFailed.
 */
public final class ApplyListErrorConsumer implements ApiCallback {
   public final MsgListPresenter presenter;

   public ApplyListErrorConsumer(MsgListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // A non-Throwable value fails in the shared cast.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      MsgListPresenter.onApplyListFailed(this.presenter, exception);
   }
}
