/*
 * Base for dialogs that build and show an AlertDialog with the dialog style, from either a layout
 * id or a ready view. When isBottom is set, the dialog is pinned to the bottom at full width with
 * the BottomPopAnim window animation. The view and dialog are then handed to the subclass through
 * getMView.
 */
package com.home.basecommom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.home.basecommom.R;

public abstract class BaseDialog {

    protected BaseDialog(Activity mActivity, int mLayoutId, boolean isBottom) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        // Inflated with a null parent, so the layout root's own layout params are not applied;
        // size comes from the window settings.
        View mView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        builder.setView(mView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        if (isBottom) {
            Window window = alertDialog.getWindow();
            //设置弹出动画
            window.setWindowAnimations(R.style.BottomPopAnim);
            window.setGravity(Gravity.BOTTOM);
            //设置对话框大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // Called from the constructor after show, so subclass fields initialized in their
        // declarations or constructor are not yet set when it runs.
        getMView(mView, alertDialog);
    }

    protected BaseDialog(Activity mActivity, View mView, boolean isBottom) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        builder.setView(mView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        if (isBottom) {
            Window window = alertDialog.getWindow();
            //设置弹出动画
            window.setWindowAnimations(R.style.BottomPopAnim);
            window.setGravity(Gravity.BOTTOM);
            //设置对话框大小
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        getMView(mView, alertDialog);
    }

    protected abstract void getMView(View mView, Dialog alertDialog);
}
