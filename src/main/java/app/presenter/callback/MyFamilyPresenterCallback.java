/*
 * Only API failures get presenter-specific handling, here through reportApplyError; plain errors
 * and values go to ApiCallbackDefaults with this callback.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.MyFamilyPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

public final class MyFamilyPresenterCallback implements ApiCallback {
   public final MyFamilyPresenter presenter;

   public MyFamilyPresenterCallback(MyFamilyPresenter presenter) {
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
      // The stored presenter is passed explicitly because reportApplyError is a static method on
      // MyFamilyPresenter.
      MyFamilyPresenter.reportApplyError(this.presenter, exception);
   }
}
