/*
 * Shared string and int constants used as broadcast actions, event-bus tags, intent or storage
 * keys, their fixed values, and screen ids for oven and cooker fragments. Nothing is computed
 * here. Each value matters only because sender and receiver, or writer and reader, use the same
 * string or number, so changing a value breaks any counterpart that still holds the old one.
 */
package com.home.basecommom.utils;

public class AppConstants {

    /* Event-Bus Broadcast*/
    public final static String MQTT_SUBSCRIBE_BROADCAST = "com.alsmai.smart_home.mqtt_subscribe";

    /* information Broadcast*/
    public final static String sys_msg = "sys_msg";
    /**
     * Message-type key paired with sys_msg; both values equal their constant names.
     */
    public final static String invite_msg = "invite_msg";

    /* LocalBroadcast */
    public final static String HOME_REFRESH_BROADCAST = "com.alsmai.ovenmain.home_refresh";
    /**
     * Local broadcast actions; a receiver registered for one of these only sees intents sent with
     * the identical action string.
     */
    public final static String DEVICE_STATUS_BROADCAST = "com.alsmai.ovenmain.device_status_update";
    /* Held only by this app; guards its own receivers below API 33 */
    public final static String RECEIVER_PERMISSION = "com.home.ihomepro.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

    /**
     * Event-bus tags split by target: one general oven tag, separate left and right cavity tags, a
     * timer tag, and one each for ventilator and stove.
     */
    public final static String OVEN_EVENTBUS_OVEN_UPDATE = "com.alsmai.ovenmain.eventbus.oven_update";
    public final static String OVEN_EVENTBUS_LEFT_OVEN_UPDATE = "com.alsmai.ovenmain.eventbus.left_oven_update";
    public final static String OVEN_EVENTBUS_RIGHT_OVEN_UPDATE = "com.alsmai.ovenmain.eventbus.right_oven_update";
    public final static String TIMER_OVEN_EVENTBUS_OVEN_UPDATE = "com.alsmai.ovenmain.eventbus.timer_oven_update";
    public final static String VENTILATOR_EVENTBUS_UPDATE = "com.alsmai.ventilator.eventbus.ventilator_update";
    public final static String STOVE_EVENTBUS_UPDATE = "com.alsmai.stove.eventbus.stove_update";

    /**
     * Broadcast actions for MQTT connect and connection-lost events, followed by actions for oven
     * handle, order, preheat and work messages.
     */
    public final static String OVEN_MQTT_CONN_BROADCAST = "com.alsmai.ovenmain.mqtt_connect";
    public final static String OVEN_MQTT_CONN_LOST_BROADCAST = "com.alsmai.ovenmain.mqtt_connectionLost";
    public final static String OVEN_HANDLE_BROADCAST = "com.alsmai.ovenmain.handle_msg";
    public final static String OVEN_ORDER_BROADCAST = "com.alsmai.ovenmain.order_msg";
    public final static String OVEN_PREHEAT_BROADCAST = "com.alsmai.ovenmain.preheat_msg";
    public final static String OVEN_WORK_BROADCAST = "com.alsmai.ovenmain.work_msg";

    /* RequestCodes */
    public final static int RESULT_UPDATE_OK_CODE = 1000;

    /* activity data */
    public final static String IS_LOGIN = "is_login";
    /**
     * The stored key string is android_id, not the constant's name, so lookups by value must use
     * that text.
     */
    public final static String SECRET_IS_ACTIVE = "android_id";

    /**
     * Key value is modify_number, which differs from the constant name.
     */
    public final static String MOBILE_NUMBER = "modify_number";
    public final static String EDIT_TITLE = "edit_title";
    public final static String EDIT_NICK = "edit_nick";
    public final static String EDIT_SIGN = "edit_sign";

    public final static String device_msg = "device_msg";
    public final static String EDIT_TYPE = "edit_type";

    public final static String Invite_msg_data = "invite_msg_data";
    public final static String H5_link = "h5_link";
    public final static String H5_title = "h5_title";
    public final static String Title = "title";
    public final static String version_name = "version_name";
    public final static String update_time = "update_time";
    public final static String Msg_id = "msg_id";
    public final static String Msg_type = "msg_type";

    public final static String App_config = "app_config";
    public final static String User_Privacy = "user_privacy";
    /**
     * Color_mode is a key, and the next three constants hold the mode values default, day and
     * night.
     */
    public final static String Color_mode = "color_mode";
    public final static String Color_mode_default = "default";
    public final static String Color_mode_day = "day";
    public final static String Color_mode_night = "night";
    /**
     * Family_Id here and Family_id below both equal family_id, so either constant reads and writes
     * the same entry.
     */
    public final static String Family_Id = "family_id";
    public final static String Family_is_manager = "family_is_manager";
    public final static String Family_num = "family_num";
    /**
     * Ends with a colon, so any text appended to it follows directly after the separator.
     */
    public final static String Family_Invite_head = "alsmai_invite_join_family:";
    public final static String Family_invite_code = "family_invite_code";
    public final static String Family_invite_url = "family_invite_url";
    public final static String Family_id = "family_id";
    public final static String Family_member = "family_member";
    public final static String Family_member_list = "family_member_list";
    public final static String Device_id = "device_id";
    public final static String Device_sn = "device_sn";
    public final static String Device_Data = "device_data";

    public final static String Net_config_type = "net_config_type";
    public final static String Is_virtual = "is_virtual";

    public final static String Oven_handle_data = "oven_handle_data";
    public final static String Oven_isPopular = "oven_is_popular";
    public final static String Oven_isRecipe = "oven_is_recipe";
    public final static String Oven_isCollect = "oven_is_collect";
    public final static String Oven_start_time = "oven_start_time";
    public final static String Oven_Set_Id = "oven_set_id";
    public final static String Oven_is_pause = "oven_is_pause";
    public final static String Oven_temp_unit = "oven_temp_unit";
    public final static String Oven_Not_Send_Cmd = "oven_not_send_cmd";
    //默认
    public static final int oven_fragment_left = 1;
    /**
     * Ids 1 to 14 pair up per stage, with left odd and right even; for example, the preheat pair
     * is 9 and 10.
     */
    public static final int oven_fragment_right = 2;
    public static final int oven_fragment_left_back = 3;
    public static final int oven_fragment_right_back = 4;
    public static final int oven_fragment_left_param = 5;
    public static final int oven_fragment_right_param = 6;
    public static final int oven_fragment_left_order = 7;
    public static final int oven_fragment_right_order = 8;
    public static final int oven_fragment_left_preheat = 9;
    public static final int oven_fragment_right_preheat = 10;
    public static final int oven_fragment_left_work = 11;
    public static final int oven_fragment_right_work = 12;
    public static final int oven_fragment_left_set = 13;
    public static final int oven_fragment_right_set = 14;
    //新款
    public static final int integrate_cooker2_left = 15;
    /**
     * The newer set continues from 15 to 26 with the same odd-left, even-right pairing, so its ids
     * never collide with the default set; it has no set pair matching 13 and 14.
     */
    public static final int integrate_cooker2_right = 16;
    public static final int integrate_cooker2_left_back = 17;
    public static final int integrate_cooker2_right_back = 18;
    public static final int integrate_cooker2_left_param = 19;
    public static final int integrate_cooker2_right_param = 20;
    public static final int integrate_cooker2_left_order = 21;
    public static final int integrate_cooker2_right_order = 22;
    public static final int integrate_cooker2_left_preheat = 23;
    public static final int integrate_cooker2_right_preheat = 24;
    public static final int integrate_cooker2_left_work = 25;
    public static final int integrate_cooker2_right_work = 26;

    /**
     * These two cavity names serve as values, unlike the key constants around them; Oven_is_left
     * holds the key is_left.
     */
    public final static String oven_cavity_left = "cavity_left";
    public final static String oven_cavity_right = "cavity_right";
    public final static String Oven_Param = "oven_param";
    public final static String Oven_is_left = "is_left";

}
