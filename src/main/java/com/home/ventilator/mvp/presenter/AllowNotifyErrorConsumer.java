/*
 * Error callback for the range hood push-switch request: onError and accept are passed to
 * ApiCallbackDefaults together with this instance, and an ApiException that reaches onApiError is
 * handed to the presenter.
 */
package com.home.ventilator.mvp.presenter;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Push-switch failures go to VentilatorSettingPresenter.forwardUnbindError.
 */
public final class AllowNotifyErrorConsumer implements ApiCallback {
   /**
    * Fixed when the callback is built; every API error of this request goes to this presenter.
    */
   public final VentilatorSettingPresenter presenter;

   public AllowNotifyErrorConsumer(VentilatorSettingPresenter presenter) {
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
      this.presenter.forwardUnbindError(exception);
   }
}
