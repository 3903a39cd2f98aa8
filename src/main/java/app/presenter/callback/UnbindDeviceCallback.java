/*
 * Error consumer for unbinding a device from the home screen: the failure passes through accept,
 * then onError, which wraps it as an ApiException unless it already is one, and ends in
 * FragmentHomePresenter's static handler.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FragmentHomePresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Unbind failures go to FragmentHomePresenter.unbindFailed.
 */
public final class UnbindDeviceCallback implements ApiCallback {
   public final FragmentHomePresenter presenter;

   public UnbindDeviceCallback(FragmentHomePresenter presenter) {
      // Held only to be passed to that handler.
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
      FragmentHomePresenter.unbindFailed(this.presenter, exception);
   }
}
