/*
 * Control screen for a timer oven: the user picks a cook time and an optional end time, and Start
 * sends them over MQTT together with a start command. Both values live in the tags of their text
 * views; initData sets their defaults, the presenter's pickers are opened from the two layouts,
 * and onStartClick reads the tags. As on the main oven screen, a broadcast receiver toggles the
 * offline banner. An EventBus string event re-reads the stored OvenTimerTask and leaves for the
 * reservation or work screen once the oven reports it has started.
 */
package com.home.ovenmain.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.AppConstants;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.GeneralOvenTimerPresenter;

import app.database.DatabaseManager;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;

import oventimer.OvenTimerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/GeneralOvenTimerActivity")
public class GeneralOvenTimerActivity extends BaseActivity<GeneralOvenTimerPresenter> implements OvenTimerView {
    private ImageView rightIcon;
    private ImageView timerCenterImage;
    private RelativeLayout cookTimeLayout;
    DatabaseManager dbManager;
    private TextView cookTimeText;
    /**
     * Makes sure only one running-state screen is opened and this one finished, even if several
     * status events arrive.
     */
    boolean navigated = false;
    private RelativeLayout endTimeLayout;
    private TextView endTimeText;
    private TextView startButton;
    private DeviceParamData deviceData;
    GeneralOvenTimerStatusReceiver statusReceiver;
    private RelativeLayout offlineLayout;
    /**
     * True between onPause and onResume; status events are ignored meanwhile.
     */
    boolean paused;
    private String deviceSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_oven_timer;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        rightIcon = findViewById(R.id.base_title_right_iv);
        timerCenterImage = findViewById(R.id.oven_timer_center);
        cookTimeLayout = findViewById(R.id.oven_param_cook_time_rl);
        cookTimeText = findViewById(R.id.oven_param_cook_time_tv);
        endTimeLayout = findViewById(R.id.oven_param_end_time_rl);
        endTimeText = findViewById(R.id.oven_param_end_time_tv);
        startButton = findViewById(R.id.oven_param_start);
        offlineLayout = findViewById(R.id.device_off_rl);
    }

    @Override
    public void showData(Object o) {
    }

    @Override
    protected void initData() {
        setFamilyBarColor();
        EventBus.getDefault().register(this);
        this.dbManager = DatabaseManager.getInstance(activity);
        rightIcon.setImageResource(R.drawable.ic_tl_more);
        DeviceParamData paramData = (DeviceParamData) getIntent().getParcelableExtra("device_data");
        this.deviceData = paramData;
        app.setDeviceParam(paramData);
        setTitleText(deviceData.getDevice_name());
        deviceSn = deviceData.getDevice_sn();
        DeviceSNId snId = dbManager.getDeviceSnId(deviceSn);
        if (snId != null) {
            String thumb_dark = snId.getThumb_dark();
            GlideUtils.LoadImag(activity, thumb_dark, timerCenterImage);
        }
        // Only the offline case is set here; the receiver shows or hides the banner on later
        // updates.
        if (!deviceData.isOnLine()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
        statusReceiver = new GeneralOvenTimerStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // From Android 13 the receiver is registered as not exported; on older versions senders
        // must instead hold AppConstants.RECEIVER_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        rightIcon.setOnClickListener(view -> openSettings(view));
        // The cook-time tag starts at 1800 and must stay an Integer, because onStartClick casts it
        // to int.
        cookTimeText.setTag(1800);
        cookTimeLayout.setOnClickListener(view -> onCookTimeClick(view));
        // -1 means no end time is chosen, and onStartClick then sends a plain start.
        endTimeText.setTag(-1);
        endTimeLayout.setOnClickListener(view -> onEndTimeClick(view));
        startButton.setOnClickListener(view -> onStartClick(view));
    }

    private void openSettings(View view) {
        ARouter.getInstance().build("/oven/activity/OvenTimerSettingActivity").withBoolean("is_virtual", false).navigation(activity, BaseActivity.permissionRequestCode);
    }

    private void onCookTimeClick(View view) {
        // The layout is disabled before the picker opens, so a second tap cannot open another
        // picker; the presenter receives the layout with the text view.
        cookTimeLayout.setEnabled(false);
        presenter.showWorkTimePicker(cookTimeText, cookTimeLayout);
    }

    private void onEndTimeClick(View view) {
        endTimeLayout.setEnabled(false);
        presenter.showEndTimePicker(endTimeText, endTimeLayout);
    }

    private void onStartClick(View view) {
        // Nothing is sent while the device is marked offline.
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        int cookTime = (int) cookTimeText.getTag();
        int endTime = (int) endTimeText.getTag();
        // A zero cook time is refused with a toast, and nothing is sent.
        if (cookTime == 0) {
            showToast(getString(R.string.xt_ple_choose_work_time));
        } else {
            MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cookTime);
            MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
            // Any end time of 0 or more makes it a reservation. 0 is replaced by 24 * 3600 =
            // 86400, and the commands go out in the order cook time, end time, start.
            if (endTime >= 0) {
                //预约工作
                if (endTime == 0) {
                    endTime = 24 * 3600;
                }
                MqttData endTimeData = new MqttData(MqttCmdId.end_time_id, CmdDataType.Int, endTime);
                MqttCmdUtils.sendCmd(cookTimeData, endTimeData, startData);
            } else {
                //工作
                MqttCmdUtils.sendCmd(cookTimeData, startData);
            }
        }
        // Logged on every path after the online check, including the refused one.
        L.e("tag", "-----------cook_time-->" + cookTime + "------------end_time->" + endTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String msg) {
        L.e("tag", "----OvenStatusUpdate--------------->" + msg);
        if ("com.alsmai.ovenmain.eventbus.timer_oven_update".equals(msg)) {
            if (paused) {
                return;
            }
            OvenTimerTask task = dbManager.getOvenTimerTask(deviceSn);
            if (task == null) {
                return;
            }
            L.e("tag", "---------数据--11---->" + task.toString());
            // Cook type 3 leads to the timer reservation screen and 1 to the timer work screen;
            // any other type keeps this screen open.
            if (task.getStart() && task.getCookType() == 3 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/OvenTimerReservationActivity").navigation();
                finish();
            } else if (task.getStart() && task.getCookType() == 1 && !navigated) {
                navigated = true;
                hideLoading();
                ARouter.getInstance().build("/oven/activity/OvenTimerWorkActivity").navigation();
                finish();
            }
        }
    }

    @Override
    public GeneralOvenTimerPresenter createPresenter() {
        return new GeneralOvenTimerPresenter(this, this);
    }

    /**
     * Updates the online flag and the banner only for broadcasts about this serial number; an
     * is_online value other than "1" counts as offline.
     */
    class GeneralOvenTimerStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData data = intent.getParcelableExtra("device_data");
                if (data == null || TextUtils.isEmpty(data.getDevice_sn())) return;
                if (deviceSn.equals(data.getDevice_sn())) {
                    deviceData.setOnLine("1".equals(data.getIs_online()));
                    if (!deviceData.isOnLine()) {
                        offlineLayout.setVisibility(View.VISIBLE);
                    } else {
                        offlineLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}
