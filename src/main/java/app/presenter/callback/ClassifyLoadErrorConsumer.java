/*
 * Used as the RxJava error consumer of the category load; accept casts the error, onError wraps it
 * in an ApiException unless it already is one, and onApiError gives it to the presenter's static
 * handler.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.DeviceClassificationPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Category load failures go to DeviceClassificationPresenter.onClassifyLoadFailed.
 */
public final class ClassifyLoadErrorConsumer implements ApiCallback {
   public final DeviceClassificationPresenter presenter;

   /**
    * The presenter is only stored, to be passed later as the handler's first argument.
    */
   public ClassifyLoadErrorConsumer(DeviceClassificationPresenter presenter) {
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
      DeviceClassificationPresenter.onClassifyLoadFailed(this.presenter, exception);
   }
}
