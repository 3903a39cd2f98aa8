/*
 * Turns a failed join-family request from the device category screen into one call on the
 * presenter: the raw error goes through accept and onError, which wraps it as an ApiException
 * unless it already is one.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.DeviceClassificationPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Join-family request failures go to DeviceClassificationPresenter.onApplyFailed.
 */
public final class ApplyHouseMemberErrorConsumer implements ApiCallback {
   public final DeviceClassificationPresenter presenter;

   public ApplyHouseMemberErrorConsumer(DeviceClassificationPresenter presenter) {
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
      // The held presenter is passed as the first argument of the static handler.
      DeviceClassificationPresenter.onApplyFailed(this.presenter, exception);
   }
}
