/*
 * Handles house list failures on the family screen: accept casts the error, onError wraps it as an
 * ApiException if needed, and onApiError hands it to MyFamilyPresenter with the held presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MyFamilyPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * House list failures go to MyFamilyPresenter.reportHousesError.
 */
public final class MyFamilyHouseErrorConsumer implements ApiCallback {
   public final MyFamilyPresenter presenter;

   /**
    * Stored only to be passed to the static handler.
    */
   public MyFamilyHouseErrorConsumer(MyFamilyPresenter presenter) {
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
      MyFamilyPresenter.reportHousesError(this.presenter, exception);
   }
}
