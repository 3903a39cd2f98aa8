/*
 * Reports failed message deletes to MsgListPresenter; the error from RxJava goes through accept
 * and onError to become an ApiException, which onApiError passes on with the held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Message delete failures go to MsgListPresenter.onDeleteFailed.
 */
public final class MsgDeleteErrorConsumer implements ApiCallback {
   public final MsgListPresenter presenter;

   public MsgDeleteErrorConsumer(MsgListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // Anything other than a Throwable here fails in the shared cast.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      MsgListPresenter.onDeleteFailed(this.presenter, exception);
   }
}
