/*
 * Wraps one activity and recolours the status bar of its window.
 */
package statusbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours an activity's status bar.
 */
public class StatusBarTint {
    private final Activity activity;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public void setColor(int color) {
        // The translucent flag has to be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
