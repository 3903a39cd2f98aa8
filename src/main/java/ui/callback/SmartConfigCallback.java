/*
 * Carries a SmartConfigActivity together with a request code and a device name fixed at
 * construction. onError and accept pass this callback to ApiCallbackDefaults, while onApiError
 * passes all three values with the error to SmartConfigActivity.deliverConfigResult.
 */
package ui.callback;

import com.home.ihomepro.activity.SmartConfigActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * smart config callback
 *
 */
public final class SmartConfigCallback implements ApiCallback {

    public final SmartConfigActivity activity;
    public final int requestCode;
    public final String deviceName;

    /**
     * None of the three arguments is checked; a null deviceName is forwarded unchanged.
     */
    public SmartConfigCallback(SmartConfigActivity activity, int requestCode, String deviceName) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.deviceName = deviceName;
    }

    @Override
    public void onError(Throwable e) {
        ApiCallbackDefaults.onError(this, e);
    }

    @Override
    public void accept(Object o) {
        ApiCallbackDefaults.accept(this, o);
    }

    /**
     * Errors and results go to the shared ApiCallbackDefaults handlers. Only failures reach the activity.
     */
    @Override
    public final void onApiError(ApiException err) {
        SmartConfigActivity.deliverConfigResult(activity, requestCode, deviceName, err);
    }
}
