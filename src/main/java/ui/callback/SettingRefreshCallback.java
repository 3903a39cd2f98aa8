package ui.callback;

import com.home.ihomepro.activity.SettingActivity;

import api.ApiCallback;
import api.ApiCallbacks;
import api.ApiException;

/**
 * 设置页回调
 *
 */
public final class SettingRefreshCallback implements ApiCallback {

    public final SettingActivity activity;

    public SettingRefreshCallback(SettingActivity activity) {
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
     * Failures go to forwardDeleteAccountError. SettingCallback sends failures from the same
     * activity to forwardAppConfigError instead.
     */
    @Override
    public final void onFailure(ApiException err) {
        SettingActivity.forwardDeleteAccountError(activity, err);
    }
}
