/*
 * Maps each layout resource name to its int resource ID, the value that Android calls such as
 * setContentView or LayoutInflater.inflate take to pick a layout. Every value shares the upper
 * half 0x7f0b. That keeps these IDs apart from the menu (0x7f0c), mipmap (0x7f0d), plurals
 * (0x7f0e) and raw (0x7f0f) tables. The lower half is the entry index. Fields are listed in
 * alphabetical order, and their values rise strictly in that same order, so no two names share an
 * ID.
 */
package com.home.ovenmain;

/**
 * The fields are public static but not final, so they are not compile-time constants. javac
 * rejects them as switch case labels or annotation values, and each use reads the field at run
 * time. Any code can also assign to them, so callers should reference the field rather than copy
 * its literal value.
 */
public final class R$layout {
  /**
   * The lower halves start at 0x0000 and run without a gap through abc_tooltip at 0x001b, which is
   * 28 IDs in a row.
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
   * The run breaks here: abc_tooltip ends at 0x001b and this entry is 0x0021, so no field holds
   * 0x001c to 0x0020. The IDs therefore do not form a dense range, and adding an offset to one ID
   * can land on a value that no field names.
   */
  public static int activity_aqk_oven_home = 0x7f0b0021;
  public static int activity_clip_image = 0x7f0b0024;
  /**
   * Gaps of several values recur, as between 0x0024 and 0x002d here. Name order gives the relative
   * order of the values, but the spacing between them cannot be predicted.
   */
  public static int activity_general_oven_timer = 0x7f0b002d;
  public static int activity_image_select = 0x7f0b002f;
  public static int activity_main = 0x7f0b0032;
  public static int activity_oven_48_home = 0x7f0b003b;
  public static int activity_oven_48_main = 0x7f0b003c;
  public static int activity_oven_function_param = 0x7f0b003d;
  public static int activity_oven_main = 0x7f0b003e;
  public static int activity_oven_setting = 0x7f0b003f;
  public static int activity_oven_timer_reservation = 0x7f0b0040;
  public static int activity_oven_timer_setting = 0x7f0b0041;
  public static int activity_oven_timer_work = 0x7f0b0042;
  public static int activity_preheat = 0x7f0b0044;
  public static int activity_preview = 0x7f0b0045;
  public static int activity_reservation = 0x7f0b0047;
  /**
   * activity_work at 0x0056 sits well above activity_reservation at 0x0047, and the adapter_
   * entries follow it at 0x0057 to 0x0059.
   */
  public static int activity_work = 0x7f0b0056;
  public static int adapter_camera = 0x7f0b0057;
  public static int adapter_folder = 0x7f0b0058;
  public static int adapter_images_item = 0x7f0b0059;
  /**
   * Sorting uses the whole name, so base_back_fff_title_layout (0x005a) comes before
   * base_device_title_bar_layout (0x005c), and no field is named for 0x005b between them.
   */
  public static int base_back_fff_title_layout = 0x7f0b005a;
  public static int base_device_title_bar_layout = 0x7f0b005c;
  public static int base_dialog_input_layout = 0x7f0b005d;
  public static int base_dialog_loading_layout = 0x7f0b005e;
  public static int base_dialog_steak_tips_layout = 0x7f0b005f;
  public static int base_dialog_tips_layout = 0x7f0b0060;
  public static int base_title_bar_layout = 0x7f0b0061;
  /**
   * brvah_quick_view_load_more is 0x0063, so 0x0062, between it and base_title_bar_layout at
   * 0x0061, has no name here.
   */
  public static int brvah_quick_view_load_more = 0x7f0b0063;
  public static int camera = 0x7f0b0064;
  public static int custom_dialog = 0x7f0b0065;
  /**
   * The design_ entries hold a consecutive run from 0x0066 to 0x0074: fifteen IDs with none
   * skipped.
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
  public static int dialog_add_timer_layout = 0x7f0b0076;
  public static int dialog_choose_recipe_item_layout = 0x7f0b0078;
  public static int dialog_choose_temp_layout = 0x7f0b007a;
  public static int dialog_choose_temp_unit_layout = 0x7f0b007b;
  public static int dialog_confirm_layout = 0x7f0b007c;
  public static int dialog_connecting = 0x7f0b007d;
  public static int dialog_date = 0x7f0b007e;
  public static int dialog_date_picker_layout = 0x7f0b007f;
  /**
   * After dialog_date_picker_layout at 0x007f, the next value jumps to 0x0083, skipping three.
   */
  public static int dialog_function_params_layout = 0x7f0b0083;
  public static int dialog_input_password = 0x7f0b0089;
  public static int dialog_loading_layout = 0x7f0b008c;
  public static int dialog_oven_cook_over_layout = 0x7f0b008d;
  public static int dialog_param_choose_thickness_layout = 0x7f0b008e;
  public static int dialog_param_choose_time_layout = 0x7f0b008f;
  /**
   * The ten dialog_part_ entries take 0x0090 through 0x0099 in order. Within this group, each ID
   * equals 0x7f0b0090 plus the entry's position counted from zero; dialog_part_title, the tenth,
   * is 0x7f0b0090 + 9 = 0x7f0b0099.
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
  public static int dialog_update_layout = 0x7f0b009d;
  public static int fragment_capture = 0x7f0b009f;
  /**
   * The fragment_oven_48_ entries sit at 0x00a3 to 0x00a7, one apart, between fragment_capture at
   * 0x009f and fragment_oven_function at 0x00a8.
   */
  public static int fragment_oven_48_home = 0x7f0b00a3;
  public static int fragment_oven_48_order = 0x7f0b00a4;
  public static int fragment_oven_48_param = 0x7f0b00a5;
  public static int fragment_oven_48_preheat = 0x7f0b00a6;
  public static int fragment_oven_48_work = 0x7f0b00a7;
  public static int fragment_oven_function = 0x7f0b00a8;
  public static int include_pickerview_topbar = 0x7f0b00ab;
  public static int item_choose_recipe_item_layout = 0x7f0b00ad;
  public static int item_function_layout = 0x7f0b00b6;
  public static int item_oven_function_type_layout = 0x7f0b00bd;
  public static int item_oven_param_layout = 0x7f0b00be;
  public static int item_oven_popular_layout = 0x7f0b00bf;
  public static int item_recipes_layout = 0x7f0b00c2;
  /**
   * The jpush_ and layout_ entries together fill 0x00c8 through 0x00d5 without a gap, which is
   * fourteen IDs.
   */
  public static int jpush_banner = 0x7f0b00c8;
  public static int jpush_full = 0x7f0b00c9;
  public static int jpush_interstitial = 0x7f0b00ca;
  public static int jpush_popwin_layout = 0x7f0b00cb;
  public static int jpush_webview_layout = 0x7f0b00cc;
  public static int layout_basepickerview = 0x7f0b00cd;
  public static int layout_date = 0x7f0b00ce;
  public static int layout_tab = 0x7f0b00cf;
  public static int layout_tab_bottom = 0x7f0b00d0;
  public static int layout_tab_left = 0x7f0b00d1;
  public static int layout_tab_right = 0x7f0b00d2;
  public static int layout_tab_segment = 0x7f0b00d3;
  public static int layout_tab_top = 0x7f0b00d4;
  public static int layout_time = 0x7f0b00d5;
  /**
   * From here through mtrl_picker_text_input_date_range, the values run unbroken from 0x00d6 to
   * 0x00ff, which is 42 IDs.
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
   * The mtrl_ IDs continue straight on from material_timepicker_textinput_display at 0x00e3,
   * starting at 0x00e4.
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
   * The lower half passes 0x00ff and continues at 0x0101. It is 16 bits wide, so the 0x7f0b upper
   * half stays the same, and no field here holds 0x0100.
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
   * The pager_, pickerview_, select_dialog_ and srl_ entries, together with
   * support_simple_spinner_dropdown_item, occupy 0x0110 to 0x0118 with no gap.
   */
  public static int pager_navigator_layout = 0x7f0b0110;
  public static int pager_navigator_layout_no_scroll = 0x7f0b0111;
  public static int pickerview_options = 0x7f0b0112;
  public static int pickerview_time = 0x7f0b0113;
  public static int select_dialog_item_material = 0x7f0b0114;
  public static int select_dialog_multichoice_material = 0x7f0b0115;
  public static int select_dialog_singlechoice_material = 0x7f0b0116;
  public static int srl_classics_footer = 0x7f0b0117;
  public static int support_simple_spinner_dropdown_item = 0x7f0b0118;
  /**
   * 0x0119 is skipped between support_simple_spinner_dropdown_item at 0x0118 and test_action_chip
   * at 0x011a.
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
  public static int text_view_with_line_height_from_appearance = 0x7f0b0123;
  public static int text_view_with_line_height_from_layout = 0x7f0b0124;
  public static int text_view_with_line_height_from_style = 0x7f0b0125;
  public static int text_view_with_theme_line_height = 0x7f0b0126;
  public static int text_view_without_line_height = 0x7f0b0127;
  /**
   * The toast_ entries and view_device_offline run from 0x0128 to 0x012e in one block.
   */
  public static int toast_network_connet_dialog = 0x7f0b0128;
  public static int toast_view_actionsheet = 0x7f0b0129;
  public static int toast_view_alertdialog = 0x7f0b012a;
  public static int toast_view_image_msg_dialog = 0x7f0b012b;
  public static int toast_view_input_dialog = 0x7f0b012c;
  public static int toast_view_password_input = 0x7f0b012d;
  public static int view_device_offline = 0x7f0b012e;
  /**
   * view_not_data_layout is 0x0130, leaving 0x012f without a name in this class.
   */
  public static int view_not_data_layout = 0x7f0b0130;
  public static int view_time_choose = 0x7f0b0131;
  public static int x_recycler_view_item = 0x7f0b0132;
  /**
   * The last and highest ID is 0x7f0b0133, entry index 0x133 = 307, and all 218 fields fall at or
   * below it.
   */
  public static int x_recycler_view_load_more = 0x7f0b0133;

  /**
   * The private constructor stops instantiation, so the class serves only as a holder of static
   * fields, read as R$layout.name.
   */
  private R$layout() {}
}
