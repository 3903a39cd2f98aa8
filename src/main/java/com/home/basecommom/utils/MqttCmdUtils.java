/*
 * Builds JSON command messages for kitchen appliances and publishes them through one shared static
 * MQTTService. Most senders read the saved "token" from SPUtils, fill an MqttRootData envelope
 * with a target serial, the token and sometimes a device type or cavity tag, attach an ordered
 * list of MqttData entries (command id, data type, value), serialise it with GsonUtils and publish
 * it on the topic named by device_sn. Callers must assign device_sn and myMqttService before
 * sending; when the service is null a sender returns false and publishes nothing. The cooking
 * senders share a rule: a preset with a positive id is sent by id with empty extras, otherwise the
 * whole ParamData is serialised into extras. sendUserDevice, setChildLock and setLight build
 * different payloads, and queryHandle publishes to a serial passed by the caller.
 */
package com.home.basecommom.utils;

import android.text.TextUtils;

import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.entity.OvenMqttSetData;
import com.home.basecommom.entity.ParamData;
import com.home.basecommom.entity.UserDevice;
import com.home.basecommom.mqtt.CmdDataType;
import com.home.basecommom.mqtt.MQTTService;
import com.home.basecommom.mqtt.MqttCmdId;
import com.home.basecommom.mqtt.MqttData;
import com.home.basecommom.mqtt.MqttRootData;

import java.util.ArrayList;
import java.util.List;

/**
 * Mqtt 消息配置
 */
public class MqttCmdUtils {
    /**
     * Serial of the appliance currently being controlled; it is both the envelope serial and the
     * publish topic for every sender except queryHandle and sendUserDevice. It must be assigned
     * before sending, because the senders read it each time they are called. The cooker senders
     * add "_left" or "_right" to it inside the envelope but still publish on the bare serial.
     */
    public static String device_sn = "";
    /**
     * Shared connection used by every sender; each one checks it for null and returns false
     * instead of throwing.
     */
    public static MQTTService myMqttService;

    /**
     * Sends a single query entry whose string value is "1" to the serial passed in, using that
     * serial as the topic, so it works without touching device_sn.
     */
    public static boolean queryHandle(String sn) {
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        MqttData queryData = new MqttData(MqttCmdId.query_id, CmdDataType.Str, "1");
        rootData.setDevice_sn(sn);
        rootData.setToken(token);
        rootData.setCmdList(queryData);
        // The envelope is built before this check, so with no service the message is simply
        // dropped and false is returned.
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * 48款灶具通用口感升级口福
     *
     * @param cookType
     * @param doneness
     * @param thickness
     * @param cook_time
     * @param cook_temp
     * @param paramData
     * @return
     */
    public static boolean send48CookCmd(int cookType, int doneness, int thickness, int cook_time, int cook_temp, ParamData paramData, boolean cavityLeft) {
        // The token is read at each call, so a token changed in SPUtils takes effect on the next
        // command without any reset here.
        String token = (String) SPUtils.get("token", "");
        // cavityLeft true gives "cavity_left" and false gives "cavity_right"; the value goes into
        // device_extend so one message can address either cavity of the same serial.
        String cavityIndex = cavityLeft ? "cavity_left" : "cavity_right";
        MqttRootData rootData = new MqttRootData();
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        MqttData cookNameData = new MqttData(MqttCmdId.cook_name_id, CmdDataType.Str, paramData.getName());
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setDevice_extend(cavityIndex);

        // Preheat is true only when is_preheat equals "Y" exactly; "y", "N", an empty string or
        // null all send false.
        MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
        MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
        MqttData functionData = null;
        MqttData extrasData = null;
        // A positive id sends the preset by number with empty extras, for example id 12 gives
        // function 12 and extras "". An id of 0 or below sends function 0 and puts the full
        // ParamData JSON into extras so the device gets every setting itself.
        if (paramData.getId() > 0) {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
        } else {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
        }

        // doneness -1 marks time-and-temperature mode: with doneness 2 the message carries
        // doneness and thickness and ignores cook_time and cook_temp, while with -1 it carries
        // cook_time and cook_temp and ignores thickness.
        if (doneness != -1) {
            MqttData donenessData = new MqttData(MqttCmdId.doneness_id, CmdDataType.Int, doneness);
            MqttData thicknessData = new MqttData(MqttCmdId.thickness_id, CmdDataType.Int, thickness);
            // Entries are passed in a fixed order, start first, and both branches differ only in
            // the two middle entries, so a device reading by position sees the same layout.
            rootData.setCmdList(startData, cookTypeData, cookModeData, donenessData, thicknessData, functionData, extrasData, cookNameData, preHeatData);
        } else {
            MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
            MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
            rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, functionData, extrasData, cookNameData, preHeatData);
        }

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * 48款烤箱通用口感升级口福
     *
     * @param orderTime
     * @param paramData
     * @return
     */
    public static boolean send48OvenCmd(boolean cavityLeft, int doneness, int thickness, int orderTime, ParamData paramData) {
        // Unlike send48CookCmd, the cook time and temperature come from the ParamData defaults,
        // not from arguments, and no cook mode or extras entry is sent.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        String cavityIndex = cavityLeft ? "cavity_left" : "cavity_right";

        MqttData orderTimeData = new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, orderTime);
        MqttData cook_time = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, paramData.getDef_time());
        MqttData cook_temp = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, paramData.getDef_temp());
        // Cook type is fixed at 3 here, the same value the order senders use, rather than taken
        // from a parameter.
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, 3);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
        // The preset id is sent as is, even when it is 0 or negative; there is no fallback that
        // serialises ParamData into extras.
        MqttData functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
        MqttData cookNameData = new MqttData(MqttCmdId.cook_name_id, CmdDataType.Str, paramData.getName());

        rootData.setDevice_sn(device_sn);
        rootData.setDevice_extend(cavityIndex);
        rootData.setToken(token);
        // Same doneness switch as send48CookCmd: -1 sends the default time and temperature, any
        // other value sends doneness and thickness; orderTime is sent in both cases.
        if (doneness != -1) {
            MqttData donenessData = new MqttData(MqttCmdId.doneness_id, CmdDataType.Int, doneness);
            MqttData thicknessData = new MqttData(MqttCmdId.thickness_id, CmdDataType.Int, thickness);
            rootData.setCmdList(startData, cookTypeData, preHeatData, orderTimeData, donenessData, thicknessData, functionData, cookNameData);
        } else {
            rootData.setCmdList(startData, cookTypeData, preHeatData, orderTimeData, cook_time, cook_temp, functionData, cookNameData);
        }
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Same flow as send48CookCmd with one extra probe-temperature entry, placed after the
     * time/temperature or doneness/thickness pair and before the function entry.
     */
    public static boolean send48ProbeCookCmd(int cookType, int doneness, int thickness, int cook_time, int cook_temp, int probeTemp, ParamData paramData, boolean cavityLeft) {
        String token = (String) SPUtils.get("token", "");
        String cavityIndex = cavityLeft ? "cavity_left" : "cavity_right";
        MqttRootData rootData = new MqttRootData();
        MqttData probeTempData = new MqttData(MqttCmdId.probe_temp_id, CmdDataType.Int, probeTemp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        MqttData cookNameData = new MqttData(MqttCmdId.cook_name_id, CmdDataType.Str, paramData.getName());
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setDevice_extend(cavityIndex);

        MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
        MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
        MqttData functionData = null;
        MqttData extrasData = null;
        // Positive id sends the preset number with empty extras; otherwise function 0 and the
        // serialised ParamData, as in the other cooking senders.
        if (paramData.getId() > 0) {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
        } else {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
        }

        // doneness -1 switches from doneness/thickness to explicit cook_time and cook_temp;
        // probeTemp is sent either way.
        if (doneness != -1) {
            MqttData donenessData = new MqttData(MqttCmdId.doneness_id, CmdDataType.Int, doneness);
            MqttData thicknessData = new MqttData(MqttCmdId.thickness_id, CmdDataType.Int, thickness);
            rootData.setCmdList(startData, cookTypeData, cookModeData, donenessData, thicknessData, probeTempData, functionData, extrasData, cookNameData, preHeatData);
        } else {
            MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
            MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
            rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, probeTempData, functionData, extrasData, cookNameData, preHeatData);
        }

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Wraps one prepared entry in an envelope with only the serial and token, no device type or
     * cavity tag; a call with a single MqttData resolves to this overload rather than the varargs
     * one.
     */
    public static boolean sendCmd(MqttData data) {
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setCmdList(data);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Starts cooking on the device at device_sn with explicit time, temperature and cook type;
     * engineType picks between two payload layouts.
     */
    public static boolean sendCookCmd(int cookType, int cook_time, int cook_temp, ParamData paramData, int engineType) {
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
        MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        // engineType 1 sends the preset id, the end time eTime and the preheat flag, with no cook
        // mode or extras; any other value sends mode plus the id-or-extras pair and no preheat or
        // end time.
        if (engineType == 1) {
            MqttData function_id = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            MqttData eTime = new MqttData(MqttCmdId.end_time_id, CmdDataType.Int, paramData.geteTime());
            MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
            rootData.setCmdList(startData, cookTypeData, cookTimeData, cookTempData, function_id, eTime, preHeatData);
        } else {
            MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
            MqttData functionData = null;
            MqttData extrasData = null;
            // Positive id sends the preset number with empty extras; 0 or below sends function 0
            // and the whole ParamData as JSON.
            if (paramData.getId() > 0) {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
            } else {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
            }
            rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, functionData, extrasData);
        }
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Cooker 设置Mqtt消息
     *
     * @param data
     * @return
     */
    public static boolean sendCookerCmd(boolean isLeft, MqttData data) {
        // The envelope serial gets "_left" or "_right" appended and device type 4, but the topic
        // stays the bare device_sn, so one topic serves both cookers.
        String token = (String) SPUtils.get("token", "");
        // For example device_sn "ABC" with isLeft true gives envelope serial "ABC_left" while
        // publishing on "ABC".
        String index = isLeft ? "_left" : "_right";
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn + index);
        rootData.setToken(token);
        rootData.setDevice_type(4);
        rootData.setCmdList(data);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Cooker启动烹饪
     *
     * @param cookType
     * @param cook_time
     * @param cook_temp
     * @param paramData
     * @return
     */
    public static boolean sendCookerCookCmd(int cookType, int cook_time, int cook_temp, ParamData paramData, boolean cookLeft) {
        // Starts a cooker side using the same device type 4 and suffixed serial as sendCookerCmd;
        // no preheat, cook name or cavity tag is included.
        String index = cookLeft ? "_left" : "_right";
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
        MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn + index);
        rootData.setToken(token);
        rootData.setDevice_type(4);

        MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
        MqttData functionData = null;
        MqttData extrasData = null;
        // Same preset rule: a positive id is sent by number, otherwise the full ParamData goes
        // into extras with function 0.
        if (paramData.getId() > 0) {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
        } else {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
        }
        rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, functionData, extrasData);

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Cooker 预约烹饪
     *
     * @param orderTime
     * @param cook_time
     * @param cook_temp
     * @param paramData
     * @return
     */
    public static boolean sendCookerOrderCmd(int orderTime, int cook_time, int cook_temp, ParamData paramData, boolean cookLeft) {
        // Schedules cooking on one cooker side: orderTime is sent with the time and temperature,
        // and cook type is fixed at 3 regardless of caller input.
        String token = (String) SPUtils.get("token", "");
        String index = cookLeft ? "_left" : "_right";
        MqttRootData rootData = new MqttRootData();

        MqttData orderTimeData = new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, orderTime);
        MqttData cook_time_data = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
        MqttData cook_temp_data = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, 3);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn + index);
        rootData.setToken(token);
        rootData.setDevice_type(4);

        MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
        MqttData functionData = null;
        MqttData extrasData = null;
        // Positive id sends the preset number with empty extras; otherwise function 0 and the
        // serialised ParamData.
        if (paramData.getId() > 0) {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
        } else {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
        }
        rootData.setCmdList(startData, cookTypeData, cookModeData, orderTimeData, cook_time_data, cook_temp_data, functionData, extrasData);

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Cooker 中心温度烹饪
     *
     * @param cookType
     * @param cookTime
     * @param cookTemp
     * @param probeTemp
     * @param paramData
     * @param cookLeft
     * @return
     */
    public static boolean sendCookerProbeCookCmd(int cookType, int cookTime, int cookTemp, int probeTemp, ParamData paramData, boolean cookLeft) {
        // Like sendCookerCookCmd with an added probe-temperature entry placed after cook time and
        // temperature.
        String index = cookLeft ? "_left" : "_right";
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();

        MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cookTime);
        MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cookTemp);
        MqttData probeData = new MqttData(MqttCmdId.probe_temp_id, CmdDataType.Int, probeTemp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn + index);
        rootData.setToken(token);
        rootData.setDevice_type(4);

        MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
        MqttData functionData = null;
        MqttData extrasData = null;
        // Same id-or-extras choice as the other cooker senders.
        if (paramData.getId() > 0) {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
        } else {
            functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
            extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
        }

        rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, probeData, functionData, extrasData);

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Scheduled version of sendCookCmd: the same two engineType layouts, with the order time added
     * after cook type or mode and cook type fixed at 3.
     */
    public static boolean sendOrderCmd(int orderTime, int cook_time, int cook_temp, ParamData paramData, int engineType) {
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();

        MqttData orderTimeData = new MqttData(MqttCmdId.order_time_id, CmdDataType.Int, orderTime);
        MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
        MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, 3);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);

        // engineType 1 carries id, end time and preheat; other values carry mode and the
        // id-or-extras pair.
        if (engineType == 1) {
            MqttData function_id = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            MqttData eTime = new MqttData(MqttCmdId.end_time_id, CmdDataType.Int, paramData.geteTime());
            MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
            rootData.setCmdList(startData, cookTypeData, orderTimeData, cookTimeData, cookTempData, function_id, eTime, preHeatData);
        } else {
            MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
            MqttData functionData = null;
            MqttData extrasData = null;
            if (paramData.getId() > 0) {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
            } else {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
            }
            rootData.setCmdList(startData, cookTypeData, cookModeData, orderTimeData, cookTimeData, cookTempData, functionData, extrasData);
        }

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * probe Cook Cmd
     *
     * @param cookType
     * @param cook_time
     * @param cook_temp
     * @param paramData
     * @return
     */
    public static boolean sendProbeCookCmd(int cookType, int cook_time, int cook_temp, int probeTemp, ParamData paramData, int engineType) {
        // Same layouts as sendCookCmd with a probe-temperature entry added after cook time and
        // temperature in both branches.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        MqttData cookTimeData = new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, cook_time);
        MqttData cookTempData = new MqttData(MqttCmdId.cook_temp_id, CmdDataType.Int, cook_temp);
        MqttData probeData = new MqttData(MqttCmdId.probe_temp_id, CmdDataType.Int, probeTemp);
        MqttData cookTypeData = new MqttData(MqttCmdId.cookType_id, CmdDataType.Int, cookType);
        MqttData startData = new MqttData(MqttCmdId.start_id, CmdDataType.Bool, true);
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        // engineType 1 sends id, end time and preheat; any other value sends mode plus the
        // id-or-extras pair and no preheat.
        if (engineType == 1) {
            MqttData function_id = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
            MqttData eTime = new MqttData(MqttCmdId.end_time_id, CmdDataType.Int, paramData.geteTime());
            MqttData preHeatData = new MqttData(MqttCmdId.preheat_id, CmdDataType.Bool, "Y".equals(paramData.getIs_preheat()));
            rootData.setCmdList(startData, cookTypeData, cookTimeData, cookTempData, probeData, function_id, eTime, preHeatData);
        } else {
            MqttData cookModeData = new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, paramData.getMode());
            MqttData functionData = null;
            MqttData extrasData = null;
            if (paramData.getId() > 0) {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, paramData.getId());
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, "");
            } else {
                functionData = new MqttData(MqttCmdId.function_id, CmdDataType.Int, 0);
                extrasData = new MqttData(MqttCmdId.extras_id, CmdDataType.Str, GsonUtils.objectToJson(paramData));
            }

            rootData.setCmdList(startData, cookTypeData, cookModeData, cookTimeData, cookTempData, probeData, functionData, extrasData);
        }

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Like sendCmd but also stamps the caller's device type on the envelope; a single MqttData
     * argument selects this overload over the varargs one.
     */
    public static boolean sendTypeCmd(int deviceType, MqttData basicData) {
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setCmdList(basicData);
        rootData.setDevice_type(deviceType);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * 发送用户订阅设备请求
     *
     * @param deviceList
     * @return
     */
    public static boolean sendUserDevice(List<FamilyDevice> deviceList) {
        // The service check comes first here, before any list work, and an empty list also returns
        // false; a null list would throw on isEmpty.
        if (myMqttService == null) {
            return false;
        }
        if (deviceList.isEmpty()) {
            return false;
        }
        List<String> devices = new ArrayList<>();

        // Each device contributes its serial, or its component MAC when the serial is null or
        // empty, so the list keeps one entry per device in input order.
        for (int i = 0; i < deviceList.size(); i++) {
            FamilyDevice familyDevice = deviceList.get(i);
            String sn = familyDevice.getDevice_sn();
            if (TextUtils.isEmpty(sn)) {
                devices.add(familyDevice.getComponent_mac());
            } else {
                devices.add(sn);
            }
        }
        // The payload is only the identifier list; unlike the other senders it carries no token or
        // envelope.
        UserDevice userDevice = new UserDevice(devices);

        // Published on a per-phone topic built from "user/" and the Android ID rather than on
        // device_sn.
        return myMqttService.publish("user/" + IMEIUtil.getAndroidId(), GsonUtils.objectToJson(userDevice));
    }


    //-------------------------------------------------------------------------------------------------------------

    /* 设置Ventilator开关灯
     * @param light
     */
    public static boolean sendVentilatorLightCmd(int light) {
        // Sends a single light entry to the device at device_sn, with no device type, so the
        // target is chosen only by serial.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData lightData = new MqttData(MqttCmdId.light_id, CmdDataType.Int, light);
        rootData.setCmdList(lightData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * 设置Ventilator灯颜色
     *
     * @param lightColor
     */
    public static boolean sendVentilatorLightColorCmd(int lightColor) {
        // Same single-entry pattern with the light-colour id; the colour value is passed through
        // unchecked.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData lightColorData = new MqttData(MqttCmdId.light_color_id, CmdDataType.Int, lightColor);
        rootData.setCmdList(lightColorData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /* 设置Ventilator 风速
     * @param fan
     */
    public static boolean sendVentilatorFanCmd(int fan) {
        // Single fan-speed entry; the caller's integer is sent as is with no range check here.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData fanData = new MqttData(MqttCmdId.fan_id, CmdDataType.Int, fan);
        rootData.setCmdList(fanData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /* 设置Ventilator 清洁信号状态
     * @param cleanStatus
     */
    public static boolean sendVentilatorCleanCmd(int cleanStatus) {
        // Sends one entry with the clean-status id; the local variable name does not change which
        // id is sent.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData fanData = new MqttData(MqttCmdId.clean_status_id, CmdDataType.Int, cleanStatus);
        rootData.setCmdList(fanData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }


    /* 设置Ventilator 关联设备关机延时
     * @param delay
     */
    public static boolean sendVentilatorDaleyCmd(int delay) {
        // Sends one entry with the delayed-shutdown id carrying the caller's delay value
        // unchanged.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData daleyData = new MqttData(MqttCmdId.delay_shutdown_id, CmdDataType.Int, delay);
        rootData.setCmdList(daleyData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /* 设置Ventilator 模式
     * @param mode
     */
    public static boolean sendVentilatorModeCmd(int mode) {
        // Sends one entry with the mode id; no other command accompanies it.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        MqttData modeData = new MqttData(MqttCmdId.mode_id, CmdDataType.Int, mode);
        rootData.setCmdList(modeData);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }


    /**
     * 设置烤箱童锁
     *
     * @param value
     * @return
     */
    public static boolean setChildLock(int value) {
        // Uses the OvenMqttSetData format instead of MqttRootData: a request id from
        // DateUtils.getReqId, a data_type string naming the setting, a fixed device mode
        // "OVEN_Europe" and the value as text, so 1 is sent as "1".
        OvenMqttSetData cmdData = new OvenMqttSetData<>();
        cmdData.setId(DateUtils.getReqId());
        cmdData.setData_type("child_lock");
        cmdData.setDevice_id(device_sn);
        cmdData.setDevice_mode("OVEN_Europe");
        cmdData.setToken((String) SPUtils.get("token", ""));
        cmdData.setCmd_data(String.valueOf(value));

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(cmdData));
        }
    }

    /**
     * 设置机器灯
     *
     * @param value
     * @return
     */
    public static boolean setLight(int value) {
        // Same OvenMqttSetData layout as setChildLock with data_type "light"; only that string
        // differs.
        OvenMqttSetData cmdData = new OvenMqttSetData<>();
        cmdData.setId(DateUtils.getReqId());
        cmdData.setData_type("light");
        cmdData.setDevice_id(device_sn);
        cmdData.setDevice_mode("OVEN_Europe");
        cmdData.setToken((String) SPUtils.get("token", ""));
        cmdData.setCmd_data(String.valueOf(value));

        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(cmdData));
        }
    }

    ///--------------------------------------------------------------------------多数据请求


    /**
     * 多部位发送
     *
     * @param data
     * @return
     */
    public static boolean sendCmd(MqttData... data) {
        // Sends any number of entries in one envelope, in argument order; with no arguments an
        // empty array is passed to setCmdList.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setCmdList(data);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * @param isLeft 是否为左边Cooker
     * @param data   发送指令
     * @return
     */
    public static boolean sendCookerCmd(boolean isLeft, MqttData... data) {
        // Varargs form of sendCookerCmd: several entries for one cooker side, suffixed serial and
        // device type 4, published on the bare device_sn.
        String token = (String) SPUtils.get("token", "");
        String index = isLeft ? "_left" : "_right";
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn + index);
        rootData.setToken(token);
        rootData.setDevice_type(4);
        rootData.setCmdList(data);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }

    /**
     * Mqtt 发送多设备
     *
     * @param deviceType 设备类型
     * @param basicData  需要发送的指令集合
     * @return
     */
    public static boolean sendTypeCmd(int deviceType, MqttData... basicData) {
        // Varargs form of sendTypeCmd: several entries in one envelope stamped with the caller's
        // device type.
        String token = (String) SPUtils.get("token", "");
        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setCmdList(basicData);
        rootData.setDevice_type(deviceType);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }


    /**
     * 48款烤箱通用口感升级口福
     *
     * @param cavityLeft
     * @param data
     * @return
     */
    public static boolean send48OvenCmd(boolean cavityLeft, MqttData data) {
        // Sends one prepared entry tagged with the chosen cavity but no device type; it shares its
        // name with the oven start method and differs only in parameters.
        String token = (String) SPUtils.get("token", "");
        String cavityIndex = cavityLeft ? "cavity_left" : "cavity_right";

        MqttRootData rootData = new MqttRootData();
        rootData.setDevice_sn(device_sn);
        rootData.setToken(token);
        rootData.setDevice_extend(cavityIndex);
        rootData.setCmdList(data);
        if (myMqttService == null) {
            return false;
        } else {
            return myMqttService.publish(device_sn, GsonUtils.objectToJson(rootData));
        }
    }


}
