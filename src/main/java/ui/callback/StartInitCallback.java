/*
 * Wraps a StartActivity as an ApiCallback: onError and accept go to the shared ApiCallbackDefaults
 * handlers with this callback, and onApiError hands the error to StartActivity.onActiveFailure.
 */
package ui.callback;

import com.home.ihomepro.activity.StartActivity;

import api.ApiCallback;
import api.ApiCallbackDefaults;
import api.ApiException;

/**
 * 启动页回调。
 */
public final class StartInitCallback implements ApiCallback {

  public final StartActivity activity;

  public StartInitCallback(StartActivity activity) {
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
   * StartNavigationCallback differs only here, calling onConfigFailure.
   */
  @Override
  public final void onApiError(ApiException err) {
    StartActivity.onActiveFailure(activity, err);
  }

}
