/*
 * Handles failed warranty card deletes: the RxJava error passes through accept and onError,
 * becoming an ApiException unless it already is one, and onApiError gives it with the held
 * presenter to WarrantyInquiryPresenter.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.WarrantyInquiryPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Warranty card delete failures go to WarrantyInquiryPresenter.dispatchDeleteFailure.
 */
public final class WarrantyInquiryPresenterDeleteCallback implements ApiCallback {
   public final WarrantyInquiryPresenter presenter;

   public WarrantyInquiryPresenterDeleteCallback(WarrantyInquiryPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onError(Throwable error) {
      ApiCallbackDefaults.onError(this, error);
   }

   @Override
   public void accept(Object value) {
      // Anything other than a Throwable value fails in the shared cast.
      ApiCallbackDefaults.accept(this, value);
   }

   @Override
   public final void onApiError(ApiException exception) {
      WarrantyInquiryPresenter.dispatchDeleteFailure(this.presenter, exception);
   }
}
