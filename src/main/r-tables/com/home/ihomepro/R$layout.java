/*
 * Lists the app's layout-resource IDs, each an int of the kind that Android inflation calls such
 * as LayoutInflater.inflate accept in order to build a view tree. IDs take the form 0x7f0b
 * followed by a 16-bit entry index. The indices rise by one in declaration order from 0x0000 to
 * 0x0133, so the table has 308 entries and the n-th field, counting from zero, carries index n.
 * The fields are public, static and not final, so every read fetches the current value instead of
 * a constant fixed into the caller.
 */
package com.home.ihomepro;

/**
 * A final class whose only members are static fields and a private constructor, so callers address
 * IDs as R$layout.name and no per-instance state exists.
 */
public final class R$layout {
    /**
     * The abc_ entries take the first 28 indices, 0x00 through 0x1b. Each field name is the layout
     * resource name that resolves to the ID beside it.
     */
    public static int abc_action_bar_title_item = 0x7f0b0000;
    public static int abc_action_bar_up_container = 0x7f0b0001;
    public static int abc_action_menu_item_layout = 0x7f0b0002;
    public static int abc_action_menu_layout = 0x7f0b0003;
    public static int abc_action_mode_bar = 0x7f0b0004;
    public static int abc_action_mode_close_item_material = 0x7f0b0005;
    public static int abc_activity_chooser_view = 0x7f0b0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static int abc_alert_dialog_material = 0x7f0b0009;
    public static int abc_alert_dialog_title_material = 0x7f0b000a;
    public static int abc_cascading_menu_item_layout = 0x7f0b000b;
    public static int abc_dialog_title_material = 0x7f0b000c;
    public static int abc_expanded_menu_layout = 0x7f0b000d;
    public static int abc_list_menu_item_checkbox = 0x7f0b000e;
    public static int abc_list_menu_item_icon = 0x7f0b000f;
    public static int abc_list_menu_item_layout = 0x7f0b0010;
    public static int abc_list_menu_item_radio = 0x7f0b0011;
    public static int abc_popup_menu_header_item_layout = 0x7f0b0012;
    public static int abc_popup_menu_item_layout = 0x7f0b0013;
    public static int abc_screen_content_include = 0x7f0b0014;
    public static int abc_screen_simple = 0x7f0b0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0016;
    public static int abc_screen_toolbar = 0x7f0b0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0018;
    public static int abc_search_view = 0x7f0b0019;
    public static int abc_select_dialog_material = 0x7f0b001a;
    public static int abc_tooltip = 0x7f0b001b;
    /**
     * The activity_ names start here at index 0x1c = 28 and run through activity_work at 0x56 =
     * 86, giving 59 consecutive IDs.
     */
    public static int activity_a_touch_ventilator_home = 0x7f0b001c;
    public static int activity_about_us = 0x7f0b001d;
    public static int activity_ac_sliding_ventilator_home = 0x7f0b001e;
    public static int activity_add_device_stock = 0x7f0b001f;
    public static int activity_apply_permission = 0x7f0b0020;
    public static int activity_aqk_oven_home = 0x7f0b0021;
    public static int activity_bind_device_guide = 0x7f0b0022;
    public static int activity_bind_device_list = 0x7f0b0023;
    public static int activity_clip_image = 0x7f0b0024;
    public static int activity_color_mode = 0x7f0b0025;
    public static int activity_create_family = 0x7f0b0026;
    public static int activity_device_classification = 0x7f0b0027;
    public static int activity_family = 0x7f0b0028;
    public static int activity_family_member = 0x7f0b0029;
    public static int activity_family_member_info = 0x7f0b002a;
    public static int activity_feedback = 0x7f0b002b;
    public static int activity_forget_pw = 0x7f0b002c;
    public static int activity_general_oven_timer = 0x7f0b002d;
    public static int activity_h5 = 0x7f0b002e;
    public static int activity_image_select = 0x7f0b002f;
    public static int activity_invite_member_info = 0x7f0b0030;
    public static int activity_login = 0x7f0b0031;
    public static int activity_main = 0x7f0b0032;
    public static int activity_modify_mobile = 0x7f0b0033;
    public static int activity_msg = 0x7f0b0034;
    public static int activity_msg_info = 0x7f0b0035;
    public static int activity_msg_list = 0x7f0b0036;
    public static int activity_my_device = 0x7f0b0037;
    public static int activity_my_family = 0x7f0b0038;
    public static int activity_my_scan = 0x7f0b0039;
    public static int activity_notify_set = 0x7f0b003a;
    public static int activity_oven_48_home = 0x7f0b003b;
    public static int activity_oven_48_main = 0x7f0b003c;
    public static int activity_oven_function_param = 0x7f0b003d;
    public static int activity_oven_main = 0x7f0b003e;
    public static int activity_oven_setting = 0x7f0b003f;
    public static int activity_oven_timer_reservation = 0x7f0b0040;
    public static int activity_oven_timer_setting = 0x7f0b0041;
    public static int activity_oven_timer_work = 0x7f0b0042;
    public static int activity_pick_country = 0x7f0b0043;
    public static int activity_preheat = 0x7f0b0044;
    public static int activity_preview = 0x7f0b0045;
    public static int activity_register = 0x7f0b0046;
    public static int activity_reservation = 0x7f0b0047;
    public static int activity_select_deivce_list = 0x7f0b0048;
    public static int activity_select_device_type = 0x7f0b0049;
    public static int activity_service_center = 0x7f0b004a;
    /**
     * activity_service_center and activity_service_centre are distinct entries with the adjacent
     * indices 0x4a and 0x4b. Each resolves to its own layout, so swapping one spelling for the
     * other inflates a different file.
     */
    public static int activity_service_centre = 0x7f0b004b;
    public static int activity_setting = 0x7f0b004c;
    public static int activity_sliding_ventilator_home = 0x7f0b004d;
    public static int activity_smart_config = 0x7f0b004e;
    public static int activity_start = 0x7f0b004f;
    public static int activity_test_wifi = 0x7f0b0050;
    public static int activity_user_info = 0x7f0b0051;
    public static int activity_ventilator_home = 0x7f0b0052;
    public static int activity_ventilator_setting = 0x7f0b0053;
    public static int activity_virtual_experience = 0x7f0b0054;
    public static int activity_warranty_inquiry = 0x7f0b0055;
    public static int activity_work = 0x7f0b0056;
    /**
     * The three adapter_ entries sit at 0x57, 0x58 and 0x59.
     */
    public static int adapter_camera = 0x7f0b0057;
    public static int adapter_folder = 0x7f0b0058;
    public static int adapter_images_item = 0x7f0b0059;
    /**
     * The base_ entries run from 0x5a = 90 to base_title_layout at 0x62 = 98, which is nine IDs.
     */
    public static int base_back_fff_title_layout = 0x7f0b005a;
    public static int base_back_title_layout = 0x7f0b005b;
    public static int base_device_title_bar_layout = 0x7f0b005c;
    public static int base_dialog_input_layout = 0x7f0b005d;
    public static int base_dialog_loading_layout = 0x7f0b005e;
    public static int base_dialog_steak_tips_layout = 0x7f0b005f;
    public static int base_dialog_tips_layout = 0x7f0b0060;
    public static int base_title_bar_layout = 0x7f0b0061;
    public static int base_title_layout = 0x7f0b0062;
    public static int brvah_quick_view_load_more = 0x7f0b0063;
    public static int camera = 0x7f0b0064;
    public static int custom_dialog = 0x7f0b0065;
    /**
     * The design_ entries occupy 0x66 = 102 through 0x74 = 116, which is 15 consecutive IDs.
     */
    public static int design_bottom_navigation_item = 0x7f0b0066;
    public static int design_bottom_sheet_dialog = 0x7f0b0067;
    public static int design_layout_snackbar = 0x7f0b0068;
    public static int design_layout_snackbar_include = 0x7f0b0069;
    public static int design_layout_tab_icon = 0x7f0b006a;
    public static int design_layout_tab_text = 0x7f0b006b;
    public static int design_menu_item_action_area = 0x7f0b006c;
    public static int design_navigation_item = 0x7f0b006d;
    public static int design_navigation_item_header = 0x7f0b006e;
    public static int design_navigation_item_separator = 0x7f0b006f;
    public static int design_navigation_item_subheader = 0x7f0b0070;
    public static int design_navigation_menu = 0x7f0b0071;
    public static int design_navigation_menu_item = 0x7f0b0072;
    public static int design_text_input_end_icon = 0x7f0b0073;
    public static int design_text_input_start_icon = 0x7f0b0074;
    /**
     * The dialog_ names begin here at 0x75 = 117 and end at dialog_user_privacy_layout, 0x9e =
     * 158, which is 42 entries.
     */
    public static int dialog_add_device_layout = 0x7f0b0075;
    public static int dialog_add_timer_layout = 0x7f0b0076;
    public static int dialog_choose_family_layout = 0x7f0b0077;
    public static int dialog_choose_recipe_item_layout = 0x7f0b0078;
    public static int dialog_choose_sex_layout = 0x7f0b0079;
    public static int dialog_choose_temp_layout = 0x7f0b007a;
    public static int dialog_choose_temp_unit_layout = 0x7f0b007b;
    public static int dialog_confirm_layout = 0x7f0b007c;
    public static int dialog_connecting = 0x7f0b007d;
    public static int dialog_date = 0x7f0b007e;
    public static int dialog_date_picker_layout = 0x7f0b007f;
    public static int dialog_f2f_invite_qrcode_layout = 0x7f0b0080;
    public static int dialog_fan_boots_layout = 0x7f0b0081;
    public static int dialog_fan_layout = 0x7f0b0082;
    public static int dialog_function_params_layout = 0x7f0b0083;
    public static int dialog_hook_choose_layout = 0x7f0b0084;
    public static int dialog_hook_delay_time_layout = 0x7f0b0085;
    public static int dialog_hook_holiday_layout = 0x7f0b0086;
    public static int dialog_hook_program_layout = 0x7f0b0087;
    public static int dialog_hook_switch_layout = 0x7f0b0088;
    public static int dialog_input_password = 0x7f0b0089;
    public static int dialog_light_color_layout = 0x7f0b008a;
    public static int dialog_light_layout = 0x7f0b008b;
    public static int dialog_loading_layout = 0x7f0b008c;
    public static int dialog_oven_cook_over_layout = 0x7f0b008d;
    public static int dialog_param_choose_thickness_layout = 0x7f0b008e;
    public static int dialog_param_choose_time_layout = 0x7f0b008f;
    /**
     * Inside the dialog_ run, the ten dialog_part_ names hold the indices 0x90 through 0x99 in a
     * row.
     */
    public static int dialog_part_button = 0x7f0b0090;
    public static int dialog_part_button_panel = 0x7f0b0091;
    public static int dialog_part_button_separator = 0x7f0b0092;
    public static int dialog_part_custom = 0x7f0b0093;
    public static int dialog_part_datepicker = 0x7f0b0094;
    public static int dialog_part_list = 0x7f0b0095;
    public static int dialog_part_message = 0x7f0b0096;
    public static int dialog_part_progress = 0x7f0b0097;
    public static int dialog_part_timepicker = 0x7f0b0098;
    public static int dialog_part_title = 0x7f0b0099;
    public static int dialog_recipes_layout = 0x7f0b009a;
    public static int dialog_share_layout = 0x7f0b009b;
    public static int dialog_smartconfig_layout = 0x7f0b009c;
    public static int dialog_update_layout = 0x7f0b009d;
    public static int dialog_user_privacy_layout = 0x7f0b009e;
    /**
     * The fragment_ entries fill 0x9f through 0xa9, 11 IDs, and the oven_48 group among them runs
     * 0xa3 to 0xa7.
     */
    public static int fragment_capture = 0x7f0b009f;
    public static int fragment_home = 0x7f0b00a0;
    public static int fragment_me = 0x7f0b00a1;
    public static int fragment_msg = 0x7f0b00a2;
    public static int fragment_oven_48_home = 0x7f0b00a3;
    public static int fragment_oven_48_order = 0x7f0b00a4;
    public static int fragment_oven_48_param = 0x7f0b00a5;
    public static int fragment_oven_48_preheat = 0x7f0b00a6;
    public static int fragment_oven_48_work = 0x7f0b00a7;
    public static int fragment_oven_function = 0x7f0b00a8;
    public static int fragment_timer = 0x7f0b00a9;
    public static int home_not_data_layout = 0x7f0b00aa;
    public static int include_pickerview_topbar = 0x7f0b00ab;
    /**
     * The item_ entries span 0xac = 172 to 0xc7 = 199, which is 28 IDs. For example,
     * item_timer_layout is 0x7f0b00c5, and 0xc5 = 12 × 16 + 5 = 197.
     */
    public static int item_child_device_classification = 0x7f0b00ac;
    public static int item_choose_recipe_item_layout = 0x7f0b00ad;
    public static int item_device_notify_child_layout = 0x7f0b00ae;
    public static int item_device_notify_content_layout = 0x7f0b00af;
    public static int item_device_notify_layout = 0x7f0b00b0;
    public static int item_dl_choose_family_layout = 0x7f0b00b1;
    public static int item_family_member_layout = 0x7f0b00b2;
    public static int item_family_name_layout = 0x7f0b00b3;
    public static int item_feedback_category_layout = 0x7f0b00b4;
    public static int item_feedback_layout = 0x7f0b00b5;
    public static int item_function_layout = 0x7f0b00b6;
    public static int item_home_layout = 0x7f0b00b7;
    public static int item_hook_param_layout = 0x7f0b00b8;
    public static int item_left_device_classification = 0x7f0b00b9;
    public static int item_msg_list_layout = 0x7f0b00ba;
    public static int item_my_device_layout = 0x7f0b00bb;
    public static int item_my_family_layout = 0x7f0b00bc;
    public static int item_oven_function_type_layout = 0x7f0b00bd;
    public static int item_oven_param_layout = 0x7f0b00be;
    public static int item_oven_popular_layout = 0x7f0b00bf;
    public static int item_permission_layout = 0x7f0b00c0;
    public static int item_pick_country_layout = 0x7f0b00c1;
    public static int item_recipes_layout = 0x7f0b00c2;
    public static int item_right_device_classification = 0x7f0b00c3;
    public static int item_select_device_list = 0x7f0b00c4;
    public static int item_timer_layout = 0x7f0b00c5;
    public static int item_virtual_experience_layout = 0x7f0b00c6;
    public static int item_warranty_img_layout = 0x7f0b00c7;
    public static int jpush_banner = 0x7f0b00c8;
    public static int jpush_full = 0x7f0b00c9;
    public static int jpush_interstitial = 0x7f0b00ca;
    public static int jpush_popwin_layout = 0x7f0b00cb;
    public static int jpush_webview_layout = 0x7f0b00cc;
    /**
     * The layout_ entries span 0xcd to 0xd5, nine IDs in all.
     */
    public static int layout_basepickerview = 0x7f0b00cd;
    public static int layout_date = 0x7f0b00ce;
    /**
     * The six tab layouts (plain, bottom, left, right, segment, top) take the consecutive indices
     * 0xcf through 0xd4.
     */
    public static int layout_tab = 0x7f0b00cf;
    public static int layout_tab_bottom = 0x7f0b00d0;
    public static int layout_tab_left = 0x7f0b00d1;
    public static int layout_tab_right = 0x7f0b00d2;
    public static int layout_tab_segment = 0x7f0b00d3;
    public static int layout_tab_top = 0x7f0b00d4;
    public static int layout_time = 0x7f0b00d5;
    /**
     * The material_ entries occupy 0xd6 = 214 through 0xe3 = 227, which is 14 IDs.
     */
    public static int material_chip_input_combo = 0x7f0b00d6;
    public static int material_clock_display = 0x7f0b00d7;
    public static int material_clock_display_divider = 0x7f0b00d8;
    public static int material_clock_period_toggle = 0x7f0b00d9;
    public static int material_clock_period_toggle_land = 0x7f0b00da;
    public static int material_clockface_textview = 0x7f0b00db;
    public static int material_clockface_view = 0x7f0b00dc;
    public static int material_radial_view_group = 0x7f0b00dd;
    public static int material_textinput_timepicker = 0x7f0b00de;
    public static int material_time_chip = 0x7f0b00df;
    public static int material_time_input = 0x7f0b00e0;
    public static int material_timepicker = 0x7f0b00e1;
    public static int material_timepicker_dialog = 0x7f0b00e2;
    public static int material_timepicker_textinput_display = 0x7f0b00e3;
    /**
     * The mtrl_ entries run from 0xe4 = 228 up to 0xff = 255, 28 IDs that end where a one-byte
     * index would run out.
     */
    public static int mtrl_alert_dialog = 0x7f0b00e4;
    public static int mtrl_alert_dialog_actions = 0x7f0b00e5;
    public static int mtrl_alert_dialog_title = 0x7f0b00e6;
    public static int mtrl_alert_select_dialog_item = 0x7f0b00e7;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0b00e8;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0b00e9;
    public static int mtrl_calendar_day = 0x7f0b00ea;
    public static int mtrl_calendar_day_of_week = 0x7f0b00eb;
    public static int mtrl_calendar_days_of_week = 0x7f0b00ec;
    public static int mtrl_calendar_horizontal = 0x7f0b00ed;
    public static int mtrl_calendar_month = 0x7f0b00ee;
    public static int mtrl_calendar_month_labeled = 0x7f0b00ef;
    public static int mtrl_calendar_month_navigation = 0x7f0b00f0;
    public static int mtrl_calendar_months = 0x7f0b00f1;
    public static int mtrl_calendar_vertical = 0x7f0b00f2;
    public static int mtrl_calendar_year = 0x7f0b00f3;
    public static int mtrl_layout_snackbar = 0x7f0b00f4;
    public static int mtrl_layout_snackbar_include = 0x7f0b00f5;
    public static int mtrl_picker_actions = 0x7f0b00f6;
    public static int mtrl_picker_dialog = 0x7f0b00f7;
    public static int mtrl_picker_fullscreen = 0x7f0b00f8;
    public static int mtrl_picker_header_dialog = 0x7f0b00f9;
    public static int mtrl_picker_header_fullscreen = 0x7f0b00fa;
    public static int mtrl_picker_header_selection_text = 0x7f0b00fb;
    public static int mtrl_picker_header_title_text = 0x7f0b00fc;
    public static int mtrl_picker_header_toggle = 0x7f0b00fd;
    public static int mtrl_picker_text_input_date = 0x7f0b00fe;
    public static int mtrl_picker_text_input_date_range = 0x7f0b00ff;
    /**
     * The index passes 0xff here: 0x0100 = 256 still fits because the entry index spans the full
     * low 16 bits, so this table is not capped at 256 layouts. The earlier camera entry, at 0x64,
     * is a separate resource with its own ID.
     */
    public static int my_camera = 0x7f0b0100;
    /**
     * The notification_ entries run from 0x101 = 257 to 0x10f = 271, which is 15 IDs.
     */
    public static int notification_action = 0x7f0b0101;
    public static int notification_action_tombstone = 0x7f0b0102;
    public static int notification_media_action = 0x7f0b0103;
    public static int notification_media_cancel_action = 0x7f0b0104;
    public static int notification_template_big_media = 0x7f0b0105;
    public static int notification_template_big_media_custom = 0x7f0b0106;
    public static int notification_template_big_media_narrow = 0x7f0b0107;
    public static int notification_template_big_media_narrow_custom = 0x7f0b0108;
    public static int notification_template_custom_big = 0x7f0b0109;
    public static int notification_template_icon_group = 0x7f0b010a;
    public static int notification_template_lines_media = 0x7f0b010b;
    public static int notification_template_media = 0x7f0b010c;
    public static int notification_template_media_custom = 0x7f0b010d;
    public static int notification_template_part_chronometer = 0x7f0b010e;
    public static int notification_template_part_time = 0x7f0b010f;
    /**
     * The two pager_navigator layouts hold 0x110 and 0x111, and the plain and no_scroll variants
     * resolve to different files.
     */
    public static int pager_navigator_layout = 0x7f0b0110;
    public static int pager_navigator_layout_no_scroll = 0x7f0b0111;
    /**
     * The pickerview_ entries take 0x112 and 0x113, apart from the topbar include at 0xab.
     */
    public static int pickerview_options = 0x7f0b0112;
    public static int pickerview_time = 0x7f0b0113;
    /**
     * The three select_dialog_ entries sit at 0x114 through 0x116.
     */
    public static int select_dialog_item_material = 0x7f0b0114;
    public static int select_dialog_multichoice_material = 0x7f0b0115;
    public static int select_dialog_singlechoice_material = 0x7f0b0116;
    public static int srl_classics_footer = 0x7f0b0117;
    public static int support_simple_spinner_dropdown_item = 0x7f0b0118;
    public static int tab_button = 0x7f0b0119;
    /**
     * The test_ entries cover 0x11a through 0x122, which is nine IDs.
     */
    public static int test_action_chip = 0x7f0b011a;
    public static int test_chip_zero_corner_radius = 0x7f0b011b;
    public static int test_design_checkbox = 0x7f0b011c;
    public static int test_design_radiobutton = 0x7f0b011d;
    public static int test_reflow_chipgroup = 0x7f0b011e;
    public static int test_toolbar = 0x7f0b011f;
    public static int test_toolbar_custom_background = 0x7f0b0120;
    public static int test_toolbar_elevation = 0x7f0b0121;
    public static int test_toolbar_surface = 0x7f0b0122;
    /**
     * The five text_view_ entries take 0x123 through 0x127.
     */
    public static int text_view_with_line_height_from_appearance = 0x7f0b0123;
    public static int text_view_with_line_height_from_layout = 0x7f0b0124;
    public static int text_view_with_line_height_from_style = 0x7f0b0125;
    public static int text_view_with_theme_line_height = 0x7f0b0126;
    public static int text_view_without_line_height = 0x7f0b0127;
    /**
     * The toast_ group starts at 0x128 = 296, and the five toast_view_ names follow at 0x129
     * through 0x12d.
     */
    public static int toast_network_connet_dialog = 0x7f0b0128;
    public static int toast_view_actionsheet = 0x7f0b0129;
    public static int toast_view_alertdialog = 0x7f0b012a;
    public static int toast_view_image_msg_dialog = 0x7f0b012b;
    public static int toast_view_input_dialog = 0x7f0b012c;
    public static int toast_view_password_input = 0x7f0b012d;
    /**
     * The view_ entries hold 0x12e through 0x131, four IDs.
     */
    public static int view_device_offline = 0x7f0b012e;
    public static int view_my_family_footer = 0x7f0b012f;
    public static int view_not_data_layout = 0x7f0b0130;
    public static int view_time_choose = 0x7f0b0131;
    public static int x_recycler_view_item = 0x7f0b0132;
    /**
     * This final entry has index 0x133 = 307, which confirms 308 layouts numbered from 0 with no
     * gaps.
     */
    public static int x_recycler_view_load_more = 0x7f0b0133;

    /**
     * A private constructor blocks instantiation, because the class only serves as a namespace for
     * the static IDs.
     */
    private R$layout() {
    }
}
