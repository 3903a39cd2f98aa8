package ui.callback;

import com.home.ihomepro.activity.CreateFamilyActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * 创建家庭回调
 *
 */
public final class CreateFamilyCallback implements ApiCallback {

    public final CreateFamilyActivity activity;

    public CreateFamilyCallback(CreateFamilyActivity activity) {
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
     * Only failures are routed to the activity, through forwardCreateError. Errors and results go
     * to the shared ApiCallbackDefaults handlers with this callback.
     */
    @Override
    public final void onApiError(ApiException err) {
        CreateFamilyActivity.forwardCreateError(activity, err);
    }
}
