/*
 * Error consumer for the notification history load: the failure from RxJava is cast, wrapped as an
 * ApiException unless it already is one, and passed with the held presenter to
 * DeviceNotifyListPresenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.DeviceNotifyListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Notification history failures go to DeviceNotifyListPresenter.onNotifyListFailed.
 */
public final class NotifyListErrorConsumer2 implements ApiCallback {
   public final DeviceNotifyListPresenter presenter;

   public NotifyListErrorConsumer2(DeviceNotifyListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The value must be a Throwable for the shared cast to succeed.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      DeviceNotifyListPresenter.onNotifyListFailed(this.presenter, exception);
   }
}
