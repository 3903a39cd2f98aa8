/*
 * Shows one ventilator's fan, light brightness, light colour and delayed-shutdown state, and
 * changes most of them through presenter dialogs opened from the rows. initData takes the device
 * from the launching intent, registers an EventBus subscriber and a status broadcast receiver,
 * wires the click handlers and paints the stored VentilatorTask once. New state appears when the
 * update event makes OvenStatusUpdate re-read the task and call updateViews, which also refreshes
 * the cached values the dialogs open with. A device-offline broadcast zeroes the stored task and
 * repaints at once. Both registrations are undone in onDestroy.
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

@Route(path = "/ventilator/activity/SlidingVentilatorHomeActivity")
public class SlidingVentilatorHomeActivity extends BaseActivity<VentilatorHomePresenter> implements VentilatorHomeView {

    /**
     * Local store for device records and task rows, assigned in initData and read again on
     * updates, results and resets.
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
    private RelativeLayout lightColorLayout;
    private TextView lightColorText;
    private RelativeLayout offlineLayout;
    private ImageView fanArrow, fanSwitch;
    private ImageView lightArrow, lightSwitch;
    private final int fanCode = 1;
    private final int lightCode = 2;
    private final int delayCode = 3;
    private final int timerCode = 4;
    /**
     * These are cached by updateViews from the last painted task and passed to the dialogs as
     * their starting selection. lightColorIndex may differ from the stored colour while the light
     * is on.
     */
    private int delayIndex;
    private int fanLevel;
    private int lightBrightness;
    private int lightColorIndex;
    private int[] delayValues = new int[]{0, 3, 5, 10, 15, 30};

    /**
     * Labels from the presenter: delayOptions is indexed by the stored delay value, and
     * colorLabels by the raw and adjusted colour index in updateViews.
     */
    private List delayOptions;
    private List colorLabels;
    private String deviceSn;
    private DeviceParamData deviceParam;
    private DeviceStatusReceiver statusReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sliding_ventilator_home;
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
        lightColorLayout = findViewById(R.id.hook_light_color_rl);
        lightColorText = findViewById(R.id.hook_light_color_tv);
        offlineLayout = findViewById(R.id.device_off_rl);
        fanArrow = findViewById(R.id.hook_fan_arrow);
        fanSwitch = findViewById(R.id.hook_fan_sw);
        lightArrow = findViewById(R.id.hook_light_arrow);
        lightSwitch = findViewById(R.id.hook_light_sw);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        // The subscriber below receives every String posted on the default bus from here until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        // From API 33 a runtime receiver must declare its exported state, and
        // RECEIVER_NOT_EXPORTED keeps it to this app's broadcasts; older versions guard it with
        // AppConstants.RECEIVER_PERMISSION on the sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        titleRightIcon.setImageResource(R.drawable.ic_tl_more);

        // The "device_data" extra is dereferenced right away, so the launching intent must carry
        // it. It is also stored in app for onResume.
        deviceParam = getIntent().getParcelableExtra("device_data");
        app.setDeviceParam(deviceParam);
        deviceSn = deviceParam.getDevice_sn();

        ventilatorRepository = DatabaseManager.getInstance(activity);
        // updateViews reads both lists at the end of this method, so they must be loaded before
        // that call.
        delayOptions = ((VentilatorHomePresenter) presenter).getDelayTimeOptions(10);
        colorLabels = ((VentilatorHomePresenter) presenter).getLightOptions();
        // With no stored record the background stays as the layout sets it.
        DeviceSNId deviceSNId = ventilatorRepository.getDeviceSnId(deviceSn);
        if (deviceSNId != null) {
            String bgUrl = deviceSNId.getThumb_dark();
            GlideUtils.LoadImag(activity, bgUrl, centerImage);
        }
        titleRightIcon.setOnClickListener(SlidingVentilatorHomeActivity::openSettings);

        // The banner is only shown here; DeviceStatusReceiver is what hides it.
        if (!deviceParam.isOnLine()) {
            offlineLayout.setVisibility(View.VISIBLE);
        }
        // May be null, in which case updateViews leaves the laid-out views as they are.
        VentilatorTask ventilatorTask = ventilatorRepository.getVentilatorTask(deviceSn);
        fanLayout.setOnClickListener(this::toggleFan);
        lightLayout.setOnClickListener(this::toggleLight);
        fanSwitch.setOnClickListener(this::turnOffFan);
        lightSwitch.setOnClickListener(this::resetLightColor);
        delayLayout.setOnClickListener(this::cycleDelay);
        lightColorLayout.setOnClickListener(this::cycleLightColor);

        updateViews(ventilatorTask);
    }

    @Override
    public VentilatorHomePresenter createPresenter() {
        return new VentilatorHomePresenter(this,this);
    }

    private static void openSettings(View view) {
        ARouter.getInstance()
                .build("/ventilator/activity/VentilatorSettingActivity").navigation();
    }

    /**
     * Opens the presenter's fan dialog with the cached level and a false flag. The row is disabled
     * before it opens, so a second tap cannot stack another dialog.
     */
    private void toggleFan(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        fanLayout.setEnabled(false);
        ((VentilatorHomePresenter) presenter).showFanBootsDialog(fanLayout, 10, fanLevel, false);
    }

    /**
     * Opens the light dialog with the cached brightness and the colour index as adjusted by
     * updateViews, which is at least 1 while the light is on.
     */
    private void toggleLight(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        lightLayout.setEnabled(false);
        ((VentilatorHomePresenter) presenter).showLightColorDialog(lightLayout, 10, lightBrightness, lightColorIndex);
    }

    /**
     * Sends fan level 0. The switch stays disabled until updateViews shows it again for a nonzero
     * level.
     */
    private void turnOffFan(View view) {
        fanSwitch.setEnabled(false);
        MqttCmdUtils.sendVentilatorFanCmd(0);

    }

    /**
     * Turning the light off sends colour 0 and then brightness 0. The switch stays disabled until
     * updateViews next sees a nonzero brightness and shows it again.
     */
    private void resetLightColor(View view) {
        lightSwitch.setEnabled(false);
        MqttCmdUtils.sendVentilatorLightColorCmd(0);
        MqttCmdUtils.sendVentilatorLightCmd(0);
    }

    /**
     * Opens the presenter's delay dialog with the cached delay index and fan level, after
     * disabling the row against repeat taps.
     */
    private void cycleDelay(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        delayLayout.setEnabled(false);
        ((VentilatorHomePresenter) presenter).showHookDelayDialog(delayLayout, 50, delayIndex, fanLevel);
    }

    /**
     * Opens the colour list dialog with all labels and the cached index. While the light is off
     * this index is the raw stored colour; while it is on, it is the adjusted one.
     */
    private void cycleLightColor(View view) {
        if (!deviceParam.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
            return;
        }
        lightColorLayout.setEnabled(false);
        ((VentilatorHomePresenter) presenter).showLightColorListDialog(lightColorLayout, colorLabels, lightColorIndex);
    }


    /**
     * Runs on the main thread under ThreadMode.MAIN, and strings other than the update event are
     * ignored. The task is re-read from the database, because the event carries no data.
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
        // A null task leaves the views and every cached field from the previous paint unchanged.
        if (ventilator != null) {
            fanLevel = ventilator.getFan_level();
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
            // The colour row uses the raw stored index before any adjustment, so light_color must
            // be a valid index into colorLabels.
            lightColorIndex = ventilator.getLight_color();
            lightColorText.setText((CharSequence) colorLabels.get(lightColorIndex));
            lightBrightness = ventilator.getLight_brightness();
            if (lightBrightness == 0) {
                lightSwitch.setVisibility(View.GONE);
                lightArrow.setVisibility(View.VISIBLE);
                lightText.setText(getString(R.string.txt_hook_close));
            } else {
                lightSwitch.setEnabled(true);
                lightSwitch.setVisibility(View.VISIBLE);
                lightArrow.setVisibility(View.GONE);
                // While the light is on, colour 0 is shown and cached as 1, and larger values are
                // capped at 3. For example, stored colour 0 with brightness 2 leaves the colour
                // row on label 0, the light row on label 1 with grade 2, and lightColorIndex at 1.
                if(lightColorIndex == 0){
                    lightColorIndex = 1;
                }else{
                    lightColorIndex = Math.min(lightColorIndex , 3);
                }
                String color = (String) colorLabels.get(lightColorIndex);
                lightText.setText(color + " " + getString(R.string.txt_hook_grade, lightBrightness));
            }
            // The stored value is used unclamped as an index into delayOptions, so it must lie
            // within that list.
            delayIndex = ventilator.getDelay_shutdown();
            // The default label is set first. A nonzero delay replaces it with the remaining time
            // when last_time is positive, or with the label at index 0 otherwise.
            delayText.setText((CharSequence) delayOptions.get(delayIndex));
            if (delayIndex == 0) {
                delayText.setText((CharSequence) delayOptions.get(delayIndex));
            } else {
                if (ventilator.getLast_time() > 0) {
                    String timeZh = DateUtils.getTimeMSString(ventilator.getLast_time());
                    delayText.setText(timeZh);
                } else {
                    CharSequence title = (CharSequence) delayOptions.get(0);
                    delayText.setText(title);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 refreshes the title from the record for the shared
        // MqttCmdUtils.device_sn, not the deviceSn field of this screen.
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
        // The null check covers a destroy that comes before initData created the receiver.
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // deviceParam is replaced by whatever app holds now, and the title is refreshed
        // on every return to the screen.
        deviceParam = app.getDeviceParam();
        setTitleText(deviceParam.getDevice_name());
    }

    @Override
    public void showData(Object data) {

    }


    /**
     * Inner class so it can read deviceSn and change deviceParam and the views directly. A
     * broadcast with no status, an empty serial or a different serial is ignored.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.alsmai.ovenmain.device_status_update".equals(action)) {
                DeviceStatusData deviceStatusData = intent.getParcelableExtra("device_data");
                if (deviceStatusData != null && !TextUtils.isEmpty(deviceStatusData.getDevice_sn()) && deviceSn.equals(deviceStatusData.getDevice_sn())) {
                    // Only the string 1 means online; a missing is_online still shows the banner
                    // but skips the reset below, which needs exactly 0.
                    deviceParam.setOnLine("1".equals(deviceStatusData.getIs_online()));
                    if (!deviceParam.isOnLine()) {
                        offlineLayout.setVisibility(View.VISIBLE);
                    } else {
                        offlineLayout.setVisibility(View.GONE);
                    }
                    if ("0".equals(deviceStatusData.getIs_online())) {
                        // The task is zeroed before the direct call to the subscriber method, so
                        // the repaint shows the reset values without going through EventBus.
                        resetTaskState();
                        OvenStatusUpdate("com.alsmai.ventilator.eventbus.ventilator_update");
                    }
                }
            }
        }
    }

    /**
     * Zeroes the fan, light, lock, delay, colour, mode, timer and clean fields and saves the row.
     * It looks up MqttCmdUtils.device_sn rather than deviceSn, and returns without writing when no
     * row exists.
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
