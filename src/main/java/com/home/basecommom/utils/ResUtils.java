package com.home.basecommom.utils;

import android.graphics.drawable.Drawable;

import f3.a_2;

public class ResUtils {

    public static int getColorRes(int id) {
        int color = a_2.b().getResources().getColor(id);
        return color;
    }

    public static Drawable getDrawableRes(int id) {
        Drawable drawable = a_2.b().getResources().getDrawable(id);
        return drawable;
    }

    public static String getStringRes(int id) {
        String result = a_2.b().getResources().getString(id);
        return result;
    }
}
