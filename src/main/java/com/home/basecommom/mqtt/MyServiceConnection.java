/*
 * Turns messages arriving from the bound MQTT background service into local database updates and
 * screen notifications. When Android connects the service, onServiceConnected keeps the service,
 * shares it with MqttCmdUtils and installs a message callback. Messages whose first argument
 * starts with "user/" are parsed as a device status and rebroadcast as an Intent. All other
 * messages are parsed as a command list and routed by device type and model string to the oven,
 * oven-timer, stove or ventilator handler. Each handler loads the stored task row for the device
 * serial, applies the commands in list order, writes the row back, and then posts a string event
 * on EventBus so screens reload. The subscribe and connection helpers do nothing, or return
 * defaults, until the service has connected.
 */
package com.home.basecommom.mqtt;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.DeviceSNId;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.OvenTimerTask;
import com.home.basecommom.entity.StoveAllData;
import com.home.basecommom.entity.StoveHead;
import com.home.basecommom.entity.StoveHeadData;
import com.home.basecommom.entity.StoveTask;
import com.home.basecommom.entity.StoveTimerData;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.MqttCmdUtils;

import java.util.List;

import app.BaseApplication;
import app.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is passed to bindService, receives the connect and disconnect calls from Android,
 * and then acts as the null-checked entry point that other code uses to reach the service.
 */
public class MyServiceConnection implements ServiceConnection {

    /**
     * Assigned only in onServiceConnected. It stays set after onServiceDisconnected, which only
     * logs, so the helpers below keep forwarding to the same object.
     */
    private MQTTService mqttService;
    /**
     * Fetched when the service connects. All handlers read it, which holds because they are only
     * reached through the callback installed in the same method, after this field is set.
     */
    private DatabaseManager dbManager;

    /**
     * Returns null until onServiceConnected has run, so callers must check for null.
     */
    public MQTTService getMqttService() {
        return mqttService;
    }

    /**
     * Returns an empty string rather than null before the service connects, so callers can compare
     * or concatenate the result without a check.
     */
    public String getTopic() {
        if (mqttService == null) {
            return "";
        }
        // oldTopic is a static field of MQTTService, so the value does not depend on which service
        // instance is bound, only on whether one is.
        return MQTTService.oldTopic;

    }

    /**
     * The order of steps matters: dbManager is set before the callback is installed because the
     * callback uses it. MqttCmdUtils.myMqttService is a static field, so commands sent through
     * that utility go to the most recently bound service.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mqttService = ((MQTTService.CustomBinder) service).getService();
        dbManager = DatabaseManager.getInstance(BaseApplication.getContext());
        MqttCmdUtils.myMqttService = mqttService;
        // The callback takes two strings. The first is tested against the "user/" prefix to choose
        // the path, and the second is the JSON payload that is parsed with Gson through GsonUtils.
        mqttService.setIGetMessageCallBack((s, s1) -> {
            if (s.startsWith("user/")) {
                // When parsing gives null, nothing is logged or broadcast and the message is
                // dropped.
                DeviceStatusData deviceStatusData = GsonUtils.jsonToObject(s1, new TypeToken<DeviceStatusData>() {
                }.getType());
                if (deviceStatusData != null) {
                    L.e("tag", "--------设备状态变化-------------->" + deviceStatusData.toString());
                    // The parsed object is attached under the "device_data" key. For putExtra to
                    // compile, DeviceStatusData must be Serializable or Parcelable, so receivers
                    // read it back with the matching getter.
                    Intent intent = new Intent("com.alsmai.ovenmain.device_status_update");
                    intent.putExtra("device_data", deviceStatusData);
                    BaseApplication.application.sendBroadcast(intent);
                }
            } else {
                //设备发过来的消息
                MqttRootData mqttRootData = (MqttRootData) GsonUtils.jsonToObject(s1, new TypeToken<MqttRootData>() {
                }.getType());
                // A null root object or a null command list ends processing silently, so neither
                // the database nor the UI is touched.
                if (mqttRootData != null) {
                    List<MqttData> cmdList = mqttRootData.getCmdList();
                    if (cmdList != null) {
                        int deviceType = mqttRootData.getDevice_type();
                        String mode;
                        // For device type 1 the model is not in the payload. It is taken from the
                        // DeviceSNId row stored for the serial, so a serial with no stored row is
                        // ignored entirely.
                        if (deviceType == 1) {
                            DeviceSNId deviceSNId = dbManager.getDeviceSnId(mqttRootData.getDevice_sn());
                            if (deviceSNId == null) {
                                return;
                            }
                            mode = deviceSNId.getMode();
                        } else {
                            // Every other device type reports its own model in device_mode. The
                            // value is used only for the string comparisons below.
                            mode = mqttRootData.getDevice_mode();
                            // Model "a92202" is split by device_type: 2 goes to the ventilator
                            // handler, 3 to the stove handler in the new format, and 4 to the oven
                            // handler. Each branch returns, so the generic table below is skipped.
                            // Any other device type with this model falls through to the table,
                            // which does not list it, so nothing happens.
                            if ("a92202".equals(mode)) {
                                if (deviceType == 2) {
                                    //处理集成灶油烟机发回来的指令
                                    L.i("tag", "-------收到集成灶烟机指令----------------->");
                                    setVentilatorCmdData(mqttRootData);
                                    return;
                                } else if (deviceType == 3) {
                                    //处理集成灶灶具发回来的指令
                                    L.i("tag", "-------收到集成灶灶具指令----------------->");
                                    setStoveCmdData(mqttRootData,false);
                                    return;
                                } else if (deviceType == 4) {
                                    //处理集成灶烤箱发回来的指令
                                    setOvenCmdData(mqttRootData);
                                    L.i("tag", "-------收到集成灶烤箱指令----------------->");
                                    return;
                                }
                            }
                        }
                        // Generic routing by model string. A model that appears in no list is
                        // ignored without logging. For example, "a41202" reaches setStoveCmdData
                        // with oldStove true, while "a41201" and "a41203" pass false; "a0140d"
                        // alone goes to the timer-oven handler.
                        if ("a02202".equals(mode) || "a22201".equals(mode) || "a12201".equals(mode)
                                || "a0140e".equals(mode) || "a0140f".equals(mode)
                                || "a0120g".equals(mode) || "a0120h".equals(mode) || "a0160i".equals(mode)
                                || "a0160j".equals(mode) || "a0220m".equals(mode)) {
                            setOvenCmdData(mqttRootData);
                        } else if ("a32201".equals(mode) || "a31203".equals(mode) ||
                                "a31204".equals(mode) || "a32205".equals(mode) || "a31202".equals(mode)) {
                            setVentilatorCmdData(mqttRootData);
                        } else if ("a41201".equals(mode) || "a41203".equals(mode)) {
                            setStoveCmdData(mqttRootData,false);
                        } else if ("a0140d".equals(mode)) {
                            setOvenTimerCmdData(mqttRootData);
                        } else if("a41202".equals(mode)){
                            setStoveCmdData(mqttRootData,true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Chooses the oven row, either one cavity when device_extend is present or the whole device
     * otherwise. It applies every command to that single in-memory row and then posts the left,
     * right or generic oven event based on the extend value or the serial suffix.
     */
    private void setOvenCmdData(MqttRootData mqttRootData) {
        List<MqttData> cmdList = mqttRootData.getCmdList();
        String deviceId = mqttRootData.getDevice_sn();
        String extendId = mqttRootData.getDevice_extend();
        OvenTask ovenTask;
        // TextUtils.isEmpty treats null and "" the same way, so a payload without an extend field
        // uses the whole-device lookup by serial.
        if (!TextUtils.isEmpty(extendId)) {
            ovenTask = dbManager.getOvenTaskByCavity(deviceId, extendId);
        } else {
            ovenTask = dbManager.getOvenTask(deviceId);
        }
        // An unknown device or cavity returns before any command is applied and before any event
        // is posted.
        if (ovenTask == null) {
            return;
        }
        // Commands run in list order against the same ovenTask object, so a later entry sees the
        // changes made by earlier ones. Every change writes the whole row, so a list with n
        // changing commands causes n database updates.
        for (MqttData mqttData : cmdList) {
            if (mqttData.getCmd_id() == MqttCmdId.start_id) {
                // The value is cast straight to the type this id carries, so the payload must hold
                // a boolean for start_id. The row is rewritten only when the flag actually
                // changes, so a repeated start report causes no write.
                boolean start = (boolean) mqttData.getValue();
                if (start != ovenTask.getStart()) {
                    ovenTask.setStart(start);
                    // A stop clears run and recipe fields to zero or an empty string before the
                    // single write below. Fields such as isUnitC, cookMode, probe, water tank,
                    // alarm and version are kept.
                    if (!start) {
                        ovenTask.setPause(false);//如果关闭，重置所有状态
                        ovenTask.setLight(false);
                        ovenTask.setChild_lock(false);
                        ovenTask.setCookType(0);
                        ovenTask.setOrder_time(0);
                        ovenTask.setLast_time(0);
                        ovenTask.setCurrent_temp(0);
                        ovenTask.setCook_time(0);
                        ovenTask.setCook_temp(0);
                        ovenTask.setFunction_id(0);
                        ovenTask.setStart_time(0);
                        ovenTask.setEnd_time(0);
                        ovenTask.setTotal_time(0);
                        ovenTask.setCook_name("");
                        ovenTask.setExtras("");
                        ovenTask.setDoor_status(0);
                    }
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.pause_id) {
                boolean pause = (boolean) mqttData.getValue();
                if (pause != ovenTask.getPause()) {
                    ovenTask.setPause(pause);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.light_id) {
                boolean light = (boolean) mqttData.getValue();
                if (light != ovenTask.getLight()) {
                    ovenTask.setLight(light);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.child_lock_id) {
                boolean child_lock = (boolean) mqttData.getValue();
                if (child_lock != ovenTask.getChild_lock()) {
                    ovenTask.setChild_lock(child_lock);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.unitC_id) {
                boolean unitC = (boolean) mqttData.getValue();
                if (unitC != ovenTask.getIsUnitC()) {
                    ovenTask.setIsUnitC(unitC);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.cookType_id) {
                // From here on, most numeric and string ids are written unconditionally, even when
                // the value equals the stored one. Only door, probe temperature, water tank, mmol
                // and alarm compare before writing.
                int cookType = (int) mqttData.getValue();
                ovenTask.setCookType(cookType);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.cookMode_id) {
                String cookMode = (String) mqttData.getValue();
                ovenTask.setCookMode(cookMode);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.order_time_id) {
                int order_time = (int) mqttData.getValue();
                ovenTask.setOrder_time(order_time);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.last_time_id) {
                int last = (int) mqttData.getValue();
                ovenTask.setLast_time(last);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.current_temp_id) {
                int temp = (int) mqttData.getValue();
                ovenTask.setCurrent_temp(temp);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.cook_time_id) {
                int time = (int) mqttData.getValue();
                ovenTask.setCook_time(time);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.cook_temp_id) {
                int temp = (int) mqttData.getValue();
                ovenTask.setCook_temp(temp);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.probe_id) {
                boolean isProbe = (boolean) mqttData.getValue();
                ovenTask.setIsProbe(isProbe);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.function_id) {
                int function = (int) mqttData.getValue();
                ovenTask.setFunction_id(function);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.extras_id) {
                String extras = (String) mqttData.getValue();
                ovenTask.setExtras(extras);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.query_id) {
                String query = (String) mqttData.getValue();
                // A query value of "1" returns from the whole method. Any commands after it in the
                // list are skipped, and no UI event is posted for this message.
                if (query.equals("1")) {
                    return;
                }
                // Any other query value is the JSON of a complete OvenTask. Giving it the stored
                // id makes updateOvenTask replace that row. Later commands in the same list still
                // modify and write back the older in-memory ovenTask, which does not hold the
                // query's values.
                OvenTask task = GsonUtils.jsonToObject(query, new TypeToken<OvenTask>() {
                }.getType());
                if (task != null) {
                    task.setId(ovenTask.getId());
                    dbManager.updateOvenTask(task);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.start_time_id) {
                int start_time = (int) mqttData.getValue();
                ovenTask.setStart_time(start_time);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.end_time_id) {
                int end_time = (int) mqttData.getValue();
                ovenTask.setEnd_time(end_time);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.total_time_id) {
                int total = (int) mqttData.getValue();
                ovenTask.setTotal_time(total);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.cook_name_id) {
                String cook_name = (String) mqttData.getValue();
                ovenTask.setCook_name(cook_name);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.door_id) {
                int door = (int) mqttData.getValue();
                if (door != ovenTask.getDoor_status()) {
                    ovenTask.setDoor_status(door);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.probe_temp_id) {
                int probe_temp = (int) mqttData.getValue();
                if (probe_temp != ovenTask.getProbe_temp()) {
                    ovenTask.setProbe_temp(probe_temp);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.water_tank_status_id) {
                int status = (int) mqttData.getValue();
                if (status != ovenTask.getWater_tank_status()) {
                    ovenTask.setWater_tank_status(status);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.water_tank_level_id) {
                int level = (int) mqttData.getValue();
                if (level != ovenTask.getWater_tank_level()) {
                    ovenTask.setWater_tank_level(level);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.water_mmol_id) {
                int mmol = (int) mqttData.getValue();
                if (mmol != ovenTask.getMmol()) {
                    ovenTask.setMmol(mmol);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.alarm_id) {
                int alarm = (int) mqttData.getValue();
                if (alarm != ovenTask.getAlarm()) {
                    ovenTask.setAlarm(alarm);
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.time_aligned) {
                int time_aligned = (int) mqttData.getValue();
                // The received value only acts as a flag. The time stored is the phone clock in
                // milliseconds, not a device value. For example, 1 stores
                // System.currentTimeMillis(), while 0 or a negative value leaves the row
                // untouched.
                if (time_aligned > 0) {
                    ovenTask.setTime_aligned(System.currentTimeMillis());
                    dbManager.updateOvenTask(ovenTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.error_notify_id) {
                String error_notify = (String) mqttData.getValue();
                ovenTask.setError_notify(error_notify);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.msg_notify_id) {
                String msg_notify = (String) mqttData.getValue();
                ovenTask.setMsg_notify(msg_notify);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.doneness_id) {
                int dom_level = (int) mqttData.getValue();
                ovenTask.setDoneness(dom_level);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.thickness_id) {
                int thickness = (int) mqttData.getValue();
                ovenTask.setThickness(thickness);
                dbManager.updateOvenTask(ovenTask);
            }else if(mqttData.getCmd_id()==MqttCmdId.preheat_id){
                boolean isPreheat= (boolean) mqttData.getValue();
                ovenTask.setIsPreheat(isPreheat);
                dbManager.updateOvenTask(ovenTask);
            }
            else if (mqttData.getCmd_id() == MqttCmdId.mod_firmware_ver_id) {
                String firmware_ver = (String) mqttData.getValue();
                ovenTask.setVersion(firmware_ver);
                dbManager.updateOvenTask(ovenTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_ota_ret_id) {
                int mod_ota_ret = (int) mqttData.getValue();
                ovenTask.setMod_ota_ret(mod_ota_ret);
                dbManager.updateOvenTask(ovenTask);
            }
        }
        //通知界面改变
        // 根据拓展ID来判断不同烤箱拓展参数参数
        String mDeviceId = mqttRootData.getDevice_sn();
        String mDeviceExtend = mqttRootData.getDevice_extend();
        if ("cavity_left".equals(mDeviceExtend)) { // 左腔
            EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.left_oven_update");
        } else if ("cavity_right".equals(mDeviceExtend)) { // 右腔
            EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.right_oven_update");
        } else if (mDeviceId.endsWith("_left")) { // 左腔
            EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.left_oven_update");
        } else if (mDeviceId.endsWith("_right")) { // 右腔
            EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.right_oven_update");
        } else {
            EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.oven_update");
        }
        // The log shows the in-memory ovenTask. After a query_id replacement, this differs from
        // the row now stored.
        L.i("tag", "----更新后---手机本地状态---->" + ovenTask.toString());
    }

    /**
     * Same pattern as setOvenCmdData but for the timer-oven model. It looks up the row by serial
     * only, handles a smaller set of ids, and always posts the single timer event.
     */
    private void setOvenTimerCmdData(MqttRootData mqttRootData) {
        List<MqttData> cmdList = mqttRootData.getCmdList();
        String deviceId = mqttRootData.getDevice_sn();
        OvenTimerTask ovenTimerTask = dbManager.getOvenTimerTask(deviceId);

        if (ovenTimerTask == null) {
            return;
        }
        for (MqttData mqttData : cmdList) {
            if (mqttData.getCmd_id() == MqttCmdId.start_id) {
                // A stop changes the stored start flag and clears pause, cook type and the four
                // time fields in one write. Version and alignment values are kept.
                boolean start = (boolean) mqttData.getValue();
                if (start != ovenTimerTask.getStart()) {
                    ovenTimerTask.setStart(start);
                    if (!start) {
                        ovenTimerTask.setPause(false);//如果关闭，重置所有状态
                        ovenTimerTask.setCookType(0);
                        ovenTimerTask.setLast_time(0);
                        ovenTimerTask.setCook_time(0);
                        ovenTimerTask.setStart_time(0);
                        ovenTimerTask.setEnd_time(0);
                    }
                    dbManager.updateOvenTimerTask(ovenTimerTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.pause_id) {
                boolean pause = (boolean) mqttData.getValue();
                if (pause != ovenTimerTask.getPause()) {
                    ovenTimerTask.setPause(pause);
                    dbManager.updateOvenTimerTask(ovenTimerTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.cookType_id) {
                int cookType = (int) mqttData.getValue();
                ovenTimerTask.setCookType(cookType);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.last_time_id) {
                int last = (int) mqttData.getValue();
                ovenTimerTask.setLast_time(last);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.cook_time_id) {
                int time = (int) mqttData.getValue();
                ovenTimerTask.setCook_time(time);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.start_time_id) {
                int start_time = (int) mqttData.getValue();
                ovenTimerTask.setStart_time(start_time);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.end_time_id) {
                int end_time = (int) mqttData.getValue();
                ovenTimerTask.setEnd_time(end_time);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.query_id) {
                String query = (String) mqttData.getValue();
                // As in the oven handler, "1" returns at once, so the timer event is not posted.
                // Any other value replaces the stored row while keeping its id.
                if (query.equals("1")) {
                    return;
                }
                OvenTimerTask task = GsonUtils.jsonToObject(query, new TypeToken<OvenTimerTask>() {
                }.getType());
                if (task != null) {
                    task.setId(ovenTimerTask.getId());
                    dbManager.updateOvenTimerTask(task);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.time_aligned) {
                int time_aligned = (int) mqttData.getValue();
                // Records the phone's current time when the device reports a positive flag. Zero
                // or a negative value does nothing.
                if (time_aligned > 0) {
                    ovenTimerTask.setTime_aligned(System.currentTimeMillis());
                    dbManager.updateOvenTimerTask(ovenTimerTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_firmware_ver_id) {
                String firmware_ver = (String) mqttData.getValue();
                ovenTimerTask.setVersion(firmware_ver);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_ota_ret_id) {
                int mod_ota_ret = (int) mqttData.getValue();
                ovenTimerTask.setMod_ota_ret(mod_ota_ret);
                dbManager.updateOvenTimerTask(ovenTimerTask);
            }
        }
        //通知界面改变
        EventBus.getDefault().post("com.alsmai.ovenmain.eventbus.timer_oven_update");
    }

    /**
     * oldStove is true only for model "a41202". In that case the burner-head rows are synced with
     * cooker_type first, and query payloads use the StoveTimerData shape. Single-head start and
     * delay commands are collected across the whole list and applied once at the end, followed by
     * the stove event.
     */
    private void setStoveCmdData(MqttRootData mqttRootData,boolean oldStove) {
        List<MqttData> cmdList = mqttRootData.getCmdList();
        String deviceId = mqttRootData.getDevice_sn();
        StoveTask stoveTask = dbManager.getStoveTask(deviceId);
        if (stoveTask == null) {
            return;
        }
        // Head sync runs before the main loop so that the later getStoveHead lookups find the rows
        // created here within the same message.
        if (oldStove){
            int oldCookType = stoveTask.getCooker_type();
            // A stored cooker_type of 0 means no heads have been saved yet. Heads numbered 1 to
            // cookType are created with zero start and delay and linked to the stove row's id; for
            // example, a value of 3 creates heads 1, 2 and 3. Only the first cooker_type_id entry
            // is used because of the break.
            if (oldCookType == 0) {
                //保存灶控头
                for (int i = 0; i < cmdList.size(); i++) {
                    MqttData mqttData = cmdList.get(i);
                    if (mqttData.getCmd_id() == MqttCmdId.cooker_type_id) {
                        int cookType = (int) mqttData.getValue();
                        stoveTask.setCooker_type(cookType);
                        dbManager.updateStoveTask(stoveTask);
                        for (int j = 0; j < cookType; j++) {
                            StoveHead stoveHead = new StoveHead(null, mqttRootData.getDevice_sn(), j + 1, 0, 0, stoveTask.getId());
                            dbManager.saveStoveHead(stoveHead);
                        }
                        break;
                    }
                }
            } else {
                //修改灶控头
                for (int i = 0; i < cmdList.size(); i++) {
                    MqttData mqttData = cmdList.get(i);
                    if (mqttData.getCmd_id() == MqttCmdId.cooker_type_id) {
                        int cookType = (int) mqttData.getValue();
                        stoveTask.setCooker_type(cookType);
                        dbManager.updateStoveTask(stoveTask);
                        // If the count is unchanged, the existing heads and their state are kept.
                        // If it changes, every head in stoveTask.getStoveHeads() is deleted and
                        // fresh rows numbered from 1 are created, so per-head state is lost.
                        if (oldCookType != cookType) {
                            //先清空所有数据重新绑定
                            List<StoveHead> stoveHeads = stoveTask.getStoveHeads();
                            if (stoveHeads != null && stoveHeads.size() > 0) {
                                for (int j = 0; j < stoveHeads.size(); j++) {
                                    StoveHead stoveHead = stoveHeads.get(j);
                                    dbManager.deleteStoveHead(stoveHead.getId());
                                }
                            }
                            //重新绑定灶控头
                            for (int j = 0; j < cookType; j++) {
                                StoveHead stoveHead = new StoveHead(null, mqttRootData.getDevice_sn(), j + 1, 0, 0, stoveTask.getId());
                                dbManager.saveStoveHead(stoveHead);
                            }
                        }
                        break;
                    }
                }
            }
        }
        // A value of -1 means "not present in this message". A device that sends -1 for one of
        // these ids is treated the same as one that sent nothing.
        int stove_sn = -1;
        int start = -1;
        int delay_time = -1;
        for (MqttData mqttData : cmdList) {
            if (mqttData.getCmd_id() == MqttCmdId.child_lock_id) {
                boolean child_lock = (boolean) mqttData.getValue();
                // The child lock is written only on change. time_aligned, error, version and OTA
                // result are written whenever they are received.
                if (stoveTask.getChild_lock() != child_lock) {
                    stoveTask.setChild_lock(child_lock);
                    dbManager.updateStoveTask(stoveTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.time_aligned) {
                int time_aligned = (int) mqttData.getValue();
                if (time_aligned > 0) {
                    stoveTask.setTime_aligned(System.currentTimeMillis());
                    dbManager.updateStoveTask(stoveTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.error_notify_id) {
                String error_notify = (String) mqttData.getValue();
                stoveTask.setError_notify(error_notify);
                dbManager.updateStoveTask(stoveTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.query_id) {
                String query = (String) mqttData.getValue();
                // "1" returns from the whole method, which skips the remaining commands, the
                // single-head update below and the stove event.
                if (query.equals("1")) {
                    return;
                }
                // The old-format snapshot: L equal to 1 means the child lock is on, and each entry
                // in D gives a head number N with its start S and delay D. Heads that have no
                // stored row are skipped.
                if (oldStove) {
                    StoveTimerData stoveTimerData = GsonUtils.jsonToObject(query, new TypeToken<StoveTimerData>() {
                    }.getType());
                    if (stoveTimerData != null) {
                        if (stoveTask.getChild_lock() != (stoveTimerData.getL() == 1)) {
                            stoveTask.setChild_lock(stoveTimerData.getL() == 1);
                            dbManager.updateStoveTask(stoveTask);
                        }
                        List<StoveTimerData.StoveHeadTimer> timers = stoveTimerData.getD();
                        if (!timers.isEmpty()) {
                            for (StoveTimerData.StoveHeadTimer timer : timers) {
                                StoveHead stoveHead = dbManager.getStoveHead(mqttRootData.getDevice_sn(), timer.getN(), stoveTask.getId());
                                if (stoveHead != null) {
                                    stoveHead.setStart(timer.getS());
                                    stoveHead.setDelay_time(timer.getD());
                                    dbManager.updateStoveHead(stoveHead);
                                }
                            }
                        }
                    }
                }else {
                    StoveAllData stoveAllData = GsonUtils.jsonToObject(query, new TypeToken<StoveAllData>() {
                    }.getType());
                    // The new-format snapshot carries the child lock as a boolean and a stoves
                    // list keyed by stove_sn. Each matching stored head gets its start and delay
                    // overwritten.
                    if (stoveAllData != null) {
                        //修改童锁
                        if (stoveTask.getChild_lock() != stoveAllData.isChild_lock()) {
                            stoveTask.setChild_lock(stoveAllData.isChild_lock());
                            dbManager.updateStoveTask(stoveTask);
                        }
                        List<StoveHeadData> stoves = stoveAllData.getStoves();
                        if (!stoves.isEmpty()) {
                            for (StoveHeadData stove : stoves) {
                                StoveHead stoveHead = dbManager.getStoveHead(mqttRootData.getDevice_sn(), stove.getStove_sn(), stoveTask.getId());
                                if (stoveHead != null) {
                                    stoveHead.setStart(stove.getStart());
                                    stoveHead.setDelay_time(stove.getDelay_time());
                                    dbManager.updateStoveHead(stoveHead);
                                }
                            }
                        }
                    }
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.stove_sn_id) {
                //若是存在灶头值
                stove_sn = (int) mqttData.getValue();
            } else if (mqttData.getCmd_id() == MqttCmdId.start_id) {
                start = (int) mqttData.getValue();
            }else if (mqttData.getCmd_id() == MqttCmdId.delay_time_id) {
                delay_time = (int) mqttData.getValue();
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_firmware_ver_id) {
                String firmware_ver = (String) mqttData.getValue();
                stoveTask.setVersion(firmware_ver);
                dbManager.updateStoveTask(stoveTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_ota_ret_id) {
                int mod_ota_ret = (int) mqttData.getValue();
                stoveTask.setMod_ota_ret(mod_ota_ret);
                dbManager.updateStoveTask(stoveTask);
            }
        }
        // Example: commands stove_sn=2 and start=1 set head 2's start to 1 and leave its delay
        // unchanged. A start or delay sent without stove_sn is ignored, as is a head number with
        // no stored row.
        if (stove_sn != -1) {
            //修改单个灶控头
            StoveHead stoveHead = dbManager.getStoveHead(mqttRootData.getDevice_sn(), stove_sn, stoveTask.getId());
            if (stoveHead != null) {
                if (start != -1) {
                    stoveHead.setStart(start);
                }
                if (delay_time != -1) {
                    stoveHead.setDelay_time(delay_time);
                }
                dbManager.updateStoveHead(stoveHead);
            }
        }
        //通知界面更新
        EventBus.getDefault().post("com.alsmai.stove.eventbus.stove_update");
    }

    /**
     * Loads the ventilator row by serial, applies each command with one write per command, and
     * then posts the ventilator event. An unknown serial returns without posting.
     */
    private void setVentilatorCmdData(MqttRootData mqttRootData) {
        List<MqttData> cmdList = mqttRootData.getCmdList();
        String deviceId = mqttRootData.getDevice_sn();
        VentilatorTask ventilatorTask = dbManager.getVentilatorTask(deviceId);
        if (ventilatorTask == null) {
            return;
        }
        for (MqttData mqttData : cmdList) {
            if (mqttData.getCmd_id() == MqttCmdId.fan_id) {
                int fan = (int) mqttData.getValue();
                // The int value is stored as given; no range check is made on the fan level.
                ventilatorTask.setFan_level(fan);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.light_id) {
                // For this handler light_id carries an int brightness, whereas the oven handler
                // casts the same id to a boolean, so the value type depends on which handler
                // receives the message.
                int light = (int) mqttData.getValue();
                ventilatorTask.setLight_brightness(light);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.child_lock_id) {
                boolean child_lock = (boolean) mqttData.getValue();
                // This is the only ventilator id that is compared before writing. All the others
                // rewrite the row even if the value is unchanged.
                if (ventilatorTask.getChild_lock() != child_lock) {
                    ventilatorTask.setChild_lock(child_lock);
                    dbManager.updateVentilatorTask(ventilatorTask);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.delay_shutdown_id) {
                int delay_shutdown = (int) mqttData.getValue();
                ventilatorTask.setDelay_shutdown(delay_shutdown);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mode_id) {
                int mode = (int) mqttData.getValue();
                ventilatorTask.setMode(mode);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.query_id) {
                String query = (String) mqttData.getValue();
                // "1" ends the method and suppresses the ventilator event. Any other value is a
                // full VentilatorTask JSON that replaces the stored row under the existing id.
                if (query.equals("1")) {
                    return;
                }
                VentilatorTask task = GsonUtils.jsonToObject(query, new TypeToken<VentilatorTask>() {
                }.getType());
                if (task != null) {
                    task.setId(ventilatorTask.getId());
                    dbManager.updateVentilatorTask(task);
                }
            } else if (mqttData.getCmd_id() == MqttCmdId.last_time_id) {
                int last_time = (int) mqttData.getValue();
                ventilatorTask.setLast_time(last_time);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.clean_status_id) {
                int status = (int) mqttData.getValue();
                ventilatorTask.setClean_status(status);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.light_color_id) {
                int light_color = (int) mqttData.getValue();
                ventilatorTask.setLight_color(light_color);
                dbManager.updateVentilatorTask(ventilatorTask);
            }
            else if (mqttData.getCmd_id() == MqttCmdId.stir_fry_countdown) {
                int stir_fry_countdown = (int) mqttData.getValue();
                ventilatorTask.setStir_fry_countdown(stir_fry_countdown);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.exhaust_fume) {
                int exhaust_fume = (int) mqttData.getValue();
                ventilatorTask.setExhaust_fume(exhaust_fume);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.top_heating) {
                int top_heating = (int) mqttData.getValue();
                ventilatorTask.setTop_heating(top_heating);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.top_heating_countdown) {
                int top_heating_countdown = (int) mqttData.getValue();
                ventilatorTask.setTop_heating_countdown(top_heating_countdown);
                dbManager.updateVentilatorTask(ventilatorTask);
            }else if (mqttData.getCmd_id() == MqttCmdId.cruise) {
                int cruise = (int) mqttData.getValue();
                ventilatorTask.setCruise(cruise);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_firmware_ver_id) {
                String firmware_ver = (String) mqttData.getValue();
                ventilatorTask.setVersion(firmware_ver);
                dbManager.updateVentilatorTask(ventilatorTask);
            } else if (mqttData.getCmd_id() == MqttCmdId.mod_ota_ret_id) {
                int mod_ota_ret = (int) mqttData.getValue();
                ventilatorTask.setMod_ota_ret(mod_ota_ret);
                dbManager.updateVentilatorTask(ventilatorTask);
            }
        }
        //通知界面改变
        EventBus.getDefault().post("com.alsmai.ventilator.eventbus.ventilator_update");
    }

    /**
     * Only logs. mqttService and MqttCmdUtils.myMqttService keep pointing at the disconnected
     * service.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        L.e("tag", "-------------------mqtt服务已断开---------->" + name);
    }

    /**
     * This and the helpers below silently do nothing before the service connects, so a subscribe
     * issued too early is lost rather than queued.
     */
    public void subscribe(String topic, int qosLevel) {
        if (mqttService == null) return;
        mqttService.subscribe(topic, qosLevel);
    }

    public void unSubscribe() {
        if (mqttService == null) return;
        mqttService.unSubscribe();
    }

    /**
     * Reads the service's public isConnect field directly. It reports false only while no service
     * has been bound.
     */
    public boolean isMqttIsConnect() {
        if (mqttService == null) return false;
        return mqttService.isConnect;
    }

    /**
     * The topic and QoS arrays are forwarded unchanged to the service, which defines how they are
     * paired.
     */
    public void subscribe(String[] strings, int[] ints) {
        if (mqttService == null) return;
        mqttService.subscribe(strings, ints);
    }
}
