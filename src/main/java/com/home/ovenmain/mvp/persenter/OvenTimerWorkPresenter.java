/*
 * Shows the dialogs for a running timed-cook screen and sends MQTT commands to the oven. The
 * cancel dialog and the cancel alert behave like those of the reservation presenter: the dialog's
 * confirm sends a stop command, while the alert only finishes the activity. The work-time picker
 * resends the cook time together with a start command, but only when the chosen value differs from
 * the current one.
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

import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;

import ui.InfoView;

public class OvenTimerWorkPresenter extends BasePresenter<InfoView> {

    public OvenTimerWorkPresenter(LifecycleOwner owner, InfoView view1) {
        super(owner);
        setView(view1);
    }

    /**
     * Confirm shows loading and sends start=false, while cancel finishes the activity without
     * sending anything.
     */
    public void showCancelWorkDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_content);
                TextView dl_cancel_tv = view.findViewById(R.id.dl_cancel);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);

                dialog_title.setText(R.string.txt_is_cancel_work);
                dl_confirm.setText(R.string.txt_oven_over);
                dl_cancel_tv.setText(R.string.txt_oven_minimize);
                dl_cancel_tv.setOnClickListener(v -> {
                    activity.finish();
                    dialog.dismiss();
                });

                dl_confirm.setOnClickListener(v -> {
                    // The qualified this reaches the presenter's view, which getMView's view
                    // parameter shadows.
                    OvenTimerWorkPresenter.this.view.showLoading();
                    MqttData mqttData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false);
                    MqttCmdUtils.sendCmd(mqttData);
                    dialog.dismiss();
                });

            }
        };
    }

    /**
     * Both buttons route to methods that only finish the activity and dismiss the dialog; no stop
     * command is sent.
     */
    public void showCancelWorkAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.txt_hint);
        alert.setMessage(R.string.txt_is_cancel_work);
        alert.setPositiveButton(R.string.txt_oven_over, this::finishOnPositive);
        alert.setNegativeButton(R.string.txt_oven_minimize, this::finishOnNegative);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * This signature fits DialogInterface.OnClickListener, so it can be used as a method
     * reference. The activity is finished before the dialog is dismissed.
     */
    private void finishOnPositive(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    private void finishOnNegative(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    /**
     * The picker ranges from 60 to 36000 seconds, which is 1 minute to 10 hours. It starts from
     * workTime's Integer tag, and a null or non-Integer tag makes the cast fail.
     */
    public void showWorkTimeDialog(TextView workTime, RelativeLayout time_arrow) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dl_title_tv = view.findViewById(R.id.dl_title_tv);
                ImageView close = view.findViewById(R.id.dl_close);
                TextView confirm = view.findViewById(R.id.dl_confirm);
                WorkTimeChooseView loopView = view.findViewById(R.id.dl_loopview);

                dl_title_tv.setText(R.string.txt_oven_working_time);

                // The starting value is captured once so that confirm can tell whether the user
                // changed it.
                final int time = (int) workTime.getTag();
                loopView.setMaxTime(36000);
                loopView.setMinTime(60);
                loopView.setTime(time);

                dialog.setOnDismissListener(dialog1 -> {
                    time_arrow.setEnabled(true);
                });

                close.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                confirm.setOnClickListener(v1 -> {
                    int seconds = loopView.getTime();

                    // An unchanged time sends nothing. For example, a tag of 1800 with the picker
                    // left at 1800 just dismisses the dialog, while a pick of 2400 sends
                    // cook_time_id=2400 and start=true together.
                    if (time != seconds) {
                        MqttData mqttData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, seconds);
                        MqttData mqttData1 = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
                        MqttCmdUtils.sendCmd(mqttData, mqttData1);
                    }
                    dialog.dismiss();
                });

            }
        };
    }
}
