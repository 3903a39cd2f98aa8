package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Only API failures get presenter-specific handling through onDeviceListFailed. Plain errors and
 * values go to ApiCallbackDefaults with this callback.
 */
public final class MsgListPresenterCallback implements ApiCallback {
   public final MsgListPresenter presenter;

   public MsgListPresenterCallback(MsgListPresenter presenter) {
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
      MsgListPresenter.onDeviceListFailed(this.presenter, exception);
   }
}
