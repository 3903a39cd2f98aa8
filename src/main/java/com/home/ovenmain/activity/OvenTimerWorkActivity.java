/*
 * Shows a running oven timer task for the current device and keeps the screen in step with the
 * task stored in the local database. initData reads the stored task once, and each matching
 * EventBus string event reads it again; both paths pass it to refreshTask. refreshTask switches
 * between the running and paused views, opens the finish dialog, or moves to the timer reservation
 * screen. A main-looper Handler checks that updates keep arriving: if none come for more than five
 * seconds, it queries the device and, if still nothing arrives, resets the stored task and closes.
 * The pause button only sends an MQTT command; the view changes once the updated task comes back.
 */
package com.home.ovenmain.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenTimerWorkPresenter;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path, and the settings screen is reached from here the same
 * way.
 */
@Route(path = "/oven/activity/OvenTimerWorkActivity")
public class OvenTimerWorkActivity extends BaseActivity<OvenTimerWorkPresenter> {
    //base
    private ImageView titleRightIcon;
    //heat
    private RadiationView radialView;
    private TextView timeText;
    private TextView secondText;
    private TextView endTimeText;
    //param
    private RelativeLayout cookTimeLayout;
    private TextView cookTimeText;
    private ImageView cookTimeArrow;
    private RelativeLayout endTimeLayout;
    private TextView endTimeParamText;
    private TextView startButton;

    /**
     * Set in initData when the stored device record has pid 6.
     */
    private boolean isSpecialModel = false;
    private DatabaseManager taskStore;
    /**
     * Time of the last status event, from elapsedRealtime. The handler compares it against 5000
     * ms, and while paused it is refreshed on every check, so a paused device is never taken as
     * disconnected.
     */
    private long lastUpdateTime;
    private boolean isVirtual;

    /**
     * Mirrors the view state set by showRunning and showPaused; refreshTask compares it with the
     * task's pause flag so the view is switched only when the flag changes.
     */
    private boolean paused;
    /**
     * Non-null while the finish dialog is showing, so repeated end-of-cook updates do not stack a
     * second dialog.
     */
    private Dialog cookOverDialog;
    private int totalSeconds;
    private int remainingSeconds;


    /**
     * Both confirmations are built by the presenter: virtual sessions get the alert, real devices
     * the cancel-work dialog.
     */
    @Override
    public void back(View view) {
        if (isVirtual) {
            presenter.showCancelWorkAlert();
        } else {
            presenter.showCancelWorkDialog();
        }

    }

    /**
     * Opened for a result; onActivityResult reloads the title when the settings screen returns
     * result code 1000.
     */
    private void openSettings(View view) {
        ARouter.getInstance()
                .build("/oven/activity/OvenTimerSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, permissionRequestCode);
    }

    /**
     * The layout is disabled before the dialog opens so a second tap cannot open another; it is
     * handed to the presenter with the text view.
     */
    private void onCookTimeClick(View view) {
        cookTimeLayout.setEnabled(false);
        presenter.showWorkTimeDialog(cookTimeText, cookTimeLayout);
    }

    /**
     * Sends the opposite of the current pause state. The stored task's flag is used when a task
     * exists, and the local flag only when it does not. Example: a stored pause of true sends
     * false, which asks the device to resume.
     */
    private void onPauseClick(View view) {
        String device_sn = MqttCmdUtils.device_sn;
        OvenTimerTask task = taskStore.getOvenTimerTask(device_sn);
        if (task != null ? task.getPause() : paused) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, true));
        }
    }

    @Override
    public OvenTimerWorkPresenter createPresenter() {
        return new OvenTimerWorkPresenter(this, this);
    }

    @Override
    public void showData(Object o) {

    }

    /**
     * lastUpdateTime is stamped before polling starts, so the first check one second later sees a
     * fresh time. showRunning runs before refreshTask so paused starts false and flips only if the
     * task says so.
     */
    @Override
    protected void initData() {
        setFamilyBarColor();
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);
        lastUpdateTime = SystemClock.elapsedRealtime();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        titleRightIcon.setOnClickListener(this::openSettings);

        EventBus.getDefault().register(this);

        taskStore = DatabaseManager.getInstance(activity);

        DeviceSNId deviceSNId = taskStore.getDeviceSnId(MqttCmdUtils.device_sn);
        if (deviceSNId != null) {
            setTitleText(deviceSNId.getName());
            if (deviceSNId.getPid() == 6) {
                isSpecialModel = true;
            }
        }

        // Placeholder cook time tag until refreshTask stores the task's own cook_time.
        cookTimeText.setTag(60);

        cookTimeLayout.setOnClickListener(this::onCookTimeClick);
        startButton.setOnClickListener(this::onPauseClick);

        showRunning();
        String device_sn = MqttCmdUtils.device_sn;
        OvenTimerTask task = taskStore.getOvenTimerTask(device_sn);
        refreshTask(task);

        // Starts the update-watch loop (message 2) one second from now.
        timerHandler.sendEmptyMessageDelayed(2, 1000l);

    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        radialView = findViewById(R.id.heat_radial_rv);
        timeText = findViewById(R.id.heat_oven_time_tv);
        secondText = findViewById(R.id.heat_oven_second_tv);
        endTimeText = findViewById(R.id.heat_oven_end_time_tv);
        cookTimeLayout = findViewById(R.id.oven_param_cook_time_rl);
        cookTimeText = findViewById(R.id.oven_param_cook_time_tv);
        cookTimeArrow = findViewById(R.id.oven_param_cook_time_arrow_iv);
        endTimeLayout = findViewById(R.id.oven_param_end_time_rl);
        endTimeParamText = findViewById(R.id.oven_param_end_time_tv);
        startButton = findViewById(R.id.oven_param_start);

    }

    /**
     * Delivered on the main thread. Any event with the timer update key counts as proof the device
     * is reachable, because it resets lastUpdateTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if ("com.alsmai.ovenmain.eventbus.timer_oven_update".equals(event)) {
            lastUpdateTime = SystemClock.elapsedRealtime();
            String device_sn = MqttCmdUtils.device_sn;
            OvenTimerTask task = taskStore.getOvenTimerTask(device_sn);
            refreshTask(task);
        }
    }

    // 1: countdown tick, 2: watch for status updates, 3: connection timeout check
    Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown tick: lowers remainingSeconds, redraws the clock and re-arms itself each
            // second until zero, then closes the screen.
            if (msg.what == 1) {
                remainingSeconds--;
                timeText.setText(DateUtils.getTimeHMString(remainingSeconds));
                secondText.setText(DateUtils.getSecondPart(remainingSeconds));
                // Example: totalSeconds 600 and remainingSeconds 150 give 100 * (1 - 0.25) = 75.
                int progress = (int) (100 * (1 - remainingSeconds / (totalSeconds * 1f)));
                if (remainingSeconds > 0) {
                    timerHandler.sendEmptyMessageDelayed(1, 1000l);
                } else {
                    finish();
                }

            } else if (msg.what == 2) {
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }
                // Example: last update at 10000 ms and now 15001 ms gives 5001 > 5000, so the
                // device is queried and message 3 is scheduled in 3 s. This branch does not re-arm
                // message 2; only message 3 restarts it.
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000) {
                    timerHandler.sendEmptyMessageDelayed(3, 3000l);
                    MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                } else {
                    timerHandler.sendEmptyMessageDelayed(2, 1000l);
                }
            } else if (msg.what == 3) {
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }
                // Still stale three seconds after the query: warn, clear the stored task and
                // close. Otherwise go back to the one-second watch. onDestroy removes every
                // pending message, including the one queued here.
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000) {
                    timerHandler.sendEmptyMessageDelayed(3, 1000l);
                    showToast(getString(R.string.txt_device_disconnected));
                    resetTask();
                    finish();
                } else {
                    timerHandler.sendEmptyMessageDelayed(2, 1000l);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_timer_work;
    }

    /**
     * Only result code 1000 triggers a reload, and only the title is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == resultCode) {
            DeviceSNId deviceSNId = taskStore.getDeviceSnId(MqttCmdUtils.device_sn);
            if (deviceSNId != null) {
                setTitleText(deviceSNId.getName());
            }
        }

    }

    /**
     * Unregistering and clearing the queue keeps events and ticks from touching views after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        radialView.stop();
    }

    /**
     * The start-up label is what showPaused sets, so the animation resumes only when not paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!startButton.getText().toString().equals(getString(R.string.txt_start_up))) {
            radialView.start();
        }
    }

    /**
     * Ensures the reservation screen is opened once, even if several cookType 3 updates arrive
     * before finish takes effect.
     */
    boolean reservationOpened = false;

    private void refreshTask(OvenTimerTask task) {
        if (task == null) return;

        if (task.getPause() && !paused) {
            showPaused();
        } else if (!task.getPause() && paused) {
            showRunning();
        }
        // Ending a cook goes through showCookOverDialog, which returns early when a dialog is
        // already open.
        if (!task.getStart() && task.getCookType() == 0) {//结束
            hideLoading();
            showCookOverDialog();

        } else if (task.getStart() && task.getCookType() == 3 && !reservationOpened) {
            reservationOpened = true;
            ARouter.getInstance().build("/oven/activity/OvenTimerReservationActivity").navigation();
            finish();
        }

        cookTimeText.setText(DateUtils.getTimeHMString(task.getCook_time()));
        cookTimeText.setTag(task.getCook_time());
        int endTime = task.getEnd_time();
        String s_endTime = DateUtils.getTimeHMString(endTime);
        // A formatted end time of 24:00 is shown as 00:00; the tag keeps the raw end_time.
        if ("24:00".equals(s_endTime)) {
            s_endTime = "00:00";
        }
        endTimeParamText.setText(s_endTime);
        endTimeParamText.setTag(endTime);

        int last_time = (int) task.getLast_time();
        timeText.setText(DateUtils.getTimeHMString(last_time));
        secondText.setText(DateUtils.getSecondPart(last_time));
        endTimeText.setText(s_endTime);

    }


    /**
     * The dialog cannot be cancelled by touch or back, so the confirm button is the way out.
     * Dismissal clears the reference and closes the screen.
     */
    private void showCookOverDialog() {
        if (cookOverDialog != null) {
            return;
        }
        new BaseDialog(activity, R.layout.dialog_oven_cook_over_layout, false) {
            @Override
            protected void getMView(View view, Dialog di) {
                OvenTimerWorkActivity.this.cookOverDialog = di;
                di.setCanceledOnTouchOutside(false);
                di.setCancelable(false);
                TextView dbConfirmCancel = view.findViewById(R.id.db_confirm);
                di.setOnDismissListener(dialogInterface -> {
                    OvenTimerWorkActivity.this.cookOverDialog = null;
                    finish();
                });
                dbConfirmCancel.setOnClickListener(view1 -> {
                    di.dismiss();
                });
            }
        };
    }

    public void showRunning() {
        hideLoading();
        paused = false;
        radialView.start();
        startButton.setText(getString(R.string.txt_pause));
    }

    public void showPaused() {
        hideLoading();
        paused = true;
        radialView.stop();
        startButton.setText(getString(R.string.txt_start_up));
    }


    /**
     * Called on disconnect. It zeroes the stored timer fields so a later read does not show this
     * task as running.
     */
    public void resetTask() {
        OvenTimerTask task = taskStore.getOvenTimerTask(MqttCmdUtils.device_sn);
        if (task == null) return;

        task.setPause(false);
        task.setCookType(0);
        task.setLast_time(0);
        task.setCook_time(0);
        task.setStart_time(0);
        task.setEnd_time(0);
        taskStore.updateOvenTimerTask(task);
    }
}
