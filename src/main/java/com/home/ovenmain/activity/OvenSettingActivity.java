/*
 * Shows and edits the settings of one oven device, taken from the app-wide DeviceParamData. In
 * virtual mode the screen only flips switch icons locally, and its unbind dialog closes without
 * sending anything. For a real device it registers on EventBus and reads OvenTask rows from the
 * local DatabaseManager, keyed by serial number and optionally by cavity. On each update event,
 * refreshUi redraws the child lock, temperature unit, calibration time, module version, OTA
 * progress and error dialog from that row. User actions leave either as MQTT commands (child lock,
 * firmware version query, module OTA) or through the presenter, whose results return through the
 * OvenSettingView callbacks such as showData and showUpdateInfo.
 */
package com.home.ovenmain.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.ModuleUpdate;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DialogUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenSettingPresenter;
import com.rxjava.rxlife.RxLife;

import app.database.DatabaseManager;

import http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Map;

import api.ApiException;

import callback.ErrorConsumer;

import settingview.OvenSettingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Registered with ARouter under this path. Callers can pass the boolean extra "is_virtual" to open
 * the screen without a real device.
 */
@Route(path = "/oven/activity/OvenSettingActivity")
public class OvenSettingActivity extends BaseActivity<OvenSettingPresenter> implements OvenSettingView {
    private TextView nameText;
    private TextView deviceNotifyText;
    /**
     * Holds an Integer tag, 0 for off and 1 for on. The click handlers cast this tag, so it must
     * be set before the first click.
     */
    private ImageView childLockSwitch;
    private ImageView pushSwitch;
    /**
     * Holds a Boolean tag, true for Celsius, which is handed to the temperature unit dialog.
     */
    private TextView tempUnitText;
    private TextView alarmText;
    private TextView calibrationText;
    private TextView removeDeviceText;
    private RelativeLayout nameLayout;
    private RelativeLayout logLayout;
    private RelativeLayout tempUnitLayout;
    private RelativeLayout alarmLayout;
    private RelativeLayout timeLayout;
    private RelativeLayout childLayout;
    private RelativeLayout moduleUpdateLayout;
    private RelativeLayout deviceOffLayout;
    private TextView moduleVersionText;

    /**
     * Shared instance from app. The name watcher and showData write into it directly.
     */
    DeviceParamData deviceParam;
    DatabaseManager deviceDb;
    String deviceSn;
    /**
     * Snapshot of time_aligned taken when calibration is requested. refreshUi compares the stored
     * value against it to see that the device has recalibrated.
     */
    long lastAlignedTime;
    /**
     * Stays null for single-cavity models, so lookups use getOvenTask. When set, every lookup goes
     * through getOvenTaskByCavity.
     */
    String cavity;
    boolean isVirtual;
    /**
     * Chooses the component_mac or device_sn key for unbinding, and switches on the module update
     * row.
     */
    private boolean isMac;
    /**
     * Set by onCalibrateTime and cleared by refreshUi once a new aligned time is seen.
     */
    boolean calibrating;
    /**
     * Formats time_aligned, whose long value SimpleDateFormat reads as milliseconds since the
     * epoch.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd aa HH:mm");

    /**
     * Created only when the user confirms an OTA in this session, so it may be null. refreshUi
     * changes its message or dismisses it as mod_ota_ret changes.
     */
    ProgressDialog otaProgressDialog;
    /**
     * Server OTA info delivered by showUpdateInfo. While it is null, the version row shows only
     * the device version and OTA clicks do nothing.
     */
    ModuleUpdate moduleUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_setting;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.base_title_tv);
        nameLayout = findViewById(R.id.oven_set_name_rl);
        nameText = findViewById(R.id.oven_set_name_tv);
        logLayout = findViewById(R.id.oven_set_log_rl);
        tempUnitLayout = findViewById(R.id.oven_set_temp_unit_rl);
        tempUnitText = findViewById(R.id.oven_set_temp_unit_tv);
        childLockSwitch = findViewById(R.id.oven_set_child_sw);
        pushSwitch = findViewById(R.id.oven_set_push_sw);
        removeDeviceText = findViewById(R.id.oven_set_remove_device);
        alarmLayout = findViewById(R.id.oven_set_alarm_rl);
        alarmText = findViewById(R.id.oven_set_alarm_tv);
        childLayout = findViewById(R.id.oven_set_child_rl);
        timeLayout = findViewById(R.id.oven_time_xz_rl);
        calibrationText = findViewById(R.id.oven_set_time_calibration_tv);
        deviceOffLayout = findViewById(R.id.device_off_rl);
        deviceNotifyText = findViewById(R.id.device_notify_tv);
        moduleUpdateLayout = findViewById(R.id.set_module_update_rl);
        moduleVersionText = findViewById(R.id.module_version_tv);
    }

    /**
     * Used only in virtual mode. It flips the tag and icon with no command sent: tag 0 becomes 1
     * with the open icon, and 1 becomes 0 with the closed icon.
     */
    private void onChildSwitchClick(View v) {
        if ((int) childLockSwitch.getTag() == 0) {
            childLockSwitch.setTag(1);
            childLockSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            childLockSwitch.setTag(0);
            childLockSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
    }

    /**
     * Virtual-mode counterpart for the push switch. It is purely local and calls no presenter.
     */
    private void onPushSwitchClick(View v) {
        if ((int) pushSwitch.getTag() == 0) {
            pushSwitch.setTag(1);
            pushSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            pushSwitch.setTag(0);
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
    }

    /**
     * In virtual mode this opens the same dialog, but its confirm button returns before
     * unbindDevice.
     */
    private void onUnbindClick(View v) {
        showUnbindDialog();
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_device_setting));

        // Defaults to Celsius so that the Boolean cast in onTempUnitClick works even when
        // refreshUi finds no task row.
        tempUnitText.setTag(true);
        deviceParam = app.getDeviceParam();

        // device_id is parsed as an int, so a non-numeric id throws NumberFormatException here.
        int deviceTypeId = Integer.parseInt(deviceParam.getDevice_id());
        // Model 21 has two cavities; the settings work on the left one
        if (deviceTypeId == 21) {
            cavity = "cavity_left";
        }
        isMac = deviceParam.isMac();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        if (isVirtual) {
            // The tags must be Integers before the virtual click handlers cast them.
            childLockSwitch.setTag(0);
            pushSwitch.setTag(0);
            childLockSwitch.setOnClickListener(this::onChildSwitchClick);
            pushSwitch.setOnClickListener(this::onPushSwitchClick);
            removeDeviceText.setOnClickListener(this::onUnbindClick);
            // Returns before EventBus registration and database setup, so deviceDb and deviceSn
            // stay null for virtual devices.
            return;
        }
        if (!deviceParam.isOnLine()) {
            deviceOffLayout.setVisibility(View.VISIBLE);
        }
        // Pairs with OvenStatusUpdate below and with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        deviceSn = deviceParam.getDevice_sn();
        deviceDb = DatabaseManager.getInstance(activity);
        // The locally stored row supplies the displayed name. When there is no row, the layout's
        // default text stays.
        DeviceSNId localDevice = deviceDb.getDeviceSnId(deviceSn);
        if (localDevice != null) {
            nameText.setText(localDevice.getName());
        }
        if (isMac) {
            moduleUpdateLayout.setVisibility(View.VISIBLE);
            // The server OTA info arrives later in showUpdateInfo. The MQTT command that follows
            // sends an empty string payload to query the module firmware version.
            presenter.requestUpdateInfo(deviceParam.getModel());
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.mod_firmware_ver_id, CmdDataType.Str, ""));
        }

        // These models show alarm and time calibration instead of child lock and temperature unit
        if (deviceTypeId == 3 || deviceTypeId == 13 || deviceTypeId == 14 || deviceTypeId == 15 || deviceTypeId == 16|| deviceTypeId == 17) {
            childLayout.setVisibility(View.GONE);
            tempUnitLayout.setVisibility(View.GONE);
            alarmLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        }
        // Copies whatever lands in nameText, for example from the presenter's rename dialog, into
        // deviceParam's name.
        nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                deviceParam.setDevice_name(editable.toString());
            }
        });
        nameLayout.setOnClickListener(this::onNameClick);
        childLockSwitch.setOnClickListener(this::onChildLockClick);
        tempUnitLayout.setOnClickListener(this::onTempUnitClick);
        // A global value of "0" overrides the per-device flag, so the icon shows off whatever
        // allow_notify holds.
        if (deviceParam.getGlobal_allow_notify().equals("0")) {
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        } else {
            String notify = deviceParam.getAllow_notify();
            if (notify.equals("1")) {
                pushSwitch.setImageResource(R.drawable.ic_sw_open);
            } else {
                pushSwitch.setImageResource(R.mipmap.ic_oven_close);
            }
        }

        pushSwitch.setOnClickListener(this::onPushClick);

        logLayout.setOnClickListener(this::onNotifyListClick);
        removeDeviceText.setOnClickListener(this::onRemoveClick);

        // Resets the tags to 0. refreshUi, called just below, overwrites the child lock tag when a
        // stored task exists.
        alarmText.setTag(0);
        childLockSwitch.setTag(0);
        alarmLayout.setOnClickListener(this::onAlarmClick);
        timeLayout.setOnClickListener(this::onCalibrateClick);
        moduleUpdateLayout.setOnClickListener(this::onModuleUpdateClick);
        // Draws the initial state from the database before any EventBus event arrives.
        refreshUi();
    }

    private void enableChildLockSwitch() {
        childLockSwitch.setEnabled(true);
    }

    /**
     * Disables the switch for 1500 ms so repeated taps cannot flood MQTT. The tag and icon are not
     * touched here; only refreshUi changes them once the device state is stored. Tag 0 therefore
     * sends true, a request to lock.
     */
    private void onChildLockClick(View v) {
        childLockSwitch.setEnabled(false);
        childLockSwitch.postDelayed(this::enableChildLockSwitch, 1500);
        if ((int) childLockSwitch.getTag() == 0) {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.child_lock_id, CmdDataType.Bool, true));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.child_lock_id, CmdDataType.Bool, false));
        }
    }

    /**
     * Blocks a unit change while a task runs. For model 21 a running right cavity also blocks it,
     * even when the left cavity is idle.
     */
    private void onTempUnitClick(View v) {
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
            OvenTask rightTask = deviceDb.getOvenTaskByCavity(deviceSn, "cavity_right");
            if (rightTask != null && rightTask.getStart()) {
                showToast(getString(R.string.txt_oven_not_modify_temp_unit));
                return;
            }
        }
        if (task != null && task.getStart()) {
            showToast(getString(R.string.txt_oven_not_modify_temp_unit));
        } else {
            // Disabled before the dialog opens so that a second tap cannot open another one.
            tempUnitLayout.setEnabled(false);
            boolean isUnitC = (boolean) tempUnitText.getTag();
            presenter.showTempUnitDialog(tempUnitLayout, isUnitC);
        }
    }

    @Override
    public void onCalibrateTime() {
        calibrating = true;
    }

    /**
     * Requests the opposite of the current value. deviceParam and the icon change only when
     * showData receives the result.
     */
    private void onPushClick(View v) {
        if (deviceParam.getGlobal_allow_notify().equals("0")) {
            showToast(getString(R.string.txt_oven_app_set_enabled));
        } else {
            String notify_id = deviceParam.getAllow_notify();
            if (notify_id.equals("1")) {
                presenter.updateAllowNotify("0", deviceSn, isMac);
            } else {
                presenter.updateAllowNotify("1", deviceSn, isMac);
            }
        }
    }

    /**
     * Receives the new allow_notify value from the presenter and stores obj's string form. "1"
     * shows the open icon and any other value the closed one.
     */
    @Override
    public void showData(Object obj) {
        String s = obj.toString();
        deviceParam.setAllow_notify(s);
        if (s.equals("1")) {
            pushSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
    }

    private void onNotifyListClick(View v) {
        // Opens the notification list for this device, passing the serial and the mac flag.
        ARouter.getInstance().build("/main/smart_home/DeviceNotifyListActivty")
                .withString("device_sn", deviceSn)
                .withBoolean("is_mac", isMac)
                .navigation();
    }

    private void onRemoveClick(View v) {
        // Only a house admin flag of "1" may unbind; anyone else gets a permission toast.
        if (deviceParam.getIs_house_admin().equals("1")) {
            showUnbindDialog();
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    public void showUnbindDialog() {
        // The anonymous BaseDialog fills the tips layout in getMView and wires the cancel and
        // confirm buttons.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView mtitle = view.findViewById(R.id.dl_content);
                TextView mCancelTv = view.findViewById(R.id.dl_cancel);
                TextView mOkTv = view.findViewById(R.id.db_confirm);
                mtitle.setText(R.string.txt_is_unbind_device);
                mCancelTv.setOnClickListener(v -> dialog.dismiss());

                mOkTv.setOnClickListener(v -> {
                            dialog.dismiss();
                            // For a virtual device, confirm only dismisses the dialog.
                            if (isVirtual) {
                                return;
                            }
                            unbindDevice();
                        }
                );
            }
        };
    }

    /**
     * Wraps the device key map in the common parameters under "data", serializes the whole map to
     * JSON and posts it as the form field "data". The response is observed on the main thread,
     * RxLife binds the subscription to this activity, and failures go to ErrorConsumer.
     */
    public void unbindDevice() {
        showLoading();
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dataParam = ApiConstants.getParam();
        if (isMac) {
            // Mac components are identified by component_mac, other devices by device_sn, using
            // the same serial string in both cases.
            dataParam.put("component_mac", deviceSn);
        } else {
            dataParam.put("device_sn", deviceSn);
        }
        param.put("data", dataParam);
        String data = GsonUtils.objectToJson(param);
        HttpRequest.postEncryptForm("member/unbindDevice")
                .add("data", data)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(response -> onUnbindSuccess(response), new ErrorConsumer(this));
    }

    /**
     * Deletes the local task rows, broadcasts so the home screen refreshes, opens the main screen,
     * then finishes this one.
     */
    private void onUnbindSuccess(String resp) {
        hideLoading();
        DatabaseManager.getInstance(activity).deleteOvenTask(deviceSn);
        showToast(getString(R.string.txt_unbind_device_ok));
        sendBroadcast(new Intent("com.alsmai.ovenmain.home_refresh"));
        ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        finish();
    }

    // Entry point for ErrorConsumer when the unbind request fails
    public static void handleUnbindError(OvenSettingActivity settingActivity, ApiException error) {
        settingActivity.onUnbindError(error);
    }

    /**
     * Hides the spinner started in unbindDevice so the screen is not left blocked, then shows the
     * server's message.
     */
    private void onUnbindError(ApiException error) {
        hideLoading();
        String msg = error.getErrorMsg();
        showToast(msg);
    }

    private void onNameClick(View v) {
        if (deviceParam.getIs_house_admin().equals("1")) {
            // Admins get the rename dialog, which receives nameText so the watcher above sees the
            // new name.
            presenter.showRenameDialog(nameText, deviceSn, isMac);
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    /**
     * Runs on the main thread because refreshUi touches views. Both update strings trigger the
     * same full redraw, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String status) {
        if ("com.alsmai.ovenmain.eventbus.oven_update".equals(status)) {
            refreshUi();
        } else if ("com.alsmai.ovenmain.eventbus.left_oven_update".equals(status)) {
            refreshUi();
        }
    }

    /**
     * When no row exists for the serial or cavity, nothing on screen changes.
     */
    private void refreshUi() {
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
        }
        if (task == null) {
            return;
        }
        if (task.getChild_lock()) {
            childLockSwitch.setTag(1);
            childLockSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            childLockSwitch.setTag(0);
            childLockSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
        // The tag and the text come from the same flag, so the next unit dialog starts from the
        // unit shown.
        tempUnitText.setTag(task.getIsUnitC());
        if (task.getIsUnitC()) {
            tempUnitText.setText(R.string.txt_degree_centigrade);
        } else {
            tempUnitText.setText(R.string.txt_oven_fahrenheit);
        }

        // Any change from the snapshot counts as finished; for example, 0 becoming a timestamp
        // shows the presenter's dialog once and clears the flag.
        if (calibrating) {
            if (lastAlignedTime != task.getTime_aligned()) {
                calibrating = false;
                presenter.showCookOverDialog();
            }
        }
        // A zero or negative aligned time shows no calibration text.
        if (task.getTime_aligned() > 0) {
            calibrationText.setText(getString(R.string.txt_last_calibration, dateFormat.format(task.getTime_aligned())));
        } else {
            calibrationText.setText("");
        }
        if (!TextUtils.isEmpty(task.getVersion())) {
            if (moduleUpdate != null) {
                // A negative compareVersion result is taken to mean the server version is newer,
                // so the row announces it; otherwise it shows the device version.
                int comp = Utils.compareVersion(task.getVersion(), moduleUpdate.getOta_version_code());
                if (comp < 0) {
                    moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + moduleUpdate.getOta_version_code());
                } else {
                    moduleVersionText.setText("v" + task.getVersion());
                }
            } else {
                moduleVersionText.setText("v" + task.getVersion());
            }
        }
        // Acts only when server info is loaded. A value of 2 switches the message to installing, 3
        // reports success with the new version, and anything above 3 reports failure. A value of 1
        // changes nothing, and 0 is the reset value.
        if (moduleUpdate != null && task.getMod_ota_ret() > 0) {
            if (task.getMod_ota_ret() == 2) {
                if (otaProgressDialog != null) {
                    otaProgressDialog.setMessage(getString(R.string.txt_install_module_bin));
                }
            } else if (task.getMod_ota_ret() == 3) {
                if (otaProgressDialog != null) {
                    otaProgressDialog.dismiss();
                }
                moduleVersionText.setText("v" + moduleUpdate.getOta_version_code());
                showToast(getString(R.string.txt_update_success));
            } else if (task.getMod_ota_ret() > 3) {
                if (otaProgressDialog != null) {
                    otaProgressDialog.dismiss();
                }
                showToast(getString(R.string.txt_update_fail));
            }
        }

        // Codes 1, 2 and 4 map to fixed strings, and any other non-empty code shows msg_notify. If
        // that message is empty, no dialog appears. An empty code closes the error dialog.
        if(!TextUtils.isEmpty(task.getError_notify())){
            String errorMsg = "";
            if("1".equals(task.getError_notify())){
                errorMsg = getString(R.string.txt_oven_temp_error);
            }else if("2".equals(task.getError_notify())){
                errorMsg = getString(R.string.txt_oven_probe_error);
            }else if("4".equals(task.getError_notify())){
                errorMsg = getString(R.string.txt_device_serialport_error);
            }else {
                errorMsg = task.getMsg_notify();
            }

            if(!TextUtils.isEmpty(errorMsg)){
                DialogUtils.showErrorNotifyDialog(activity,errorMsg);
            }
        }else {
            DialogUtils.closeDialog();
        }


    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the EventBus registration from initData is removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A virtual device never opens the database
        if (deviceDb == null) {
            return;
        }
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
        }
        // Resets mod_ota_ret to 0 so that a later opening of this screen does not replay an old
        // OTA result.
        if (task != null) {
            task.setMod_ota_ret(0);
            deviceDb.updateOvenTask(task);
        }
    }

    private void onAlarmClick(View v) {
        // Disabled before the alarm dialog opens so that a second tap cannot stack another one.
        alarmLayout.setEnabled(false);
        presenter.showAlarmDialog(alarmLayout, alarmText);
    }

    /**
     * Allowed only when a task exists and is not running. The snapshot is taken before the server
     * time request so refreshUi can detect the change.
     */
    private void onCalibrateClick(View v) {
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
        }
        if (task != null && !task.getStart()) {
            lastAlignedTime = task.getTime_aligned();
            presenter.requestServerTime();
        } else {
            showToast(getString(R.string.txt_calibration_time_is_not_allowed));
        }
    }

    /**
     * Stores the info for refreshUi and onModuleUpdateClick. The label changes here only when the
     * device version is older; otherwise it is left as refreshUi drew it.
     */
    @Override
    public void showUpdateInfo(ModuleUpdate update) {
        moduleUpdate = update;
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
        }
        if (task != null && !TextUtils.isEmpty(task.getVersion())) {
            int comp = Utils.compareVersion(task.getVersion(), update.getOta_version_code());
            if (comp < 0) {
                moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + update.getOta_version_code());
            }
        }
    }

    /**
     * Returns silently when there is no task, no server info or no known device version. It resets
     * mod_ota_ret before the dialog opens so that an earlier result cannot fire during the new
     * update.
     */
    private void onModuleUpdateClick(View v) {
        OvenTask task = null;
        if (TextUtils.isEmpty(cavity)) {
            task = deviceDb.getOvenTask(deviceSn);
        } else {
            task = deviceDb.getOvenTaskByCavity(deviceSn, cavity);
        }
        if (task == null || moduleUpdate == null) {
            return;
        }
        String version = task.getVersion();
        if (TextUtils.isEmpty(version)) {
            return;
        }
        int comp = Utils.compareVersion(version, moduleUpdate.getOta_version_code());
        if (comp < 0) {
            task.setMod_ota_ret(0);
            deviceDb.updateOvenTask(task);
            showUpdateDialog(moduleUpdate);
        }
    }

    /**
     * On confirm, sends the OTA execute command carrying the update's file value and opens a
     * progress dialog that refreshUi later updates or dismisses.
     */
    public void showUpdateDialog(ModuleUpdate update) {
        new BaseDialog(activity, R.layout.dialog_update_layout, false) {

            @Override
            protected void getMView(View contentView, Dialog dialog) {
                TextView version = contentView.findViewById(R.id.dl_version);
                TextView content = contentView.findViewById(R.id.dl_content);
                TextView cancelTv = contentView.findViewById(R.id.btn_cancel);
                TextView okTv = contentView.findViewById(R.id.btn_confirm);
                version.setText(String.format(getString(R.string.txt_version_name), update.getOta_version_code()));
                content.setText(update.getOta_version_desc());

                // Neither back nor an outside touch closes the dialog; only its two buttons do.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                cancelTv.setOnClickListener(v -> dialog.dismiss());

                okTv.setOnClickListener(v -> {
                    dialog.dismiss();
                    okTv.setEnabled(false);
                    MqttData data = new MqttData(MqttCmdId.mod_ota_execute_id, CmdDataType.Str, update.getOta_version_file());
                    MqttCmdUtils.sendCmd(data);
                    otaProgressDialog = new ProgressDialog(activity);
                    otaProgressDialog.setMessage(getString(R.string.txt_down_module_bin));
                    otaProgressDialog.show();
                });

            }
        };
    }

    @Override
    public OvenSettingPresenter createPresenter() {
        // The activity is passed twice, once for each constructor argument.
        return new OvenSettingPresenter(this, this);
    }
}
