/*
 * Ties one SettingActivity to an ApiCallback: onError and accept pass this callback to the shared
 * ApiCallbackDefaults handlers, and onApiError calls SettingActivity.onDeleteAccountError with the
 * stored activity.
 */
package ui.callback;

import com.home.ihomepro.activity.SettingActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * 设置页回调
 *
 */
public final class SettingRefreshCallback implements ApiCallback {

    public final SettingActivity activity;

    /**
     * The activity is stored as given; null is not checked here.
     */
    public SettingRefreshCallback(SettingActivity activity) {
        this.activity = activity;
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
     * Failures go to onDeleteAccountError. SettingCallback sends failures from the same
     * activity to onAppConfigError instead.
     */
    @Override
    public final void onApiError(ApiException err) {
        SettingActivity.onDeleteAccountError(activity, err);
    }
}
