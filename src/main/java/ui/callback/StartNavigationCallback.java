package ui.callback;

import com.home.ihomepro.activity.StartActivity;

import api.ApiCallback;
import api.ApiCallbacks;
import api.ApiException;

/**
 * 启动页回调。
 */
public final class StartNavigationCallback implements ApiCallback {

  public final StartActivity activity;

  public StartNavigationCallback(StartActivity activity) {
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
   * Failures go to onConfigFailure. StartInitCallback sends its failures from the same activity to
   * onActiveFailure instead.
   */
  @Override
  public final void onFailure(ApiException err) {
    StartActivity.onConfigFailure(activity, err);
  }

}
