/*
 * Gives each named string resource its own int identifier, held in one table of public static
 * fields. A private constructor stops anything from creating an instance, so callers read the
 * fields directly by name. Every value shares the 0x7f10 prefix, and values rise strictly in the
 * order the fields are declared, which also proves no two fields share a value. Nothing here reads
 * or assigns the fields, so each keeps its initial value unless other code writes to it.
 */
package com.home.ventilator;

/**
 * The fields are static but not final, so they are not compile-time constants. Each use reads the
 * field when it runs, and any assignment elsewhere would change the id every later reader sees. A
 * field also cannot be a case label in a switch, which needs a constant expression, so branch on
 * these ids with if/else instead.
 */
public final class R$string {
    /**
     * abc_action_bar_home_description at 0x7f100000 holds the lowest value in the table, and each
     * later field is larger than the one before it. Uniqueness therefore rests on that strict
     * ordering, so a new entry must take a value not already used here.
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
    public static int app_name = 0x7f10001b;
    public static int appbar_scrolling_view_behavior = 0x7f10001c;
    /**
     * blue, cyan, green, orange, pink, purple, red and yellow have ids in the same 0x7f10 range as
     * every other entry in this table, and so does default_color. Each one names a text entry and
     * is not a packed colour value, so it must go through a string lookup rather than being used
     * directly as a colour int.
     */
    public static int blue = 0x7f10001d;
    public static int bottom_sheet_behavior = 0x7f10001e;
    public static int bottomsheet_action_expand_halfway = 0x7f10001f;
    public static int brvah_load_complete = 0x7f100020;
    public static int brvah_load_end = 0x7f100021;
    public static int brvah_load_failed = 0x7f100022;
    public static int brvah_loading = 0x7f100023;
    /**
     * cancel is a separate entry from txt_cancel at 0x7f1000d8, and from pickerview_cancel,
     * selector_cancel, mtrl_picker_cancel and solrelin_datepicker_cancel. Each name has its own
     * value, so code must pick the exact field for the text it wants, and switching a caller from
     * one field to another switches which entry it gets.
     */
    public static int cancel = 0x7f100024;
    public static int character_counter_content_description = 0x7f100025;
    public static int character_counter_overflowed_content_description = 0x7f100026;
    public static int character_counter_pattern = 0x7f100027;
    public static int chip_text = 0x7f100028;
    public static int clear_text_end_icon_content_description = 0x7f100029;
    /**
     * This run runs from 0x7f10002a through 0x7f100038, each field exactly one above the field
     * before it. That step of one does not hold across the whole table.
     */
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
     * The value jumps from 0x7f100047 on the field above to 0x7f10004d here, so ids are not
     * contiguous. Never compute one id by adding an offset to a neighbouring field; read the field
     * by name instead.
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
    /**
     * mtrl_ entries start at 0x7f100065, one above material_timepicker_text_input_mode_description
     * at 0x7f100064. The two prefixes still form distinct fields with distinct values.
     */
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
    /**
     * The pickerview_ unit fields run in name order, not calendar order: day 0x7f100091, hours
     * 0x7f100092, minutes 0x7f100093, month 0x7f100094, seconds 0x7f100095, submit 0x7f100096,
     * year 0x7f100097. Their values therefore cannot be used to sort time units from largest to
     * smallest.
     */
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
     * Here the step is two, from 0x7f100099 on please_input_manager_password to 0x7f10009b. It is
     * another place where a neighbour's value plus one would not give this field's value.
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
    /**
     * The srl_ entries occupy 0x7f1000ad through 0x7f1000b5 with a step of one each.
     */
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
     * txt_Cooking_time comes before txt_air_volume because capital C (code 67) sorts before
     * lowercase a (code 97) in character-by-character order. The values still rise, from
     * 0x7f1000bc here to 0x7f1000c4 on the next field. Across the txt_ block the steps vary
     * widely, for example 0x7f1000cb to 0x7f1000d7 further down.
     */
    public static int txt_Cooking_time = 0x7f1000bc;
    public static int txt_air_volume = 0x7f1000c4;
    public static int txt_all_high_temp = 0x7f1000c8;
    public static int txt_app_package_download = 0x7f1000ca;
    public static int txt_app_update = 0x7f1000cb;
    public static int txt_calibration_time_is_not_allowed = 0x7f1000d7;
    public static int txt_cancel = 0x7f1000d8;
    public static int txt_check_device_offline = 0x7f1000db;
    public static int txt_child_lock = 0x7f1000de;
    public static int txt_collect = 0x7f1000e7;
    public static int txt_confirm = 0x7f1000ec;
    public static int txt_confirm_choose = 0x7f1000ed;
    public static int txt_conn_mqtt_fail = 0x7f1000ef;
    public static int txt_data_parsing_error = 0x7f1000f5;
    public static int txt_day = 0x7f1000f6;
    public static int txt_decrypt_error = 0x7f1000f7;
    public static int txt_degree_centigrade = 0x7f1000f9;
    public static int txt_delay_shutdown = 0x7f1000fe;
    public static int txt_device_disconnected = 0x7f100100;
    public static int txt_device_log = 0x7f100101;
    public static int txt_device_name = 0x7f100103;
    public static int txt_device_offline = 0x7f100104;
    public static int txt_device_serialport_error = 0x7f100105;
    public static int txt_device_setting = 0x7f100106;
    public static int txt_dl_set_end_time = 0x7f100107;
    public static int txt_dl_set_start_time = 0x7f100108;
    public static int txt_down_module_bin = 0x7f10010b;
    public static int txt_download_fail = 0x7f10010c;
    public static int txt_duration = 0x7f10010d;
    public static int txt_end_time = 0x7f100112;
    public static int txt_exit_family = 0x7f100117;
    public static int txt_found_new_version = 0x7f10012c;
    public static int txt_get_permission_fail = 0x7f100130;
    public static int txt_hint = 0x7f100133;
    public static int txt_holiday_mode = 0x7f100135;
    public static int txt_holiday_mode_tips = 0x7f100136;
    public static int txt_hook_clean_btn = 0x7f100138;
    public static int txt_hook_clean_title = 0x7f100139;
    public static int txt_hook_close = 0x7f10013a;
    public static int txt_hook_grade = 0x7f10013b;
    public static int txt_hook_grade1 = 0x7f10013c;
    public static int txt_hook_light_cold_white = 0x7f10013d;
    public static int txt_hook_light_color = 0x7f10013e;
    public static int txt_hook_light_color_adjust = 0x7f10013f;
    public static int txt_hook_light_normal = 0x7f100140;
    public static int txt_hook_light_warm_white = 0x7f100141;
    public static int txt_hook_minute = 0x7f100142;
    public static int txt_hook_next_remind = 0x7f100143;
    public static int txt_hook_normal_function = 0x7f100144;
    public static int txt_hook_open = 0x7f100145;
    public static int txt_hook_ple_clean = 0x7f100146;
    public static int txt_hook_program = 0x7f100147;
    public static int txt_hook_setting = 0x7f100148;
    public static int txt_hour = 0x7f100149;
    public static int txt_http_error = 0x7f10014a;
    public static int txt_input = 0x7f10014d;
    public static int txt_install_module_bin = 0x7f10014f;
    public static int txt_is_calibrate_time = 0x7f100153;
    public static int txt_is_cancel_work = 0x7f100154;
    public static int txt_is_unbind_device = 0x7f10015d;
    public static int txt_last_calibration = 0x7f10015f;
    public static int txt_minute = 0x7f10017c;
    public static int txt_mobile_not_conn_mqtt = 0x7f100180;
    public static int txt_module_update = 0x7f100187;
    public static int txt_month = 0x7f100188;
    public static int txt_month_day = 0x7f100189;
    public static int txt_net_not_conn = 0x7f10018c;
    public static int txt_no_connnet_network = 0x7f100190;
    public static int txt_no_data = 0x7f100191;
    public static int txt_not_get_data = 0x7f100197;
    public static int txt_not_get_service_time = 0x7f100198;
    public static int txt_not_new_version = 0x7f10019a;
    public static int txt_not_permission = 0x7f10019c;
    public static int txt_not_suppert_probe = 0x7f10019e;
    /**
     * txt_ok at 0x7f1001a1 and txt_oven_ok at 0x7f1001b5 are separate entries, as are txt_confirm
     * at 0x7f1000ec and txt_oven_confirm at 0x7f1001a8. A caller using one does not get the other.
     */
    public static int txt_ok = 0x7f1001a1;
    public static int txt_oven_actual_temp = 0x7f1001a4;
    public static int txt_oven_app_set_enabled = 0x7f1001a5;
    public static int txt_oven_collection = 0x7f1001a6;
    public static int txt_oven_common = 0x7f1001a7;
    public static int txt_oven_confirm = 0x7f1001a8;
    public static int txt_oven_cooking_over = 0x7f1001aa;
    public static int txt_oven_descaling_step_2 = 0x7f1001ac;
    public static int txt_oven_detergent_cleaning = 0x7f1001ad;
    public static int txt_oven_fahrenheit = 0x7f1001af;
    public static int txt_oven_function_choose = 0x7f1001b0;
    public static int txt_oven_last_time = 0x7f1001b1;
    public static int txt_oven_minimize = 0x7f1001b3;
    public static int txt_oven_not_modify_temp_unit = 0x7f1001b4;
    public static int txt_oven_ok = 0x7f1001b5;
    public static int txt_oven_over = 0x7f1001b6;
    public static int txt_oven_ple_add_descaling_liquid = 0x7f1001b7;
    public static int txt_oven_ple_enter_name = 0x7f1001b8;
    public static int txt_oven_popular = 0x7f1001b9;
    public static int txt_oven_probe_error = 0x7f1001ba;
    public static int txt_oven_pure_water_being_cleaned = 0x7f1001bb;
    public static int txt_oven_reservation = 0x7f1001bd;
    public static int txt_oven_run_mode = 0x7f1001be;
    public static int txt_oven_set_probe_temp = 0x7f1001c0;
    public static int txt_oven_start_time = 0x7f1001c1;
    public static int txt_oven_temp_error = 0x7f1001c5;
    public static int txt_oven_work_pause = 0x7f1001c7;
    public static int txt_param_set_title = 0x7f1001c9;
    public static int txt_pars_error = 0x7f1001ca;
    public static int txt_pause = 0x7f1001cc;
    public static int txt_ple_choose_function = 0x7f1001d2;
    public static int txt_ple_close_child_lock = 0x7f1001d3;
    public static int txt_ple_close_door = 0x7f1001d4;
    public static int txt_ple_enter_name = 0x7f1001df;
    public static int txt_ple_fill_tank_with_water = 0x7f1001e7;
    public static int txt_ple_wait = 0x7f1001ed;
    public static int txt_preheat = 0x7f1001ee;
    public static int txt_preheat_duration = 0x7f1001ef;
    public static int txt_probe_temp = 0x7f1001f2;
    public static int txt_quick_fry = 0x7f1001f5;
    public static int txt_recipe = 0x7f1001f7;
    public static int txt_remove_device = 0x7f1001fe;
    public static int txt_second_ = 0x7f100209;
    public static int txt_select_program = 0x7f10020a;
    public static int txt_set_msg_push = 0x7f10020f;
    public static int txt_sign_error = 0x7f100211;
    public static int txt_special_function = 0x7f100218;
    public static int txt_start = 0x7f100219;
    public static int txt_start_cook = 0x7f10021a;
    public static int txt_start_time = 0x7f10021b;
    public static int txt_start_up = 0x7f10021c;
    public static int txt_successful_calibration = 0x7f100224;
    public static int txt_sys_prompt = 0x7f100226;
    public static int txt_temp = 0x7f100227;
    public static int txt_temp_unit = 0x7f100228;
    public static int txt_time_calibration = 0x7f100229;
    public static int txt_time_error = 0x7f10022a;
    public static int txt_tips_preheat = 0x7f100235;
    public static int txt_transaired = 0x7f10023b;
    public static int txt_transaired_function = 0x7f10023c;
    public static int txt_unbind_device_ok = 0x7f10023e;
    /**
     * txt_update_fail, txt_update_ok and txt_update_success hold 0x7f100240, 0x7f100241 and
     * 0x7f100243, three distinct ids that a caller must choose between explicitly.
     */
    public static int txt_update_fail = 0x7f100240;
    public static int txt_update_ok = 0x7f100241;
    public static int txt_update_package_download = 0x7f100242;
    public static int txt_update_success = 0x7f100243;
    public static int txt_ven_light = 0x7f10024a;
    public static int txt_ventilation_mode = 0x7f10024b;
    public static int txt_version_name = 0x7f10024c;
    public static int txt_working = 0x7f100250;
    public static int txt_year = 0x7f100252;
    public static int txt_year_month_day = 0x7f100253;
    /**
     * The x_recycler_ entries take 0x7f100255 through 0x7f100259 with a step of one.
     */
    public static int x_recycler_click_load_more = 0x7f100255;
    public static int x_recycler_data_empty = 0x7f100256;
    public static int x_recycler_load_error = 0x7f100257;
    public static int x_recycler_load_more_message = 0x7f100258;
    public static int x_recycler_more_not = 0x7f100259;
    /**
     * The solrelin_datepicker_ fields come after the x_recycler_ fields even though s sorts before
     * x. Their values, 0x7f10025b to 0x7f10025e, are still larger than every x_recycler_ value.
     * Values rise with position in the table rather than with name order, so a field's
     * alphabetical rank does not predict its id.
     */
    public static int solrelin_datepicker_cancel = 0x7f10025b;
    public static int solrelin_datepicker_decide = 0x7f10025c;
    public static int solrelin_datepicker_hour = 0x7f10025d;
    public static int solrelin_datepicker_minute = 0x7f10025e;
    /**
     * yellow at 0x7f10025f is the largest value in this table. It stays below 0x7f130001, the
     * smallest value in R$xml, so the two tables' ranges do not overlap.
     */
    public static int yellow = 0x7f10025f;

    /**
     * The private constructor is never called here. It keeps other classes from creating
     * instances, so the table is used only through its static fields.
     */
    private R$string() {
    }
}
