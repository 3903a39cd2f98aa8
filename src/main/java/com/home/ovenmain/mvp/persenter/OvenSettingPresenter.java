/*
 * Drives the oven settings screen by posting encrypted form requests to rename a device, change
 * its notification setting, fetch module update info and fetch the server time, with each result
 * observed on the main thread. Success goes to a private onXxx handler through a lambda. Failure
 * goes to an errorhandler object built with this presenter, which reaches the matching private
 * onXxxFailed handler through a public static bridge. Each of the four request methods shows the
 * loading indicator first, and each handler hides it when the view is still attached, so the two
 * must stay paired. The dialog methods build BaseDialog layouts, and their confirm buttons either
 * call back into the request methods or send MQTT commands to the oven.
 */
package com.home.ovenmain.mvp.persenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import api.ApiException;

import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.ModuleUpdate;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mvp.persenter.BasePresenter;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.BaseDialog;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ovenmain.R;
import com.rxjava.rxlife.RxLife;

import app.database.DatabaseManager;

import errorhandler.AliasUpdateError;
import errorhandler.NotifyUpdateError;
import errorhandler.ServerTimeError;
import errorhandler.UpdateInfoError;

import http.HttpRequest;

import java.util.Calendar;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import settingview.OvenSettingView;

public class OvenSettingPresenter extends BasePresenter<OvenSettingView> {

    /**
     * The owner goes to the base presenter and the view is stored through setView, so the
     * callbacks and dialogs below can reach both view and activity.
     */
    public OvenSettingPresenter(LifecycleOwner owner, OvenSettingView view1) {
        super(owner);
        setView(view1);
    }

    // Called by the error callbacks in the errorhandler package
    public static void handleServerTimeError(OvenSettingPresenter presenter, ApiException ex) {
        // The onXxxFailed handlers are private, so these public static bridges are the only way
        // code outside this class can reach them; each one only forwards the exception.
        presenter.onServerTimeFailed(ex);
    }

    public static void handleUpdateInfoError(OvenSettingPresenter presenter, ApiException ex) {
        presenter.onUpdateInfoFailed(ex);
    }

    public static void handleNotifyUpdateError(OvenSettingPresenter presenter, ApiException ex) {
        presenter.onNotifyUpdateFailed(ex);
    }

    public static void handleAliasUpdateError(OvenSettingPresenter presenter, ApiException ex) {
        presenter.onAliasUpdateFailed(ex);
    }

    //update device setting
    public void updateDeviceAlias(String name, String deviceId, TextView txt, boolean isComponent) {
        // The body is the common parameter map with its "data" entry set to an inner map that
        // holds the alias and one device key. That whole map is serialized to JSON and sent as the
        // single "data" form field.
        view.showLoading();
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> paramsMap = ApiConstants.getParam();
        paramsMap.put("alias", name);
        // isComponent chooses the key that identifies the target, component_mac or device_sn, so
        // exactly one of the two is sent.
        if (isComponent) {
            paramsMap.put("component_mac", deviceId);
        } else {
            paramsMap.put("device_sn", deviceId);
        }
        stringObjectMap.put("data", paramsMap);
        String jsonData = GsonUtils.objectToJson(stringObjectMap);
        // observeOn moves the result to the main thread because onAliasUpdated touches views, the
        // activity and the broadcast. RxLife.to(this) ties the subscription to this presenter's
        // lifecycle, and failures go to AliasUpdateError.
        HttpRequest.postEncryptForm("member/updateDeviceInfo").add("data", jsonData).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(result -> {
            onAliasUpdated(deviceId, name, txt, (String) result);
        }, new AliasUpdateError(this));
    }

    //update device setting
    public void updateAllowNotify(String name, String deviceId, boolean isComponent) {
        // Uses the same endpoint and body shape as updateDeviceAlias, but sends allow_notify
        // instead of alias. The name argument is the setting value, and it is later shown again
        // through showData.
        view.showLoading();
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> paramsMap = ApiConstants.getParam();
        paramsMap.put("allow_notify", name);
        if (isComponent) {
            paramsMap.put("component_mac", deviceId);
        } else {
            paramsMap.put("device_sn", deviceId);
        }
        stringObjectMap.put("data", paramsMap);
        String jsonData = GsonUtils.objectToJson(stringObjectMap);

        // The value that was sent is passed on to onNotifyUpdated, so the view shows what the
        // server accepted rather than reading anything from the response.
        HttpRequest.postEncryptForm("member/updateDeviceInfo").add("data", jsonData).asResponse(String.class).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.to(this)).subscribe(result -> {
                    onNotifyUpdated(name, (String) result);
                }, new NotifyUpdateError(this));

    }

    /**
     * get module update info
     *
     * @param sn module model
     */
    public void requestUpdateInfo(String sn) {
        // Sends sn under the key "model" and parses the response into a ModuleUpdate, which
        // onUpdateInfoLoaded hands to the view.
        view.showLoading();
        Map<String, Object> stringObjectMap = ApiConstants.getCommParam();
        Map<String, Object> paramsMap = ApiConstants.getParam();
        paramsMap.put("model", sn);
        stringObjectMap.put("data", paramsMap);
        String jsonData = GsonUtils.objectToJson(stringObjectMap);
        HttpRequest.postEncryptForm("product/getUpdateInfo").add("data", jsonData).asResponse(ModuleUpdate.class).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(result -> {
            onUpdateInfoLoaded((ModuleUpdate) result);
        }, new UpdateInfoError(this));
    }

    /**
     * Get server time
     */
    public void requestServerTime() {
        view.showLoading();
        // The common parameters are serialized directly, with no inner "data" map. The response is
        // parsed as a Long count of seconds for onServerTimeLoaded.
        String jsonData = GsonUtils.objectToJson(ApiConstants.getCommParam());
        HttpRequest.postEncryptForm("app/getServerTime").add("data", jsonData).asResponse(Long.class).observeOn(AndroidSchedulers.mainThread()).to(RxLife.to(this)).subscribe(result -> {onServerTimeLoaded((Long) result);}, new ServerTimeError(this));
    }

    private void onUpdateInfoLoaded(ModuleUpdate moduleUpdate) {
        // Loading is hidden before the null check, so a null ModuleUpdate clears the spinner and
        // simply shows nothing further.
        if (view != null) {
            view.hideLoading();
            if (moduleUpdate == null) {
                return;
            }
            view.showUpdateInfo(moduleUpdate);
        }
    }

    private void onUpdateInfoFailed(ApiException ex) {
        if (view != null) {
            view.hideLoading();
            view.showToast(ex.getErrorMsg());
        }
    }


    /**
     * Picks a dialog by how far the device clock runs ahead of the server. For example, with the
     * device at 1000 s and the server at 990 s the difference is 10, which is greater than 5, so
     * the time-error dialog opens; at 993 s the difference is 7 and the same dialog opens; at 996
     * s it is 4 and the calibrate dialog opens instead.
     */
    private void onServerTimeLoaded(Long seconds) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null, zero or negative server time is treated as not received and only produces a
        // toast.
        if (seconds != null && seconds > 0) {
            // Integer division truncates the device time to whole seconds. The difference is
            // signed, so a device clock behind the server gives a negative value and falls into
            // the calibrate branch.
            long second = (System.currentTimeMillis() / 1000) - seconds;
            if (second > 5) {
                showTimeErrorDialog();
            } else {
                showCalibrateTimeDialog();
            }
        } else {
            view.showToast(activity.getString(R.string.txt_not_get_service_time));
        }
    }

    private void onServerTimeFailed(ApiException ex) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showToast(ex.getErrorMsg());
    }

    /**
     * Sets result code 1000 on the activity and broadcasts the home_refresh action before updating
     * local state.
     */
    private void onAliasUpdated(String deviceId, String name, TextView txt, String moduleInfo) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        activity.setResult(1000);
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        view.showToast(activity.getString(R.string.txt_update_ok));
        // The local record is looked up by the same id that was sent to the server, and its name
        // is overwritten so the stored name matches the new alias.
        DeviceSNId deviceSNId = DatabaseManager.getInstance(activity).getDeviceSnId(deviceId);
        deviceSNId.setName(name);
        DatabaseManager.getInstance(activity).saveDeviceSnId(deviceSNId);
        txt.setText(name);
    }

    private void onAliasUpdateFailed(ApiException ex) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showToast(ex.getErrorMsg());
    }

    /**
     * Unlike the alias path, this handler broadcasts the refresh but sets no activity result.
     */
    private void onNotifyUpdated(String value, String moduleInfo) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        Intent intent = new Intent("com.alsmai.ovenmain.home_refresh");
        activity.sendBroadcast(intent);
        view.showToast(activity.getString(R.string.txt_update_ok));
        view.showData(value);
    }

    private void onNotifyUpdateFailed(ApiException ex) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showToast(ex.getErrorMsg());
    }

    //Modify alias dialog
    public void showRenameDialog(TextView txt, String deviceId, boolean isComponent) {
        // The input is prefilled from txt. When confirm is pressed with empty input, a toast
        // appears and the dialog stays open. An unchanged name just closes the dialog, and only a
        // different name triggers updateDeviceAlias.
        new BaseDialog(activity, R.layout.base_dialog_input_layout, false) {

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_title);
                EditText dl_name_tv = view.findViewById(R.id.dl_input_et);
                TextView dl_cancel_tv = view.findViewById(R.id.dl_cancel);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);

                dialog_title.setText(R.string.txt_oven_ple_enter_name);
                String name = txt.getText().toString();
                dl_name_tv.setText(name);
                dl_cancel_tv.setOnClickListener(v -> dialog.dismiss());
                dl_confirm.setOnClickListener(v1 -> {
                    String InputName = dl_name_tv.getText().toString();
                    if (TextUtils.isEmpty(InputName)) {
                        // OvenSettingPresenter.this is needed because the getMView parameter named
                        // view shadows the presenter's view field.
                        OvenSettingPresenter.this.view.showToast(activity.getString(R.string.txt_oven_ple_enter_name));
                    } else {
                        if (!InputName.equals(name)) {
                            updateDeviceAlias(InputName, deviceId, txt, isComponent);
                        }
                        dialog.dismiss();
                    }
                });

            }
        };
    }

    /**
     * When confirm is pressed, the local time of day is converted to seconds since midnight and
     * sent with the time_aligned command. For example, 14:30:15 gives 50400 + 1800 + 15 = 52215.
     */
    public void showCalibrateTimeDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_content);
                TextView dl_cancel_tv = view.findViewById(R.id.dl_cancel);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);

                dialog_title.setText(R.string.txt_is_calibrate_time);
                dl_cancel_tv.setOnClickListener(v -> dialog.dismiss());

                dl_confirm.setOnClickListener(v -> {
                    Calendar c = Calendar.getInstance();
                    int h = c.get(Calendar.HOUR_OF_DAY) * 60 * 60;
                    int m = c.get(Calendar.MINUTE) * 60;
                    int s = c.get(Calendar.SECOND);
                    int seconds = h + m + s;
                    // The view is told about the calibration before the MQTT command is sent.
                    OvenSettingPresenter.this.view.onCalibrateTime();
                    MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.time_aligned, CmdDataType.Int, seconds));
                    dialog.dismiss();
                });

            }
        };
    }

    /**
     * A single-button dialog titled with the successful-calibration text; confirm only dismisses
     * it.
     */
    public void showCookOverDialog() {
        new BaseDialog(activity, R.layout.dialog_oven_cook_over_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_title);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);

                dialog_title.setText(R.string.txt_successful_calibration);
                dl_confirm.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });

            }
        };
    }

    /**
     * The cancel button is hidden, so confirm, which only dismisses, is the sole button; no
     * command is sent.
     */
    public void showTimeErrorDialog() {
        new BaseDialog(activity, R.layout.base_dialog_tips_layout, false) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_content);
                TextView dl_cancel_tv = view.findViewById(R.id.dl_cancel);
                TextView dl_confirm = view.findViewById(R.id.db_confirm);

                dialog_title.setText(R.string.txt_time_error);
                dl_cancel_tv.setVisibility(View.GONE);
                dl_confirm.setOnClickListener(v -> {
                    dialog.dismiss();
                });

            }
        };
    }

    /**
     * degree is the current unit, with true selecting the centigrade row. The two rows behave as a
     * radio pair through their selected state. The unitC_id command is sent only when confirm is
     * pressed with a selection different from the starting one.
     */
    public void showTempUnitDialog(View unitLayout, boolean degree) {
        new BaseDialog(activity, R.layout.dialog_choose_temp_unit_layout, true) {
            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_title_tv);
                TextView dl_confirm = view.findViewById(R.id.dl_confirm);
                ImageView dl_close = view.findViewById(R.id.dl_close);
                RelativeLayout degreeLayout = view.findViewById(R.id.dl_degree_centigrade);
                RelativeLayout fahrenheitLayout = view.findViewById(R.id.dl_fahrenheit);

                if (degree) {
                    degreeLayout.setSelected(true);
                } else {
                    fahrenheitLayout.setSelected(true);
                }

                degreeLayout.setOnClickListener(v -> {
                    degreeLayout.setSelected(true);
                    fahrenheitLayout.setSelected(false);
                });
                fahrenheitLayout.setOnClickListener(v -> {
                    fahrenheitLayout.setSelected(true);
                    degreeLayout.setSelected(false);
                });

                // The dismiss listener runs on every way the dialog closes, so unitLayout is
                // re-enabled whether the user closes or confirms.
                dialog.setOnDismissListener(dialog1 -> {
                    unitLayout.setEnabled(true);
                });

                dialog_title.setText(R.string.txt_temp_unit);
                dl_close.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                dl_confirm.setOnClickListener(v -> {
                    boolean degreeSelect = degreeLayout.isSelected();
                    if (degreeSelect != degree) {
                        MqttData mqttData = new MqttData(MqttCmdId.unitC_id, CmdDataType.Bool, degreeSelect);
                        MqttCmdUtils.sendCmd(mqttData);
                    }
                    dialog.dismiss();
                });

            }
        };
    }

    /**
     * The starting value is read from alarm's tag, which must hold an Integer, because the cast
     * fails on null or on any other type. The picker ranges from 0 to 86340 seconds, which is 23 h
     * 59 min.
     */
    public void showAlarmDialog(View alarmLayout, TextView alarm) {
        new BaseDialog(activity, R.layout.dialog_param_choose_time_layout, true) {

            @Override
            protected void getMView(View view, Dialog dialog) {
                TextView dialog_title = view.findViewById(R.id.dl_title_tv);
                ImageView dl_close = view.findViewById(R.id.dl_close);
                TextView dl_confirm = view.findViewById(R.id.dl_confirm);
                WorkTimeChooseView loopView = view.findViewById(R.id.dl_loopview);

                dialog_title.setText(R.string.txt_alarm);
                int time = (int) alarm.getTag();
                loopView.setMaxTime(86340);
                loopView.setMinTime(0);
                loopView.setTime(time);

                dialog.setOnDismissListener(dialog1 -> {
                    alarmLayout.setEnabled(true);
                });

                dl_close.setOnClickListener(v -> {
                    dialog.dismiss();
                });

                // The alarm_id command is sent on every confirm, even when the chosen value is
                // unchanged.
                dl_confirm.setOnClickListener(v1 -> {
                    int alarmTime = loopView.getTime();
                    MqttData mqttData = new MqttData(MqttCmdId.alarm_id, CmdDataType.Int, alarmTime);
                    MqttCmdUtils.sendCmd(mqttData);
                    dialog.dismiss();
                });

            }
        };
    }
}
