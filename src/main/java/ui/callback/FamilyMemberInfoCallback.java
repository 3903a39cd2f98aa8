package ui.callback;

import com.home.ihomepro.activity.FamilyMemberInfoActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * 家庭成员信息回调
 *
 */
public final class FamilyMemberInfoCallback implements ApiCallback {

    public final FamilyMemberInfoActivity activity;

    public FamilyMemberInfoCallback(FamilyMemberInfoActivity activity) {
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
     * Only failures are routed to the activity, through onDeleteResponse. Errors and results go to
     * the shared ApiCallbackDefaults handlers with this callback.
     */
    @Override
    public final void onApiError(ApiException err) {
        FamilyMemberInfoActivity.onDeleteResponse(activity, err);
    }
}
