/*
 * Only API failures get presenter-specific handling, here through onNotifyListFailed; plain errors
 * and values go to ApiCallbackDefaults with this callback.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MsgListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

public final class MsgListPresenterSyncCallback implements ApiCallback {
   /**
    * Set once in the constructor and handed to the static failure handler on every API error.
    */
   public final MsgListPresenter presenter;

   public MsgListPresenterSyncCallback(MsgListPresenter presenter) {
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
      MsgListPresenter.onNotifyListFailed(this.presenter, exception);
   }
}
