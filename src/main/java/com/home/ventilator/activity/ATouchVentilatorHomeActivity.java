/*
 * Shows one ventilator's fan, light and delayed-shutdown state and sends its control commands
 * through MqttCmdUtils. initData reads the device from the launching intent, registers an EventBus
 * subscriber and a device-status broadcast receiver, wires the click handlers and paints the
 * stored VentilatorTask once. Taps only send commands or open a presenter dialog. The screen
 * changes when the update event makes OvenStatusUpdate re-read the task from DatabaseManager and
 * call updateViews, which also refreshes the fan, light and delay fields the handlers use to
 * decide what to send. Both registrations made in initData are undone in onDestroy.
 */
package com.home.ventilator.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.utils.AppConstants;
import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.GlideUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ventilator.R;
import com.home.ventilator.mvp.presenter.VentilatorHomePresenter;

import java.util.List;

import contract.VentilatorHomeView;
import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ventilator/activity/ATouchVentilatorHomeActivity")
public class ATouchVentilatorHomeActivity extends BaseActivity<VentilatorHomePresenter> implements VentilatorHomeView {

    /**
     * Local store for device records and task rows, assigned in initData and used by the update,
     * result and reset paths.
     */
    DatabaseManager ventilatorRepository;

    private ImageView titleRightIcon;
    private ImageView centerImage;
    private RelativeLayout fanLayout;
    private TextView fanText;
    private RelativeLayout lightLayout;
    private TextView lightText;
    private RelativeLayout delayLayout;
    private TextView delayText;
    private TextView delayTimeText;
    private ImageView lightSwitch;
    private ImageView delaySwitch;
    private RelativeLayout offlineLayout;
    private ImageView fanArrow, fanSwitch;
    private final int fanCode = 1;
    private final int lightCode = 2;
    private final int delayCode = 3;
    private final int timerCode = 4;
    /**
     * These copy the last task painted by updateViews, and the tap handlers read them instead of
     * the database to choose what to send.
     */
    private int lightBrightness;
    private int delayShutdown;
    private int fanLevel;
    private int mode;

    /**
     * Labels from the presenter, indexed in updateViews by the delay value clamped to 0 through 3,
     * so the list needs at least four entries.
     */
    private List delayLabels;
    private List colorLabels;
    private String deviceSn;
    private DeviceParamData deviceParam;
    private DeviceStatusReceiver statusReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_touch_ventilator_home;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightIcon = findViewById(R.id.base_title_right_iv);
        centerImage = findViewById(R.id.ventilator_home_center);
        fanLayout = findViewById(R.id.hook_fan_rl);
        fanText = findViewById(R.id.hook_fan_tv);
        lightLayout = findViewById(R.id.hook_light_rl);
        lightText = findViewById(R.id.hook_light_tv);
        delayLayout = findViewById(R.id.hook_delay_rl);
        delayText = findViewById(R.id.hook_delay_tv);
        delayTimeText = findViewById(R.id.hook_delay_time_tv);
        lightSwitch = findViewById(R.id.hook_light_sw);
        offlineLayout = findViewById(R.id.device_off_rl);
        fanArrow = findViewById(R.id.hook_fan_arrow);
        fanSwitch = findViewById(R.id.hook_fan_sw);
        delaySwitch = findViewById(R.id.hook_delay_sw);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        // The subscriber below receives every String posted on the default bus from here until the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // From API 33 a runtime receiver must state whether it is exported, and
        // RECEIVER_NOT_EXPORTED limits it to this app's broadcasts; older versions instead require
        // senders to hold AppConstants.RECEIVER_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);
        // The "device_data" extra is dereferenced right away, so the launching intent must carry
        // it. It is also stored in app so onResume can read it back.
        deviceParam = getIntent().getParcelableExtra("device_data");
        app.setDeviceParam(deviceParam);
        deviceSn = deviceParam.getDevice_sn();

        ventilatorRepository = DatabaseManager.getInstance(activity);
        // Both label lists are read by updateViews at the end of this method, so they have to be
        // loaded before that call.
        delayLabels = ((VentilatorHomePresenter) presenter).getDelayTimeOptions(10);
        colorLabels = ((VentilatorHomePresenter) presenter).getLightOptions();
        // Without a stored record no background is loaded, and centerImage keeps whatever the
        // layout sets.
        DeviceSNId deviceSNId = ventilatorRepository.getDeviceSnId(deviceSn);
        if (deviceSNId != null) {
            String bgUrl = deviceSNId.getThumb_dark();
            GlideUtils.LoadImag(activity, bgUrl, centerImage);
        }
        titleRightIcon.setOnClickListener(ATouchVentilatorHomeActivity::openSettings);

        // The offline banner is only made visible here; hiding it again is left to
        // DeviceStatusReceiver.
        if (!deviceParam.isOnLine()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
        // May be null for a device with no stored task, in which case updateViews leaves every
        // view as laid out.
        VentilatorTask ventilatorTask = ventilatorRepository.getVentilatorTask(deviceSn);
        fanLayout.setOnClickListener(this::toggleFan);
        fanSwitch.setOnClickListener(this::turnOffFan);
        lightSwitch.setOnClickListener(this::toggleLight);
        delaySwitch.setOnClickListener(this::cycleDelay);
        updateViews(ventilatorTask);
    }

    @Override
    public VentilatorHomePresenter createPresenter() {
        return new VentilatorHomePresenter(this, this);
    }

    private static void openSettings(View view) {
        ARouter.getInstance()
                .build("/ventilator/activity/VentilatorSettingActivity").navigation();
    }


    /**
     * Opens the presenter's fan-level dialog with the cached level and a flag that is true only
     * when the stored mode is 2. The row is disabled first so a second tap cannot open another
     * dialog.
     */
    private void toggleFan(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        fanLayout.setEnabled(false);
        ((VentilatorHomePresenter) presenter).showFanBootsDialog(fanLayout, 4, fanLevel, mode == 2);
    }

    /**
     * Sends fan level 0 and leaves the switch disabled: updateViews hides it once the level reads
     * 0, and enables it again only when a later level is nonzero.
     */
    private void turnOffFan(View view) {
        fanSwitch.setEnabled(false);
        MqttCmdUtils.sendVentilatorFanCmd(0);

    }
    private void enableLightSwitch(){
        lightSwitch.setEnabled(true);
    }
    /**
     * Flips the light from the cached brightness: 0 sends 1, and any other value, such as 3, sends
     * 0. A posted callback re-enables the switch after 300 ms whether or not an update has
     * arrived.
     */
    private void toggleLight(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        lightSwitch.setEnabled(false);
        MqttCmdUtils.sendVentilatorLightCmd(lightBrightness == 0 ? 1 : 0);
        lightSwitch.postDelayed(this::enableLightSwitch, 300);
    }

    private void enableDelaySwitch(){
        delaySwitch.setEnabled(true);
    }
    /**
     * Toggles delayed shutdown from the cached state. An active delay is cancelled by sending 0.
     * Otherwise the fan is first commanded to level 1 if it reads 0, and then delay value 3 is
     * sent; for example fanLevel 0 and delayShutdown 0 send fan 1, then delay 3.
     */
    private void cycleDelay(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        delaySwitch.setEnabled(false);
        if (delayShutdown > 0) {
            MqttCmdUtils.sendVentilatorDaleyCmd(0);
        } else {
            if (fanLevel == 0) {
                MqttCmdUtils.sendVentilatorFanCmd(1);
            }
            MqttCmdUtils.sendVentilatorDaleyCmd(3);
        }
        delaySwitch.postDelayed(this::enableDelaySwitch, 300);
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views, and any other
     * string on the bus is ignored. The task is re-read from the database, because the event
     * carries no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String event) {
        if ("com.alsmai.ventilator.eventbus.ventilator_update".equals(event)) {
            hideLoading();
            VentilatorTask ventilatorTask = ventilatorRepository.getVentilatorTask(deviceSn);
            updateViews(ventilatorTask);
        }
    }

    /**
     *
     * @param ventilator : 设备数据, 更新ui状态
     */
    private void updateViews(VentilatorTask ventilator) {
        // A null task leaves both the views and the cached fields from the previous paint
        // unchanged.
        if (ventilator != null) {
            fanLevel = ventilator.getFan_level();
            mode = ventilator.getMode();
            // Level 0 swaps the stop switch for the arrow; a nonzero level re-enables the switch
            // that turnOffFan disabled.
            if (fanLevel == 0) {
                fanSwitch.setVisibility(View.GONE);
                fanArrow.setVisibility(View.VISIBLE);
                fanText.setText(getString(R.string.txt_hook_close));
            } else {
                fanSwitch.setEnabled(true);
                fanSwitch.setVisibility(View.VISIBLE);
                fanArrow.setVisibility(View.GONE);
                fanText.setText(getString(R.string.txt_hook_grade, fanLevel));
            }
            lightBrightness = ventilator.getLight_brightness();
            if (lightBrightness == 0) {
                lightSwitch.setImageResource(R.mipmap.ic_hook_close);
            } else {
                lightSwitch.setImageResource(R.drawable.ic_sw_open);
            }
            delayShutdown = ventilator.getDelay_shutdown();
            // Clamped to 3 so the label lookup stays within the first four entries; a stored 5 is
            // shown and cached as 3, which cycleDelay still treats as an active delay.
            delayShutdown = Math.min(delayShutdown , 3);
            // The default label is set first. For an active delay it is replaced by the remaining
            // time when last_time is positive, or by the label at index 0 otherwise.
            delayText.setText((CharSequence) delayLabels.get(delayShutdown));
            if (delayShutdown == 0) {
                delaySwitch.setImageResource(R.mipmap.ic_hook_close);
                delayText.setText((CharSequence) delayLabels.get(delayShutdown));
            } else {
                delaySwitch.setImageResource(R.drawable.ic_sw_open);
                if (ventilator.getLast_time() > 0) {
                    String timeZh = DateUtils.getTimeMSString(ventilator.getLast_time());
                    delayText.setText(timeZh);
                } else {
                    CharSequence title = (CharSequence) delayLabels.get(0);
                    delayText.setText(title);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 refreshes the title from the record for MqttCmdUtils.device_sn, the
        // shared serial, not this screen's deviceSn field.
        if (1000 == resultCode) {
            DeviceSNId device = ventilatorRepository.getDeviceSnId(MqttCmdUtils.device_sn);
            if (device != null) {
                String name = device.getName();
                setTitleText(name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the receiver.
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // deviceParam is replaced by whatever app holds now, and the title is refreshed
        // each time the screen returns.
        deviceParam = app.getDeviceParam();
        setTitleText(deviceParam.getDevice_name());
    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Inner class so it can read deviceSn and update deviceParam and the views directly. A
     * broadcast with no status, an empty serial or another device's serial is ignored.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData deviceStatusData = intent.getParcelableExtra("device_data");
                if (deviceStatusData != null && !TextUtils.isEmpty(deviceStatusData.getDevice_sn()) && deviceSn.equals(deviceStatusData.getDevice_sn())) {
                    // Only the string 1 counts as online. For example, a null is_online shows the
                    // banner but, because it is not 0, does not reset the task.
                    deviceParam.setOnLine("1".equals(deviceStatusData.getIs_online()));
                    if (!deviceParam.isOnLine()) {
                        offlineLayout.setVisibility(View.VISIBLE);
                    } else {
                        offlineLayout.setVisibility(View.GONE);
                    }
                    if ("0".equals(deviceStatusData.getIs_online())) {
                        // The stored task is zeroed first and the subscriber method is then called
                        // directly, not through EventBus, so the repaint reads the reset values.
                        resetTaskState();
                        OvenStatusUpdate("com.alsmai.ventilator.eventbus.ventilator_update");
                    }
                }
            }
        }
    }

    /**
     * Zeroes the fan, light, lock, delay, colour, mode, timer and clean fields and writes the row
     * back. It looks up MqttCmdUtils.device_sn rather than deviceSn, and does nothing when no row
     * exists.
     */
    public void resetTaskState() {
        VentilatorTask ventilator = ventilatorRepository.getVentilatorTask(MqttCmdUtils.device_sn);
        if (ventilator == null) return;
        ventilator.setFan_level(0);
        ventilator.setLight_brightness(0);
        ventilator.setChild_lock(false);
        ventilator.setDelay_shutdown(0);
        ventilator.setLight_color(0);
        ventilator.setMode(0);
        ventilator.setLast_time(0);
        ventilator.setClean_status(0);
        ventilatorRepository.updateVentilatorTask(ventilator);
    }
}
