/*
 * Drives the dialogs of a scheduled-start screen through the activity and view from BasePresenter,
 * with the same exit alert and stop/minimize tips dialog as the other presenters. The start-time
 * chooser seeds a WorkTimeChooseView from a TextView tag and, on confirm, sends an order time
 * command only when the choice changed. Depending on formateTime, the command carries either the
 * raw chosen value or the seconds until that time of day, worked out by computeDelaySeconds.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import java.util.Date;

import contract.PreHeatView;

public class ReservationPresenter extends BasePresenter<PreHeatView> {

    public ReservationPresenter(LifecycleOwner owner, PreHeatView myView) {
        super(owner);
        setView(myView);
    }

    /**
     * Both exit-alert handlers finish the activity and then dismiss the dialog without sending any
     * command.
     */
    private void onPositiveClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        activity.finish();
        dialog.dismiss();
    }

    // Seconds from now until the given time of day; rolls over to the next day once it has passed
    public int computeDelaySeconds(int firstIndex) {
        // Now and the target come from one Calendar whose seconds and milliseconds are left
        // untouched, so the difference is whole minutes times 60; at 10:15:30 with an 11:00 target
        // it is 11:00:30 minus 10:15:30, giving 2700.
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();
        long todaySecond = today.getTime() / 1000;
        int firstHour = DateUtils.getHourPart(firstIndex);
        int firstMinute = DateUtils.getMinutePart(firstIndex);
        calendar.set(Calendar.HOUR_OF_DAY, firstHour);
        calendar.set(Calendar.MINUTE, firstMinute);
        long tomorrowSecond = calendar.getTime().getTime() / 1000;
        long delaySecond = tomorrowSecond - todaySecond;
        // Zero or a negative value means the target minute is the current one or has already
        // passed today, so the time is counted into tomorrow instead.
        if (delaySecond > 0) {
            return (int) delaySecond;
        }
        String hmString = DateUtils.getTimeHMString(firstIndex);

        // Assuming getHmStrToSecond gives 86400 for "24:00" and 23400 for "06:30", a call at 22:10
        // returns 86400 + 23400 - 79800 = 30000; this branch ignores the current seconds, unlike
        // the first one.
        int zero = DateUtils.getHmStrToSecond("24:00");
        int tomorrow = DateUtils.getHmStrToSecond(hmString);
        Calendar todayCalendar = Calendar.getInstance();
        int hour = todayCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = todayCalendar.get(Calendar.MINUTE);
        return zero + tomorrow - (hour * 60 + minute) * 60;
    }


    public void showCancelTipsDialog() {
        // Same tips dialog as on the preheat screen: minimize only finishes the activity, while
        // over stops the view and sends start false without finishing the activity.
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
                    ReservationPresenter.this.view.onStopWork();
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.start_id, CmdDataType.Bool, false));
                    dialog.dismiss();
                });
            }

            private void finishActivity(Dialog dialog, View view) {
                ReservationPresenter.this.activity.finish();
                dialog.dismiss();
            }
        };
    }

    public void showTimeChooser(TextView textView, View itemView, boolean formateTime) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {
            @Override
            protected void getMView(View contentView, Dialog dialog) {
                TextView title = contentView.findViewById(R.id.dl_title_tv);
                ImageView dl_close = contentView.findViewById(R.id.dl_close);
                TextView confirmView = contentView.findViewById(R.id.dl_confirm);
                WorkTimeChooseView wttc = contentView.findViewById(R.id.dl_loopview);
                title.setText(R.string.txt_start_time);
                // The tag must be an Integer; it serves both as the picker's starting time and as
                // the baseline that decides whether anything is sent.
                int startIndex = (int) textView.getTag();
                // The picker bounds are fixed here rather than taken from ParamData.
                wttc.setMaxTime(86340);
                wttc.setMinTime(1);
                wttc.setTime(startIndex);
                dialog.setOnDismissListener(di -> itemView.setEnabled(true));
                dl_close.setOnClickListener(v -> dialog.dismiss());
                confirmView.setOnClickListener(v -> {
                    int startTime = wttc.getTime();
                    // Because the comparison is against the tag's value, confirming the time
                    // already shown sends nothing, even when formateTime would yield a new delay
                    // as the clock moves.
                    if (startIndex != startTime) {
                        if (formateTime) {
                            // startTime is passed as computeDelaySeconds' firstIndex, so the
                            // command carries the seconds from now rather than the chosen time
                            // itself.
                            int delaySeconds = computeDelaySeconds(startTime);
                            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, delaySeconds));
                        } else {
                            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, startTime));
                        }
                    }
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * Both buttons finish the activity through the handlers above; neither sends a stop command,
     * unlike the tips dialog.
     */
    public void showExitAlert() {
        AlertDialog.Builder dl = new AlertDialog.Builder(activity);
        dl.setTitle(R.string.txt_hint);
        dl.setMessage(R.string.txt_is_cancel_work);
        dl.setPositiveButton(R.string.txt_oven_over, (dialog, which) -> onPositiveClick(dialog, which));
        dl.setNegativeButton(R.string.txt_oven_minimize, (dialog, which) -> onNegativeClick(dialog, which));
        AlertDialog dialog = dl.create();
        dialog.show();
    }
}
