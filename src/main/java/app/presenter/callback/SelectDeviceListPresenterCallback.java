/*
 * Only API failures get presenter-specific handling, here through dispatchDeviceListFailure; plain
 * errors and values go to ApiCallbackDefaults with this callback.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.SelectDeviceListPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

public final class SelectDeviceListPresenterCallback implements ApiCallback {
   public final SelectDeviceListPresenter presenter;

   public SelectDeviceListPresenterCallback(SelectDeviceListPresenter presenter) {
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
      // The stored presenter is passed explicitly because dispatchDeviceListFailure is a static
      // method on SelectDeviceListPresenter, not an instance call.
      SelectDeviceListPresenter.dispatchDeviceListFailure(this.presenter, exception);
   }
}
