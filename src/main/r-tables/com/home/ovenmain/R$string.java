/*
 * Holds the string resource table: each public static int names one string entry by the int ID
 * that Android resource lookups such as Resources.getString or TextView.setText(int) take, while
 * the text itself lives in the resource files, not here. Every value carries the 0x7f10 prefix,
 * and the fields are listed in strictly ascending ID order, so no two names share an ID. There are
 * no methods and no call order to keep. The only shared state is the field values, which any class
 * in the program can read as R$string.name.
 */
package com.home.ovenmain;

/**
 * Final with a private constructor, so the table is neither subclassed nor instantiated. The
 * fields are static but not final, so they are not compile-time constants: javac does not inline
 * them, and each read fetches the current field value. They also cannot appear as switch case
 * labels, so code that dispatches on a string ID has to compare with if and else. An assignment to
 * any field would change what every later read returns.
 */
public final class R$string {
    
    /**
     * The lowest ID in the table: the low 16 bits are 0x0000, so this is entry 0 of the string
     * type. Every value in the class is positive as a Java int, because the top byte 0x7f is below
     * 0x80 and the sign bit stays clear.
     */
    public static int abc_action_bar_home_description = 0x7f100000;
    
    public static int abc_action_bar_up_description = 0x7f100001;
    
    public static int abc_action_menu_overflow_description = 0x7f100002;
    
    public static int abc_action_mode_done = 0x7f100003;
    
    public static int abc_activity_chooser_view_see_all = 0x7f100004;
    
    public static int abc_activitychooserview_choose_application = 0x7f100005;
    
    public static int abc_capital_off = 0x7f100006;
    
    public static int abc_capital_on = 0x7f100007;
    
    public static int abc_menu_alt_shortcut_label = 0x7f100008;
    
    public static int abc_menu_ctrl_shortcut_label = 0x7f100009;
    
    public static int abc_menu_delete_shortcut_label = 0x7f10000a;
    
    public static int abc_menu_enter_shortcut_label = 0x7f10000b;
    
    public static int abc_menu_function_shortcut_label = 0x7f10000c;
    
    public static int abc_menu_meta_shortcut_label = 0x7f10000d;
    
    public static int abc_menu_shift_shortcut_label = 0x7f10000e;
    
    public static int abc_menu_space_shortcut_label = 0x7f10000f;
    
    public static int abc_menu_sym_shortcut_label = 0x7f100010;
    
    public static int abc_prepend_shortcut_label = 0x7f100011;
    
    public static int abc_search_hint = 0x7f100012;
    
    public static int abc_searchview_description_clear = 0x7f100013;
    
    public static int abc_searchview_description_query = 0x7f100014;
    
    public static int abc_searchview_description_search = 0x7f100015;
    
    public static int abc_searchview_description_submit = 0x7f100016;
    
    public static int abc_searchview_description_voice = 0x7f100017;
    
    public static int abc_shareactionprovider_share_with = 0x7f100018;
    
    public static int abc_shareactionprovider_share_with_application = 0x7f100019;
    
    public static int abc_toolbar_collapse_description = 0x7f10001a;
    
    /**
     * The IDs follow the Android package, type, entry layout. Worked split: 0x7f10001b gives
     * package byte 0x7f, type byte 0x10 and entry 0x001b, which is 27. The type byte is the same
     * 0x10 for every field here, so two names differ only in their entry index.
     */
    public static int app_name = 0x7f10001b;
    
    public static int appbar_scrolling_view_behavior = 0x7f10001c;
    
    /**
     * Although the name reads as a colour, the value carries the same 0x10 type byte as every
     * other entry in this table, so it resolves to a string, not a colour resource. The same holds
     * for cyan, green, orange, pink, purple, red, yellow and default_color.
     */
    public static int blue = 0x7f10001d;
    
    public static int bottom_sheet_behavior = 0x7f10001e;
    
    public static int bottomsheet_action_expand_halfway = 0x7f10001f;
    
    public static int brvah_load_complete = 0x7f100020;
    
    public static int brvah_load_end = 0x7f100021;
    
    public static int brvah_load_failed = 0x7f100022;
    
    public static int brvah_loading = 0x7f100023;
    
    /**
     * cancel (0x24), txt_cancel (0xe0), mtrl_picker_cancel, pickerview_cancel, selector_cancel and
     * solrelin_datepicker_cancel all have distinct IDs. A view shows whichever entry its field names,
     * so choosing one of them has no effect on the others.
     */
    public static int cancel = 0x7f100024;
    
    public static int character_counter_content_description = 0x7f100025;
    
    public static int character_counter_overflowed_content_description = 0x7f100026;
    
    public static int character_counter_pattern = 0x7f100027;
    
    public static int chip_text = 0x7f100028;
    
    public static int clear_text_end_icon_content_description = 0x7f100029;
    
    public static int common_google_play_services_enable_button = 0x7f10002a;
    
    public static int common_google_play_services_enable_text = 0x7f10002b;
    
    public static int common_google_play_services_enable_title = 0x7f10002c;
    
    public static int common_google_play_services_install_button = 0x7f10002d;
    
    public static int common_google_play_services_install_text = 0x7f10002e;
    
    public static int common_google_play_services_install_title = 0x7f10002f;
    
    public static int common_google_play_services_notification_channel_name = 0x7f100030;
    
    public static int common_google_play_services_notification_ticker = 0x7f100031;
    
    public static int common_google_play_services_unknown_issue = 0x7f100032;
    
    public static int common_google_play_services_unsupported_text = 0x7f100033;
    
    public static int common_google_play_services_update_button = 0x7f100034;
    
    public static int common_google_play_services_update_text = 0x7f100035;
    
    public static int common_google_play_services_update_title = 0x7f100036;
    
    public static int common_google_play_services_updating_text = 0x7f100037;
    
    public static int common_google_play_services_wear_update_text = 0x7f100038;
    
    public static int common_open_on_phone = 0x7f100039;
    
    public static int common_signin_button_text = 0x7f10003a;
    
    public static int common_signin_button_text_long = 0x7f10003b;
    
    /**
     * confirm (0x3c), txt_confirm (0xf4), txt_confirm_choose (0xf5), txt_oven_confirm (0x1b0),
     * mtrl_picker_confirm (0x6d) and selector_confirm (0xa2) are separate entries, so editing the
     * text behind one leaves a view that names another unchanged.
     */
    public static int confirm = 0x7f10003c;
    
    public static int contents = 0x7f10003d;
    
    public static int cyan = 0x7f10003e;
    
    public static int default_color = 0x7f10003f;
    
    public static int device_connecting = 0x7f100040;
    
    public static int dialog_close = 0x7f100041;
    
    public static int error_icon_content_description = 0x7f100042;
    
    public static int esky_service_exception = 0x7f100043;
    
    public static int exposed_dropdown_menu_content_description = 0x7f100044;
    
    public static int fab_transformation_scrim_behavior = 0x7f100045;
    
    public static int fab_transformation_sheet_behavior = 0x7f100046;
    
    public static int fcm_fallback_notification_channel_label = 0x7f100047;
    
    /**
     * IDs rise in order but not always by one: fcm_fallback_notification_channel_label ends at
     * 0x47 and this entry is 0x4d, a step of 6. The ID of a name therefore can never be computed
     * from its neighbour and must be read from its own field.
     */
    public static int green = 0x7f10004d;
    
    public static int hello_blank_fragment = 0x7f10004e;
    
    public static int hide_bottom_view_on_scroll_behavior = 0x7f10004f;
    
    public static int icon_content_description = 0x7f100050;
    
    public static int item_view_role_description = 0x7f100051;
    
    public static int jg_channel_name_p_default = 0x7f100052;
    
    public static int jg_channel_name_p_high = 0x7f100053;
    
    public static int jg_channel_name_p_low = 0x7f100054;
    
    public static int jg_channel_name_p_min = 0x7f100055;
    
    public static int material_clock_display_divider = 0x7f100056;
    
    public static int material_clock_toggle_content_description = 0x7f100057;
    
    public static int material_hour_selection = 0x7f100058;
    
    public static int material_hour_suffix = 0x7f100059;
    
    public static int material_minute_selection = 0x7f10005a;
    
    public static int material_minute_suffix = 0x7f10005b;
    
    public static int material_slider_range_end = 0x7f10005c;
    
    public static int material_slider_range_start = 0x7f10005d;
    
    public static int material_timepicker_am = 0x7f10005e;
    
    public static int material_timepicker_clock_mode_description = 0x7f10005f;
    
    public static int material_timepicker_hour = 0x7f100060;
    
    public static int material_timepicker_minute = 0x7f100061;
    
    public static int material_timepicker_pm = 0x7f100062;
    
    public static int material_timepicker_select_time = 0x7f100063;
    
    public static int material_timepicker_text_input_mode_description = 0x7f100064;
    
    public static int mtrl_badge_numberless_content_description = 0x7f100065;
    
    public static int mtrl_chip_close_icon_content_description = 0x7f100066;
    
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f100067;
    
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f100068;
    
    public static int mtrl_picker_a11y_next_month = 0x7f100069;
    
    public static int mtrl_picker_a11y_prev_month = 0x7f10006a;
    
    public static int mtrl_picker_announce_current_selection = 0x7f10006b;
    
    public static int mtrl_picker_cancel = 0x7f10006c;
    
    public static int mtrl_picker_confirm = 0x7f10006d;
    
    public static int mtrl_picker_date_header_selected = 0x7f10006e;
    
    public static int mtrl_picker_date_header_title = 0x7f10006f;
    
    public static int mtrl_picker_date_header_unselected = 0x7f100070;
    
    public static int mtrl_picker_day_of_week_column_header = 0x7f100071;
    
    public static int mtrl_picker_invalid_format = 0x7f100072;
    
    public static int mtrl_picker_invalid_format_example = 0x7f100073;
    
    public static int mtrl_picker_invalid_format_use = 0x7f100074;
    
    public static int mtrl_picker_invalid_range = 0x7f100075;
    
    public static int mtrl_picker_navigate_to_year_description = 0x7f100076;
    
    public static int mtrl_picker_out_of_range = 0x7f100077;
    
    public static int mtrl_picker_range_header_only_end_selected = 0x7f100078;
    
    public static int mtrl_picker_range_header_only_start_selected = 0x7f100079;
    
    public static int mtrl_picker_range_header_selected = 0x7f10007a;
    
    public static int mtrl_picker_range_header_title = 0x7f10007b;
    
    public static int mtrl_picker_range_header_unselected = 0x7f10007c;
    
    public static int mtrl_picker_save = 0x7f10007d;
    
    public static int mtrl_picker_text_input_date_hint = 0x7f10007e;
    
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f10007f;
    
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f100080;
    
    public static int mtrl_picker_text_input_day_abbr = 0x7f100081;
    
    public static int mtrl_picker_text_input_month_abbr = 0x7f100082;
    
    public static int mtrl_picker_text_input_year_abbr = 0x7f100083;
    
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100084;
    
    public static int mtrl_picker_toggle_to_day_selection = 0x7f100085;
    
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f100086;
    
    public static int mtrl_picker_toggle_to_year_selection = 0x7f100087;
    
    public static int network_error = 0x7f100088;
    
    public static int notify_no_network = 0x7f100089;
    
    public static int orange = 0x7f10008a;
    
    public static int password_toggle_content_description = 0x7f10008b;
    
    public static int path_password_eye = 0x7f10008c;
    
    public static int path_password_eye_mask_strike_through = 0x7f10008d;
    
    public static int path_password_eye_mask_visible = 0x7f10008e;
    
    public static int path_password_strike_through = 0x7f10008f;
    
    public static int pickerview_cancel = 0x7f100090;
    
    public static int pickerview_day = 0x7f100091;
    
    public static int pickerview_hours = 0x7f100092;
    
    public static int pickerview_minutes = 0x7f100093;
    
    public static int pickerview_month = 0x7f100094;
    
    public static int pickerview_seconds = 0x7f100095;
    
    public static int pickerview_submit = 0x7f100096;
    
    public static int pickerview_year = 0x7f100097;
    
    public static int pink = 0x7f100098;
    
    public static int please_input_manager_password = 0x7f100099;
    
    /**
     * Another step of two: please_input_manager_password is 0x99 and this is 0x9b, so no field in
     * this class holds 0x7f10009a.
     */
    public static int prompt = 0x7f10009b;
    
    public static int purple = 0x7f10009c;
    
    public static int red = 0x7f10009d;
    
    public static int save = 0x7f10009e;
    
    public static int search_menu_title = 0x7f10009f;
    
    public static int selector_all_image = 0x7f1000a0;
    
    public static int selector_cancel = 0x7f1000a1;
    
    public static int selector_confirm = 0x7f1000a2;
    
    public static int selector_hint = 0x7f1000a3;
    
    public static int selector_image = 0x7f1000a4;
    
    public static int selector_image_num = 0x7f1000a5;
    
    public static int selector_permissions_hint = 0x7f1000a6;
    
    public static int selector_preview = 0x7f1000a7;
    
    public static int selector_select = 0x7f1000a8;
    
    public static int selector_send = 0x7f1000a9;
    
    public static int selector_this_month = 0x7f1000aa;
    
    public static int selector_this_today = 0x7f1000ab;
    
    public static int selector_this_week = 0x7f1000ac;
    
    public static int srl_component_falsify = 0x7f1000ad;
    
    public static int srl_content_empty = 0x7f1000ae;
    
    public static int srl_footer_failed = 0x7f1000af;
    
    public static int srl_footer_finish = 0x7f1000b0;
    
    public static int srl_footer_loading = 0x7f1000b1;
    
    public static int srl_footer_nothing = 0x7f1000b2;
    
    public static int srl_footer_pulling = 0x7f1000b3;
    
    public static int srl_footer_refreshing = 0x7f1000b4;
    
    public static int srl_footer_release = 0x7f1000b5;
    
    public static int status_bar_notification_info_overflow = 0x7f1000b6;
    
    public static int sure = 0x7f1000b7;
    
    public static int system_default_channel = 0x7f1000b8;
    
    public static int time_out_please_try_again_later = 0x7f1000b9;
    
    public static int title = 0x7f1000ba;
    
    /**
     * Capital C sorts before lowercase letters in ASCII, which is why this name heads the txt_
     * group at 0xbc, that is 188, ahead of txt_alarm at 0xcd, 205. Java names are case-sensitive,
     * so a reference to txt_cooking_time would not compile against this class.
     */
    public static int txt_Cooking_time = 0x7f1000bc;
    
    public static int txt_alarm = 0x7f1000cd;
    
    public static int txt_all_high_temp = 0x7f1000d0;
    
    public static int txt_app_package_download = 0x7f1000d2;
    
    public static int txt_app_update = 0x7f1000d3;
    
    public static int txt_calibration_time_is_not_allowed = 0x7f1000df;
    
    public static int txt_cancel = 0x7f1000e0;
    
    public static int txt_check_device_offline = 0x7f1000e3;
    
    public static int txt_child_lock = 0x7f1000e6;
    
    public static int txt_collect = 0x7f1000ef;
    
    public static int txt_confirm = 0x7f1000f4;
    
    public static int txt_confirm_choose = 0x7f1000f5;
    
    public static int txt_conn_mqtt_fail = 0x7f1000f7;
    
    public static int txt_data_parsing_error = 0x7f1000fd;
    
    public static int txt_day = 0x7f1000fe;
    
    public static int txt_decrypt_error = 0x7f1000ff;
    
    public static int txt_degree_centigrade = 0x7f100101;
    
    public static int txt_device_disconnected = 0x7f100108;
    
    public static int txt_device_log = 0x7f100109;
    
    public static int txt_device_name = 0x7f10010b;
    
    public static int txt_device_offline = 0x7f10010c;
    
    public static int txt_device_serialport_error = 0x7f10010d;
    
    public static int txt_device_setting = 0x7f10010e;
    
    public static int txt_dl_set_end_time = 0x7f10010f;
    
    public static int txt_dl_set_start_time = 0x7f100110;
    
    public static int txt_dl_set_time = 0x7f100111;
    
    public static int txt_down_module_bin = 0x7f100113;
    
    public static int txt_download_fail = 0x7f100114;
    
    public static int txt_duration = 0x7f100115;
    
    public static int txt_end_time = 0x7f10011a;
    
    public static int txt_exit_family = 0x7f10011f;
    
    public static int txt_food = 0x7f100131;
    
    public static int txt_found_new_version = 0x7f100134;
    
    public static int txt_function = 0x7f100135;
    
    public static int txt_get_permission_fail = 0x7f100138;
    
    public static int txt_hint = 0x7f10013b;
    
    /**
     * txt_hour (0x151), pickerview_hours (0x92), material_timepicker_hour (0x60) and
     * solrelin_datepicker_hour (0x265) are four distinct IDs. A picker shows whichever its code or
     * layout names, so changing one label leaves the others untouched. The minute fields
     * txt_minute, pickerview_minutes, material_timepicker_minute and solrelin_datepicker_minute
     * split the same way.
     */
    public static int txt_hour = 0x7f100151;
    
    public static int txt_http_error = 0x7f100152;
    
    public static int txt_input = 0x7f100155;
    
    public static int txt_install_module_bin = 0x7f100157;
    
    public static int txt_is_calibrate_time = 0x7f10015b;
    
    public static int txt_is_cancel_work = 0x7f10015c;
    
    public static int txt_is_unbind_device = 0x7f100165;
    
    public static int txt_last_calibration = 0x7f100167;
    
    public static int txt_left_oven = 0x7f100168;
    
    public static int txt_look_recipe = 0x7f100172;
    
    public static int txt_minute = 0x7f100184;
    
    public static int txt_mobile_not_conn_mqtt = 0x7f100188;
    
    public static int txt_module_update = 0x7f10018f;
    
    public static int txt_month = 0x7f100190;
    
    public static int txt_month_day = 0x7f100191;
    
    public static int txt_net_not_conn = 0x7f100194;
    
    public static int txt_no_connnet_network = 0x7f100198;
    
    public static int txt_no_data = 0x7f100199;
    
    public static int txt_not_get_data = 0x7f10019f;
    
    public static int txt_not_get_service_time = 0x7f1001a0;
    
    public static int txt_not_memory_data = 0x7f1001a1;
    
    public static int txt_not_new_version = 0x7f1001a2;
    
    public static int txt_not_permission = 0x7f1001a4;
    
    public static int txt_not_recipes_data = 0x7f1001a5;
    
    public static int txt_not_suppert_probe = 0x7f1001a6;
    
    /**
     * txt_ok at 0x1a9 and txt_oven_ok at 0x1bd are separate entries twenty apart, so a button that
     * uses one does not pick up a change made to the other.
     */
    public static int txt_ok = 0x7f1001a9;
    
    public static int txt_oven_actual_temp = 0x7f1001ac;
    
    public static int txt_oven_app_set_enabled = 0x7f1001ad;
    
    public static int txt_oven_collection = 0x7f1001ae;
    
    public static int txt_oven_common = 0x7f1001af;
    
    public static int txt_oven_confirm = 0x7f1001b0;
    
    public static int txt_oven_control_oven = 0x7f1001b1;
    
    public static int txt_oven_cooking_over = 0x7f1001b2;
    
    public static int txt_oven_cooking_step = 0x7f1001b3;
    
    public static int txt_oven_descaling_step_2 = 0x7f1001b4;
    
    public static int txt_oven_detergent_cleaning = 0x7f1001b5;
    
    public static int txt_oven_device_not_collect_data = 0x7f1001b6;
    
    public static int txt_oven_fahrenheit = 0x7f1001b7;
    
    public static int txt_oven_function_choose = 0x7f1001b8;
    
    public static int txt_oven_last_time = 0x7f1001b9;
    
    public static int txt_oven_medium = 0x7f1001ba;
    
    public static int txt_oven_minimize = 0x7f1001bb;
    
    public static int txt_oven_not_modify_temp_unit = 0x7f1001bc;
    
    public static int txt_oven_ok = 0x7f1001bd;
    
    public static int txt_oven_over = 0x7f1001be;
    
    public static int txt_oven_ple_add_descaling_liquid = 0x7f1001bf;
    
    public static int txt_oven_ple_enter_name = 0x7f1001c0;
    
    public static int txt_oven_popular = 0x7f1001c1;
    
    public static int txt_oven_probe_error = 0x7f1001c2;
    
    public static int txt_oven_pure_water_being_cleaned = 0x7f1001c3;
    
    public static int txt_oven_rare = 0x7f1001c4;
    
    public static int txt_oven_reservation = 0x7f1001c5;
    
    public static int txt_oven_run_mode = 0x7f1001c6;
    
    public static int txt_oven_save_mode = 0x7f1001c7;
    
    public static int txt_oven_set_probe_temp = 0x7f1001c8;
    
    public static int txt_oven_start_time = 0x7f1001c9;
    
    public static int txt_oven_steak_cm = 0x7f1001ca;
    
    public static int txt_oven_steak_doneness = 0x7f1001cb;
    
    public static int txt_oven_storage_mode = 0x7f1001cc;
    
    public static int txt_oven_temp_error = 0x7f1001cd;
    
    public static int txt_oven_well_done = 0x7f1001ce;
    
    public static int txt_oven_work_pause = 0x7f1001cf;
    
    public static int txt_oven_working_time = 0x7f1001d0;
    
    public static int txt_param_set_title = 0x7f1001d1;
    
    public static int txt_pars_error = 0x7f1001d2;
    
    public static int txt_pause = 0x7f1001d4;
    
    public static int txt_ple_choose = 0x7f1001d8;
    
    public static int txt_ple_choose_function = 0x7f1001da;
    
    public static int txt_ple_close_child_lock = 0x7f1001db;
    
    public static int txt_ple_close_door = 0x7f1001dc;
    
    /**
     * Differs from txt_oven_ple_enter_name only by the oven_ infix. The two IDs, 0x1e7 and 0x1c0,
     * are independent, so retexting one does not touch the other.
     */
    public static int txt_ple_enter_name = 0x7f1001e7;
    
    public static int txt_ple_fill_tank_with_water = 0x7f1001ef;
    
    public static int txt_ple_wait = 0x7f1001f5;
    
    public static int txt_preheat = 0x7f1001f6;
    
    public static int txt_preheat_duration = 0x7f1001f7;
    
    public static int txt_probe_temp = 0x7f1001fa;
    
    /**
     * txt_recipe is 0x1ff and txt_recipes is 0x200. The entry index is a 16-bit field, so the
     * carry into the third hex digit is an ordinary step of one, 511 to 512, and does not touch
     * the type byte 0x10.
     */
    public static int txt_recipe = 0x7f1001ff;
    
    public static int txt_recipes = 0x7f100200;
    
    public static int txt_remove_device = 0x7f100206;
    
    public static int txt_right_oven = 0x7f100209;
    
    /**
     * The trailing underscore is part of the declared name. Code must reference txt_second_, since
     * no txt_second field exists in this class, and pickerview_seconds at 0x95 is a separate
     * entry.
     */
    public static int txt_second_ = 0x7f100211;
    
    public static int txt_set_msg_push = 0x7f100217;
    
    public static int txt_sign_error = 0x7f100219;
    
    public static int txt_start = 0x7f100221;
    
    public static int txt_start_cook = 0x7f100222;
    
    /**
     * Four start-time names hold four IDs: txt_start_time 0x223, txt_oven_start_time 0x1c9,
     * txt_dl_set_start_time 0x110 and material_slider_range_start 0x5d. The same split holds for
     * txt_end_time 0x11a and txt_dl_set_end_time 0x10f.
     */
    public static int txt_start_time = 0x7f100223;
    
    public static int txt_start_up = 0x7f100224;
    
    public static int txt_steam_oven_centre = 0x7f100225;
    
    public static int txt_steam_oven_high = 0x7f100226;
    
    public static int txt_steam_oven_humidity = 0x7f100227;
    
    public static int txt_steam_oven_low = 0x7f100228;
    
    public static int txt_successful_calibration = 0x7f10022c;
    
    public static int txt_sys_prompt = 0x7f10022e;
    
    public static int txt_temp = 0x7f10022f;
    
    public static int txt_temp_unit = 0x7f100230;
    
    public static int txt_time_calibration = 0x7f100231;
    
    public static int txt_time_error = 0x7f100232;
    
    public static int txt_tips_preheat = 0x7f10023d;
    
    public static int txt_unbind_device_ok = 0x7f100246;
    
    public static int txt_update_fail = 0x7f100248;
    
    public static int txt_update_ok = 0x7f100249;
    
    public static int txt_update_package_download = 0x7f10024a;
    
    public static int txt_update_success = 0x7f10024b;
    
    public static int txt_version_name = 0x7f100254;
    
    public static int txt_working = 0x7f100258;
    
    /**
     * txt_year (0x25a), txt_month (0x190) and txt_day (0xfe) are separate from pickerview_year
     * (0x97), pickerview_month (0x94) and pickerview_day (0x91), and from txt_year_month_day
     * (0x25b) and txt_month_day (0x191), so each date label changes independently.
     */
    public static int txt_year = 0x7f10025a;
    
    public static int txt_year_month_day = 0x7f10025b;
    
    public static int x_recycler_click_load_more = 0x7f10025d;
    
    public static int x_recycler_data_empty = 0x7f10025e;
    
    public static int x_recycler_load_error = 0x7f10025f;
    
    public static int x_recycler_load_more_message = 0x7f100260;
    
    public static int x_recycler_more_not = 0x7f100261;
    
    public static int xt_ple_choose_work_time = 0x7f100262;
    
    /**
     * These four entries break alphabetical order by following xt_ple_choose_work_time. Yet their
     * IDs, 0x263 to 0x266, continue the ascending run from 0x262, which shows the listing is
     * ordered by ID. A new field placed by name alone would break that order.
     */
    public static int solrelin_datepicker_cancel = 0x7f100263;
    
    public static int solrelin_datepicker_decide = 0x7f100264;
    
    public static int solrelin_datepicker_hour = 0x7f100265;
    
    public static int solrelin_datepicker_minute = 0x7f100266;
    
    /**
     * The highest ID in the table, 0x267, is entry 615. The entry field allows up to 0xffff,
     * 65535, so the range is far from overflowing into the type byte.
     */
    public static int yellow = 0x7f100267;

    /**
     * Private and empty, so no instance can be made; none would hold anything, since every member
     * of the class is static.
     */
    private R$string() {}
}
