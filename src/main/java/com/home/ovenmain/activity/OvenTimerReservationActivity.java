/*
 * Shows a pending timed-cook reservation for the current oven and keeps the screen in step with
 * the locally stored timer task. For a non-virtual device, initData registers on EventBus, loads
 * the device name, sets the click handlers, starts a watchdog and renders once. Each
 * "timer_oven_update" event reloads the task by MqttCmdUtils.device_sn and redraws the start, end,
 * cook and remaining times. The same event closes the screen when the task is cleared, or when
 * cooking has started, in which case it moves to the work screen. The watchdog polls the device
 * after five silent seconds and closes the screen, resetting the task, if nothing arrives within
 * three more.
 */
package com.home.ovenmain.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenTimerReservationPresenter;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/OvenTimerReservationActivity")
public class OvenTimerReservationActivity extends BaseActivity<OvenTimerReservationPresenter> {
    private ImageView moreIcon;
    private RadiationView radiationView;
    private TextView timeText;
    private TextView secondText;
    private TextView reservationText;
    private TextView orderStartTimeText;
    private TextView orderEndTimeText;
    private LinearLayout headBodyLayout;
    private RelativeLayout cookTimeLayout;
    private TextView cookTimeText;
    private RelativeLayout endTimeLayout;
    private TextView paramEndTimeText;
    private TextView paramStartText;
    /**
     * Set from elapsedRealtime on every handled update event; the watchdog measures silence
     * against it, so wall-clock changes cannot trigger or mask a timeout.
     */
    private long lastUpdateTime;
    private DatabaseManager taskDb;
    private boolean isVirtual;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_timer_reservation;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        moreIcon = (ImageView) findViewById(R.id.base_title_right_iv);
        radiationView = (RadiationView) findViewById(R.id.order_radial_rv);
        headBodyLayout = (LinearLayout) findViewById(R.id.order_oven_head_body_ll);
        reservationText = (TextView) findViewById(R.id.order_oven_reservation_tv);
        timeText = (TextView) findViewById(R.id.order_oven_time_tv);
        secondText = (TextView) findViewById(R.id.order_oven_second_tv);
        orderEndTimeText = (TextView) findViewById(R.id.order_oven_end_time);
        orderStartTimeText = (TextView) findViewById(R.id.order_oven_start_time_tv);
        cookTimeLayout = (RelativeLayout) findViewById(R.id.oven_param_cook_time_rl);
        cookTimeText = (TextView) findViewById(R.id.oven_param_cook_time_tv);
        endTimeLayout = (RelativeLayout) findViewById(R.id.oven_param_end_time_rl);
        paramEndTimeText = (TextView) findViewById(R.id.oven_param_end_time_tv);
        paramStartText = (TextView) findViewById(R.id.oven_param_start);
    }

    @Override
    protected void initData() {
        setFamilyBarColor();
        moreIcon.setImageResource(R.drawable.ic_tl_more);
        radiationView.start();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        moreIcon.setOnClickListener(view -> {
            ARouter.getInstance().build("/oven/activity/OvenTimerSettingActivity")
                    .withBoolean("is_virtual", isVirtual)
                    .navigation(activity, BaseActivity.permissionRequestCode);
        });
        // In virtual mode the method stops here, so taskDb stays null, no events are received and
        // the watchdog never starts; only the settings icon and back handling work.
        if (isVirtual) {
            return;
        }
        // Default tag before any data arrives; each update later replaces it with the task's end
        // time in seconds of the day.
        paramEndTimeText.setTag(0);
        EventBus.getDefault().register(this);
        taskDb = DatabaseManager.getInstance(activity);
        DeviceSNId deviceSNId = taskDb.getDeviceSnId(MqttCmdUtils.device_sn);
        if (null != deviceSNId) {
            setTitleText(deviceSNId.getName());
        }
        endTimeLayout.setOnClickListener(view -> {
            // Disabled before the dialog opens so a second tap cannot stack dialogs; the layout is
            // handed to the presenter together with the end-time text.
            endTimeLayout.setEnabled(false);
            ((OvenTimerReservationPresenter) presenter).showEndTimeDialog(paramEndTimeText, endTimeLayout);
        });
        paramStartText.setOnClickListener(view -> {
            ((OvenTimerReservationPresenter) presenter).showCancelWorkDialog();
        });
        // First watchdog tick one second from now; message 2 keeps rescheduling itself while
        // updates keep arriving.
        messageHandler.sendEmptyMessageDelayed(2, 1000);
        // Calls the handler directly so stored data shows at once, and so lastUpdateTime gets a
        // fresh baseline before the first watchdog check.
        OvenStatusUpdate("com.alsmai.ovenmain.eventbus.timer_oven_update");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String s) {
        if ("com.alsmai.ovenmain.eventbus.timer_oven_update".equals(s)) {
            // Stamped before the task lookup, so any matching event counts as device activity for
            // the watchdog, even when no task is stored.
            lastUpdateTime = SystemClock.elapsedRealtime();
            String sn = MqttCmdUtils.device_sn;

            OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(sn);
            if (null == ovenTimerTask) {
                return;
            }
            // Not started with cook type 0 is the cleared state that resetTimerTask also writes,
            // so the reservation is gone and the screen closes.
            if (ovenTimerTask.getStart() == false && ovenTimerTask.getCookType() == 0) {
                hideLoading();
                finish();
            } else if (ovenTimerTask.getStart() == true && ovenTimerTask.getCookType() == 1) {
                // Guards against launching the work screen twice when several events arrive before
                // finish takes effect.
                if(!navigatedToWork){
                    navigatedToWork = true;
                    ARouter.getInstance().build("/oven/activity/OvenTimerWorkActivity").navigation();
                    finish();
                }

            }

            // End and cook times are seconds of the day. For example, end 3600 (01:00) with cook
            // 7200 gives -3600, which wraps to 86400 - 3600 = 82800 (23:00 of the previous day).
            int startHMS = ovenTimerTask.getEnd_time() - ovenTimerTask.getCook_time();
            if (startHMS < 0) {
                startHMS = (24 * 60 * 60) - Math.abs(startHMS);
            }
            String startTime = DateUtils.getTimeHMString(startHMS);
            // A value the formatter renders as "24:00" is displayed as "00:00".
            if ("24:00".equals(startTime)) {
                startTime = "00:00";
            }
            orderStartTimeText.setText(startTime);
            String endTime = DateUtils.getTimeHMString(ovenTimerTask.getEnd_time());
            if ("24:00".equals(endTime)) {
                endTime = "00:00";
            }
            paramEndTimeText.setText(endTime);
            paramEndTimeText.setTag(ovenTimerTask.getEnd_time());
            cookTimeText.setText(DateUtils.getTimeHMString(ovenTimerTask.getCook_time()));
            // Remaining time is split into an hours:minutes part and a separate seconds part.
            timeText.setText(DateUtils.getTimeHMString((int) ovenTimerTask.getLast_time()));
            secondText.setText(DateUtils.getSecondPart((int) ovenTimerTask.getLast_time()));
        }
    }

    //延时消息
    boolean navigatedToWork = false;
    /**
     * Watchdog cycle: message 2 checks every second, and after more than 5000 ms of silence it
     * queries the device and arms message 3 for 3 s later. If still silent then, message 3 toasts,
     * resets the task and finishes; otherwise it returns to message 2. With a last update at t=0,
     * the query goes out at about t=6 and the screen closes at about t=9.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
            } else if (msg.what == 2) {
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000) {
                    MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                    messageHandler.sendEmptyMessageDelayed(3, 3000);
                } else {
                    messageHandler.sendEmptyMessageDelayed(2, 1000);
                }
            } else if (msg.what == 3) {
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000) {
                    messageHandler.sendEmptyMessageDelayed(3, 1000);
                    showToast(getString(R.string.txt_device_disconnected));
                    resetTimerTask();
                    finish();
                } else {
                    messageHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        }
    };

    /**
     * Virtual mode shows the presenter's cancel alert; a real device gets the cancel-work dialog
     * that the start button also opens.
     */
    @Override
    public void back(View view) {
        if(isVirtual) {
            ((OvenTimerReservationPresenter) presenter).showCancelWorkAlert();
        }else{
            ((OvenTimerReservationPresenter) presenter).showCancelWorkDialog();
        }
    }

    @Override
    public OvenTimerReservationPresenter createPresenter() {
        return new OvenTimerReservationPresenter(this, this);
    }

    @Override
    public void showData(Object result) {
    }

    /**
     * Writes cook type 0 and zero times so the stored task reads as cleared; the start flag is
     * left as it is.
     */
    public void resetTimerTask() {
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(MqttCmdUtils.device_sn);
        if (null == ovenTimerTask) {
            return;
        }
        ovenTimerTask.setPause(false);
        ovenTimerTask.setCookType(0);
        ovenTimerTask.setLast_time(0);
        ovenTimerTask.setCook_time(0);
        ovenTimerTask.setStart_time(0);
        ovenTimerTask.setEnd_time(0);
        taskDb.updateOvenTimerTask(ovenTimerTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 from the settings screen, which is opened with permissionRequestCode,
        // reloads the device name into the title.
        if (1000 == resultCode) {
            DeviceSNId deviceSNId = taskDb.getDeviceSnId(MqttCmdUtils.device_sn);
            if (null != deviceSNId) {
                setTitleText(deviceSNId.getName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        radiationView.stop();
        EventBus.getDefault().unregister(this);
        // Drops pending watchdog messages, including the message 3 queued just before finish, so
        // none runs after the activity is gone.
        messageHandler.removeCallbacksAndMessages(null);
    }
}
