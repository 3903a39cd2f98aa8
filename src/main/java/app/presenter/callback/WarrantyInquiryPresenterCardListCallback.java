/*
 * Forwards failures of the warranty card list load to WarrantyInquiryPresenter; the shared
 * defaults cast and wrap the error, so a plain IOException arrives with the network message.
 */
package app.presenter.callback;

import com.home.ihomepro.mvp.presenter.WarrantyInquiryPresenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Warranty card list failures go to WarrantyInquiryPresenter.dispatchCardListFailure.
 */
public final class WarrantyInquiryPresenterCardListCallback implements ApiCallback {
   public final WarrantyInquiryPresenter presenter;

   public WarrantyInquiryPresenterCardListCallback(WarrantyInquiryPresenter presenter) {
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
      // Delete failures for the same presenter go through a separate callback and handler.
      WarrantyInquiryPresenter.dispatchCardListFailure(this.presenter, exception);
   }
}
