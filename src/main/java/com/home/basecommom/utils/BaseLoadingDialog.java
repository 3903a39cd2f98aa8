/*
 * Loading dialog whose message can be set before or after the dialog is created; onCreate inflates
 * the layout and applies any stored text.
 */
package com.home.basecommom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.home.basecommom.R;

/**
 * loading dialog
 */
public class BaseLoadingDialog extends Dialog {

    private Context context;

    private String msg;
    private TextView tvMsg;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.CustomerDialogTheme);
        this.context = context;
    }

    private void init() {
        View contentView = View.inflate(context, R.layout.base_dialog_loading_layout, null);
        setContentView(contentView);
        tvMsg = contentView.findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }


    @Override
    public void dismiss() {
        // Casts context to Activity, so it must be one; dismissal is skipped while the activity is
        // finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setMessage(String msg) {
        this.msg = msg;
        // tvMsg is null until onCreate runs, so an early message is only stored and applied later
        // in init; empty text never replaces the current one.
        if (tvMsg != null && !TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }
}
