/*
 * Backs the home screen. It loads the account's houses and a house's devices, binds, unbinds and
 * joins through encrypted form posts, and shows the add-device, family-picker, message and unbind
 * dialogs. saveFamilyDevices mirrors a device list into the local database, creating per-device
 * task records chosen by parent_id. Every device is keyed by device_sn, or by component_mac when
 * device_sn is empty. openDevice stores that key in the static MqttCmdUtils.device_sn, which
 * resetOvenTask later reads, so resetOvenTask acts on whichever device was opened last. Network
 * results are handled on the main thread, and the private handlers are reached either directly
 * from subscribe or through the public static bridges.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseManager;

import app.presenter.callback.ApplyHouseMemberCallback;
import app.presenter.callback.FragmentHomePresenterCallback;
import app.presenter.callback.FragmentHomePresenterSyncCallback;
import app.presenter.callback.MemberDevicesCallback;
import app.presenter.callback.UnbindDeviceCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.entity.StoveHead;
import com.home.basecommom.entity.StoveTask;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.DeviceUtils;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.adapter.CheckFamilyAdapter;
import com.home.ihomepro.entity.FamilyData;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alibaba.android.arouter.launcher.ARouter;

import http.HttpRequest;

import api.ApiException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import contract.HomeView;

import y4.AnchorPopup;

public class FragmentHomePresenter extends BasePresenter<HomeView> {

    public FragmentHomePresenter(LifecycleOwner owner, HomeView fragmentHomeView) {
        super(owner);
        setView(fragmentHomeView);
    }

    /**
     * 保存用户家庭下的设备到数据库
     *
     * @param devices
     */
    public void saveFamilyDevices(List<FamilyDevice> devices) {
        // For each device a DeviceSNId row is saved, then the task records its parent_id needs are
        // ensured. A missing record is created with defaults. An existing one triggers
        // DeviceUtils.deviceDPRest when is_online is exactly "0". A parent_id not listed in any
        // branch gets only the DeviceSNId row.
        for (FamilyDevice familyDevice : devices) {

            // The same fallback appears in unbindDevice, onUnbindSuccess and openDevice, so all of
            // them use one key. Example: device_sn "" with component_mac "AA" gives the key "AA".
            String device_sn = TextUtils.isEmpty(familyDevice.getDevice_sn()) ? familyDevice.getComponent_mac() : familyDevice.getDevice_sn();

            DeviceSNId deviceSNId = new DeviceSNId(null, device_sn, familyDevice.getParent_id(), familyDevice.getName(), familyDevice.getModel(), familyDevice.getThumb(), familyDevice.getPid(), familyDevice.getThumb_dark());
            DatabaseManager.getInstance(activity).saveDeviceSnId(deviceSNId);

            int parent_id = familyDevice.getParent_id();

            // These nine parent_ids share one OvenTask per device under the plain key, created
            // with unit C set to true.
            if (1 == parent_id || 6 == parent_id || 7 == parent_id || 3 == parent_id
                    || 13 == parent_id || 14 == parent_id || 15 == parent_id
                    || 16 == parent_id || 17 == parent_id) {

                OvenTask ovenTask = DatabaseManager.getInstance(activity).getOvenTask(device_sn);
                if (ovenTask == null) {
                    ovenTask = new OvenTask();
                    ovenTask.setDevice_sn(device_sn);
                    ovenTask.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(ovenTask);
                } else {
                    // "0".equals tolerates a null is_online. A freshly created record, or any
                    // value other than "0", skips the reset.
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (25 == parent_id) {
                // parent_id 25 gets two oven records under suffixed keys, plus ventilator and
                // stove records under the plain key. Example: key "SN1" gives the oven keys
                // "SN1_left" and "SN1_right".
                OvenTask ovenTask = DatabaseManager.getInstance(activity).getOvenTask(device_sn + "_left");
                if (ovenTask == null) {
                    ovenTask = new OvenTask();
                    ovenTask.setDevice_sn(device_sn + "_left");
                    ovenTask.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(ovenTask);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn + "_left");
                    }
                }

                ovenTask = DatabaseManager.getInstance(activity).getOvenTask(device_sn + "_right");
                if (ovenTask == null) {
                    ovenTask = new OvenTask();
                    ovenTask.setDevice_sn(device_sn + "_right");
                    ovenTask.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(ovenTask);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        // The reset here uses the suffixed key, matching the record that was
                        // found.
                        DeviceUtils.deviceDPRest(device_sn + "_right");
                    }
                }

                VentilatorTask ventilatorTask = DatabaseManager.getInstance(activity).getVentilatorTask(device_sn);
                if (ventilatorTask == null) {
                    ventilatorTask = new VentilatorTask();
                    ventilatorTask.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(ventilatorTask);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }

                StoveTask stoveTask = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (stoveTask == null) {
                    stoveTask = new StoveTask();
                    stoveTask.setDevice_sn(device_sn);
                    // Stove heads are added only when saveStoveTask returns an id above 0. Each
                    // head stores that id as its last constructor argument.
                    long stoveTaskId = DatabaseManager.getInstance(activity).saveStoveTask(stoveTask);
                    if (stoveTaskId > 0) {
                        // 燃气炉头部信息
                        for (int i = 0; i < 2; i++) {
                            // Heads are numbered i + 1, so this branch creates heads 1 and 2.
                            StoveHead stoveHead = new StoveHead(null, device_sn, i + 1, 0, 0, stoveTaskId);
                            DatabaseManager.getInstance(activity).saveStoveHead(stoveHead);
                        }
                    }
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (2 == parent_id || 9 == parent_id || 11 == parent_id || 18 == parent_id
                    || 26 == parent_id || 4 == parent_id) {
                VentilatorTask ventilatorTask = DatabaseManager.getInstance(activity).getVentilatorTask(device_sn);
                if (ventilatorTask == null) {
                    ventilatorTask = new VentilatorTask();
                    ventilatorTask.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(ventilatorTask);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (8 == parent_id) {
                StoveTask stoveTask = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (stoveTask == null) {
                    stoveTask = new StoveTask();
                    stoveTask.setDevice_sn(device_sn);
                    long stoveTaskId = DatabaseManager.getInstance(activity).saveStoveTask(stoveTask);
                    L.e("Tag", "--------------------------insertStoveTask---------------->" + stoveTaskId);
                    if (stoveTaskId > 0) {
                        // 燃气炉头部信息
                        for (int i = 0; i < 5; i++) {
                            StoveHead stoveHead = new StoveHead(null, device_sn, i + 1, 0, 0, stoveTaskId);
                            L.e("Tag", "--------------------------insertStoveHead---------------->" + stoveHead);
                            DatabaseManager.getInstance(activity).saveStoveHead(stoveHead);
                        }
                    }
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (10 == parent_id) {
                // parent_id 10 uses an OvenTimerTask record instead of an OvenTask.
                OvenTimerTask ovenTimerTask = DatabaseManager.getInstance(activity).getOvenTimerTask(device_sn);
                L.e("Tag", device_sn + "--------------------------定时器烤箱---------------->" + ovenTimerTask);
                if (ovenTimerTask == null) {
                    ovenTimerTask = new OvenTimerTask();
                    ovenTimerTask.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveOvenTimerTask(ovenTimerTask);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (19 == parent_id) {
                StoveTask stoveTask = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (stoveTask == null) {
                    stoveTask = new StoveTask();
                    stoveTask.setDevice_sn(device_sn);
                    // parent_id 19 creates a stove record with no StoveHead rows.
                    long stoveTaskId = DatabaseManager.getInstance(activity).saveStoveTask(stoveTask);
                    L.e("Tag", "--------------------------insertStoveTask---------------->" + stoveTaskId);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (24 == parent_id) {
                StoveTask stoveTask = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (stoveTask == null) {
                    stoveTask = new StoveTask();
                    stoveTask.setDevice_sn(device_sn);
                    long stoveTaskId = DatabaseManager.getInstance(activity).saveStoveTask(stoveTask);
                    if (stoveTaskId > 0) {
                        // 燃气炉头部信息
                        for (int i = 0; i < 3; i++) {
                            StoveHead stoveHead = new StoveHead(null, device_sn, i + 1, 0, 0, stoveTaskId);
                            DatabaseManager.getInstance(activity).saveStoveHead(stoveHead);
                        }
                    }
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            } else if (21 == parent_id) {
                // parent_id 21 keeps both cavities under the same device_sn and tells them apart
                // by oven_cavity through getOvenTaskByCavity. parent_id 25 instead puts a suffix
                // on the key.
                OvenTask ovenTaskByCavity = DatabaseManager.getInstance(activity).getOvenTaskByCavity(device_sn, "cavity_left");
                if (ovenTaskByCavity == null) {
                    ovenTaskByCavity = new OvenTask();
                    ovenTaskByCavity.setDevice_sn(device_sn);
                    ovenTaskByCavity.setOven_cavity("cavity_left");
                    ovenTaskByCavity.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(ovenTaskByCavity);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }

                ovenTaskByCavity = DatabaseManager.getInstance(activity).getOvenTaskByCavity(device_sn, "cavity_right");
                if (ovenTaskByCavity == null) {
                    ovenTaskByCavity = new OvenTask();
                    ovenTaskByCavity.setDevice_sn(device_sn);
                    ovenTaskByCavity.setOven_cavity("cavity_right");
                    ovenTaskByCavity.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(ovenTaskByCavity);
                } else {
                    if ("0".equals(familyDevice.getIs_online())) {
                        DeviceUtils.deviceDPRest(device_sn);
                    }
                }
            }
        }
    }

    /**
     * A static bridge into the private handler, as with the other *Failed methods below.
     */
    public static void applyHouseMemberFailed(FragmentHomePresenter fragmentHomePresenter, ApiException e) {
        fragmentHomePresenter.onApplyJoinError(e);
    }

    private void onHousesLoaded(List houseData) {
        // Each result handler returns early when the view is null, so a late response does
        // nothing.
        if (view == null) return;
        view.showData(houseData);
    }

    public static void housesFailed(FragmentHomePresenter fragmentHomePresenter, ApiException e) {
        fragmentHomePresenter.onHousesError(e);
    }

    private void onHousesError(ApiException e) {
        if (view == null) return;
        // On failure, showData receives null rather than an empty list.
        view.showData(null);
        view.showMessage(e.getMessage());
    }

    /**
     * Shows the add-device popup anchored at v, with a 0.4 background dim. Its two entries either
     * open the bind-device list or ask the view to start scanning, and each entry first dismisses
     * the popup.
     */
    public void showAddDeviceDialog(View v) {
        AnchorPopup dialogBuilder = new AnchorPopup(activity);
        dialogBuilder.setContentLayout(R.layout.dialog_add_device_layout);
        dialogBuilder.setFocusAndOutsideEnable(true);
        dialogBuilder.setBackgroundDimEnable(true);
        dialogBuilder.setDimValue(0.4f);
        dialogBuilder.showAtAnchor(v);

        TextView dl_add_device = dialogBuilder.findViewById(R.id.dl_add_device);
        TextView dl_scan = dialogBuilder.findViewById(R.id.dl_scan);

        dl_add_device.setOnClickListener(v1 -> onAddDeviceClick(dialogBuilder, v1));
        dl_scan.setOnClickListener(v1 -> onScanDeviceClick(dialogBuilder, v1));
    }

    private static void onAddDeviceClick(AnchorPopup dialogBuilder, View v1) {
        dialogBuilder.dismiss();
        ARouter.getInstance().build("/main/smart_home/BindDeviceListActivity").navigation();
    }

    private void onScanDeviceClick(AnchorPopup dialogBuilder, View v1) {
        dialogBuilder.dismiss();
        view.startScan();
    }

    /**
     * Pre-selects the first item equal to tv_family's current text, and falls back to position 0
     * when none matches.
     */
    public void showFamilyDialog(final TextView tv_family, final ImageView iv_arrow, String[] items) {
        AnchorPopup dialogBuilder = new AnchorPopup(activity);
        dialogBuilder.setContentLayout(R.layout.dialog_choose_family_layout);
        dialogBuilder.setFocusAndOutsideEnable(true);
        dialogBuilder.setBackgroundDimEnable(true);
        dialogBuilder.setDimValue(0.4f);

        // Example: items {"A","B"} with text "B" selects 1, and text "C" leaves 0.
        int default_position = 0;
        String current = tv_family.getText().toString();
        for (int i = 0; i < items.length; i++) {
            if (current.equals(items[i])) {
                default_position = i;
                break;
            }
        }

        dialogBuilder.showAtAnchor(tv_family);
        // Whenever the popup is dismissed, the arrow's rotation is set back to 0.
        dialogBuilder.setOnDismissListener(() -> resetArrow(iv_arrow));

        // Arrays.asList is backed by the array it gets, so the clone keeps the adapter's list
        // apart from the caller's items.
        List<String> listData = Arrays.asList(items.clone());      // 将字符串数组转换成list
        RecyclerView rv_list = dialogBuilder.findViewById(R.id.dl_list_rv);
        CheckFamilyAdapter adapter = new CheckFamilyAdapter(listData);
        adapter.setSelectedPosition(default_position);

        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_list.setAdapter(adapter);
        // The lambda's view parameter is the clicked item view. That is why onHouseItemClick
        // reaches the HomeView field as this.view.
        adapter.setOnItemClickListener((adapter1, view, position) -> onHouseItemClick(adapter, tv_family, items, dialogBuilder, adapter1, view, position));

        RelativeLayout dl_family_manger = dialogBuilder.findViewById(R.id.dl_family_manger);
        dl_family_manger.setOnClickListener(v2 -> onFamilyManagerClick(dialogBuilder, v2));
    }

    private void onHouseItemClick(CheckFamilyAdapter adapter, TextView tv_family, String[] items, AnchorPopup dialogBuilder, BaseQuickAdapter adapter1, View view, int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // position indexes items directly. This holds because listData is a copy of items in the
        // same order.
        tv_family.setText(items[position]);

        // 记录当前家庭
        this.view.setCurrentHouse(position);

        // The popup is dismissed 150 ms later through a post on tv_family rather than at once.
        tv_family.postDelayed(() -> dismissDialog(dialogBuilder), 150);
    }

    private static void resetArrow(ImageView iv_arrow) {
        iv_arrow.setRotation(0);
    }

    private static void dismissDialog(AnchorPopup dialogBuilder) {
        dialogBuilder.dismiss();
    }

    /**
     * Dismisses the popup, then routes to the family management screen.
     */
    private static void onFamilyManagerClick(AnchorPopup dialogBuilder, View v2) {
        dialogBuilder.dismiss();
        ARouter.getInstance().build("/main/smart_home/MyFamilyActivity").navigation();
    }

    /**
     * A plain hint dialog whose single OK button only dismisses it.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.txt_hint);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.txt_ok, (dialog, which) -> onOkClick(dialog, which));
        builder.create().show();
    }

    private static void onOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void showUnbindDialog(FamilyDevice familyDevice) {

        // An anonymous BaseDialog. getMView wires the content text and the two buttons. Confirm
        // starts unbindDevice and then dismisses. Cancel only dismisses.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog mDialog) {
                TextView contentTextView = (TextView) view.findViewById(R.id.dl_content);
                TextView tv_cancel = (TextView) view.findViewById(R.id.dl_cancel);
                TextView tv_confirm = (TextView) view.findViewById(R.id.db_confirm);

                contentTextView.setText(R.string.txt_is_unbind_device);

                tv_cancel.setOnClickListener(v -> dismissDialog(mDialog, v));

                tv_confirm.setOnClickListener(v -> unbind(familyDevice, mDialog, v));
            }

            // Calls the outer presenter's unbindDevice. The dialog is dismissed right after,
            // without waiting for the request.
            private void unbind(FamilyDevice familyDevice, Dialog mDialog, View v) {
                unbindDevice(familyDevice);
                mDialog.dismiss();
            }

            private void dismissDialog(Dialog mDialog, View v) {
                mDialog.dismiss();
            }
        };
    }

    /**
     * 申请加入家居
     *
     * @param inviteCode
     */
    public void applyHouseMember(String inviteCode) {
        // Every outcome must end with hideLoading, either in onApplyJoinSuccess or in
        // onApplyJoinError.
        view.showLoading();
        // Only invite_code goes in the data map. The error path goes through an
        // ApplyHouseMemberCallback built with this presenter.
        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        pram.put("invite_code", inviteCode);

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        HttpRequest.postEncryptForm("member/applyHouseMember")
                .add("data", jsonString)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> onApplyJoinSuccess(s), new ApplyHouseMemberCallback(this)
                );
    }

    private void onApplyJoinSuccess(String s) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(activity.getString(R.string.txt_submit_apply_join_ok));
    }

    private void onApplyJoinError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(e.getMessage());
    }

    /**
     * 绑定设备
     *
     * @param deviceSn
     * @param houseId
     */
    public void bindDevice(String deviceSn, String houseId) {

        // Loading is shown here. onAddDeviceSuccess and onAddDeviceError each hide it, though both
        // skip the call if the view is null.
        view.showLoading();
        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        pram.put("device_sn", deviceSn);
        pram.put("house_id", houseId);

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        // Errors go to a FragmentHomePresenterSyncCallback built with this presenter.
        // addDeviceFailed is the static bridge to onAddDeviceError.
        HttpRequest.postEncryptForm("member/bindDevice")
                .add("data", jsonString)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> onAddDeviceSuccess(s), new FragmentHomePresenterSyncCallback(this)
                );
    }

    public static void addDeviceFailed(FragmentHomePresenter addDevicePresenter, ApiException e) {
        addDevicePresenter.onAddDeviceError(e);
    }

    private void onAddDeviceSuccess(String s) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(activity.getString(R.string.txt_add_success));

        // Sends the same home-refresh broadcast action that onUnbindSuccess uses.
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);

        // Marks the hosting activity's result as RESULT_OK without finishing it.
        activity.setResult(Activity.RESULT_OK);
    }

    private void onAddDeviceError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(e.getMessage());
    }

    /**
     * 解绑设备
     *
     * @param familyDevice
     */
    public void unbindDevice(FamilyDevice familyDevice) {
        view.showLoading();
        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        // Exactly one identifier is sent: component_mac when device_sn is empty, otherwise
        // device_sn. The key choice matches saveFamilyDevices.
        if (TextUtils.isEmpty(familyDevice.getDevice_sn())) {
            pram.put("component_mac", familyDevice.getComponent_mac());
        } else {
            pram.put("device_sn", familyDevice.getDevice_sn());
        }

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        HttpRequest.postEncryptForm("member/unbindDevice")
                .add("data", jsonString)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(s -> onUnbindSuccess(familyDevice, s), new UnbindDeviceCallback(this)
                );
    }

    public static void unbindFailed(FragmentHomePresenter fragmentHomePresenter, ApiException e) {
        fragmentHomePresenter.onUnbindError(e);
    }

    private void onUnbindSuccess(FamilyDevice familyDevice, String s) {
        if (view == null) return;
        view.hideLoading();

        // Removes the OvenTask stored under the device's key, computed with the same fallback as
        // in saveFamilyDevices.
        DatabaseManager.getInstance(activity).deleteOvenTask(TextUtils.isEmpty(familyDevice.getDevice_sn()) ? familyDevice.getComponent_mac() : familyDevice.getDevice_sn());

        view.showMessage(activity.getString(R.string.txt_unbind_device_ok));

        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
    }

    private void onUnbindError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showMessage(e.getMessage());
    }

    private void onDevicesLoaded(List deviceData) {
        if (view == null) return;
        view.setDevices(deviceData);
    }

    public static void devicesFailed(FragmentHomePresenter fragmentHomePresenter, ApiException e) {
        fragmentHomePresenter.onDevicesError(e);
    }

    private void onDevicesError(ApiException e) {
        if (view == null) return;
        // As with houses, a failure hands null to setDevices and then shows the error text.
        view.setDevices(null);
        view.showMessage(e.getMessage());
    }

    public void openDevice(FamilyDevice familyDevice, OvenTask ovenTask) {

        String device_sn = TextUtils.isEmpty(familyDevice.getDevice_sn()) ? familyDevice.getComponent_mac() : familyDevice.getDevice_sn();
        // This static key is what resetOvenTask later reads, so it must be set before that call.
        MqttCmdUtils.device_sn = device_sn;

        // support_bluetooth is true only when device_sn is empty, which is the component_mac case.
        // The online flag is true only for is_online "1".
        boolean support_bluetooth = TextUtils.isEmpty(familyDevice.getDevice_sn());

        DeviceParamData device_data = new DeviceParamData(familyDevice.getParent_id() + "", familyDevice.getModel(), device_sn,
                familyDevice.getName(), familyDevice.getAllow_notify(), familyDevice.getGlobal_allow_notify(), familyDevice.getIs_house_admin(), support_bluetooth, "1".equals(familyDevice.getIs_online()));

        // parent_id 10 opens the timer-oven screen. Every other parent_id opens OvenMainActivity.
        // Both receive device_data.
        if (10 == familyDevice.getParent_id()) {
            ARouter.getInstance().build("/oven/activity/GeneralOvenTimerActivity")
                                .withParcelable("device_data", device_data)
                                .navigation();
        } else {
            ARouter.getInstance().build("/oven/activity/OvenMainActivity")
                    .withParcelable("device_data", device_data)
                    .navigation();
        }
    }

    /**
     * 根据家庭ID查看家庭里的设备
     *
     * @param houseId
     */
    public void loadDevices(String houseId) {
        // The response is parsed as a list of FamilyDevice, and a successful list goes straight to
        // view.setDevices.
        Map<String, Object> map = ApiConstants.getCommParam();
        Map<String, Object> pram = ApiConstants.getParam();
        pram.put("house_id", houseId);

        map.put("data", pram);
        String jsonString = GsonUtils.objectToJson(map);

        HttpRequest.postEncryptForm("member/getMemberDevices")
                .add("data", jsonString)
                .asResponseList(FamilyDevice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> onDevicesLoaded(list), new MemberDevicesCallback(this)
                );
    }

    /**
     * 查询某个账号加入的家庭列表
     */
    public void loadHouses() {

        // No inner data map is built here, so only the common parameters are serialized and
        // posted.
        Map<String, Object> map = ApiConstants.getCommParam();

        String jsonString = GsonUtils.objectToJson(map);

        // The response is parsed as a list of FamilyData and passed to view.showData. Errors go to
        // a FragmentHomePresenterCallback built with this presenter.
        HttpRequest.postEncryptForm("member/getMemberHouses")
                .add("data", jsonString)
                .asResponseList(FamilyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this))
                .subscribe(list -> onHousesLoaded(list), new FragmentHomePresenterCallback(this)
                );
    }

    /**
     * Clears the runtime state of the OvenTask stored under MqttCmdUtils.device_sn and writes it
     * back. Flags become false, numbers 0 and strings empty. If no record exists under that key,
     * nothing changes.
     */
    public void resetOvenTask() {
        DatabaseManager databaseManager =DatabaseManager.getInstance(activity);
        OvenTask ovenTask = databaseManager.getOvenTask(MqttCmdUtils.device_sn);
        if (ovenTask == null) return;
        ovenTask.setPause(false);
        ovenTask.setLight(false);// 照明灯
        ovenTask.setChild_lock(false);// 童锁
        ovenTask.setCookType(0);
        ovenTask.setOrder_time(0);
        ovenTask.setLast_time(0);// 剩余时间
        ovenTask.setCurrent_temp(0);// 当前温度

        ovenTask.setCook_time(0);
        ovenTask.setCook_temp(0);
        ovenTask.setFunction_id(0);
        ovenTask.setStart_time(0);// 开始时间

        ovenTask.setEnd_time(0);// 结束时间
        ovenTask.setTotal_time(0);// 总时间
        ovenTask.setCook_name("");
        ovenTask.setExtras("");// 自定义参数
        ovenTask.setDoor_status(0);// 门的状态
        databaseManager.updateOvenTask(ovenTask);
    }
}
