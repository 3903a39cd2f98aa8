package ui.callback;

import com.home.ihomepro.activity.NotifySetActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * 通知设置回调
 *
 */
public final class NotifySetCallback implements ApiCallback {

    public final NotifySetActivity activity;

    public NotifySetCallback(NotifySetActivity activity) {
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
     * Only failures are routed to the activity, through onModifyFailed. Errors and results
     * go to the shared ApiCallbackDefaults handlers with this callback.
     */
    @Override
    public final void onApiError(ApiException err) {
        NotifySetActivity.onModifyFailed(activity, err);
    }
}
