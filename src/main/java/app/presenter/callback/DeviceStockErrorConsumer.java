/*
 * Catches failures of the device stock request for the add-stock screen, turning each error into
 * an ApiException through the shared bodies before onApiError hands it to AddDeviceStockPresenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.AddDeviceStockPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Device stock failures go to AddDeviceStockPresenter.onDeviceStockFailed.
 */
public final class DeviceStockErrorConsumer implements ApiCallback {
   public final AddDeviceStockPresenter presenter;

   public DeviceStockErrorConsumer(AddDeviceStockPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The cast in the shared accept needs a Throwable value.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      AddDeviceStockPresenter.onDeviceStockFailed(this.presenter, exception);
   }
}
