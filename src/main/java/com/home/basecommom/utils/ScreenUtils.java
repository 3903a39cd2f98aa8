/*
 * dp2px scales by the display density, so 10 dp is 30 px at density 3. isNightMode masks the night
 * bits out of the configuration's uiMode.
 */
package com.home.basecommom.utils;

import android.content.Context;
import android.content.res.Configuration;

import app.BaseApplication;

/**
 * Screen density and night mode.
 */
public class ScreenUtils {
    public static float dp2px(int dp) {
        return dp * BaseApplication.getContext().getResources().getDisplayMetrics().density;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
