/*
 * Both methods start a Glide load tied to the given context and put the picture into the view.
 * LoadCircular also crops the picture to a circle first.
 */
package com.home.basecommom.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures from the server into image views.
 */
public class GlideUtils {
    public static void LoadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void LoadCircular(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
