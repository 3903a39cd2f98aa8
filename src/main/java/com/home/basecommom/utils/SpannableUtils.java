/*
 * Colours the characters from start up to end, with end excluded: start 0 and end 3 colour the
 * first three. Indices outside the text make setSpan throw.
 */
package com.home.basecommom.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Coloured parts of a text.
 */
public class SpannableUtils {
    public static Spannable setColorFont(String text, int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
