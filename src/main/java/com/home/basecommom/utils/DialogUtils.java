/*
 * One static field holds the error dialog on screen, so at most one is open at a time, across all
 * screens.
 */
package com.home.basecommom.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.home.basecommom.R;

/**
 * The one dialog that shows a device's error notice; a new notice replaces the shown one.
 */
public class DialogUtils {
    private static AlertDialog dialog;

    public static void showErrorNotifyDialog(Activity activity, String message) {
        // Dismisses the previous dialog first, so the field never loses track of an open dialog.
        closeDialog();
        dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                .setTitle(R.string.txt_sys_prompt)
                .setMessage(message)
                .setPositiveButton(R.string.txt_confirm, (d, which) -> d.dismiss())
                .show();
    }

    public static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the confirm button already dismissed the dialog, so the next call
        // starts from nothing.
        dialog = null;
    }
}
