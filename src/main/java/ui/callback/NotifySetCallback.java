package ui.callback;

import com.home.ihomepro.activity.NotifySetActivity;

import api.ApiCallback;
import api.ApiCallbacks;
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
        ApiCallbacks.onError(this, e);
    }

    @Override
    public void accept(Object o) {
        ApiCallbacks.accept(this, o);
    }

    /**
     * Only failures are routed to the activity, through callShowModifyResult. Errors and results
     * go to the shared ApiCallbacks handlers with this callback.
     */
    @Override
    public final void onFailure(ApiException err) {
        NotifySetActivity.callShowModifyResult(activity, err);
    }
}
