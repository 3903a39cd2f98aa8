package ui.callback;

import com.home.ihomepro.activity.SettingActivity;

import api.ApiCallback;
import api.ApiCallbacks;
import api.ApiException;

/**
 * 设置页回调
 */
public final class SettingCallback implements ApiCallback {

    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ApiCallbacks.onError(this, e);
    }

    @Override
    public void accept(Object o) {
        ApiCallbacks.accept(this, o);
    }

    /**
     * Failures go to forwardAppConfigError. SettingRefreshCallback sends failures from the same
     * activity to forwardDeleteAccountError instead.
     */
    @Override
    public final void onFailure(ApiException err) {
        SettingActivity.forwardAppConfigError(activity, err);
    }
}
