package com.home.basecommom.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ApiConstants {

    /**
     * Not final, but the two links at the bottom copy it once at class load, so later changes
     * don't reach them.
     */
    public static String baseUrl = "https://api.vendor.example/v1/";

    /**
     * public parameter
     */
    public static Map<String, Object> getCommParam() {
        Map<String, Object> param = new HashMap<>();
        param.put("req_id", DateUtils.getReqId());
        param.put("sysos", "android");
        param.put("source", "android");
        param.put("appver", Utils.getVersionName());
        param.put("brand", android.os.Build.BRAND);
        param.put("sysver", android.os.Build.VERSION.RELEASE);
        // Whole seconds, truncated by integer division: 1234567 ms gives 1234.
        param.put("ts", System.currentTimeMillis() / 1000);
        param.put("model", android.os.Build.MODEL);
        // The cast throws if something other than a String was stored under "token".
        String token = (String) SPUtils.get("token", "");
        // Logged-out requests leave out the token key entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            param.put("token", token);
        }

        return param;
    }

    /**
     * Empty map with none of the common fields; use it when they must not be sent.
     */
    public static Map<String, Object> getParam() {
        return new HashMap<>();
    }

    /**
     * app
     */
    //app active
    public static final String API_ACTIVE = "app/active";
    //get app config
    public static final String API_GET_CONFIG = "app/getAppConfig";
    //get device category
    public static final String API_GET_DEVICE_LIST = "factory/getDeviceList";
    //get product category
    public static final String API_GET_PRODUCT_LIST = "factory/getProductList";
    //get feedback category
    public static final String API_FEEDBACK_CATEGORY = "app/getFeedbackCategorys";
    //get service time
    public static final String API_GET_SERVICE_TIME = "app/getServerTime";
    //get devices
    public static final String API_DEVICES = "app/getDevices";
    //get all devices
    public static final String API_BIND_DEVICE_LIST = "app/getAllDevices";
    //get device detail
    public static final String API_DEVICES_DETAIL = "app/getDevicesDetail";
    //get device cmd list
    public static final String API_DEVICES_DETAIL_LIST = "app/getDevicesCmdList";
    //get demo devices
    public static final String API_GET_DEMO_DEVICES = "app/getDemoDevices";
    //get update info
    public static final String API_MODULE_OTA = "product/getUpdateInfo";

    /**
     * Country list.
     */
    public static final String API_GET_COUNTRY = "app/getCountry";
    /**
     * 用户
     */
    //用户注册
    public static final String API_REGISTER = "member/register";
    //用户登录
    public static final String API_LOGIN = "member/login";
    //get user info
    public static final String API_GET_USER_INFO = "member/getMemberInfo";
    //发送验证码
    public static final String API_SEND_CODE = "member/sendVerifCode";
    //重置密码
    public static final String API_FINDPW = "member/findpw";

    //modify user info
    public static final String API_MODIFY_USER_INFO = "member/modifyMemberInfo";
    //modify　account　info
    public static final String API_MODIFY_ACCOUNT = "member/modifyAccount";
    //get house list info
    public static final String API_HOUSE_LIST_INFO = "member/getMemberHouses";
    //delete user info
    public static final String API_DEL_ACCOUNT = "member/deleteAccount";
    //get house user data
    public static final String API_HOUSE_USER_INFO = "member/getHouseInfo";
    //delete house info
    public static final String API_DEL_HOUSE_INFO = "member/delHouseInfo";
    //modify house info
    public static final String API_MODIFY_HOUSE_INFO = "member/modifyHouseInfo";
    //get member devices
    public static final String API_USER_DEVICES = "member/getMemberDevices";
    //delete house member
    public static final String API_DEL_HOUSE_USER_INFO = "member/delHouseMember";

    //create house
    public static final String API_CREATE_HOUSE = "member/createHouse";
    //bind device
    public static final String API_BIND_DEVICE = "member/bindDevice";
    //unbind device
    public static final String API_UNBIND_DEVICE = "member/unbindDevice";
    //get device notify list
    public static final String API_DEVICE_MSG_LIST = "member/getDeviceNotifyList";
    //get invite message info
    public static final String API_INVITE_MSG_INFO = "member/getApplyHouseMemberInfo";
    //get all invite message list
    public static final String API_INVITE_MSG_LIST = "member/getApplyHouseMemberList";
    //delete invite message info
    public static final String API_DEL_INVITE_MSG = "member/delApplyHouseMemberInfo";
    //get system notify info
    public static final String API_SYSTEM_MSG_INFO = "member/getSystemNotifyInfo";
    //get system notify list
    public static final String API_SYS_MSG_LIST = "member/getSystemNotifyList";
    //delete system notify info
    public static final String API_DEL_SYSTEM_MSG = "member/delSystemNotifyInfo";
    //update　device info
    public static final String API_UPDATE_DEVICE_INFO = "member/updateDeviceInfo";
    //apply for adding house
    public static final String API_APPLY_ADD_HOUSE = "member/applyHouseMember";
    //check invite message
    public static final String API_CHECK_INVITE_MSG = "member/checkMemberApplyHouse";
    //add device stock
    public static final String API_ADD_DEVICE_STOCK = "factory/addNewDeviceStock";
    //add product stock
    public static final String API_ADD_PRODUCT_STOCK = "factory/addNewProductStock";
    //get message count and list
    public static final String API_GET_MSG_COUNT_LIST = "member/getNotifyIndex";
    /**
     * Device notifications within one house.
     */
    public static final String API_GET_DEVICE_NOTIFY_LIST = "member/getHouseDeviceNotifyList";
    //get all device notify list
    public static final String API_GET_ALL_DEVICE_NOTIFY = "member/getHouseAllDeviceNotify";
    //get device favorite list
    public static final String API_GET_DEVICE_COLLECT = "device/getFunCollect";
    /**
     * Warranty card and feedback endpoints.
     */
    public static final String API_FEEDBACK = "member/sendFeedback";
    public static final String API_DEL_WARRANTY_CARD = "member/delMemberWarrantyCard";
    public static final String API_UPLOAD_WARRANTY_CARD = "member/uploadMemberWarrantyCard";
    public static final String API_GET_WARRANTY_CARD = "member/getMemberWarrantyCard";

    /**
     * Full page links built from baseUrl, so they need no request map.
     */
    public static final String API_PRIVACY = baseUrl + "article/detail.html?code=privacy";
    public static final String API_USER_AGREE = baseUrl + "article/detail.html?code=agreement";
}
