/*
 * Drives a family (house) detail screen: it fetches, renames or relocates, and deletes a house,
 * unbinds its devices, mirrors the device list into the local database, and opens the confirm,
 * share and edit dialogs. Each request method first shows loading, then puts the method's fields
 * into an inner map, nests that map under "data" in the common parameter map, and posts the whole
 * thing as one JSON form field. The reply is observed on the main thread and bound to this
 * presenter's lifecycle through RxLife. Successes go to private on…Success methods and failures to
 * callback objects given this presenter. A successful modify or unbind re-runs getFamilyInfo, so
 * the screen reloads from the server.
 */
package com.home.ihomepro.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.presenter.callback.FamilyPresenterCallback;
import app.presenter.callback.FamilyPresenterHouseInfoCallback;
import app.presenter.callback.FamilyPresenterLoadCallback;
import app.presenter.callback.FamilyPresenterRefreshCallback;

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
import com.home.ihomepro.entity.FamilyInfo;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.database.DatabaseManager;

import api.ApiException;

import familyview.FamilyView;

import http.HttpRequest;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * CheckResult is suppressed because the subscribe calls drop their Disposable; each subscription
 * is instead bound to the owner's lifecycle by RxLife.to(this).
 */
@SuppressLint("CheckResult")
public class FamilyPresenter extends BasePresenter<FamilyView> {
    /**
     * super(owner) must run before setView. The activity field used throughout is inherited from
     * BasePresenter, not set here.
     */
    public FamilyPresenter(LifecycleOwner owner, FamilyView view) {
        super(owner);
        setView(view);
    }

    /**
     * These four static methods, for house info, unbind, delete and modify, each forward an
     * ApiException to the matching private error handler, which code outside this class cannot
     * call directly.
     */
    public static void dispatchHouseInfoError(FamilyPresenter presenter, ApiException e) {
        presenter.onHouseInfoError(e);
    }

    public static void dispatchUnbindError(FamilyPresenter presenter, ApiException e) {
        presenter.onUnbindError(e);
    }

    public static void dispatchDeleteError(FamilyPresenter presenter, ApiException e) {
        presenter.onDeleteError(e);
    }

    public static void dispatchModifyError(FamilyPresenter presenter, ApiException e) {
        presenter.onModifyError(e);
    }

    private void onHouseInfoLoaded(FamilyInfo data) {
        // Every handler returns early when view is null, so a reply that arrives after the view
        // has been cleared changes nothing on screen.
        if (view == null) return;
        view.hideLoading();
        view.showData(data);
    }

    private void onHouseInfoError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    private void onDeleteSuccess(String s) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(activity.getString(R.string.txt_del_success));
        // The house no longer exists, so the home-refresh action is broadcast for other screens to
        // reload, RESULT_OK is set for the caller and this screen closes.
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void onDeleteError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    private void onModifySuccess(String familyId, String s) {
        if (view == null) return;
        view.hideLoading();
        // The view is told about the change before the reload. getFamilyInfo then shows loading
        // again and replaces the shown data with the server's copy.
        view.onFamilyInfoModified();
        view.showToast(activity.getString(R.string.txt_modify_ok));
        getFamilyInfo(familyId);
    }

    private void onModifyError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }

    /**
     * The local oven task is deleted under the key it was saved with: the serial, or the
     * component MAC when the serial is empty.
     */
    private void onUnbindSuccess(FamilyDevice deviceInfo, String familyId, String s) {
        if (view == null) return;
        view.hideLoading();
        DatabaseManager.getInstance(activity).deleteOvenTask(TextUtils.isEmpty(deviceInfo.getDevice_sn()) ? deviceInfo.getComponent_mac() : deviceInfo.getDevice_sn());
        view.showToast(activity.getString(R.string.txt_unbind_device_ok));
        // The broadcast lets the home screen refresh its devices, and the house is fetched again
        // so this screen drops the unbound device.
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        getFamilyInfo(familyId);
    }

    private void onUnbindError(ApiException e) {
        if (view == null) return;
        view.hideLoading();
        view.showToast(e.getErrorMsg());
    }


    /**
     * Fetches one house by id and passes the parsed FamilyInfo to showData. For example,
     * getFamilyInfo("12") posts to member/getHouseInfo with data set to the common params plus
     * "data" → {getParam's entries, "id":"12"}.
     */
    public void getFamilyInfo(String familyId) {
        view.showLoading();
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dt = ApiConstants.getParam();
        dt.put("id", familyId);
        param.put("data", dt);
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("member/getHouseInfo")
                .add("data", params)
                .asResponse(FamilyInfo.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        familyInfo -> onHouseInfoLoaded((FamilyInfo) familyInfo),
                        new FamilyPresenterHouseInfoCallback(this)
                );
    }

    /**
     * name is the JSON key to change, not a display name. showModifyDialog passes "name" or
     * "location", so the inner map holds id plus that one key, e.g. {"id":"12","location":"…"}.
     */
    public void modifyFamilyInfo(String familyId, String name, String inputText) {
        view.showLoading();
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dt = ApiConstants.getParam();
        dt.put("id", familyId);
        dt.put(name, inputText);
        param.put("data", dt);
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("member/modifyHouseInfo")
                .add("data", params)
                .asResponse(String.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        data -> onModifySuccess(familyId, (String) data),
                        new FamilyPresenterRefreshCallback(this)
                );
    }

    /**
     * houseId is sent as "id". On success, onDeleteSuccess closes the activity instead of
     * reloading.
     */
    public void deleteFamily(String houseId) {
        view.showLoading();
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dt = ApiConstants.getParam();
        dt.put("id", houseId);
        param.put("data", dt);
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("member/delHouseInfo")
                .add("data", params)
                .asResponse(String.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        data -> onDeleteSuccess((String) data),
                        new FamilyPresenterCallback(this)
                );


    }

    /**
     * familyId is not sent to the server. It is only carried to onUnbindSuccess so the house can
     * be fetched again afterwards.
     */
    public void unbindDevice(FamilyDevice deviceInfo, String familyId) {
        view.showLoading();
        Map<String, Object> param = ApiConstants.getCommParam();
        Map<String, Object> dt = ApiConstants.getParam();
        // Exactly one identifier is sent: component_mac when device_sn is null or zero length,
        // otherwise device_sn. onUnbindSuccess and syncDevices make the same choice, so all three
        // refer to the same device.
        if (TextUtils.isEmpty(deviceInfo.getDevice_sn())) {
            dt.put("component_mac", deviceInfo.getComponent_mac());
        } else {
            dt.put("device_sn", deviceInfo.getDevice_sn());
        }
        param.put("data", dt);
        String params = GsonUtils.objectToJson(param);
        ((ObservableLife) HttpRequest.postEncryptForm("member/unbindDevice")
                .add("data", params)
                .asResponse(String.class)       //实体类
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)))
                .subscribe(
                        s -> onUnbindSuccess(deviceInfo, familyId, (String) s),
                        new FamilyPresenterLoadCallback(this)
                );
    }

    /**
     * Mirrors the server's device list into the local database. For each device it saves a
     * DeviceSNId and then, chosen by parent id, makes sure the matching local task rows exist. An
     * existing task is never replaced; when one already exists and the device reports is_online
     * "0", its cached DP values are reset instead. Parent ids not matched by any branch get only
     * the DeviceSNId record. An empty list does nothing.
     */
    @SuppressLint("CheckResult")
    public void syncDevices(List<FamilyDevice> familyInfo) {
        for (FamilyDevice familyDevice : familyInfo) {
            // The local key is the serial, or the component MAC when the serial is empty; every
            // task row below uses this key.
            String device_sn = null;
            if (TextUtils.isEmpty(familyDevice.getDevice_sn())) {
                device_sn = familyDevice.getComponent_mac();
            } else {
                device_sn = familyDevice.getDevice_sn();
            }
            //将设备存入到设备本地数据库中
            DeviceSNId deviceSNId = new DeviceSNId(null, device_sn, familyDevice.getParent_id(),
                    familyDevice.getName(), familyDevice.getModel(), familyDevice.getThumb(),
                    familyDevice.getPid(), familyDevice.getThumb_dark());
            // Saved for every device, whatever its parent id, before any task work.
            DatabaseManager.getInstance(activity).saveDeviceSnId(deviceSNId);
            //按设备类型在本地数据库中创建任务
            int id = familyDevice.getParent_id();
            // These nine parent ids share the single oven task layout. A new task is created with
            // setIsUnitC(true).
            if (1 == id ||
                    6 == id ||
                    7 == id ||
                    3 == id ||
                    13 == id ||
                    14 == id ||
                    15 == id ||
                    16 == id ||
                    17 == id) {
                // Looking up before saving keeps repeated syncs from creating a second task for
                // the same key.
                OvenTask task = DatabaseManager.getInstance(activity).getOvenTask(device_sn);
                if (task == null) {
                    task = new OvenTask();
                    task.setDevice_sn(device_sn);
                    task.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(task);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }
            } else if (2 == id ||
                    9 == id ||
                    18 == id ||
                    26 == id ||
                    11 == id ||
                    4 == id) {
                // These six parent ids get one ventilator task keyed by the bare serial, with no
                // extra fields set.
                VentilatorTask ventilatorTask = DatabaseManager.getInstance(activity).getVentilatorTask(device_sn);
                if (ventilatorTask == null) {
                    ventilatorTask = new VentilatorTask();
                    ventilatorTask.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(ventilatorTask);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }

            } else if (10 == id) {
                // Parent id 10 uses its own timer-oven task table, with the same create-or-reset
                // pattern.
                OvenTimerTask task = DatabaseManager.getInstance(activity).getOvenTimerTask(device_sn);
                L.e("Tag", device_sn + "--------------------------定时器烤箱---------------->" + task);
                if (task == null) {
                    task = new OvenTimerTask();
                    task.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveOvenTimerTask(task);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }
            } else if (8 == id) {
                StoveTask task = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (task == null) {
                    task = new StoveTask();
                    task.setDevice_sn(device_sn);
                    // Heads are created only when the returned insert value is positive, and each
                    // head stores that value as its last argument, which ties the heads to this
                    // task row.
                    long insert = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (insert > 0) {
                        //初始化灶头数据
                        for (int j = 0; j < 5; j++) {
                            // Head numbers are j + 1, so parent id 8 gets heads 1 to 5. The two
                            // zero arguments are each head's starting values.
                            StoveHead head = new StoveHead(null, device_sn, j + 1, 0, 0, insert);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }

            } else if (19 == id) {
                // Parent id 19 gets a stove task with no head rows, unlike ids 8, 24 and 25.
                StoveTask task = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (task == null) {
                    task = new StoveTask();
                    task.setDevice_sn(device_sn);
                    long insert2 = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    L.e("Tag", "--------------------------insertStoveTask---------------->" + insert2);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }
            } else if (24 == id) {
                StoveTask task = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (task == null) {
                    task = new StoveTask();
                    task.setDevice_sn(device_sn);
                    long insert = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (insert > 0) {
                        //初始化灶头数据
                        for (int j = 0; j < 3; j++) {
                            // Parent id 24 follows the id 8 pattern but with three heads, numbered
                            // 1 to 3.
                            StoveHead head = new StoveHead(null, device_sn, j + 1, 0, 0, insert);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }
            } else if (25 == id) {
                //左右两个烤箱任务、烟机任务和两个灶头的灶具任务
                OvenTask leftTask = DatabaseManager.getInstance(activity).getOvenTask(device_sn + "_left");
                if (leftTask == null) {
                    leftTask = new OvenTask();
                    // The two ovens are kept apart by "_left" and "_right" suffixes on the serial.
                    // The ventilator and stove tasks use the bare serial, so this one device owns
                    // four task rows plus two heads.
                    leftTask.setDevice_sn(device_sn + "_left");
                    leftTask.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(leftTask);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn + "_left");
                }
                OvenTask rightTask = DatabaseManager.getInstance(activity).getOvenTask(device_sn + "_right");
                if (rightTask == null) {
                    rightTask = new OvenTask();
                    rightTask.setDevice_sn(device_sn + "_right");
                    rightTask.setIsUnitC(true);
                    DatabaseManager.getInstance(activity).saveOvenTask(rightTask);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn + "_right");
                }
                // Each of the four tasks is checked on its own, so the offline reset can run for
                // several keys in one pass.
                VentilatorTask ventilatorTask = DatabaseManager.getInstance(activity).getVentilatorTask(device_sn);
                if (ventilatorTask == null) {
                    ventilatorTask = new VentilatorTask();
                    ventilatorTask.setDevice_sn(device_sn);
                    DatabaseManager.getInstance(activity).saveVentilatorTask(ventilatorTask);
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }
                StoveTask task = DatabaseManager.getInstance(activity).getStoveTask(device_sn);
                if (task == null) {
                    task = new StoveTask();
                    task.setDevice_sn(device_sn);
                    long insert = DatabaseManager.getInstance(activity).saveStoveTask(task);
                    if (insert > 0) {
                        //初始化灶头数据
                        for (int j = 0; j < 2; j++) {
                            StoveHead head = new StoveHead(null, device_sn, j + 1, 0, 0, insert);
                            DatabaseManager.getInstance(activity).saveStoveHead(head);
                        }
                    }
                } else if ("0".equals(familyDevice.getIs_online())) {//如果任务已经存在且设备离线，清除DP缓存数据
                    DeviceUtils.deviceDPRest(device_sn);
                }

            }
        }
    }

    /**
     * 设备解绑对话框
     */
    public void showUnbindDialog(FamilyDevice deviceInfo, String familyId) {
        // getMView receives the inflated tips layout and its Dialog. Here it wires the cancel and
        // confirm buttons.
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                TextView dlContent = v.findViewById(R.id.dl_content);
                TextView dlCancel = v.findViewById(R.id.dl_cancel);
                TextView dbConfirm = v.findViewById(R.id.db_confirm);
                dlContent.setText(R.string.txt_is_unbind_device);
                dlCancel.setOnClickListener(v1 -> dialog.dismiss());
                // The unbind request is started before the dialog closes. Its result arrives later
                // through onUnbindSuccess or the load callback, independently of the dialog.
                dbConfirm.setOnClickListener(v12 -> {
                    unbindDevice(deviceInfo, familyId);
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 分享对话框
     */
    public void showShareDialog(FamilyInfo familyInfo) {
        new BaseDialog(activity, R.layout.dialog_share_layout, true) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                // Of the four click targets, the dl_wxchat_invite row and the close icon only
                // dismiss. Face-to-face opens a QR code and code invite shows the code as text.
                LinearLayout dlWXInvite = v.findViewById(R.id.dl_wxchat_invite);
                LinearLayout dlF2FInvite = v.findViewById(R.id.dl_f2f_invite);
                LinearLayout dlCodeInvite = v.findViewById(R.id.dl_code_invite);
                ImageView dlClose = v.findViewById(R.id.dl_close);
                dlWXInvite.setOnClickListener(v1 -> dialog.dismiss());
                dlF2FInvite.setOnClickListener(v12 -> shareF2fInvite(familyInfo, dialog, v12));
                dlCodeInvite.setOnClickListener(v12 -> shareCodeInvite(familyInfo, dialog, v12));
                dlClose.setOnClickListener(v1 -> dialog.dismiss());
            }
        };
    }

    /**
     * The invite-code dialog is opened before the share dialog is dismissed. v12 is not read.
     */
    private void shareCodeInvite(FamilyInfo familyInfo, Dialog dialog, View v12) {
        showInviteCodeDialog(familyInfo.getInvite_code());
        dialog.dismiss();
    }

    private void shareF2fInvite(FamilyInfo familyInfo, Dialog dialog, View v12) {
        // The QR text is a fixed prefix plus the invite code; for example, code AB12 gives
        // "alsmai_invite_join_family:AB12".
        String qrcodeText = "alsmai_invite_join_family:" + familyInfo.getInvite_code();
        showInviteQrCode(qrcodeText);
        dialog.dismiss();
    }

    /**
     * 展示邀请码
     */
    public void showInviteCodeDialog(String inviteCode) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                TextView dlContent = v.findViewById(R.id.dl_content);
                TextView dlCancel = v.findViewById(R.id.dl_cancel);
                TextView dbConfirm = v.findViewById(R.id.db_confirm);
                // Only the confirm button stays visible. The invite code is passed as the format
                // argument of txt_enter_invite_code.
                dlCancel.setVisibility(View.GONE);
                dlContent.setText(FamilyPresenter.this.activity.getString(R.string.txt_enter_invite_code, inviteCode));
                dbConfirm.setOnClickListener(v1 -> dialog.dismiss());
            }
        };
    }

    /**
     * 展示邀请二维码
     */
    public void showInviteQrCode(String inviteCode) {
        new BaseDialog(activity, R.layout.dialog_f2f_invite_qrcode_layout, false) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                ImageView qrcodeImg = v.findViewById(R.id.dl_qrcode);
                // The QR bitmap is built at 400×400 and set on qrcodeImg inside runOnUiThread.
                FamilyPresenter.this.activity.runOnUiThread(() -> {
                    Bitmap mBitmap = CodeUtils.createImage(inviteCode, 400, 400, null);
                    qrcodeImg.setImageBitmap(mBitmap);
                });
            }
        };
    }

    /**
     * 删除家庭对话框
     */
    public void showDeleteDialog(FamilyInfo familyInfo) {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @SuppressLint("CheckResult")
            @Override
            protected void getMView(View v, Dialog dialog) {
                TextView dlContent = v.findViewById(R.id.dl_content);
                TextView dlCancel = v.findViewById(R.id.dl_cancel);
                TextView dbConfirm = v.findViewById(R.id.db_confirm);
                // The house name fills the txt_del_family format so the user confirms by name.
                // Confirm then deletes by familyInfo.getId().
                dlContent.setText(FamilyPresenter.this.activity.getString(R.string.txt_del_family, familyInfo.getName()));
                dlCancel.setOnClickListener(v1 -> dialog.dismiss());
                dbConfirm.setOnClickListener(v12 -> {
                    deleteFamily(familyInfo.getId());
                    dialog.dismiss();
                });
            }
        };
    }

    /**
     * 修改家庭信息对话框
     *
     * @param title    1 修改家庭名称，其他值修改家庭位置
     * @param familyId 家庭id
     */
    public void showModifyDialog(int title, String familyId) {
        // title only chooses between two modes, 1 for name and any other value for location. The
        // same input field serves both.
        new BaseDialog(activity, R.layout.base_dialog_input_layout, false) {
            @Override
            protected void getMView(View v, Dialog dialog) {
                TextView dlTitle = v.findViewById(R.id.dl_title);
                EditText dlInputEt = v.findViewById(R.id.dl_input_et);
                TextView dlCancel = v.findViewById(R.id.dl_cancel);
                TextView dbConfirm = v.findViewById(R.id.db_confirm);
                if (title == 1) {
                    dlTitle.setText(FamilyPresenter.this.activity.getString(R.string.txt_modify_family_name));
                } else {
                    dlTitle.setText(FamilyPresenter.this.activity.getString(R.string.txt_modify_family_location));
                }
                dlCancel.setOnClickListener(v1 -> dialog.dismiss());
                dbConfirm.setOnClickListener(v12 -> {
                    // The input is trimmed, so text made only of spaces counts as empty. That case
                    // keeps the dialog open and shows a toast, and only a non-empty value sends
                    // the change and dismisses.
                    String outputName = dlInputEt.getText().toString().trim();
                    String outPutLocation = dlInputEt.getText().toString().trim();
                    if (title == 1) {
                        if (TextUtils.isEmpty(outputName)) {
                            FamilyPresenter.this.view.showToast(FamilyPresenter.this.activity.getString(R.string.txt_ple_enter_family_name));
                        } else {
                            // The literal keys "name" and "location" become the field names in
                            // modifyFamilyInfo's request.
                            modifyFamilyInfo(familyId, "name", outputName);
                            dialog.dismiss();
                        }
                    } else {
                        if (TextUtils.isEmpty(outPutLocation)) {
                            FamilyPresenter.this.view.showToast(FamilyPresenter.this.activity.getString(R.string.txt_ple_enter_family_location));
                        } else {
                            modifyFamilyInfo(familyId, "location", outPutLocation);
                            dialog.dismiss();
                        }
                    }
                });
            }
        };
    }
}
