/*
 * Presenter for a scheduled-start oven screen that shows two dialogs and sends their results
 * through MqttCmdUtils.send48OvenCmd. One dialog either closes the activity or stops the job by
 * sending start_id as false. The other lets the user pick a start time of day and sends the
 * seconds from now until then. Both dialogs use the activity and view kept by BasePresenter, so
 * the constructor must call setView before either dialog is shown.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;

import java.util.Calendar;

import contract.PreHeatView;

public class FragmentOven48OrderPresenter extends BasePresenter<PreHeatView> {
    public FragmentOven48OrderPresenter(LifecycleOwner owner, PreHeatView view) {
        super(owner);
        setView(view);
    }

    /**
     * time1,time2: 单位秒
     * **/
    public static int secondsUntil(int time1) {
        Calendar calendar = Calendar.getInstance();
        // Current time of day in seconds, counting hours and minutes only, so the seconds field is
        // dropped.
        int time2 = (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60) + (calendar.get(Calendar.MINUTE) * 60);
        int max = DateUtils.getHmStrToSecond("24:00");
        // A target of 0 is taken as the end of today, so it counts down to midnight instead of
        // returning a negative or zero gap.
        if (time1 == 0) {
            time1 = max;
        }
        int seconds = time1 - time2;
        // A target earlier than now wraps to tomorrow by adding one full day; for example, target
        // 28800 at now 79200 gives -50400 plus max. A target equal to now returns 0.
        if (seconds < 0) {
            seconds += max;
        }
        return seconds;
    }

    /**
     * 显示工作取消弹框
     */
    public void showCancelWorkDialog(boolean isStop) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            private void onCancelClicked(Dialog dialog, View v) {
                // Closes the screen without sending any command.
                FragmentOven48OrderPresenter.this.activity.finish();
                dialog.dismiss();
            }

            private void onStopConfirmed(boolean isStop, Dialog dialog, View v) {
                // The view is told first, then start_id is sent as false, with isStop passed
                // straight through to send48OvenCmd.
                FragmentOven48OrderPresenter.this.view.onStopWork();
                MqttCmdUtils.send48OvenCmd(isStop, new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                dialog.dismiss();
            }

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView tv = view.findViewById(R.id.dl_content);
                TextView btnCancel = view.findViewById(R.id.dl_cancel);
                TextView btnConfirm = view.findViewById(R.id.db_confirm);
                tv.setText(R.string.txt_is_cancel_work);
                btnConfirm.setText(R.string.txt_oven_over);
                btnCancel.setText(R.string.txt_oven_minimize);
                btnCancel.setOnClickListener(v -> onCancelClicked(dialog, v));
                btnConfirm.setOnClickListener(v -> onStopConfirmed(isStop, dialog, v));
            }
        };
    }

    public void showStartTimeDialog(TextView t, View textImageView, boolean isSend) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            private static void confirmTime(WorkTimeChooseView workTimeChooseView, int time, boolean isSend, Dialog dialog, View v) {
                int newTime = workTimeChooseView.getTime();
                // A command is sent only when the picked time differs from the starting value;
                // otherwise the dialog just closes.
                if (time != newTime) {
                    int time2 = FragmentOven48OrderPresenter.secondsUntil(newTime);
                    MqttCmdUtils.send48OvenCmd(isSend, new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, time2));
                }
                dialog.dismiss();
            }

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView titleT = view.findViewById(R.id.dl_title_tv);
                ImageView icClose = view.findViewById(R.id.dl_close);
                TextView btnConfirm = view.findViewById(R.id.dl_confirm);
                WorkTimeChooseView workTimeChooseView = view.findViewById(R.id.dl_loopview);
                titleT.setText(R.string.txt_start_time);
                // The TextView tag must hold an Integer time in seconds, or this cast throws.
                int time = (int) t.getTag();
                // The range runs from 1 to 86340 seconds, which is 23:59.
                workTimeChooseView.setMaxTime(86340);
                workTimeChooseView.setMinTime(1);
                workTimeChooseView.setTime(time);
                // The trigger view is re-enabled however the dialog closes, whether by close,
                // confirm or outside touch.
                dialog.setOnDismissListener(dialog1 -> textImageView.setEnabled(true));
                icClose.setOnClickListener(v -> dialog.dismiss());
                btnConfirm.setOnClickListener(v -> confirmTime(workTimeChooseView, time, isSend, dialog, v));
            }
        };
    }

}
