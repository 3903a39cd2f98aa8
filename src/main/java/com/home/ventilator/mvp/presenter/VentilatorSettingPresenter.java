/*
 * Drives the ventilator settings screen. Each network action shows the view's loading state and
 * builds the request the same way: ApiConstants' common map wraps a per-call map under "data",
 * Gson serialises it, and HttpRequest.postEncryptForm posts it. Responses come back on the Android
 * main thread, bound to this presenter through RxLife. Each one then goes to a private success
 * handler or to its own error consumer. Success handlers hide loading and report through the view;
 * rename and unbind also update the local database, and all but the update check broadcast a home
 * refresh. The two dialog helpers collect the user's choice and then call updateDeviceAlias or
 * unbindDevice.
 */
package com.home.ventilator.mvp.presenter;

import contract.VentilatorSettingView;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.database.DatabaseManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.ModuleUpdate;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.ventilator.R;
import com.rxjava.rxlife.RxLife;

import com.alibaba.android.arouter.launcher.ARouter;

import http.HttpRequest;

import java.util.Map;

import api.ApiException;

public class VentilatorSettingPresenter extends BasePresenter<VentilatorSettingView> {

    /**
     * Passes the lifecycle owner to BasePresenter and attaches the view; the inherited view and
     * activity fields are what every handler below reads.
     */
    public VentilatorSettingPresenter(LifecycleOwner owner, VentilatorSettingView view) {
        super(owner);
        this.setView(view);
    }

    /**
     * Renames a device on the server. The key is component_mac when ovenInfo.isMac() is true and
     * device_sn otherwise, and the serial number is the value either way. For example, a MAC-keyed
     * device with serial X sends data = {alias, component_mac: X} plus whatever the common and
     * per-call maps already hold.
     */
    public void updateDeviceAlias(String alias, TextView deviceAliaTV, DeviceParamData ovenInfo) {
        view.showLoading();
        Map<String, Object> dataParam = ApiConstants.getCommParam();
        Map<String, Object> paramMap = ApiConstants.getParam();
        paramMap.put("alias", alias);
        if (ovenInfo.isMac()) {
            paramMap.put("component_mac", ovenInfo.getDevice_sn());
        } else {
            paramMap.put("device_sn", ovenInfo.getDevice_sn());
        }
        dataParam.put("data", paramMap);
        String url = "member/updateDeviceInfo";
        String json = GsonUtils.objectToJson(dataParam);
        // The body is read as a plain String and never inspected, so only success versus error
        // matters. observeOn moves both callbacks to the main thread because they touch views and
        // the activity.
        HttpRequest.postEncryptForm(url).add("data", json).asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(r -> onAliasUpdated(ovenInfo, alias, deviceAliaTV, r), new AliasUpdateErrorConsumer(this));
    }

    /**
     * Returns early if the view has been cleared, so nothing here runs after the screen is gone.
     * It sets result code 1000 for whatever started this activity, confirms the rename, and
     * broadcasts a home refresh.
     */
    private void onAliasUpdated(DeviceParamData ovenInfo, String alias, TextView deviceAliaTV, String r) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        activity.setResult(1000);
        view.showMessage(activity.getString(R.string.txt_update_ok));
        Intent intent1 = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent1);
        //本地更新
        DeviceSNId deviceSnId = DatabaseManager.getInstance(activity).getDeviceSnId(ovenInfo.getDevice_sn());

        // The local record, the in-memory ovenInfo and the label all get the new alias, so later
        // reads agree with the server without another fetch.
        deviceSnId.setName(alias);
        ovenInfo.setDevice_name(alias);
        DatabaseManager.getInstance(activity).saveDeviceSnId(deviceSnId);
        deviceAliaTV.setText(alias);
    }

    /**
     * Package-private entry for rename failures; it only delegates to showErrorForAlias.
     */
    void forwardAliasError(ApiException e) {
        showErrorForAlias(e);
    }

    /**
     * Clears loading and shows the server's error text, and does neither if the view is already
     * gone.
     */
    private void showErrorForAlias(ApiException e) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showMessage(e.getErrorMsg());
    }

    /**
     * Sends allow_notify exactly as given, with the same MAC-or-serial key choice as the rename.
     * On success, onUnbindRefresh passes the same string back through view.showData so the screen
     * shows the value the server accepted.
     */
    public void updateAllowNotify(String allowNotify, String deviceSN, boolean mac) {
        view.showLoading();
        Map<String, Object> dataParam = ApiConstants.getCommParam();
        Map<String, Object> paramMap = ApiConstants.getParam();
        paramMap.put("allow_notify", allowNotify);
        if (mac) {
            paramMap.put("component_mac", deviceSN);
        } else {
            paramMap.put("device_sn", deviceSN);
        }
        dataParam.put("data", paramMap);
        String url = "member/updateDeviceInfo";
        String json = GsonUtils.objectToJson(dataParam);
        HttpRequest.postEncryptForm(url).add("data", json).asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(r -> onUnbindRefresh(allowNotify, r), new AllowNotifyErrorConsumer(this));
    }


    /**
     * Asks the server to unbind the device; the payload holds only the device key, component_mac
     * or device_sn depending on mac.
     */
    public void unbindDevice(String deviceSN, boolean mac) {
        view.showLoading();
        Map<String, Object> dataParam = ApiConstants.getCommParam();
        Map<String, Object> paramMap = ApiConstants.getParam();
        if (mac) {
            paramMap.put("component_mac", deviceSN);
        } else {
            paramMap.put("device_sn", deviceSN);
        }
        dataParam.put("data", paramMap);
        String url = "member/unbindDevice";
        String json = GsonUtils.objectToJson(dataParam);
        HttpRequest.postEncryptForm(url).add("data", json).asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(r -> onUnbindSuccess(deviceSN, r), new UnbindErrorConsumer(this));
    }

    /**
     * Unlike the other success handlers, this one has no null check on view, so it assumes the
     * screen is still attached. It deletes the device's local oven task, confirms, broadcasts a
     * home refresh, and opens the main ARouter route before finishing this activity.
     */
    private void onUnbindSuccess(String deviceSN, String r) {
        view.hideLoading();
        DatabaseManager.getInstance(activity).deleteOvenTask(deviceSN);
        view.showMessage(activity.getString(R.string.txt_unbind_device_ok));
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        ARouter.getInstance().build("/main/smart_home/MainActivity").navigation();
        activity.finish();
    }

    /**
     * Success handler for updateAllowNotify despite its name: it hides loading, broadcasts a home
     * refresh, then confirms and hands allowNotify back to the view.
     */
    private void onUnbindRefresh(String allowNotify, String r) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        view.showMessage(activity.getString(R.string.txt_update_ok));
        view.showData(allowNotify);
    }

    /**
     * Package-private entry for unbind failures; it only delegates to showErrorForUnbind.
     */
    void forwardUnbindError(ApiException e) {
        showErrorForUnbind(e);
    }

    private void showErrorForUnbind(ApiException e) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showMessage(e.getErrorMsg());
    }

    /**
     * Package-private error entry whose handler calls the view without a null check.
     */
    void forwardUnguardedError(ApiException e) {
        showErrorUnguarded(e);
    }

    /**
     * Assumes view is still set and calls it directly.
     */
    private void showErrorUnguarded(ApiException e) {
        view.hideLoading();
        view.showMessage(e.getErrorMsg());
    }

    /**
     * Requests update info for the given model and parses the response into ModuleUpdate instead
     * of a String.
     */
    public void checkModuleUpdate(String model) {
        view.showLoading();
        Map<String, Object> dataParam = ApiConstants.getCommParam();
        Map<String, Object> paramMap = ApiConstants.getParam();
        paramMap.put("model", model);
        dataParam.put("data", paramMap);
        String url = "product/getUpdateInfo";
        String json = GsonUtils.objectToJson(dataParam);
        HttpRequest.postEncryptForm(url).add("data", json)
                .asResponse(ModuleUpdate.class)
                .observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this))
                .subscribe(r -> showModuleUpdate(r), new UpdateInfoErrorConsumer(this));
    }

    /**
     * Loading is hidden before the null check, so a null result still clears the spinner but shows
     * nothing.
     */
    private void showModuleUpdate(ModuleUpdate r) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (r == null) {
            return;
        }
        view.showUpdateInfo(r);
    }

    /**
     * Package-private entry for update-info failures; it only delegates to showErrorResult.
     */
    void forwardResultError(ApiException error) {
        showErrorResult(error);
    }

    private void showErrorResult(ApiException e) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showMessage(e.getErrorMsg());
    }


    /**
     * Opens an input dialog filled with the label's current text. An empty name shows a prompt and
     * keeps the dialog open. An unchanged name just closes it. A different name starts
     * updateDeviceAlias and closes the dialog without waiting for the response.
     */
    public void showRenameDialog(TextView deviceAliaTV, DeviceParamData ovenInfo) {
        new BaseDialog(activity, R.layout.base_dialog_input_layout, false) {
            @Override
            protected void getMView(View view, Dialog alertDialog) {
                TextView title = view.findViewById(R.id.dl_title);
                EditText inputET = view.findViewById(R.id.dl_input_et);
                TextView cancelBtn = view.findViewById(R.id.dl_cancel);
                TextView submitBtn = view.findViewById(R.id.db_confirm);
                title.setText(R.string.txt_ple_enter_name);
                // alias is captured once here, so the unchanged-name check compares against the
                // label as it was when the dialog opened.
                String alias = deviceAliaTV.getText().toString();
                inputET.setText(alias);
                cancelBtn.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                submitBtn.setOnClickListener(v -> {
                    String nickName = inputET.getText().toString();
                    if (TextUtils.isEmpty(nickName)) {
                        // The qualified VentilatorSettingPresenter.this.view is needed because
                        // this method's own parameter named view shadows the presenter field.
                        VentilatorSettingPresenter.this.view.showMessage(
                                VentilatorSettingPresenter.this.activity.getString(R.string.txt_ple_enter_name));
                        return;
                    }
                    if (!nickName.equals(alias)) {
                        updateDeviceAlias(nickName, deviceAliaTV, ovenInfo);
                    }
                    alertDialog.dismiss();
                });
            }
        };
    }

    /**
     * Unbind confirmation: confirm calls unbindDevice and closes the dialog at once, while cancel
     * only closes it.
     */
    public void showUnbindDialog(String deviceSN, boolean mac) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog alertDialog) {
                TextView dl_content = view.findViewById(R.id.dl_content);
                TextView cancelBtn = view.findViewById(R.id.dl_cancel);
                TextView submitBtn = view.findViewById(R.id.db_confirm);
                dl_content.setText(R.string.txt_is_unbind_device);
                cancelBtn.setOnClickListener(v -> {
                    alertDialog.dismiss();
                });
                submitBtn.setOnClickListener(v -> {
                    unbindDevice(deviceSN, mac);
                    alertDialog.dismiss();
                });
            }
        };
    }
}
