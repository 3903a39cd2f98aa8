/*
 * Maps layout names to resource IDs under type byte 0x0b. Code passes them to
 * LayoutInflater.inflate or setContentView to build a view tree from the matching layout XML. The
 * fields are plain static ints with no behavior or shared state. The IDs become meaningful only
 * when resolved against the app's packaged resources at run time.
 */
package com.hb.dialog;

public final class R$layout {
  /**
   * Worked example: 0x7f0b0000 is package 0x7f, type 0x0b and entry index 0. The first layout in
   * this table starts at index zero.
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
  /**
   * The index skips from 0x000a to 0x000c, so there is no entry 0x000b in this table. Layout IDs
   * cannot be stepped through by counting.
   */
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
  /**
   * The indices jump from 0x001a to 0x007c between the previous field and this one. Neighboring
   * names in this list do not have neighboring numbers.
   */
  public static int dialog_confirm_layout = 0x7f0b007c;
  public static int dialog_connecting = 0x7f0b007d;
  public static int dialog_input_password = 0x7f0b0089;
  public static int dialog_loading_layout = 0x7f0b008c;
  /**
   * The ten dialog_part_ layouts take consecutive indices 0x0090 through 0x0099 and are distinct
   * from every other layout ID here.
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
  public static int select_dialog_item_material = 0x7f0b0114;
  public static int select_dialog_multichoice_material = 0x7f0b0115;
  public static int select_dialog_singlechoice_material = 0x7f0b0116;
  public static int support_simple_spinner_dropdown_item = 0x7f0b0118;
  /**
   * The six toast_ layouts also run consecutively, from 0x0128 to 0x012d. No other listed layout
   * has a higher ID.
   */
  public static int toast_network_connet_dialog = 0x7f0b0128;
  public static int toast_view_actionsheet = 0x7f0b0129;
  public static int toast_view_alertdialog = 0x7f0b012a;
  public static int toast_view_image_msg_dialog = 0x7f0b012b;
  public static int toast_view_input_dialog = 0x7f0b012c;
  public static int toast_view_password_input = 0x7f0b012d;

  /**
   * The private constructor prevents instantiation, so the class is reached only through its
   * static fields.
   */
  private R$layout() {
  }
}
