/*
 * Shows an oven preheat for the current device and keeps the screen in step with the OvenTask
 * stored in the local database. Each matching EventBus string event, and initData once, pass the
 * task to refreshTask. refreshTask leaves for the reservation or work screen, or closes, depending
 * on start and cook type. It also parses the task's JSON extras once into paramData and fills the
 * temperature, time, name, light and error views. The temperature, light and start controls act
 * through the presenter or MQTT commands, blocked by the child lock where checked. A main-looper
 * Handler runs the same five-second freshness watch as the timer screen and resets the task when
 * the device stops answering.
 */
package com.home.ovenmain.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.basecommom.view.RadiationView;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.PreHeatPresenter;

import contract.PreHeatView;

import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path, and the refresh logic leaves for sibling routes.
 */
@Route(path = "/oven/activity/PreHeatActivity")
public class PreHeatActivity extends BaseActivity<PreHeatPresenter> implements PreHeatView {
    //base
    private ImageView titleRightIcon;
    //heat
    private RadiationView radialView;
    private LinearLayout bodyLayout;
    private TextView reservationText;
    private TextView tempText;
    private TextView tempUnitText;
    private TextView durationText;
    private TextView flagText;
    //param
    private RelativeLayout functionLayout;
    private ImageView functionImage;
    private TextView runModeText;
    private TextView paramNameText;
    private RelativeLayout tempLayout;
    private ImageView tempFunctionImage;
    private TextView ovenTempText;
    private TextView paramTempText;
    private RelativeLayout cookTimeLayout;
    private ImageView cookTimeImage;
    private TextView cookTimeValue;
    private TextView cookTimeParamText;

    private RelativeLayout bottomLayout;
    private ImageView lightIcon;
    private TextView startButton;

    /**
     * Mirrors the view state from showRunning and showPaused. refreshTask compares it with the
     * task's pause flag, and the start button uses it to choose between pausing and resuming.
     */
    boolean paused = false;
    /**
     * True when the device record's pid is 6 or 7; it makes onTempClick pass 1 instead of 5 as the
     * chooser's last argument.
     */
    private boolean isSpecialModel;
    private DatabaseManager taskStore;
    private long lastUpdateTime;
    private boolean isVirtual;
    /**
     * Counter advanced by message 1 of the handler.
     */
    private int elapsedSeconds;
    /**
     * Parsed from the task's extras on the first refresh where extras are non-empty, and never
     * replaced afterwards. While null, temperature clicks do nothing and the name falls back to
     * nothing.
     */
    private ParamData paramData;
    /**
     * Copied from the task on each refresh and handed to the temperature chooser.
     */
    private boolean isUnitC = true;

    /**
     * Virtual sessions get the presenter's exit alert; real devices get the cancel tips dialog.
     */
    @Override
    public void back(View view) {
        if (isVirtual) {
            presenter.showExitAlert();
        } else {
            presenter.showCancelTipsDialog();
        }
    }

    private void openSettings(View view) {
        ARouter.getInstance()
                .build("/oven/activity/OvenSettingActivity")
                .withBoolean("is_virtual", isVirtual)
                .navigation(activity, permissionRequestCode);
    }

    /**
     * The child lock blocks the chooser with a toast. The layout is disabled before the chooser
     * opens so repeated taps cannot open more than one.
     */
    private void onTempClick(String deviceSn, View view) {
        if (paramData == null) {
            return;
        }
        OvenTask task = taskStore.getOvenTask(deviceSn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
            return;
        }
        tempLayout.setEnabled(false);
        int maxTemp = isSpecialModel ? 1 : 5;
        presenter.showTempChooser(paramData, paramTempText, isUnitC, tempLayout, maxTemp);
    }

    /**
     * Sends the inverse of the icon's selected state. The icon itself is set only by refreshTask
     * from the task's light flag, so it follows the device's reply.
     */
    private void onLightClick(View view) {
        if (lightIcon.isSelected()) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, false));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true));
        }

    }

    /**
     * The child lock blocks both directions. Resuming also needs door_status 0; for example,
     * paused with door_status 1 only shows the close-door toast and sends nothing.
     */
    private void onStartClick(String deviceSn, View view) {
        OvenTask task = taskStore.getOvenTask(deviceSn);
        if (task.getChild_lock()) {
            showToast(getString(R.string.txt_ple_close_child_lock));
            return;
        }
        if (paused) {
            if (task.getDoor_status() == 0) {
                MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, false));
            } else {
                showToast(getString(R.string.txt_ple_close_door));
            }
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.pause_id, CmdDataType.Bool, true));
        }

    }

    @Override
    public PreHeatPresenter createPresenter() {
        return new PreHeatPresenter(this, this);
    }

    @Override
    public void showData(Object o) {

    }

    @Override
    protected void initData() {
        setFamilyBarColor();
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);
        lastUpdateTime = SystemClock.elapsedRealtime();
        titleRightIcon.setOnClickListener(this::openSettings);

        // Virtual sessions stop after the title setup: no event registration, database handle,
        // listeners or polling.
        if (isVirtual) {
            return;
        }

        EventBus.getDefault().register(this);

        taskStore = DatabaseManager.getInstance(activity);

        DeviceSNId deviceSNId = taskStore.getDeviceSnId(MqttCmdUtils.device_sn);
        if (deviceSNId != null) {
            setTitleText(deviceSNId.getName());
            int pid = deviceSNId.getPid();
            if (pid == 6 || pid == 7) {
                isSpecialModel = true;
            }
        }


        // Called before refreshTask so paused starts false and is switched only if the stored task
        // is paused.
        showRunning();

        String device_sn = MqttCmdUtils.device_sn;
        // The serial number is captured once here and used by both click lambdas.
        tempLayout.setOnClickListener((view) -> onTempClick(device_sn, view));
        lightIcon.setOnClickListener(this::onLightClick);
        startButton.setOnClickListener((view -> onStartClick(device_sn, view)));

        OvenTask task = taskStore.getOvenTask(device_sn);
        refreshTask(task);

        // Starts the update-watch loop (message 2) one second from now.
        timerHandler.sendEmptyMessageDelayed(2, 1000l);


    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        radialView = findViewById(R.id.preheat_radial_rv);
        bodyLayout = findViewById(R.id.preheat_oven_head_body_ll);
        reservationText = findViewById(R.id.preheat_oven_reservation_tv);
        tempText = findViewById(R.id.preheat_oven_temp_tv);
        tempUnitText = findViewById(R.id.preheat_oven_unit_tv);
        durationText = findViewById(R.id.preheat_oven_duration_tv);
        flagText = findViewById(R.id.oven_flag);
        functionLayout = findViewById(R.id.oven_param_function_rl);
        functionImage = findViewById(R.id.oven_function_img_iv);
        runModeText = findViewById(R.id.oven_run_mode);
        paramNameText = findViewById(R.id.oven_param_name_tv);
        tempLayout = findViewById(R.id.oven_param_temp_rl);
        tempFunctionImage = findViewById(R.id.oven_function_temp_iv);
        ovenTempText = findViewById(R.id.oven_temp);
        paramTempText = findViewById(R.id.oven_param_temp_tv);
        cookTimeLayout = findViewById(R.id.oven_param_cook_time_rl);
        cookTimeImage = findViewById(R.id.oven_function_cook_time_iv);
        cookTimeValue = findViewById(R.id.oven_cook_time);
        cookTimeParamText = findViewById(R.id.oven_param_cook_time_tv);
        bottomLayout = findViewById(R.id.bottom_rl);
        lightIcon = findViewById(R.id.bottom_light_iv);
        startButton = findViewById(R.id.oven_param_start);
    }

    /**
     * Delivered on the main thread. Only the oven update key is handled, and each one refreshes
     * lastUpdateTime so the watch loop sees the device as reachable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(event)) {
            lastUpdateTime = SystemClock.elapsedRealtime();
            String device_sn = MqttCmdUtils.device_sn;
            OvenTask task = taskStore.getOvenTask(device_sn);
            refreshTask(task);
        }
    }

    // 1: elapsed time tick, 2: watch for status updates, 3: connection timeout check
    Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Count-up tick that re-arms itself every second. For example, 3599 becomes 3600 and
            // is shown in hours, minutes and seconds.
            if (msg.what == 1) {
                elapsedSeconds++;
                durationText.setText(DateUtils.getTimeHMSString(elapsedSeconds));
                timerHandler.sendEmptyMessageDelayed(1, 1000l);
            } else if (msg.what == 2) {
                // A paused oven sends no progress, so the timestamp is refreshed here to keep a
                // pause from reading as a lost connection.
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }
                // More than five seconds without an event: query the device and check again in
                // three seconds with message 3, leaving the one-second loop stopped.
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 5000) {
                    MqttCmdUtils.queryHandle(MqttCmdUtils.device_sn);
                    timerHandler.sendEmptyMessageDelayed(3, 3000l);
                } else {
                    timerHandler.sendEmptyMessageDelayed(2, 1000l);
                }

            } else if (msg.what == 3) {
                if (paused) {
                    lastUpdateTime = SystemClock.elapsedRealtime();
                }
                // Still no event after the query: warn, clear the stored task and close. Otherwise
                // return to the one-second watch.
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
        return R.layout.activity_preheat;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 triggers a reload, and only the title is refreshed.
        if (1000 == resultCode) {
            DeviceSNId deviceSNId = taskStore.getDeviceSnId(MqttCmdUtils.device_sn);
            if (deviceSNId != null) {
                setTitleText(deviceSNId.getName());
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the queue stops the handler from touching views or calling finish after
        // destruction.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        radialView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stops the animation; it restarts here only when the oven is not paused.
        if (!paused) {
            radialView.start();
        }
    }

    /**
     * Guards both the reservation and work transitions, so only the first qualifying update
     * navigates.
     */
    boolean navigated = false;

    /**
     * finish() does not return early. After a transition the rest of this method still runs on
     * this pass and updates the views before the screen closes.
     */
    public void refreshTask(OvenTask task) {
        if (task == null) return;

        // Not started with cookType 0 ends the preheat: this screen simply closes.
        if (!task.getStart() && task.getCookType() == 0) {//结束
            hideLoading();
            finish();
        } else if (task.getStart() && task.getCookType() == 3 && !navigated) {
            navigated = true;
            ARouter.getInstance().build("/oven/activity/ReservationActivity").navigation();
            finish();
        } else if (task.getStart() && task.getCookType() == 1 && !navigated) {
            navigated = true;
            ARouter.getInstance().build("/oven/activity/WorkActivity").navigation();
            finish();
        }

        isUnitC = task.getIsUnitC();
        // Parsed only once; later changes to extras are ignored while paramData is set.
        if (paramData == null && !TextUtils.isEmpty(task.getExtras())) {
            paramData = GsonUtils.jsonToObject(task.getExtras(), new TypeToken<ParamData>() {
            }.getType());
        }

        L.e("tag", "-------------getPause->" + task.getPause() + "---------isPause>" + paused);
        // The view is switched only when the device's pause flag differs from the local one, so
        // repeated identical updates change nothing.
        if (task.getPause() && !paused) {
            showPaused();
        } else if (!task.getPause() && paused) {
            showRunning();
        }

        // The text shows the temperature with the task's unit, while the tag keeps the bare
        // number.
        paramTempText.setText(task.getCook_temp() + Utils.getTempUnit(task.getIsUnitC()));
        paramTempText.setTag(task.getCook_temp());
        cookTimeParamText.setText(DateUtils.getTimeHMString(task.getCook_time()));
        if (!TextUtils.isEmpty(task.getCook_name())) {
            paramNameText.setText(task.getCook_name());
        } else {
            if(paramData!=null){
                paramNameText.setText(paramData.getName());
            }

        }
        // A current temperature of 0 or less leaves the previous reading on screen.
        if (task.getCurrent_temp() > 0) {
            tempText.setText(String.valueOf(task.getCurrent_temp()));
        }
        tempUnitText.setText(Utils.getTempUnit(task.getIsUnitC()));
        // Each refresh overwrites the count-up text with the task's last_time in minutes and
        // seconds.
        durationText.setText(DateUtils.getTimeMSString((int) task.getLast_time()));

        lightIcon.setSelected(task.getLight());
        // Error codes 1, 2 and 4 map to fixed messages, and any other code shows msg_notify; an
        // empty message opens no dialog. An empty error_notify closes whatever dialog DialogUtils
        // has open.
        if (!TextUtils.isEmpty(task.getError_notify())) {
            String message = "";
            if ("1".equals(task.getError_notify())) {
                message = getString(R.string.txt_oven_temp_error);
            } else if ("2".equals(task.getError_notify())) {
                message = getString(R.string.txt_oven_probe_error);
            } else if ("4".equals(task.getError_notify())) {
                message = getString(R.string.txt_device_serialport_error);
            } else {
                message = task.getMsg_notify();
            }
            if (!TextUtils.isEmpty(message)) {
                DialogUtils.showErrorNotifyDialog(activity, message);
            }
        } else {
            DialogUtils.closeDialog();
        }
    }

    /**
     * Clears the paused flag and loading indicator, restarts the animation and labels the button
     * as pause.
     */
    public void showRunning() {
        paused = false;
        hideLoading();
        radialView.start();
        startButton.setText(getText(R.string.txt_pause));
    }

    /**
     * Sets the paused flag, stops the animation and labels the button as start, which onStartClick
     * and onResume rely on.
     */
    public void showPaused() {
        paused = true;
        hideLoading();
        radialView.stop();
        startButton.setText(getText(R.string.txt_start));
    }

    /**
     * Called on disconnect. It zeroes or empties every cooking field, including extras and child
     * lock, and writes the task back so a later read does not show this preheat as active.
     */
    public void resetTask() {
        OvenTask task = taskStore.getOvenTask(MqttCmdUtils.device_sn);
        if (task == null) return;
        task.setPause(false);
        task.setLight(false);
        task.setChild_lock(false);
        task.setCookType(0);
        task.setOrder_time(0);
        task.setLast_time(0);
        task.setCurrent_temp(0);
        task.setCook_time(0);
        task.setCook_temp(0);
        task.setFunction_id(0);
        task.setStart_time(0);
        task.setEnd_time(0);
        task.setTotal_time(0);
        task.setCook_name("");
        task.setExtras("");
        task.setDoor_status(0);
        taskStore.updateOvenTask(task);
    }
}
