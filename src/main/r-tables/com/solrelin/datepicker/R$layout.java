/*
 * Maps layout names to the integer IDs the Android resource system uses to find each inflatable
 * layout, so callers pass a field such as dialog_date to an inflater instead of a literal number.
 * Every value here starts with 0x7f0b: in the Android resource ID format the top byte 0x7f marks
 * the app package, the next byte 0x0b marks the layout type, and the low 16 bits index one entry.
 * The class holds only these static fields and a private constructor, so code reads it by name and
 * never needs an instance.
 */
package com.solrelin.datepicker;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot serve
 * as case labels in a switch, and each read fetches the current value instead of a copy fixed when
 * the caller was compiled.
 */
public final class R$layout {
  /**
   * Values rise with field order but not one step at a time. For example, abc_tooltip is
   * 0x7f0b001b and custom_dialog is 0x7f0b0065, a jump of 0x4a. Look up each ID by its name and
   * never derive one from a neighbour by adding an offset.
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
   * Every field is one shared static slot, so a write to custom_dialog from any code changes the
   * value every later reader in the process sees.
   */
  public static int custom_dialog = 0x7f0b0065;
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
  public static int dialog_date = 0x7f0b007e;
  public static int layout_date = 0x7f0b00ce;
  /**
   * layout_time at 0x7f0b00d5 is directly followed by material_chip_input_combo at 0x7f0b00d6. An
   * off-by-one on this ID would inflate that other, valid layout rather than fail.
   */
  public static int layout_time = 0x7f0b00d5;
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
   * The notification IDs are not one block either: they run 0x7f0b0101 to 0x7f0b0102, then
   * 0x7f0b0109 to 0x7f0b010a, then 0x7f0b010e to 0x7f0b010f.
   */
  public static int notification_action = 0x7f0b0101;
  public static int notification_action_tombstone = 0x7f0b0102;
  public static int notification_template_custom_big = 0x7f0b0109;
  public static int notification_template_icon_group = 0x7f0b010a;
  public static int notification_template_part_chronometer = 0x7f0b010e;
  public static int notification_template_part_time = 0x7f0b010f;
  public static int select_dialog_item_material = 0x7f0b0114;
  public static int select_dialog_multichoice_material = 0x7f0b0115;
  public static int select_dialog_singlechoice_material = 0x7f0b0116;
  public static int support_simple_spinner_dropdown_item = 0x7f0b0118;
  /**
   * test_action_chip through text_view_without_line_height use the consecutive IDs 0x7f0b011a to
   * 0x7f0b0127, fourteen values with no gaps.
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
   * Other classes cannot call the private constructor, and nothing in this class calls it, so all
   * access goes through the static fields.
   */
  private R$layout() {
  }
}
