/*
 * Handles the result of the oven unbind request. Plain errors and values go to
 * ApiCallbackDefaults. An ApiException is handed to the static
 * OvenSettingActivity.handleUnbindError along with the activity captured at construction.
 */
package callback;

import com.home.ovenmain.activity.OvenSettingActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * Errors of the oven unbind request go to OvenSettingActivity.handleUnbindError.
 */
public final class ErrorConsumer implements ApiCallback {
   public final OvenSettingActivity activity;

   public ErrorConsumer(OvenSettingActivity activity) {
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
      OvenSettingActivity.handleUnbindError(this.activity, exception);
   }
}
