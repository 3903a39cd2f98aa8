/*
 * An input dialog opened by BindDeviceListActivity's hidden gesture: it checks the typed text
 * against a fixed value and, on a match, starts SelectDeviceTypeActivity. The host activity is
 * kept apart from the Activity given to BaseDialog so toasts and the next screen are started
 * through it.
 */
package com.home.ihomepro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.home.basecommom.utils.BaseDialog;
import com.home.ihomepro.R;

class PasswordDialog extends BaseDialog {
    private final BindDeviceListActivity hostActivity;

    PasswordDialog(BindDeviceListActivity hostActivity, Activity activity, int layoutId, boolean isOutSize) {
        super(activity, layoutId, isOutSize);
        this.hostActivity = hostActivity;
    }

    @Override
    protected void getMView(View view, final Dialog dialog) {
        // Back presses and outside touches are both turned off, so only the cancel or confirm
        // buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView dlTitle = view.findViewById(R.id.dl_title);
        EditText dlEdittext = view.findViewById(R.id.dl_input_et);
        TextView dlCancel = view.findViewById(R.id.dl_cancel);
        TextView dlConfirm = view.findViewById(R.id.db_confirm);
        dlTitle.setText("请输入验证密码");
        dlCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dlConfirm.setOnClickListener(v -> {
            String content = dlEdittext.getText().toString();
            // Empty input or a mismatch shows a toast and keeps the dialog open; only a match
            // dismisses it, after the next screen has been started.
            if (TextUtils.isEmpty(content)) {
                hostActivity.showToast("请输入密码");
            } else if (!content.equals("159357")) {
                hostActivity.showToast("验证失败");
            } else {
                Intent intent = new Intent(hostActivity.activity, SelectDeviceTypeActivity.class);
                hostActivity.startActivity(intent);
                dialog.dismiss();
            }
        });
    }
}
