/*
 * Drives the dialogs of a running-cook screen: the exit alert, the stop/minimize tips dialog, and
 * three choosers for probe temperature, cook temperature and cook time. Each chooser seeds its
 * picker from a TextView tag and re-enables the caller's row on any dismissal. On confirm, each
 * sends its own MQTT command id, but only when the value differs from that tag. Unlike the preheat
 * chooser, these never write the chosen value back into ParamData, and the cook temperature keeps
 * ParamData's own minimum with no floor.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.TempUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;
import com.solrelin.datepicker.temp.TempPicker;

import contract.PreHeatView;

public class WorkPresenter extends BasePresenter<PreHeatView> {

    public WorkPresenter(LifecycleOwner owner, PreHeatView myView) {
        super(owner);
        setView(myView);
    }

    /**
     * Both exit-alert handlers finish the activity and then dismiss the dialog; no MQTT command is
     * sent from the alert.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    /**
     * Minimize leaves the screen with cooking untouched; over stops the view and sends start false
     * but keeps the activity open.
     */
    public void showCancelTipsDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                TextView tv_content = contentView.findViewById(R.id.dl_content);
                TextView tv_dl_cancel = contentView.findViewById(R.id.dl_cancel);
                TextView tv_db_confirm = contentView.findViewById(R.id.db_confirm);
                tv_content.setText(R.string.txt_is_cancel_work);
                tv_db_confirm.setText(R.string.txt_oven_over);
                tv_dl_cancel.setText(R.string.txt_oven_minimize);
                tv_dl_cancel.setOnClickListener(v -> finishActivity(dialog, v));
                tv_db_confirm.setOnClickListener(v -> {
                    // onStopWork runs before the command is sent, so the view reacts even if
                    // sending fails later.
                    WorkPresenter.this.view.onStopWork();
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    dialog.dismiss();
                });
            }

            private void finishActivity(Dialog dialog, View view) {
                WorkPresenter.this.activity.finish();
                dialog.dismiss();
            }
        };
    }

    public void showExitAlert() {
        AlertDialog.Builder dl = new AlertDialog.Builder(activity);
        dl.setTitle(R.string.txt_hint);
        dl.setMessage(R.string.txt_is_cancel_work);
        dl.setPositiveButton(R.string.txt_oven_over, (dialog, which) -> onPositiveClick(dialog, which));
        dl.setNegativeButton(R.string.txt_oven_minimize, (dialog, which) -> onNegativeClick(dialog, which));
        AlertDialog dialog = dl.create();
        dialog.show();
    }

    public void showProbeTempChooser(TextView textView, boolean isCelsius, RelativeLayout relativeLayout, int firstIndex) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView dl_close = contentView.findViewById(R.id.dl_close);
                TextView confirmView = contentView.findViewById(R.id.dl_confirm);
                TempPicker tempPicker = contentView.findViewById(R.id.dl_loopview);
                // textView's tag must hold an Integer, which is both the picker's starting value
                // and the baseline for the change check.
                int tempValue = (int) textView.getTag();
                tempPicker.setTempUnit(Utils.getTempUnit(isCelsius));
                // Probe range is 45..95 °C
                if (isCelsius) {
                    tempPicker.t(95, 45, firstIndex, tempValue);
                } else {
                    // In Fahrenheit, both fixed Celsius bounds go through TempUtils.ssdToHsd, so
                    // the range follows that conversion rather than ParamData's Fahrenheit limits.
                    tempPicker.t(TempUtils.ssdToHsd(95), TempUtils.ssdToHsd(45), firstIndex, tempValue);
                }
                // Fires on close, confirm or any other dismissal, so relativeLayout is always
                // re-enabled once the dialog goes away.
                dialog.setOnDismissListener(di -> relativeLayout.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                confirmView.setOnClickListener(v -> {
                    int newTempValue = tempPicker.getCurrentData();
                    // Only probe_temp_id is sent; this chooser takes no ParamData and changes
                    // none.
                    if (newTempValue != tempValue) {
                        MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.probe_temp_id, CmdDataType.Int, newTempValue));
                    }
                    dialog.dismiss();
                });
            }
        };
    }

    public void showCookTempChooser(ParamData paramData, TextView textView, boolean isCelsius, RelativeLayout relativeLayout, int firstIndex) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView dl_close = contentView.findViewById(R.id.dl_close);
                TextView confirmView = contentView.findViewById(R.id.dl_confirm);
                TempPicker tempPicker = contentView.findViewById(R.id.dl_loopview);
                int tempValue = (int) textView.getTag();
                tempPicker.setTempUnit(Utils.getTempUnit(isCelsius));
                if (isCelsius) {
                    // The full ParamData range is used here, so values below the 110 °C / 230 °F
                    // preheat floor can be chosen.
                    tempPicker.t(paramData.getMaxTemp(), paramData.getMinTemp(), firstIndex, tempValue);
                } else {
                    tempPicker.t(paramData.getMaxTempF(), paramData.getMinTempF(), firstIndex, tempValue);
                }
                dialog.setOnDismissListener(di -> relativeLayout.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                confirmView.setOnClickListener(v -> {
                    int newTempValue = tempPicker.getCurrentData();
                    // Sends cook_temp_id as the preheat chooser does, but leaves ParamData's
                    // def_temp unchanged.
                    if (newTempValue != tempValue) {
                        MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, newTempValue));
                    }
                    dialog.dismiss();
                });
            }
        };
    }

    public void showCookTimeChooser(ParamData paramData, TextView textView, RelativeLayout itemView) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                ImageView dl_close = contentView.findViewById(R.id.dl_close);
                TextView confirmView = contentView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView wttc = contentView.findViewById(R.id.dl_loopview);
                int time = (int) textView.getTag();
                // ParamData's limits are multiplied by 60 to reach the picker's scale; for
                // example, a getMaxTime of 120 gives 7200, and both the tag value and the sent
                // newTime use the picker's scale.
                wttc.setMaxTime(paramData.getMaxTime() * 60);
                wttc.setMinTime(paramData.getMinTime() * 60);
                wttc.setTime(time);
                // Re-enables itemView however the dialog is closed.
                dialog.setOnDismissListener(di -> itemView.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                confirmView.setOnClickListener(v -> {
                    int newTime = wttc.getTime();
                    // No command is sent when the chosen time equals the tag's value; otherwise
                    // cook_time_id carries it as an Int.
                    if (time != newTime) {
                        MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, newTime));
                    }
                    dialog.dismiss();
                });
            }
        };
    }
}
