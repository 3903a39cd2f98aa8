/*
 * Holds the route path strings passed to ARouter to open screens and fragments across modules.
 * Each path has the form /group/..., where the first segment is the group: main, stove, oven,
 * ventilator, timer or integrate. A value must match the path its target registers exactly, down
 * to case and spelling; a mismatch is not caught at compile time and shows only when navigation
 * finds no route. The fields are compile-time String constants, so callers hold inlined copies and
 * must be recompiled after a value changes.
 */
package com.home.basecommom.utils;

/**
 * Arouter跳转路径管理类
 */

public class RoutePathUtils {

    //SHP

    //SHP启动页
    public static final String main_start_activity = "/main/smart_home/StartActivity";
    /**
     * Main screen route; like every main-group entry it uses the /main/smart_home/ prefix and only
     * the last segment differs.
     */
    public static final String main_main_activity = "/main/smart_home/MainActivity";
    /**
     * Login route; being in group main, it is resolved along with all other /main/... routes.
     */
    public static final String main_login_activity = "/main/smart_home/LoginActivity";
    //H5
    public static final String main_h5_activity="/main/smart_home/H5Activity";
    //注册
    public static final String main_register_activity = "/main/smart_home/RegisterActivity";
    //忘记密码
    public static final String main_forget_pw_activity = "/main/smart_home/ForgetPwActivity";

    /**
     * The last segments here name FragmentHome, FragmentMsg and FragmentMe, so these routes lead
     * to fragments whatever the _activity suffix on the constant names suggests.
     */
    public static final String main_fragment_home_activity = "/main/smart_home/FragmentHome";
    public static final String main_fragment_msg_activity = "/main/smart_home/FragmentMsg";
    public static final String main_fragment_me_activity = "/main/smart_home/FragmentMe";

    /**
     * Timer fragment route in group main, a different path from timer_home_activity, which is in
     * group timer.
     */
    public static final String main_fragment_timer_activity = "/main/smart_home/FragmentTimer";

    //扫码
    public static final String main_scan_activity = "/main/smart_home/MyScanActivity";

    /**
     * Device onboarding routes for smart configuration, the bind guide and the bind-device list,
     * all in group main.
     */
    public static final String main_smart_config_activity = "/main/smart_home/SmartConfigActivity";
    public static final String main_bind_device_guide_activity = "/main/smart_home/BindDeviceGuideActivity";
    public static final String main_bind_device_list_activity = "/main/smart_home/BindDeviceListActivity";
    public static final String main_virtual_experience_activity = "/main/smart_home/VirtualExperienceActivity";
    /**
     * Family route; the family member, member info, invite, create-family and my-family routes
     * below are distinct paths, each needing its own registered target.
     */
    public static final String main_family_activity = "/main/smart_home/FamilyActivity";
    /**
     * User info, my device and settings routes, each a separate entry in group main.
     */
    public static final String main_user_info_activity = "/main/smart_home/UserInfoActivity";
    public static final String main_my_device_activity = "/main/smart_home/MyDeviceActivity";
    public static final String main_setting_activity = "/main/smart_home/SettingActivity";
    /**
     * Service centre, about-us, country picker and warranty inquiry routes in group main.
     */
    public static final String main_service_centre_activity = "/main/smart_home/ServiceCentreActivity";
    public static final String main_about_us_activity = "/main/smart_home/AboutUsActivity";
    public static final String main_pick_country_activity = "/main/smart_home/PickCountryActivity";
    public static final String main_warranty_inquiry_activity = "/main/smart_home/WarrantyInquiryActivity";
    public static final String main_family_member_activity = "/main/smart_home/FamilyMemberActivity";
    public static final String main_family_member_info_activity = "/main/smart_home/FamilyMemberInfoActivity";
    public static final String main_invite_member_info_activity = "/main/smart_home/InviteMemberInfoActivity";
    public static final String main_create_family_activity = "/main/smart_home/CreateFamilyActivity";
    public static final String main_feedback_activity = "/main/smart_home/FeedBackActivity";
    /**
     * Device notification list route; navigation must pass this value letter for letter as
     * written.
     */
    public static final String main_device_notify_list_activity = "/main/smart_home/DeviceNotifyListActivty";
    /**
     * Permission request screen route in group main.
     */
    public static final String main_apply_permission_activity = "/main/smart_home/ApplyPermissionActivity";
    public static final String main_my_family_activity = "/main/smart_home/MyFamilyActivity";
    /**
     * Color mode and notification settings routes in group main.
     */
    public static final String main_color_mode_activity = "/main/smart_home/ColorModeActivity";
    public static final String main_notify_set_activity = "/main/smart_home/NotifySetActivity";

    //消息
    public static final String main_msg_list_activity = "/main/smart_home/MsgListActivity";
    /**
     * Message screen route; the list and detail routes beside it are separate paths in the same
     * group.
     */
    public static final String main_msg_activity = "/main/smart_home/MsgActivity";
    //消息详情
    public static final String main_sys_msg_info_activity = "/main/smart_home/MsgInfoActivity";

    //修改手机号
    public static final String main_modify_mobil_activity = "/main/smart_home/ModifyMobileActivity";
    //设备分类
    public static final String main_device_classification_activity = "/main/smart_home/DeviceClassificationActivity";

    //灶具 开始
    public static final String stove_home_activity = "/stove/activity/StoveHomeActivity";

    //灶具预约页
    public static final String stove_timer_home_activity = "/stove/activity/StoveTimerHomeActivity";
     //灶具设置页
    public static final String stove_setting_activity = "/stove/activity/StoveSettingActivity";
    //灶具 结束
//    常规烤箱 开始
    //常规烤箱主activity
    public static final String oven_main_activity = "/oven/activity/OvenMainActivity";

    //常规烤箱碎片 功能
    public static final String oven_function_fragment = "/oven/fragment/OvenFunctionFragment";

    //常规烤箱 功能
    public static final String oven_function_activity = "/oven/activity/FunctionActivity";
    //常规烤箱 预约
    public static final String oven_reservation_activity = "/oven/activity/ReservationActivity";
    //常规烤箱 订单
    public static final String oven_order_activity = "/oven/activity/OvenOrderActivity";


    //常规烤箱 工作
    public static final String oven_work_activity = "/oven/activity/WorkActivity";
    //常规烤箱 预热
    public static final String oven_preheat_activity = "/oven/activity/PreHeatActivity";
    //常规烤箱 加热
    public static final String oven_heat_activity = "/oven/activity/HeatActivity";
    //常规烤箱 食物
    public static final String oven_food_activity = "/oven/activity/FoodActivity";

    //常规烤箱 参数设置
    public static final String oven_param_set_activity = "/oven/activity/ParamSetActivity";

    //常规烤箱 -48h
    //常规烤箱-48-主页面
    public static final String oven_48_main_activity = "/oven/activity/Oven48MainActivity";
    //常规烤箱-48-首页
    public static final String oven_48_home_activity = "/oven/activity/Oven48HomeActivity";


    //ATouch烤箱主页
    public static final String atouch_oven_main_activity = "/oven/activity/ATouchOvenMainActivity";
    /**
     * Home screens for the general and AQK ovens; both sit in group oven with the other oven_
     * constants.
     */
    public static final String oven_oven_home_activity = "/oven/activity/OvenHomeActivity";
    public static final String oven_aqk_oven_home_activity = "/oven/activity/AQKOvenHomeActivity";

    /**
     * Steam oven home in group oven; the integrate group has its own SteamOvenMainActivity route,
     * a different path.
     */
    public static final String oven_steam_oven_home_activity = "/oven/activity/SteamOvenHomeActivity";

    //烤箱功能参数设置
    public static final String oven_oven_function_param_activity = "/oven/activity/OvenFunctionParamActivity";
    /**
     * Function parameter screen for the AQK oven, paired with oven_oven_function_param_activity
     * for the general oven.
     */
    public static final String oven_aqk_function_param_activity = "/oven/activity/AQKFunctionParamActivity";

    //常规烤箱定时器设置
    public static final String oven_timer_setting_activity = "/oven/activity/OvenTimerSettingActivity";
    //常规烤箱定时器工作
    public static final String oven_timer_work_activity = "/oven/activity/OvenTimerWorkActivity";
    //常规烤箱定时器预约
    public static final String oven_timer_reservation_activity = "/oven/activity/OvenTimerReservationActivity";
    //烤箱设置页
    public static final String oven_setting_activity = "/oven/activity/OvenSettingActivity";


    //常规烤箱定时器页
    public static final String oven_genera_oven_timer_activity = "/oven/activity/GeneralOvenTimerActivity";
//    常规烤箱 结束

    //    智能烟机 开始
    //ATouch烟机主页
    public static final String a_touch_ventilator_home_activity = "/ventilator/activity/ATouchVentilatorHomeActivity";

    //定时器首页
    public static final String timer_home_activity = "/timer/activity/TimerHomeActivity";

    //烟机首页
    public static final String ventilator_home_activity = "/ventilator/activity/VentilatorHomeActivity";
    //烟机设置页
    public static final String ventilator_setting_activity = "/ventilator/activity/VentilatorSettingActivity";


    //滑动烟机首页
    public static final String sliding_ventilator_home_activity = "/ventilator/activity/SlidingVentilatorHomeActivity";
    //AC滑动烟机首页
    public static final String ac_sliding_ventilator_home_activity = "/ventilator/activity/ACSlidingVentilatorHomeActivity";

    //    智能烟机 结束

//    一体机 常规炉 开始
    //一体机设置
    public static final String integrate_cooker_setting_activity = "/integrate/activity/CookerSettingActivity";
    //蒸烤一体机
    public static final String integrate_cooker2_main_activity = "/integrate/activity/IntegrateCooker2MainActivity";
    //蒸烤箱主页
    public static final String integrate_cooker2_steam_oven_main_activity = "/integrate/activity/SteamOvenMainActivity";
//    一体机 常规炉 结束


}
