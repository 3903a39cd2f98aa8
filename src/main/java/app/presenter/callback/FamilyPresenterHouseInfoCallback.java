/*
 * Error consumer for the family info load: RxJava calls accept with the failure, onError makes it
 * an ApiException unless it already is one, and onApiError forwards it to FamilyPresenter with the
 * stored presenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.FamilyPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Family info load failures go to FamilyPresenter.dispatchHouseInfoError.
 */
public final class FamilyPresenterHouseInfoCallback implements ApiCallback {
   public final FamilyPresenter presenter;

   public FamilyPresenterHouseInfoCallback(FamilyPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // The value is cast to Throwable without a check.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      FamilyPresenter.dispatchHouseInfoError(this.presenter, exception);
   }
}
