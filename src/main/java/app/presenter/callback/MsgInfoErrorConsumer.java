/*
 * Sends system message load failures to MsgInfoPresenter, turning the raw error into an
 * ApiException through ApiCallbackDefaults before onApiError makes the single static call with the
 * stored presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgInfoPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * System message load failures go to MsgInfoPresenter.onInfoFailed.
 */
public final class MsgInfoErrorConsumer implements ApiCallback {
   public final MsgInfoPresenter presenter;

   public MsgInfoErrorConsumer(MsgInfoPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      // An ApiException is forwarded as it is; other errors are wrapped.
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      MsgInfoPresenter.onInfoFailed(this.presenter, exception);
   }
}
