/*
 * Shows the current state of one ventilator and turns taps into dialogs or MQTT commands. initData
 * reads the device from the launching intent and stores it in app. It then loads the stored
 * VentilatorTask for the device's serial and binds it to the fan, light, delay, mode and clean-tip
 * views. Each row tap either shows an offline toast or disables the row and hands it to a
 * presenter dialog. The two switch icons send MQTT "off" commands directly. Fresh state comes from
 * two places: an EventBus string makes the screen re-read the task from the database and rebind
 * it, and a status broadcast toggles the offline banner and, when the device goes offline, zeroes
 * the stored task before rebinding.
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

import androidx.cardview.widget.CardView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import contract.VentilatorHomeView;
import app.database.DatabaseManager;

@Route(path = "/ventilator/activity/VentilatorHomeActivity")
public class VentilatorHomeActivity extends BaseActivity<VentilatorHomePresenter> implements VentilatorHomeView {
    /**
     * Source of the VentilatorTask and DeviceSNId rows, looked up by device serial.
     */
    DatabaseManager ventilatorDb;
    /**
     * Last mode bound from the task; it is passed to the mode dialog, and the fan dialog is told
     * whether it equals 2.
     */
    private int mode;
    /**
     * Both come from the task, and 0 means off: bindTask then hides the switch icon and shows the
     * arrow instead.
     */
    private int lightBrightness, fanLevel;
    /**
     * Set by the "next remind" tap and held only in memory, so it keeps the clean card hidden for
     * this activity's lifetime even while the task still reports clean_status 1.
     */
    private boolean cleanTipsDismissed;
    /**
     * An index into delayOptions, not a minute count; bindTask uses it directly as a list
     * position.
     */
    private int delayShutdown;
    private int[] delayMinutes={0, 3, 5, 10, 15, 30};
    private String deviceSn;
    private ImageView lightSwitch, lightArrow, fanArrow, modeIcon;
    private ImageView fanSwitch;
    private ImageView centerImage, titleRightIv;
    private TextView fanText, lightText, modeText, delayText, delayTimeText, nextRemindText, cleanButton;
    private RelativeLayout  fanRow, lightRow, delayRow, modeRow, offlineRow;
    private CardView cleanTipsCard;
    private DeviceParamData deviceData;
    private DeviceStatusReceiver statusReceiver;
    /**
     * Raw list from the presenter; bindTask casts its entries to CharSequence, so they must be
     * text.
     */
    private List delayOptions;
    private final int TYPE_FAN = 1;
    private final int TYPE_LIGHT = 2;
    private final int TYPE_DELAY = 3;
    private final int TYPE_MODE = 4;
    /**
     * Static so it can serve as a method reference for the title icon; the view argument exists
     * only to fit View.OnClickListener.
     */
    private static void openSettings(View view) {
        ARouter.getInstance().build("/ventilator/activity/VentilatorSettingActivity").navigation();
    }
    /**
     * Reacts only to status broadcasts for this screen's serial. Any is_online value other than
     * "1" counts as offline for the banner, but only an exact "0" wipes the stored task. For
     * example, a null is_online shows the banner and leaves the task untouched.
     */
    class DeviceStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())){
                DeviceStatusData data=intent.getParcelableExtra("device_data");
                if(data != null && !TextUtils.isEmpty(data.getDevice_sn())) {
                    if(deviceSn.equals(data.getDevice_sn())){
                        deviceData.setOnLine("1".equals(data.getIs_online()));

                        if(!deviceData.isOnLine()){
                            offlineRow.setVisibility(View.VISIBLE);
                        } else {
                            offlineRow.setVisibility(View.GONE);
                        }
                        if("0".equals(data.getIs_online())){
                            // resetTaskState keys on MqttCmdUtils.device_sn rather than deviceSn.
                            // Calling the EventBus handler directly then re-reads the zeroed task,
                            // so every control shows as off.
                            resetTaskState();
                            OvenStatusUpdate("com.alsmai.ventilator.eventbus.ventilator_update");
                        }

                    }
                }
            }
        }
    }

    /**
     * Registers for EventBus and the status broadcast before reading the intent, so the
     * device_data extra must be present: its serial is read with no null check. On API 33 and
     * above the receiver is registered as not exported. Below that, broadcasters must hold
     * AppConstants.RECEIVER_PERMISSION.
     */
    @Override
    protected void initData() {
        setPrimaryBarColor();
        EventBus.getDefault().register(this);
        statusReceiver = new DeviceStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alsmai.ovenmain.device_status_update");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(statusReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter, AppConstants.RECEIVER_PERMISSION, null);
        }
        titleRightIv.setImageResource(R.drawable.ic_tl_more);
        deviceData=getIntent().getParcelableExtra("device_data");
        // The same device object is placed in app so that onResume and the settings screen read it
        // back from there.
        app.setDeviceParam(deviceData);
        deviceSn=deviceData.getDevice_sn();
        ventilatorDb = DatabaseManager.getInstance(activity);
        delayOptions = presenter.getMinuteOptions();
        // A DeviceSNId row is optional; without one the centre image is simply not loaded.
        DeviceSNId snId = ventilatorDb.getDeviceSnId(deviceSn);
        if (snId != null){
            String thumb_dark = snId.getThumb_dark();
            GlideUtils.LoadImag(activity,thumb_dark,centerImage);
        }
        titleRightIv.setOnClickListener(VentilatorHomeActivity::openSettings);

        // Only shows the banner when the device starts offline; otherwise the banner keeps its
        // layout visibility until a broadcast arrives.
        if (!deviceData.isOnLine()){
            offlineRow.setVisibility(View.VISIBLE);
        }
        VentilatorTask task =ventilatorDb.getVentilatorTask(deviceSn);
        fanRow.setOnClickListener(this::onFanClick);
        fanSwitch.setOnClickListener(this::onFanSwitchClick);
        lightSwitch.setOnClickListener(this::onLightSwitchClick);
        lightRow.setOnClickListener(this::onLightClick);
        delayRow.setOnClickListener(this::onDelayClick);
        modeRow.setOnClickListener(this::onModeClick);

        // A null task leaves every view at its layout state and every level at 0.
        bindTask(task);
        nextRemindText.setOnClickListener(this::onCleanTipsDismiss);
        cleanButton.setOnClickListener(this::onCleanClick);
    }

    private void onFanClick(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else {
            // The row stays disabled while the presenter holds it, which blocks a second dialog
            // from a repeated tap.
            fanRow.setEnabled(false);
            presenter.showFanBootsDialog(fanRow, 5, fanLevel, mode == 2);
        }
    }

    /**
     * Sent without an online check. The switch stays disabled until bindTask sees a nonzero level
     * and re-enables it; a level of 0 hides it instead.
     */
    private void onFanSwitchClick(View view) {
        fanSwitch.setEnabled(false);
        MqttCmdUtils.sendVentilatorFanCmd(0);
    }

    private void onLightSwitchClick(View view) {
        lightSwitch.setEnabled(false);
        // Turning the light off sends two commands, brightness 0 and then colour 0.
        MqttCmdUtils.sendVentilatorLightCmd(0);
        MqttCmdUtils.sendVentilatorLightColorCmd(0);
    }

    private void onLightClick(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else {
            lightRow.setEnabled(false);
            presenter.showLightDialog(lightRow, 5, lightBrightness);
        }
    }

    private void onDelayClick(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else {
            delayRow.setEnabled(false);
            // The dialog receives the option list and the current index, so a choice maps back to
            // a position in delayOptions.
            presenter.showHookChooseDialog(delayRow, getString(R.string.txt_delay_shutdown), delayOptions, delayShutdown, 3);
        }
    }

    private void onModeClick(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else {
            modeRow.setEnabled(false);
            presenter.showHolidayDialog(modeRow, mode);
        }
    }

    private void onCleanTipsDismiss(View view) {
        // Hides the card at once; bindTask then keeps it hidden because of this flag.
        cleanTipsDismissed = true;
        cleanTipsCard.setVisibility(View.GONE);
    }

    private void onCleanClick(View view) {
        if (!deviceData.isOnLine()) {
            showToast(getString(R.string.txt_device_offline));
        } else {
            MqttCmdUtils.sendVentilatorCleanCmd(0);
        }
    }

    /**
     * Rebuilds every control from one task. Fan level 0 shows "closed" with the arrow. Level 5
     * shows the quick-fry label, and any other level shows the grade text, for example level 3
     * gives the grade string formatted with 3. The mode block runs after the fan block on purpose,
     * because mode 2 replaces the fan text.
     */
    private void bindTask(VentilatorTask task) {

        if(task != null){

            fanLevel = task.getFan_level();
            if (fanLevel == 0) {
                fanSwitch.setVisibility(View.GONE);
                fanArrow.setVisibility(View.VISIBLE);
                fanText.setText(getString(R.string.txt_hook_close));
            } else {
                fanSwitch.setEnabled(true);
                fanSwitch.setVisibility(View.VISIBLE);
                fanArrow.setVisibility(View.GONE);
                if(fanLevel == 5) {
                    fanText.setText(getString(R.string.txt_quick_fry));
                }else {
                    fanText.setText(getString(R.string.txt_hook_grade, fanLevel));
                }
            }

            lightBrightness = task.getLight_brightness();
            if (lightBrightness == 0) {
                lightSwitch.setVisibility(View.GONE);
                lightArrow.setVisibility(View.VISIBLE);
                lightText.setText(getString(R.string.txt_hook_close));
            } else {
                lightSwitch.setEnabled(true);
                lightSwitch.setVisibility(View.VISIBLE);
                lightArrow.setVisibility(View.GONE);
                lightText.setText(getString(R.string.txt_hook_grade,lightBrightness));
            }
            delayShutdown = task.getDelay_shutdown();
            // An index outside delayOptions throws IndexOutOfBoundsException here.
            delayText.setText((CharSequence) delayOptions.get(delayShutdown));
            if (delayShutdown == 0) {
                delayText.setText((CharSequence) delayOptions.get(delayShutdown));
            } else {
                // With a nonzero index, the remaining last_time is shown in minutes. If last_time
                // is 0, option 0 is shown instead, so index 2 with last_time 0 reads the same as
                // index 0.
                if (task.getLast_time() > 0) {
                    delayText.setText(DateUtils.getTimeMSString(task.getLast_time())+getString(R.string.txt_hook_minute));
                } else {
                    delayText.setText((CharSequence) delayOptions.get(0));
                }
            }
            mode = task.getMode();
            // Modes other than 0, 1 and 2 leave the previous mode text in place.
            if (mode == 0) {
                modeText.setText(getString(R.string.txt_hook_close));
            } else if (mode == 1) {
                modeText.setText(getString(R.string.txt_hook_open));
            } else if (mode == 2) {
                modeText.setText(getString(R.string.txt_hook_close));
                fanText.setText(getString(R.string.txt_transaired));
            }
            // 显示清洁提示
            if (task.getClean_status() == 1) {
                // Only turns the card on when it is currently hidden and the user has not
                // dismissed it this session.
                if (!cleanTipsDismissed && cleanTipsCard.getVisibility() == View.GONE) {
                    cleanTipsCard.setVisibility(View.VISIBLE);
                }
            } else { //不需要提示，就不显示
                cleanTipsCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        titleRightIv = findViewById(R.id.base_title_right_iv);
        centerImage = findViewById(R.id.ventilator_home_center);
        fanRow = findViewById(R.id.hook_fan_rl);
        fanText = findViewById(R.id.hook_fan_tv);
        lightRow = findViewById(R.id.hook_light_rl);
        lightText = findViewById(R.id.hook_light_tv);
        delayRow = findViewById(R.id.hook_delay_rl);
        delayText = findViewById(R.id.hook_delay_tv);
        modeRow = findViewById(R.id.hook_sfunction_rl);
        modeIcon = findViewById(R.id.hook_sfunction_iv);
        modeText = findViewById(R.id.hook_sfunction_tv);
        delayTimeText = findViewById(R.id.hook_delay_time_tv);
        cleanTipsCard = findViewById(R.id.hook_clean_tips_body);
        nextRemindText = findViewById(R.id.hook_next_remind);
        cleanButton = findViewById(R.id.hook_clean_btn);
        offlineRow = findViewById(R.id.device_off_rl);
        fanArrow = findViewById(R.id.hook_fan_arrow);
        fanSwitch = findViewById(R.id.hook_fan_sw);
        lightArrow = findViewById(R.id.hook_light_arrow);
        lightSwitch = findViewById(R.id.hook_light_sw);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String msg) {
        if ("com.alsmai.ventilator.eventbus.ventilator_update".equals(msg)){
            hideLoading();
            VentilatorTask task =   ventilatorDb.getVentilatorTask(deviceSn);
            bindTask(task);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ventilator_home;
    }

    @Override
    public VentilatorHomePresenter createPresenter() {
        return new VentilatorHomePresenter(this,this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1000 reloads the title from the stored DeviceSNId name for
        // MqttCmdUtils.device_sn.
        if ( resultCode == 1000) {
            DeviceSNId snId = ventilatorDb.getDeviceSnId(MqttCmdUtils.device_sn);
            if (snId != null){
                setTitleText(snId.getName());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created in initData; the null check covers the case where the activity
        // is destroyed before that runs.
        if(statusReceiver != null){
            unregisterReceiver(statusReceiver);
        }
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the device from app on every resume, so a name changed on the settings screen
        // appears in the title.
        deviceData = app.getDeviceParam();
        setTitleText(deviceData.getDevice_name());
    }

    @Override
    public void showData(Object o) {

    }

    /**
     * Zeroes every control field, clears the child lock, and writes the task back. If no task
     * exists for the serial, nothing is written.
     */
    public void resetTaskState(){
        VentilatorTask task = ventilatorDb.getVentilatorTask(MqttCmdUtils.device_sn);
        if (task==null){
            return;
        }

        task.setFan_level(0);
        task.setLight_brightness(0);
        task.setChild_lock(false);
        task.setDelay_shutdown(0);
        task.setMode(0);
        task.setLast_time(0);
        task.setClean_status(0);
        ventilatorDb.updateVentilatorTask(task);
    }
}
