/*
 * Handles the result of the timer-oven unbind request. Plain errors and values go to
 * ApiCallbackDefaults. An ApiException goes to the static
 * OvenTimerSettingActivity.dispatchUnbindError with the activity captured at construction, so that
 * activity deals with the failure.
 */
package callback;

import com.home.ovenmain.activity.OvenTimerSettingActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the timer-oven unbind request go to OvenTimerSettingActivity.dispatchUnbindError.
 */
public final class UnbindErrorConsumer implements ApiCallback {
   public final OvenTimerSettingActivity activity;

   public UnbindErrorConsumer(OvenTimerSettingActivity activity) {
      this.activity = activity;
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
      // The activity is passed explicitly because the target method is static.
      OvenTimerSettingActivity.dispatchUnbindError(this.activity, exception);
   }
}
