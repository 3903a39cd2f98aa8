/*
 * Settings screen for the oven: rename, notification switch, notification log, time calibration,
 * module firmware update and unbinding. It reads the shared DeviceParamData from app and the
 * stored OvenTimerTask for that serial. On each "timer_oven_update" EventBus event, refreshUi
 * redraws the calibration time, module version and update progress from the task. Requests go
 * through OvenSettingPresenter, whose callbacks showData, onCalibrateTime and showUpdateInfo push
 * results back here. A module update is started over MQTT, and its progress is read from the
 * task's mod_ota_ret. Unbinding posts member/unbindDevice and, on success, deletes the local task
 * and returns to the main screen.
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
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.ovenmain.R;
import com.home.ovenmain.mvp.persenter.OvenSettingPresenter;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import callback.UnbindErrorConsumer;

import settingview.OvenSettingView;

import app.database.DatabaseManager;

import http.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Map;

import api.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/oven/activity/OvenTimerSettingActivity")
public class OvenTimerSettingActivity extends BaseActivity<OvenSettingPresenter> implements OvenSettingView {
    private RelativeLayout nameLayout;
    private TextView nameText;
    private RelativeLayout logLayout;
    private ImageView pushSwitch;
    private RelativeLayout timeCalibrationLayout;
    private TextView timeCalibrationText;
    private TextView removeDeviceText;
    DatabaseManager taskDb;
    private RelativeLayout moduleUpdateLayout;
    private TextView moduleVersionText;
    /**
     * Selects component_mac instead of device_sn as the key in the unbind request and the
     * presenter calls, and enables the module update row.
     */
    private boolean isMac;
    DeviceParamData deviceParam;
    ModuleUpdate moduleUpdate;
    ProgressDialog progressDialog;
    boolean isVirtual;
    String deviceSn;
    /**
     * Set by onCalibrateTime; refreshUi clears it and shows the result dialog once the stored
     * aligned time differs from alignedTime.
     */
    boolean calibrationPending;
    /**
     * Stored aligned time captured when calibration is clicked, used as the baseline for detecting
     * that the device has applied the new time.
     */
    long alignedTime;

    /**
     * Combines the "aa" am/pm marker with 24-hour HH in the default locale; refreshUi formats the
     * task's long time_aligned, which DateFormat treats as milliseconds since the epoch.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd aa HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oven_timer_setting;
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.base_title_tv);
        nameLayout = (RelativeLayout) findViewById(R.id.oven_set_name_rl);
        nameText = (TextView) findViewById(R.id.oven_set_name_tv);
        logLayout = (RelativeLayout) findViewById(R.id.oven_set_log_rl);
        pushSwitch = (ImageView) findViewById(R.id.oven_set_push_sw);
        timeCalibrationLayout = (RelativeLayout) findViewById(R.id.oven_time_xz_rl);
        timeCalibrationText = (TextView) findViewById(R.id.oven_set_time_calibration_tv);
        removeDeviceText = (TextView) findViewById(R.id.oven_set_remove_device);
        moduleUpdateLayout = (RelativeLayout) findViewById(R.id.set_module_update_rl);
        moduleVersionText = (TextView) findViewById(R.id.module_version_tv);
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_device_setting));
        deviceParam = app.getDeviceParam();
        isMac = deviceParam.isMac();
        isVirtual = getIntent().getBooleanExtra("is_virtual", false);
        EventBus.getDefault().register(this);
        deviceSn = deviceParam.getDevice_sn();
        taskDb = DatabaseManager.getInstance(activity);
        DeviceSNId deviceSNId = taskDb.getDeviceSnId(deviceSn);
        if (null != deviceSNId) {
            nameText.setText(deviceSNId.getName());
        }
        // Only MAC devices fetch update info from the presenter and ask the module for its
        // firmware version over MQTT with an empty string payload.
        if (isMac) {
            moduleUpdateLayout.setVisibility(View.VISIBLE);
            ((OvenSettingPresenter) presenter).requestUpdateInfo(deviceParam.getModel());
            //查询模组版本
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.mod_firmware_ver_id, CmdDataType.Str, ""));
        }
        // Any change to the shown name, including one set by code, is copied into the shared
        // deviceParam.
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
        nameLayout.setOnClickListener(view -> {
            onRenameClick(view);
        });
        // A global setting of "0" overrides the per-device flag, so the switch shows off whatever
        // allow_notify holds.
        if (deviceParam.getGlobal_allow_notify().equals("0")) {
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        } else if (deviceParam.getAllow_notify().equals("1")) {
            pushSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
        pushSwitch.setOnClickListener(view -> {
            onPushToggleClick(view);
        });
        logLayout.setOnClickListener(view -> onLogClick(view));
        removeDeviceText.setOnClickListener(view -> onUnbindClick(view));
        timeCalibrationLayout.setOnClickListener(view -> onCalibrateClick(view));
        moduleUpdateLayout.setOnClickListener(view -> onModuleUpdateClick(view));
        // Initial render from the stored task; later renders come from update events.
        refreshUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String s) {
        if ("com.alsmai.ovenmain.eventbus.timer_oven_update".equals(s)) {
            refreshUi();
        }
    }

    @Override
    public void showData(Object result) {
        // The presenter result is the new notify status; it is stored in deviceParam, and only "1"
        // shows the switch as on.
        String status = result.toString();
        deviceParam.setAllow_notify(status);
        if (status.equals("1")) {
            pushSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            pushSwitch.setImageResource(R.mipmap.ic_oven_close);
        }
    }

    @Override
    public void onCalibrateTime() {
        // Only marks the request as sent; the dialog waits until refreshUi sees a changed
        // time_aligned.
        calibrationPending = true;
    }

    @Override
    public void showUpdateInfo(ModuleUpdate update) {
        // Kept for refreshUi and the update click. The label shows "new version" only when a
        // stored version exists and is older; otherwise it keeps what refreshUi set.
        moduleUpdate = update;
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(deviceSn);
        if (null != ovenTimerTask && !TextUtils.isEmpty(ovenTimerTask.getVersion())) {
            if (Utils.compareVersion(ovenTimerTask.getVersion(), update.getOta_version_code()) < 0) {
                moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + update.getOta_version_code());
            }
        }
    }

    @Override
    public OvenSettingPresenter createPresenter() {
        return new OvenSettingPresenter(this, this);
    }

    private void refreshUi() {
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(deviceSn);
        if (null == ovenTimerTask) {
            return;
        }
        // Example: the click captured 1000 as alignedTime, and the presenter then marks
        // calibration as pending. The next event carries 2000, so the dialog shows once and the
        // flag clears.
        if (calibrationPending && alignedTime != ovenTimerTask.getTime_aligned()) {
            calibrationPending = false;
            ((OvenSettingPresenter) presenter).showCookOverDialog();
        }
        // A value of zero or less means there is no calibration on record, so the text is blanked.
        if (ovenTimerTask.getTime_aligned() > 0) {
            timeCalibrationText.setText(getString(R.string.txt_last_calibration, dateFormat.format(ovenTimerTask.getTime_aligned())));
        } else {
            timeCalibrationText.setText("");
        }
        if (!TextUtils.isEmpty(ovenTimerTask.getVersion())) {
            if (null != moduleUpdate) {
                if (Utils.compareVersion(ovenTimerTask.getVersion(), moduleUpdate.getOta_version_code()) < 0) {
                    moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + moduleUpdate.getOta_version_code());
                } else {
                    moduleVersionText.setText("v" + ovenTimerTask.getVersion());
                }
            } else {
                moduleVersionText.setText("v" + ovenTimerTask.getVersion());
            }
        }
        // Progress is read only once update info is loaded. A value of 2 means installing, 3 means
        // success and shows the new version, and anything above 3 is a failure; the value 1
        // changes nothing here.
        if (null != moduleUpdate && ovenTimerTask.getMod_ota_ret() > 0) {
            if (ovenTimerTask.getMod_ota_ret() == 2) {
                if (null != progressDialog) {
                    progressDialog.setMessage(getString(R.string.txt_install_module_bin));
                }
            } else if (ovenTimerTask.getMod_ota_ret() == 3) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                moduleVersionText.setText("v" + moduleUpdate.getOta_version_code());
                showToast(getString(R.string.txt_update_success));
            } else if (ovenTimerTask.getMod_ota_ret() > 3) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                showToast(getString(R.string.txt_update_fail));
            }
        }
    }

    private void onRenameClick(View view) {
        // Only a house admin ("1") can rename; others get a permission toast.
        if (deviceParam.getIs_house_admin().equals("1")) {
            ((OvenSettingPresenter) presenter).showRenameDialog(nameText, deviceSn, isMac);
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    /**
     * Sends the opposite of the current state. The switch image changes only when showData
     * arrives.
     */
    private void onPushToggleClick(View view) {
        // While the global notify setting is "0", the click only shows a hint and sends nothing.
        if (deviceParam.getGlobal_allow_notify().equals("0")) {
            showToast(getString(R.string.txt_oven_app_set_enabled));
        } else if (deviceParam.getAllow_notify().equals("1")) {
            ((OvenSettingPresenter) presenter).updateAllowNotify("0", deviceSn, isMac);
        } else {
            ((OvenSettingPresenter) presenter).updateAllowNotify("1", deviceSn, isMac);
        }
    }

    private void onLogClick(View view) {
        // The log screen receives the serial plus isMac so it can tell which kind of id it was
        // given.
        ARouter.getInstance().build("/main/smart_home/DeviceNotifyListActivty")
                .withString("device_sn", deviceSn)
                .withBoolean("is_mac", isMac)
                .navigation();
    }

    private void onUnbindClick(View view) {
        if (deviceParam.getIs_house_admin().equals("1")) {
            showUnbindDialog();
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    private void onCalibrateClick(View view) {
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(deviceSn);
        // Calibration is refused while the task is missing or cooking has started. Otherwise the
        // current aligned time is saved as the baseline before the server time is requested.
        if (null != ovenTimerTask && !ovenTimerTask.getStart()) {
            alignedTime = ovenTimerTask.getTime_aligned();
            ((OvenSettingPresenter) presenter).requestServerTime();
        } else {
            showToast(getString(R.string.txt_calibration_time_is_not_allowed));
        }
    }

    private void onModuleUpdateClick(View view) {
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(deviceSn);
        // Needs both the stored task and the fetched update info, and a known module version,
        // before it compares anything.
        if (null == ovenTimerTask || null == moduleUpdate) {
            return;
        }
        String ver = ovenTimerTask.getVersion();
        if (TextUtils.isEmpty(ver)) {
            return;
        }
        // An update is offered only when the module version is older. mod_ota_ret is reset first
        // so a result left from an earlier attempt is not taken as this one's progress.
        if (Utils.compareVersion(ver, moduleUpdate.getOta_version_code()) < 0) {
            ovenTimerTask.setMod_ota_ret(0);
            taskDb.updateOvenTimerTask(ovenTimerTask);
            showUpdateDialog(moduleUpdate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Clears mod_ota_ret so a finished or failed result is not reported again when this screen
        // next opens.
        OvenTimerTask ovenTimerTask = taskDb.getOvenTimerTask(deviceSn);
        if (null != ovenTimerTask) {
            ovenTimerTask.setMod_ota_ret(0);
            taskDb.updateOvenTimerTask(ovenTimerTask);
        }
    }

    public void unbindDevice() {
        showLoading();
        // Common parameters wrap a data map keyed by component_mac or device_sn. This is
        // serialized to JSON and sent as the form field "data" through postEncryptForm. RxLife
        // ties the subscription to this activity, results arrive on the main thread, and errors go
        // to UnbindErrorConsumer.
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> map = ApiConstants.getParam();
        if (isMac) {
            map.put("component_mac", deviceSn);
        } else {
            map.put("device_sn", deviceSn);
        }
        param.put("data", map);
        String paramJsonStr = GsonUtils.objectToJson(param);
        ((ObservableLife<String>) HttpRequest.postEncryptForm("member/unbindDevice")
                .add("data", paramJsonStr)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)))
                .subscribe(result -> onUnbindSuccess(result), new UnbindErrorConsumer(this));
    }

    // Entry point for the unbind request's error callback.
    public static void dispatchUnbindError(OvenTimerSettingActivity activity, ApiException error) {
        activity.onUnbindFailed(error);
    }

    private void onUnbindSuccess(String result) {
        hideLoading();
        // The local task is deleted before the broadcast and navigation so the refreshed home list
        // no longer sees it.
        DatabaseManager.getInstance(activity).deleteOvenTask(deviceSn);
        showToast(getString(R.string.txt_unbind_device_ok));
        sendBroadcast(new Intent("com.alsmai.ovenmain.home_refresh"));
        ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        finish();
    }

    private void onUnbindFailed(ApiException error) {
        hideLoading();
        showToast(error.getErrorMsg());
    }

    public void showUnbindDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView content = (TextView) view.findViewById(R.id.dl_content);
                TextView cancel = (TextView) view.findViewById(R.id.dl_cancel);
                TextView confirm = (TextView) view.findViewById(R.id.db_confirm);
                content.setText(R.string.txt_is_unbind_device);
                cancel.setOnClickListener(v -> dialog.dismiss());
                confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    // In virtual mode, confirming only closes the dialog and no request is sent.
                    if (isVirtual) {
                        return;
                    }
                    unbindDevice();
                });
            }
        };
    }

    public void showUpdateDialog(final ModuleUpdate update) {
        new BaseDialog(activity, R.layout.dialog_update_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dl_version = view.findViewById(R.id.dl_version);
                TextView dl_content = view.findViewById(R.id.dl_content);
                TextView btn_cancel = view.findViewById(R.id.btn_cancel);
                TextView btn_confirm = view.findViewById(R.id.btn_confirm);
                dl_version.setText(String.format(getString(R.string.txt_version_name), update.getOta_version_code()));
                dl_content.setText(update.getOta_version_desc());
                // The update dialog can be closed only by its buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                btn_cancel.setOnClickListener(v -> dialog.dismiss());
                btn_confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                    btn_confirm.setEnabled(false);
                    // Sends the update file reference to the module. The progress dialog opened
                    // below is relabelled by refreshUi at mod_ota_ret 2 and dismissed at 3 or
                    // above.
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.mod_ota_execute_id, CmdDataType.Str, update.getOta_version_file()));
                    progressDialog = new ProgressDialog(OvenTimerSettingActivity.this.activity);
                    progressDialog.setMessage(getString(R.string.txt_down_module_bin));
                    progressDialog.show();
                });
            }
        };
    }
}
