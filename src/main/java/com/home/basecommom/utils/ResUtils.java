package com.home.basecommom.utils;

import android.graphics.drawable.Drawable;

import app.BaseApplication;

/**
 * Resolves color, drawable and string resource ids through the application context from
 * BaseApplication, so it needs no Activity but applies no Activity theme; an unknown id throws
 * Resources.NotFoundException.
 */
public class ResUtils {

    public static int getColorRes(int id) {
        int color = BaseApplication.getContext().getResources().getColor(id);
        return color;
    }

    public static Drawable getDrawableRes(int id) {
        Drawable drawable = BaseApplication.getContext().getResources().getDrawable(id);
        return drawable;
    }

    public static String getStringRes(int id) {
        String result = BaseApplication.getContext().getResources().getString(id);
        return result;
    }
}
