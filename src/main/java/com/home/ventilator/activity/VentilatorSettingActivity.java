/*
 * Binds the current device's DeviceParamData and stored VentilatorTask to the settings rows, and
 * turns taps into presenter calls or MQTT commands. refreshStatus rereads the task, both in
 * initData and on each EventBus update string. It sets the module version text, advances or closes
 * the OTA progress dialog according to mod_ota_ret, and sets the child-lock icon and tag. For an
 * OTA update, showUpdateInfo first stores the available ModuleUpdate. A tap then compares
 * versions, clears mod_ota_ret and shows the update dialog. Confirming sends the execute command
 * and opens the progress dialog, which later refreshes update. mod_ota_ret is cleared again in
 * onDestroy.
 */
package com.home.ventilator.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.ModuleUpdate;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.Utils;
import com.home.ventilator.R;
import com.home.ventilator.mvp.presenter.VentilatorSettingPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.VentilatorSettingView;
import app.database.DatabaseManager;

/**
 * Settings for the device held in app: rename, child lock, push notifications, removal
 * and, when isMac is true, module OTA update.
 */
@Route(path = "/ventilator/activity/VentilatorSettingActivity")
public class VentilatorSettingActivity extends BaseActivity<VentilatorSettingPresenter> implements VentilatorSettingView {
    /**
     * Copied from the device after the first refreshStatus; it is passed to the notify, unbind and
     * notify-list calls.
     */
    private boolean isMac;
    private TextView nameText;
    private TextView removeDeviceText;
    private ImageView childLockSwitch;
    private ImageView pushSwitch;
    /**
     * Null until the update dialog is confirmed, which is why refreshStatus checks it before each
     * use.
     */
    ProgressDialog progressDialog;
    /**
     * Null until showUpdateInfo runs. While it is null, the installed version is shown as-is and
     * OTA results in the task are ignored.
     */
    ModuleUpdate moduleUpdate;
    private TextView moduleVersionText;
    private RelativeLayout nameRow,logRow,childLockRow,moduleUpdateRow;
    private DeviceParamData deviceData;
    private DatabaseManager ventilatorDb;
    private String deviceSn;

    private void onNameClick(View view) {
        // Only an is_house_admin value of "1" may rename; equals is called on the stored value, so
        // it must not be null.
        if (deviceData.getIs_house_admin().equals("1")) {
            presenter.showRenameDialog(nameText, deviceData);
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    private void enableChildLockSwitch() {
        // Run 1500 ms after a tap through postDelayed on the switch itself.
        childLockSwitch.setEnabled(true);
    }

    /**
     * The switch is disabled for 1500 ms to absorb repeat taps. The command sent is the opposite
     * of the tag refreshStatus set (0 unlocked, 1 locked). The tag is set only when a task exists;
     * without it the switch is treated as unlocked.
     */
    private void onChildLockClick(View view) {
        childLockSwitch.setEnabled(false);
        childLockSwitch.postDelayed(this::enableChildLockSwitch, 1500);

        // Comparing from the Integer side lets a null tag count as unlocked instead of throwing.
        if (!Integer.valueOf(1).equals(childLockSwitch.getTag())) { //close
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.child_lock_id, CmdDataType.Bool, true));
        } else {
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.child_lock_id, CmdDataType.Bool, false));
        }
    }

    /**
     * A global setting of "0" overrides the per-device flag. Otherwise the flag is toggled and the
     * new value arrives in showData.
     */
    private void onPushClick(View view) {
        // equals is called on both flag strings, so neither may be null.
        if (deviceData.getGlobal_allow_notify().equals("0")) {
            showToast(getString(R.string.txt_oven_app_set_enabled));
        } else {
            if (deviceData.getAllow_notify().equals("1")) {
                presenter.updateAllowNotify("0", deviceSn, isMac);
            } else {
                presenter.updateAllowNotify("1", deviceSn, isMac);
            }
        }
    }

    private void openNotifyList(View view) {
        ARouter.getInstance().build("/main/smart_home/DeviceNotifyListActivty")
                .withString("device_sn", deviceSn)
                .withBoolean("is_mac", isMac)
                .navigation();
    }

    /**
     * Does nothing unless both the task and the update info exist and the installed version is
     * non-empty. The dialog is shown only when compareVersion reports the installed version as
     * older, the same test that makes refreshStatus show "new version found".
     */
    private void onModuleUpdateClick(View view) {
        VentilatorTask task = ventilatorDb.getVentilatorTask(deviceSn);
        if (task != null && moduleUpdate != null) {
            String version = task.getVersion();
            if (TextUtils.isEmpty(version)) {
                return;
            }
            if (Utils.compareVersion(version, moduleUpdate.getOta_version_code()) < 0) {
                // refreshStatus acts only when mod_ota_ret is above 0, so clearing it here stops a
                // result left from an earlier attempt from closing the new dialog.
                task.setMod_ota_ret(0);
                ventilatorDb.updateVentilatorTask(task);
                showUpdateDialog(moduleUpdate);
            }
        }
    }

    private void onRemoveDeviceClick(View view) {
        if (deviceData.getIs_house_admin().equals("1")) {
            presenter.showUnbindDialog(deviceSn, isMac);
        } else {
            showToast(getString(R.string.txt_not_permission));
        }
    }

    /**
     * Called from initData and on each update event; it returns early when there is no serial or
     * no stored task. An empty task version leaves the version text unchanged.
     */
    private void refreshStatus() {
        if (TextUtils.isEmpty(deviceSn))
            return;
        VentilatorTask task = ventilatorDb.getVentilatorTask(deviceSn);
        L.e("tag",deviceSn+"------------updateStatus-------->"+task);
        if (task == null)
            return;
        if (!TextUtils.isEmpty(task.getVersion())) {
            if (moduleUpdate != null) {
                if (Utils.compareVersion(task.getVersion(), moduleUpdate.getOta_version_code()) < 0) {
                    moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + moduleUpdate.getOta_version_code());
                } else {
                    moduleVersionText.setText("v" + task.getVersion());
                }
            } else {
                moduleVersionText.setText("v" + task.getVersion());
            }
        }
        // mod_ota_ret values are handled as follows: 1 changes nothing, 2 switches the progress
        // message to installing, 3 closes it and reports success with the new version, and 4 or
        // more closes it and reports failure.
        if (moduleUpdate != null && task.getMod_ota_ret() > 0) {
            if (task.getMod_ota_ret() ==  2) {
                if (progressDialog != null) {
                    progressDialog.setMessage(getString(R.string.txt_install_module_bin));
                }
            } else if (task.getMod_ota_ret() ==  3) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                moduleVersionText.setText("v" + moduleUpdate.getOta_version_code());
                showToast(getString(R.string.txt_update_success));
            } else if (task.getMod_ota_ret() > 3) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showToast(getString(R.string.txt_update_fail));
            }
        }
        // The tag set here, 1 for locked and 0 for unlocked, is what onChildLockClick reads to
        // choose the command.
        if (task.getChild_lock()) {
            childLockSwitch.setTag(1);
            childLockSwitch.setImageResource(R.drawable.ic_sw_open);
        } else {
            childLockSwitch.setTag(0);
            childLockSwitch.setImageResource(R.mipmap.ic_hook_close);
        }
    }

    @Override
    public void showData(Object o) {
        // The presenter's result is read through toString as the new flag, and only "1" shows the
        // on icon; it is stored back into deviceData so the next tap toggles from it.
        String allow = o.toString();
        deviceData.setAllow_notify(allow);
        if(allow.equals("1")){
            pushSwitch.setImageResource(R.drawable.ic_sw_open);
        }else {
            pushSwitch.setImageResource(R.mipmap.ic_hook_close);
        }
    }

    @Override
    protected void initData() {
        setPrimaryBarColor();
        setTitleText(getString(R.string.txt_hook_setting));
        deviceData = app.getDeviceParam();
        deviceSn = deviceData.getDevice_sn();
        ventilatorDb = DatabaseManager.getInstance(activity);
        // parseInt throws on a non-numeric device_id; a value of 2 reveals the child-lock row, and
        // otherwise it keeps its layout visibility.
        if (Integer.parseInt(deviceData.getDevice_id())==2){
            childLockRow.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        refreshStatus();
        isMac=deviceData.isMac();
        if(isMac){
            moduleUpdateRow.setVisibility(View.VISIBLE);
            presenter.checkModuleUpdate(deviceData.getModel());
            // Requests the module firmware version with an empty string payload.
            MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.mod_firmware_ver_id, CmdDataType.Str,""));
        }
        nameText.setText(deviceData.getDevice_name());
        nameRow.setOnClickListener(this::onNameClick);
        childLockSwitch.setOnClickListener(this::onChildLockClick);
        // A global setting of "0" shows the switch as off whatever the device flag says.
        if(deviceData.getGlobal_allow_notify().equals("0")){
            pushSwitch.setImageResource(R.mipmap.ic_hook_close);
        }else {
            if(deviceData.getAllow_notify().equals("1")){
                pushSwitch.setImageResource(R.drawable.ic_sw_open);
            }else {
                pushSwitch.setImageResource(R.mipmap.ic_hook_close);
            }
        }
        pushSwitch.setOnClickListener(this::onPushClick);
        logRow.setOnClickListener(this::openNotifyList);
        moduleUpdateRow.setOnClickListener(this::onModuleUpdateClick);
        removeDeviceText.setOnClickListener(this::onRemoveDeviceClick);
    }


    @Override
    protected void initView() {
        titleView =  findViewById(R.id.base_title_tv);
        nameRow = findViewById(R.id.oven_set_name_rl);
        nameText =  findViewById(R.id.oven_set_name_tv);
        logRow = findViewById(R.id.oven_set_log_rl);
        childLockSwitch =  findViewById(R.id.oven_set_child_sw);
        pushSwitch =  findViewById(R.id.oven_set_push_sw);
        removeDeviceText =  findViewById(R.id.oven_set_remove_device);
        childLockRow =  findViewById(R.id.ventilation_child_lock_rl);
        moduleUpdateRow =  findViewById(R.id.set_module_update_rl);
        moduleVersionText =  findViewById(R.id.module_version_tv);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OvenStatusUpdate(String msg) {
        if ("com.alsmai.ventilator.eventbus.ventilator_update".equals(msg)){
            refreshStatus();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ventilator_setting;
    }

    @Override
    public void showUpdateInfo(ModuleUpdate moduleInfo) {
        // Kept even when it is not newer, so later taps and refreshStatus compare against it; the
        // text changes here only for a newer version.
        this.moduleUpdate = moduleInfo;
        VentilatorTask task = ventilatorDb.getVentilatorTask(deviceSn);
        if (task != null && !TextUtils.isEmpty(task.getVersion())) {
            if (Utils.compareVersion(task.getVersion(), moduleInfo.getOta_version_code()) < 0) {
                moduleVersionText.setText(getString(R.string.txt_found_new_version) + " v" + moduleInfo.getOta_version_code());
            }
        }
    }

    @Override
    public VentilatorSettingPresenter createPresenter() {
        return new VentilatorSettingPresenter(this,this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the OTA result so a later visit does not replay a stale success or failure.
        VentilatorTask task = ventilatorDb.getVentilatorTask(deviceSn);
        if (task != null) {
            task.setMod_ota_ret(0);
            ventilatorDb.updateVentilatorTask(task);
        }
    }
    /**
     * The dialog cannot be dismissed by back or an outside touch, so only Cancel or Confirm closes
     * it.
     */
    public void showUpdateDialog(ModuleUpdate moduleInfo) {
        new BaseDialog(this.activity, R.layout.dialog_update_layout, false) {
            private static void dismissDialog(Dialog dialog, View v) {
                dialog.dismiss();
            }
            private void startModuleDownload(Dialog dialog, TextView btnConfirm, ModuleUpdate moduleInfo, View v) {
                dialog.dismiss();
                // Disabled so a repeated tap cannot send the execute command twice.
                btnConfirm.setEnabled(false);
                MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.mod_ota_execute_id, CmdDataType.Str, moduleInfo.getOta_version_file()));
                // Stored in the outer field so refreshStatus can change its message or dismiss it
                // as mod_ota_ret advances.
                progressDialog = new ProgressDialog(VentilatorSettingActivity.this.activity);
                progressDialog.setMessage(VentilatorSettingActivity.this.getString(R.string.txt_down_module_bin));
                progressDialog.show();
            }

            @Override
            protected void getMView(View root, Dialog dialog) {

                TextView versionText = root.findViewById(R.id.dl_version);
                TextView changeLogText =  root.findViewById(R.id.dl_content);
                TextView btnCancel =  root.findViewById(R.id.btn_cancel);
                TextView btnConfirm =  root.findViewById(R.id.btn_confirm);
                String version = String.format(VentilatorSettingActivity.this.getString(R.string.txt_version_name), moduleInfo.getOta_version_code());
                versionText.setText(version);
                changeLogText.setText(moduleInfo.getOta_version_desc());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                btnCancel.setOnClickListener((v1 -> dismissDialog(dialog, v1)));
                btnConfirm.setOnClickListener((v12 -> startModuleDownload(dialog, btnConfirm, moduleInfo, v12)));

            }
        };
    }
}
