/*
 * Forwards device notification failures to MsgPresenter; each error passes through accept and
 * onError, becoming an ApiException, before onApiError calls the static handler with the stored
 * presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device notification failures go to MsgPresenter.reportNotifyError.
 */
public final class NotifyListErrorConsumer implements ApiCallback {
   public final MsgPresenter presenter;

   public NotifyListErrorConsumer(MsgPresenter presenter) {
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
      // MsgPresenter receives family list errors through a separate handler.
      MsgPresenter.reportNotifyError(this.presenter, exception);
   }
}
