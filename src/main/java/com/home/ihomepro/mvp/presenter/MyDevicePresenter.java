/*
 * Loads the member's houses and the devices of one house, and unbinds a device after a
 * confirmation dialog. Device lists flow loadDevices → handleDeviceList → syncDevices →
 * view.showData, so local database records exist for every listed device before it is shown.
 * syncDevices keys each record by the device serial, or by the component MAC when the serial is
 * empty, and chooses the record types from parent_id. Unbinding flows showUnbindDialog →
 * unbindDevice → onUnbindSuccess. Errors reach the private handlers through consumer classes that
 * call the static report methods.
 */
package com.home.ihomepro.mvp.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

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
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyData;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import java.util.Map;

import app.database.DatabaseManager;

import api.ApiException;

import app.presenter.callback.DeviceListErrorConsumer;
import app.presenter.callback.HouseListErrorConsumer;
import app.presenter.callback.UnbindErrorConsumer;

import view.DeviceView;

import http.HttpRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MyDevicePresenter extends BasePresenter<DeviceView> {

    public MyDevicePresenter(LifecycleOwner lifecycleOwner, DeviceView mView) {
        super(lifecycleOwner);
        setView(mView);
    }

    /**
     * Success path of loadHouses; the null-view check skips results that arrive after the view is
     * detached.
     */
    private void showFamilies(List<FamilyData> familyData) {
        if (view == null) return;
        view.setFamilies(familyData);
    }

    /**
     * A failed house load clears the family list before showing the server's error message.
     */
    private void showHousesError(ApiException apiException) {
        if (view == null) return;
        view.setFamilies(null);//清空数据
        view.showToast(apiException.getErrorMsg());
    }

    /**
     * A failed device load clears the device list by passing null to showData.
     */
    private void showDevicesError(ApiException apiException) {
        if (view == null) return;
        view.showData(null);
        view.showToast(apiException.getErrorMsg());
    }

    /**
     * 查询房屋设备
     */

    public void loadDevices(String houseId) {
        // The house_id is nested under "data" in the common map, and the serialized map is posted
        // under the form field "data".
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> params = ApiConstants.getParam();
        params.put("house_id", houseId);
        stringObjectMap.put("data", params);

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getMemberDevices")
                .add("data", json)
                .asResponseList(FamilyDevice.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        // The result goes through handleDeviceList rather than straight to the view, so local sync
        // runs first.
        subscribe.subscribe(listResponse -> MyDevicePresenter.this.handleDeviceList((List<FamilyDevice>) listResponse), new DeviceListErrorConsumer(MyDevicePresenter.this));
    }

    /**
     * 查询加入的房屋
     */
    public void loadHouses() {
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/getMemberHouses")
                .add("data", json)
                .asResponseList(FamilyData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        subscribe.subscribe(listResponse -> MyDevicePresenter.this.showFamilies((List<FamilyData>) listResponse), new HouseListErrorConsumer(MyDevicePresenter.this));
    }

    // 按设备类型创建本地任务记录，已存在且离线的设备重置数据点
    public void syncDevices(List<FamilyDevice> list) {
        // An empty list does nothing; a null list would throw here.
        if (list.isEmpty()) return;
        for (FamilyDevice item : list) {
            // Key rule used for every record below: device_sn when non-empty, else component_mac.
            // For example, sn "" and MAC "AA11" give key "AA11".
            String filterSn = TextUtils.isEmpty(item.getDevice_sn()) ? item.getComponent_mac() : item.getDevice_sn();
            DeviceSNId deviceSnId = new DeviceSNId(null, filterSn,
                    item.getParent_id(), item.getName(),
                    item.getModel(), item.getThumb(), item.getPid(), item.getThumb_dark());
            // Saved for every device, including parent_id values that match none of the branches
            // below; those get only this record.
            DatabaseManager.getInstance(activity).saveDeviceSnId(deviceSnId);
            // Each branch follows one rule. If the type's record is missing it is created;
            // otherwise, when is_online is the string "0", the device's data points are reset.
            // This group of parent_id values gets an OvenTask with setIsUnitC(true).
            if (1 == item.getParent_id() || 6 == item.getParent_id() || 7 == item.getParent_id()
                    || 3 == item.getParent_id() || 13 == item.getParent_id() || 14 == item.getParent_id()
                    || 15 == item.getParent_id() || 16 == item.getParent_id() || 17 == item.getParent_id()) {
                if (null == DatabaseManager.getInstance(activity).getOvenTask(filterSn)) {
                    OvenTask task = new OvenTask();
                    task.setDevice_sn(filterSn);
                    task.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(task);
                } else {
                    // is_online is compared as a string; any value other than "0", null included,
                    // leaves the existing record as it is.
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (2 == item.getParent_id()
                    || 11 == item.getParent_id()
                    || 18 == item.getParent_id()
                    || 26 == item.getParent_id()
                    || 9 == item.getParent_id()
                    || 4 == item.getParent_id()
            ) {
                // These parent_id values map to a VentilatorTask with default fields apart from
                // the serial.
                if (null == DatabaseManager.getInstance(activity).getVentilatorTask(filterSn)) {
                    VentilatorTask task = new VentilatorTask();
                    task.setDevice_sn(filterSn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(task);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (8 == item.getParent_id()) {
                // parent_id 8: a StoveTask plus five StoveHead rows linked to it. The heads are
                // written only when the save returns a positive id.
                if (null == DatabaseManager.getInstance(activity).getStoveTask(filterSn)) {
                    StoveTask task = new StoveTask();
                    task.setDevice_sn(filterSn);
                    long task_id = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (task_id > 0) {
                        for (int i = 0; i < 5; i++) {
                            // Head numbers run 1 to 5 (i + 1), each linked to the same task_id;
                            // the two zeros are the starting values passed for every head.
                            StoveHead head = new StoveHead(null, filterSn, i + 1, 0, 0, task_id);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (10 == item.getParent_id()) {
                // parent_id 10 uses an OvenTimerTask; the lookup result is logged before the
                // create-or-reset decision.
                OvenTimerTask deviceTimerTask = DatabaseManager.getInstance(activity).getOvenTimerTask(filterSn);

                L.e("Tag", filterSn + "--------------------------定时器烤箱---------------->" + deviceTimerTask);
                if (null == deviceTimerTask) {
                    OvenTimerTask task = new OvenTimerTask();
                    task.setDevice_sn(filterSn);
                    DatabaseManager.getInstance(activity).saveOvenTimerTask(task);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (19 == item.getParent_id()) {
                // parent_id 19 gets a StoveTask with no StoveHead rows; the returned id is only
                // logged.
                if (null == DatabaseManager.getInstance(activity).getStoveTask(filterSn)) {
                    StoveTask task = new StoveTask();
                    task.setDevice_sn(filterSn);
                    long task_id = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    L.e("Tag", "--------------------------insertStoveTask---------------->" + task_id);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (24 == item.getParent_id()) {
                // parent_id 24: same as parent_id 8 but with three heads, numbered 1 to 3.
                if (null == DatabaseManager.getInstance(activity).getStoveTask(filterSn)) {
                    StoveTask task = new StoveTask();
                    task.setDevice_sn(filterSn);
                    long task_id = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (task_id > 0) {
                        for (int i = 0; i < 3; i++) {
                            StoveHead head = new StoveHead(null, filterSn, i + 1, 0, 0, task_id);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            } else if (25 == item.getParent_id()) {

                // A parent_id 25 device gets four records from one key. The two ovens use the key
                // with a "_left" or "_right" suffix, e.g. "AA11_left" and "AA11_right". The ventilator
                // and the stove use the bare key, and each record is created or reset on its own.
                if (null == DatabaseManager.getInstance(activity).getOvenTask(filterSn + "_left")) {
                    OvenTask task = new OvenTask();
                    task.setDevice_sn(filterSn + "_left");
                    task.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(task);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn + "_left");
                }
                if (null == DatabaseManager.getInstance(activity).getOvenTask(filterSn + "_right")) {
                    OvenTask task = new OvenTask();
                    task.setDevice_sn(filterSn + "_right");
                    task.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(task);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn + "_right");
                }
                if (null == DatabaseManager.getInstance(activity).getVentilatorTask(filterSn)) {
                    VentilatorTask task = new VentilatorTask();
                    task.setDevice_sn(filterSn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(task);
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
                // The stove record of a parent_id 25 device gets two heads, numbered 1 and 2,
                // under the bare key.
                if (null == DatabaseManager.getInstance(activity).getStoveTask(filterSn)) {
                    StoveTask task = new StoveTask();
                    task.setDevice_sn(filterSn);
                    long task_id = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (task_id > 0) {
                        for (int i = 0; i < 2; i++) {
                            StoveHead head = new StoveHead(null, filterSn, i + 1, 0, 0, task_id);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else {
                    if ("0".equals(item.getIs_online()))
                        DeviceUtils.deviceDPRest(filterSn);
                }
            }
        }
    }

    /**
     * Static bridges called by the error consumer classes to reach the private handlers.
     */
    public static void reportUnbindError(MyDevicePresenter mMyDevicePresenter, ApiException e) {
        mMyDevicePresenter.showUnbindError(e);
    }

    public static void reportHousesError(MyDevicePresenter mMyDevicePresenter, ApiException e) {
        mMyDevicePresenter.showHousesError(e);
    }

    public static void reportDevicesError(MyDevicePresenter mMyDevicePresenter, ApiException e) {
        mMyDevicePresenter.showDevicesError(e);
    }

    /**
     * The local oven task is removed under the key it was saved with (the serial, or the component
     * MAC when the serial is empty). Then the home_refresh broadcast action is sent before the view
     * is told the device is gone.
     */
    private void onUnbindSuccess(FamilyDevice item, String o) {
        if (view == null) return;
        view.hideLoading();
        DatabaseManager.getInstance(activity).deleteOvenTask(TextUtils.isEmpty(item.getDevice_sn()) ? item.getComponent_mac() : item.getDevice_sn());
        view.showToast(activity.getString(R.string.txt_unbind_device_ok));
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        view.onDeviceUnbound();
    }

    /**
     * Unlike the load errors, an unbind failure only hides the loading state and toasts; the
     * device list stays as shown.
     */
    private void showUnbindError(ApiException apiException) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(apiException.getErrorMsg());
    }

    /**
     * 显示解除绑定对话框
     */
    public void showUnbindDialog(final FamilyDevice item) {
        // The dialog is an anonymous BaseDialog whose getMView hook fills in the tip text and
        // wires the cancel and confirm buttons.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View dialogView, Dialog dialog) {
                TextView hint = (TextView) dialogView.findViewById(R.id.dl_content);
                TextView 取消 = (TextView) dialogView.findViewById(R.id.dl_cancel);
                TextView btn_确认 = (TextView) dialogView.findViewById(R.id.db_confirm);
                hint.setText(R.string.txt_is_unbind_device);
                取消.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                btn_确认.setOnClickListener(v -> {
                    // The unbind request starts before the dialog closes; unbindDevice shows the
                    // view's loading state itself.
                    MyDevicePresenter.this.unbindDevice(item);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 解绑设备
     */
    public void unbindDevice(FamilyDevice item) {
        // No null-view check here, so a view must be attached when this is called.
        view.showLoading();
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> params = ApiConstants.getParam();
        // Only one identifier is sent, chosen by the same serial-or-MAC rule as syncDevices.
        if (TextUtils.isEmpty(item.getDevice_sn())) {
            params.put("component_mac", item.getComponent_mac());
        } else {
            params.put("device_sn", item.getDevice_sn());
        }
        stringObjectMap.put("data", params);

        String json = GsonUtils.objectToJson(stringObjectMap);

        ObservableLife subscribe = HttpRequest.postEncryptForm("member/unbindDevice")
                .add("data", json)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this));

        // Success goes to onUnbindSuccess with the item captured here, so the local record is
        // removed under that device's key.
        subscribe.subscribe(listResponse -> MyDevicePresenter.this.onUnbindSuccess(item, (String) listResponse), new UnbindErrorConsumer(MyDevicePresenter.this));
    }

    private void handleDeviceList(List<FamilyDevice> resultList) {
        if (view == null) return;
        // Must run before showData so the view can rely on a local record for each device it
        // lists.
        syncDevices(resultList);
        view.showData(resultList);
    }

}
