/*
 * Holds a flat table that pairs each text name with a fixed int identifier, one public static
 * field per name. The private constructor blocks instances, so callers only read a field and pass
 * the number on. The fields are not final, so they are not compile-time constants: the compiler
 * does not inline them into callers, they cannot be used as switch case labels, and a write to one
 * is seen by every later reader. Every value lies between 2131755008 and 2131755615, and
 * declaration order does not follow numeric order.
 */
package com.home.basecommom;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated
 * from outside, so its only use is static field access.
 */
public final class R$string {
    /**
     * The abc_ block is one unbroken run: 27 fields on consecutive values from 2131755008 to
     * 2131755034, and 2131755008 is the lowest value in the class.
     */
    public static int abc_action_bar_home_description = 2131755008;
    public static int abc_action_bar_up_description = 2131755009;
    public static int abc_action_menu_overflow_description = 2131755010;
    public static int abc_action_mode_done = 2131755011;
    public static int abc_activity_chooser_view_see_all = 2131755012;
    public static int abc_activitychooserview_choose_application = 2131755013;
    public static int abc_capital_off = 2131755014;
    public static int abc_capital_on = 2131755015;
    public static int abc_menu_alt_shortcut_label = 2131755016;
    public static int abc_menu_ctrl_shortcut_label = 2131755017;
    public static int abc_menu_delete_shortcut_label = 2131755018;
    public static int abc_menu_enter_shortcut_label = 2131755019;
    public static int abc_menu_function_shortcut_label = 2131755020;
    public static int abc_menu_meta_shortcut_label = 2131755021;
    public static int abc_menu_shift_shortcut_label = 2131755022;
    public static int abc_menu_space_shortcut_label = 2131755023;
    public static int abc_menu_sym_shortcut_label = 2131755024;
    public static int abc_prepend_shortcut_label = 2131755025;
    public static int abc_search_hint = 2131755026;
    public static int abc_searchview_description_clear = 2131755027;
    public static int abc_searchview_description_query = 2131755028;
    public static int abc_searchview_description_search = 2131755029;
    public static int abc_searchview_description_submit = 2131755030;
    public static int abc_searchview_description_voice = 2131755031;
    public static int abc_shareactionprovider_share_with = 2131755032;
    public static int abc_shareactionprovider_share_with_application = 2131755033;
    public static int abc_toolbar_collapse_description = 2131755034;
    /**
     * Declared out of numeric order: 2131755086 is 52 past the end of the abc_ run, while app_name
     * on the next line continues that run at 2131755035. Lookup is only by field name, so
     * placement in the file has no effect.
     */
    public static int hello_blank_fragment = 2131755086;
    public static int app_name = 2131755035;

    /**
     * The txt_ entries are not sorted by value: txt_update_success is 2131755587 and
     * txt_update_fail is 2131755584, and the gap between them is filled by txt_update_ok
     * (2131755585) and txt_update_package_download (2131755586), declared further down.
     */
    public static int txt_update_success = 2131755587;
    public static int txt_update_fail = 2131755584;
    public static int txt_recipe = 2131755511;
    public static int txt_dl_set_start_time = 2131755272;
    public static int txt_dl_set_end_time = 2131755271;
    public static int txt_temp = 2131755559;
    public static int title = 2131755194;
    public static int txt_confirm = 2131755244;
    public static int txt_tips_preheat = 2131755573;
    public static int txt_found_new_version = 2131755308;
    public static int txt_update_ok = 2131755585;
    public static int txt_ok = 2131755425;
    public static int txt_oven_over = 2131755446;
    public static int txt_no_data = 2131755409;
    public static int txt_oven_collection = 2131755430;
    public static int txt_oven_ok = 2131755445;
    public static int txt_oven_start_time = 2131755457;
    public static int txt_probe_temp = 2131755506;
    public static int txt_child_lock = 2131755230;
    public static int txt_all_high_temp = 2131755208;
    public static int txt_is_calibrate_time = 2131755347;
    public static int txt_time_error = 2131755562;
    public static int txt_temp_unit = 2131755560;
    public static int txt_degree_centigrade = 2131755257;
    public static int txt_start_cook = 2131755546;
    public static int txt_device_offline = 2131755268;
    public static int txt_check_device_offline = 2131755227;
    public static int txt_device_serialport_error = 2131755269;
    public static int txt_device_disconnected = 2131755264;
    public static int txt_remove_device = 2131755518;
    public static int txt_cancel = 2131755224;
    public static int txt_sys_prompt = 2131755558;
    public static int txt_unbind_device_ok = 2131755582;
    public static int txt_device_setting = 2131755270;
    public static int txt_device_name = 2131755267;
    /**
     * Colour-named entries share the same numbering as the text entries, so blue at 2131755037
     * sits between appbar_scrolling_view_behavior (2131755036) and bottom_sheet_behavior
     * (2131755038). yellow, at 2131755615, holds the highest value in the class.
     */
    public static int blue = 2131755037;
    public static int green = 2131755085;
    public static int orange = 2131755146;
    public static int red = 2131755165;
    public static int yellow = 2131755615;
    public static int purple = 2131755164;
    public static int pink = 2131755160;
    public static int cyan = 2131755070;
    /**
     * Any new entry needs a number not already used in this class, because two names with the same
     * value would resolve to the same entry.
     */
    public static int please_input_manager_password = 2131755161;
    public static int txt_start_up = 2131755548;
    public static int txt_Cooking_time = 2131755196;
    public static int txt_duration = 2131755277;
    public static int txt_is_unbind_device = 2131755357;
    public static int txt_no_connnet_network = 2131755408;
    public static int txt_net_not_conn = 2131755404;
    public static int txt_download_fail = 2131755276;
    public static int txt_app_update = 2131755211;
    public static int txt_app_package_download = 2131755210;
    public static int txt_not_new_version = 2131755418;
    public static int txt_update_package_download = 2131755586;
    public static int txt_module_update = 2131755399;
    public static int txt_down_module_bin = 2131755275;
    public static int txt_install_module_bin = 2131755343;
    public static int txt_version_name = 2131755596;
    public static int txt_end_time = 2131755282;
    public static int txt_is_cancel_work = 2131755348;
    public static int txt_month_day = 2131755401;
    public static int txt_year_month_day = 2131755603;
    public static int txt_hint = 2131755315;
    public static int txt_input = 2131755341;
    public static int txt_conn_mqtt_fail = 2131755247;
    public static int txt_mobile_not_conn_mqtt = 2131755392;
    public static int txt_sign_error = 2131755537;
    public static int txt_decrypt_error = 2131755255;
    public static int txt_data_parsing_error = 2131755253;
    public static int txt_pars_error = 2131755466;
    public static int txt_http_error = 2131755338;
    public static int txt_not_get_data = 2131755415;
    public static int txt_not_get_service_time = 2131755416;
    public static int txt_not_permission = 2131755420;
    public static int txt_get_permission_fail = 2131755312;

    /**
     * Time-unit words live here as separate fields: txt_minute 2131755388, txt_hour 2131755337,
     * txt_day 2131755254. Callers must pick each unit by name, because the values carry no order
     * that matches the units.
     */
    public static int txt_minute = 2131755388;
    public static int txt_hour = 2131755337;
    public static int txt_preheat = 2131755502;
    public static int txt_start = 2131755545;
    public static int txt_pause = 2131755468;
    public static int txt_working = 2131755600;
    public static int txt_second_ = 2131755529;
    public static int txt_preheat_duration = 2131755503;
    public static int txt_exit_family = 2131755287;
    public static int txt_oven_temp_error = 2131755461;
    public static int txt_oven_confirm = 2131755432;
    public static int txt_oven_popular = 2131755449;
    public static int txt_oven_work_pause = 2131755463;
    public static int txt_oven_detergent_cleaning = 2131755437;
    public static int txt_oven_ple_add_descaling_liquid = 2131755447;
    public static int txt_oven_descaling_step_2 = 2131755436;
    /**
     * sure is declared among the oven entries, but its value 2131755191 falls between
     * status_bar_notification_info_overflow (2131755190) and system_default_channel (2131755192).
     */
    public static int sure = 2131755191;
    public static int txt_oven_pure_water_being_cleaned = 2131755451;
    public static int txt_day = 2131755254;

    public static int txt_param_set_title = 2131755465;
    public static int txt_set_msg_push = 2131755535;
    public static int txt_time_calibration = 2131755561;
    public static int txt_successful_calibration = 2131755556;
    public static int txt_calibration_time_is_not_allowed = 2131755223;
    public static int txt_last_calibration = 2131755359;
    public static int txt_ple_choose_function = 2131755474;
    public static int txt_ple_enter_name = 2131755487;
    public static int txt_ple_close_child_lock = 2131755475;
    public static int txt_ple_close_door = 2131755476;
    public static int txt_ple_wait = 2131755501;
    public static int txt_start_time = 2131755547;
    public static int txt_oven_set_probe_temp = 2131755456;
    public static int txt_oven_fahrenheit = 2131755439;
    public static int txt_oven_cooking_over = 2131755434;
    public static int txt_oven_last_time = 2131755441;
    public static int txt_oven_function_choose = 2131755440;
    public static int txt_oven_probe_error = 2131755450;
    public static int txt_not_suppert_probe = 2131755422;
    public static int txt_oven_run_mode = 2131755454;
    public static int txt_ple_fill_tank_with_water = 2131755495;
    public static int txt_oven_minimize = 2131755443;
    public static int txt_oven_ple_enter_name = 2131755448;
    public static int txt_oven_reservation = 2131755453;

    public static int txt_device_log = 2131755265;

    /**
     * Written without spaces around the equals sign, but these are the same kind of public static
     * int field as the rest.
     */
    public static int txt_oven_common=2131755431;
    public static int txt_oven_not_modify_temp_unit=2131755444;

    public static int txt_collect = 2131755239;

    public static int txt_oven_app_set_enabled=2131755429;

    /**
     * Declared in the order week, month, today, while the values run month 2131755178, today
     * 2131755179, week 2131755180.
     */
    public static int selector_this_week=2131755180;
    public static int selector_this_month=2131755178;
    public static int selector_this_today=2131755179;

    public static int txt_oven_actual_temp=2131755428;

    public static int item_view_role_description = 2131755089;


    public static int default_color = 2131755071;

    public static int txt_confirm_choose = 2131755245;

    public static int appbar_scrolling_view_behavior = 2131755036;
    public static int bottom_sheet_behavior = 2131755038;
    public static int bottomsheet_action_expand_halfway = 2131755039;
    public static int brvah_load_complete = 2131755040;
    public static int brvah_load_end = 2131755041;
    public static int brvah_load_failed = 2131755042;
    public static int brvah_loading = 2131755043;
    /**
     * cancel (2131755044) and confirm (2131755068) are different fields from txt_cancel
     * (2131755224), txt_confirm (2131755244), selector_cancel (2131755169), pickerview_cancel
     * (2131755152) and solrelin_datepicker_cancel (2131755611). Each name gives its own number, so
     * swapping one for another points at a different entry.
     */
    public static int cancel = 2131755044;
    public static int confirm = 2131755068;
    public static int save = 2131755166;
    public static int character_counter_content_description = 2131755045;
    public static int character_counter_overflowed_content_description = 2131755046;
    public static int character_counter_pattern = 2131755047;
    public static int chip_text = 2131755048;
    public static int clear_text_end_icon_content_description = 2131755049;
    /**
     * From here through common_signin_button_text_long, 18 fields take the consecutive values
     * 2131755050 to 2131755067.
     */
    public static int common_google_play_services_enable_button = 2131755050;
    public static int common_google_play_services_enable_text = 2131755051;
    public static int common_google_play_services_enable_title = 2131755052;
    public static int common_google_play_services_install_button = 2131755053;
    public static int common_google_play_services_install_text = 2131755054;
    public static int common_google_play_services_install_title = 2131755055;
    public static int common_google_play_services_notification_channel_name = 2131755056;
    public static int common_google_play_services_notification_ticker = 2131755057;
    public static int common_google_play_services_unknown_issue = 2131755058;
    public static int common_google_play_services_unsupported_text = 2131755059;
    public static int common_google_play_services_update_button = 2131755060;
    public static int common_google_play_services_update_text = 2131755061;
    public static int common_google_play_services_update_title = 2131755062;
    public static int common_google_play_services_updating_text = 2131755063;
    public static int common_google_play_services_wear_update_text = 2131755064;
    public static int common_open_on_phone = 2131755065;
    public static int common_signin_button_text = 2131755066;
    public static int common_signin_button_text_long = 2131755067;
    public static int contents = 2131755069;

    public static int device_connecting = 2131755072;

    public static int dialog_close = 2131755073;
    public static int error_icon_content_description = 2131755074;
    public static int esky_service_exception = 2131755075;
    public static int exposed_dropdown_menu_content_description = 2131755076;
    public static int fab_transformation_scrim_behavior = 2131755077;
    public static int fab_transformation_sheet_behavior = 2131755078;
    public static int fcm_fallback_notification_channel_label = 2131755079;

    public static int hide_bottom_view_on_scroll_behavior = 2131755087;
    public static int icon_content_description = 2131755088;

    /**
     * The four jg_channel_name_p_ fields take 2131755090 to 2131755093 in the order default, high,
     * low, min.
     */
    public static int jg_channel_name_p_default = 2131755090;
    public static int jg_channel_name_p_high=2131755091;
    public static int jg_channel_name_p_low=2131755092;
    public static int jg_channel_name_p_min=2131755093;

    /**
     * The material_ and mtrl_ fields form one consecutive run of 50 values, 2131755094 to
     * 2131755143, which matches their declaration order.
     */
    public static int material_clock_display_divider = 2131755094;
    public static int material_clock_toggle_content_description = 2131755095;
    public static int material_hour_selection = 2131755096;
    public static int material_hour_suffix = 2131755097;
    public static int material_minute_selection = 2131755098;
    public static int material_minute_suffix = 2131755099;
    public static int material_slider_range_end = 2131755100;
    public static int material_slider_range_start = 2131755101;
    public static int material_timepicker_am = 2131755102;
    public static int material_timepicker_clock_mode_description = 2131755103;
    public static int material_timepicker_hour = 2131755104;
    public static int material_timepicker_minute = 2131755105;
    public static int material_timepicker_pm = 2131755106;
    public static int material_timepicker_select_time = 2131755107;
    public static int material_timepicker_text_input_mode_description = 2131755108;
    public static int mtrl_badge_numberless_content_description = 2131755109;
    public static int mtrl_chip_close_icon_content_description = 2131755110;
    public static int mtrl_exceed_max_badge_number_content_description = 2131755111;
    public static int mtrl_exceed_max_badge_number_suffix = 2131755112;
    public static int mtrl_picker_a11y_next_month = 2131755113;
    public static int mtrl_picker_a11y_prev_month = 2131755114;
    public static int mtrl_picker_announce_current_selection = 2131755115;
    public static int mtrl_picker_cancel = 2131755116;
    public static int mtrl_picker_confirm = 2131755117;
    public static int mtrl_picker_date_header_selected = 2131755118;
    public static int mtrl_picker_date_header_title = 2131755119;
    public static int mtrl_picker_date_header_unselected = 2131755120;
    public static int mtrl_picker_day_of_week_column_header = 2131755121;
    public static int mtrl_picker_invalid_format = 2131755122;
    public static int mtrl_picker_invalid_format_example = 2131755123;
    public static int mtrl_picker_invalid_format_use = 2131755124;
    public static int mtrl_picker_invalid_range = 2131755125;
    public static int mtrl_picker_navigate_to_year_description = 2131755126;
    public static int mtrl_picker_out_of_range = 2131755127;
    public static int mtrl_picker_range_header_only_end_selected = 2131755128;
    public static int mtrl_picker_range_header_only_start_selected = 2131755129;
    public static int mtrl_picker_range_header_selected = 2131755130;
    public static int mtrl_picker_range_header_title = 2131755131;
    public static int mtrl_picker_range_header_unselected = 2131755132;
    public static int mtrl_picker_save = 2131755133;
    public static int mtrl_picker_text_input_date_hint = 2131755134;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131755135;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131755136;
    public static int mtrl_picker_text_input_day_abbr = 2131755137;
    public static int mtrl_picker_text_input_month_abbr = 2131755138;
    public static int mtrl_picker_text_input_year_abbr = 2131755139;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131755140;
    public static int mtrl_picker_toggle_to_day_selection = 2131755141;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131755142;
    public static int mtrl_picker_toggle_to_year_selection = 2131755143;
    public static int network_error = 2131755144;
    public static int notify_no_network = 2131755145;
    public static int password_toggle_content_description = 2131755147;
    public static int path_password_eye = 2131755148;
    public static int path_password_eye_mask_strike_through = 2131755149;
    public static int path_password_eye_mask_visible = 2131755150;
    public static int path_password_strike_through = 2131755151;

    //selector
    public static int selector_image = 2131755172;
    public static int selector_permissions_hint = 2131755174;
    public static int selector_hint = 2131755171;
    public static int selector_image_num = 2131755173;
    public static int selector_all_image = 2131755168;
    public static int selector_select = 2131755176;
    public static int selector_send = 2131755177;
    public static int selector_preview = 2131755175;
    public static int selector_cancel = 2131755169;
    public static int selector_confirm = 2131755170;

    /**
     * The eight pickerview_ fields run consecutively from 2131755152 to 2131755159.
     */
    public static int pickerview_cancel = 2131755152;
    public static int pickerview_day = 2131755153;
    public static int pickerview_hours = 2131755154;
    public static int pickerview_minutes = 2131755155;
    public static int pickerview_month = 2131755156;
    public static int pickerview_seconds = 2131755157;
    public static int pickerview_submit = 2131755158;
    public static int pickerview_year = 2131755159;
    public static int prompt = 2131755163;
    public static int search_menu_title = 2131755167;
    /**
     * The nine srl_ fields run consecutively from 2131755181 to 2131755189.
     */
    public static int srl_component_falsify = 2131755181;
    public static int srl_content_empty = 2131755182;
    public static int srl_footer_failed = 2131755183;
    public static int srl_footer_finish = 2131755184;
    public static int srl_footer_loading = 2131755185;
    public static int srl_footer_nothing = 2131755186;
    public static int srl_footer_pulling = 2131755187;
    public static int srl_footer_refreshing = 2131755188;
    public static int srl_footer_release = 2131755189;
    public static int status_bar_notification_info_overflow = 2131755190;
    public static int system_default_channel = 2131755192;
    public static int time_out_please_try_again_later = 2131755193;
    /**
     * txt_year (2131755602) and txt_month (2131755400) are far apart in value even though they are
     * declared together.
     */
    public static int txt_year = 2131755602;
    public static int txt_month = 2131755400;

    /**
     * Entries 597 to 601. Together with the solrelin_datepicker_* entries 603 to 606 below, these are
     * the highest indices in the class.
     */
    public static int x_recycler_click_load_more = 2131755605;
    public static int x_recycler_data_empty = 2131755606;
    public static int x_recycler_load_error = 2131755607;
    public static int x_recycler_load_more_message = 2131755608;
    public static int x_recycler_more_not = 2131755609;

    /**
     * These four take 2131755611 to 2131755614. No field here holds 2131755610, and the next
     * value, 2131755615, belongs to yellow near the top of the class.
     */
    public static int solrelin_datepicker_cancel = 2131755611;
    public static int solrelin_datepicker_decide = 2131755612;
    public static int solrelin_datepicker_hour = 2131755613;
    public static int solrelin_datepicker_minute = 2131755614;
    /**
     * As the only constructor, this stays unused by the fields, which are all read statically.
     */
    private R$string() {
    }
}
