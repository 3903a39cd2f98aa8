/*
 * Maps each animation resource name to its integer resource ID, which Android APIs that load an
 * animation take in place of the name. Each ID packs three parts: the top byte 0x7f is the
 * application package, the next byte 0x01 is the anim resource type, and the low 16 bits are the
 * entry index within that type. The fields are static but not final, so the compiler does not
 * inline them as constants and code that uses them reads the stored value at runtime.
 */
package com.home.basecommom;

public final class R$anim {
  /**
   * Entries are numbered from 0 in name order, so abc_fade_in is 0x7f010000 (index 0) and each
   * following name adds one to the previous ID.
   */
  public static int abc_fade_in = 0x7f010000;
  public static int abc_fade_out = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter = 0x7f010003;
  public static int abc_popup_exit = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom = 0x7f010006;
  public static int abc_slide_in_top = 0x7f010007;
  public static int abc_slide_out_bottom = 0x7f010008;
  public static int abc_slide_out_top = 0x7f010009;
  public static int abc_tooltip_enter = 0x7f01000a;
  public static int abc_tooltip_exit = 0x7f01000b;
  /**
   * Worked example: 0x7f01000c splits into package 0x7f, type 0x01 and entry 0x000c, so this is
   * the thirteenth anim entry (index 12).
   */
  public static int actionnotice_dialog_in = 0x7f01000c;
  public static int actionnotice_dialog_out = 0x7f01000d;
  public static int actionsheet_dialog_in = 0x7f01000e;
  public static int actionsheet_dialog_out = 0x7f01000f;
  public static int bga_sbl_activity_backward_enter = 0x7f010010;
  public static int bga_sbl_activity_backward_exit = 0x7f010011;
  public static int bga_sbl_activity_forward_enter = 0x7f010012;
  public static int bga_sbl_activity_forward_exit = 0x7f010013;
  public static int bga_sbl_activity_swipeback_enter = 0x7f010014;
  public static int bga_sbl_activity_swipeback_exit = 0x7f010015;
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
  public static int com_solrelin_datepicker_dialog_in = 0x7f010022;
  public static int com_solrelin_datepicker_dialog_out = 0x7f010023;
  public static int del_item = 0x7f010024;
  public static int design_bottom_sheet_slide_in = 0x7f010025;
  public static int design_bottom_sheet_slide_out = 0x7f010026;
  public static int design_snackbar_in = 0x7f010027;
  public static int design_snackbar_out = 0x7f010028;
  public static int enter_anim = 0x7f010029;
  public static int enter_top = 0x7f01002a;
  public static int exit_bottom = 0x7f01002b;
  public static int mtrl_bottom_sheet_slide_in = 0x7f01002c;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01002d;
  public static int mtrl_card_lowers_interpolator = 0x7f01002e;
  public static int out_anim = 0x7f01002f;
  public static int pickerview_dialog_scale_in = 0x7f010030;
  public static int pickerview_dialog_scale_out = 0x7f010031;
  public static int pickerview_slide_in_bottom = 0x7f010032;
  public static int pickerview_slide_out_bottom = 0x7f010033;
  public static int reverse_anim = 0x7f010034;
  public static int rotate_anim1 = 0x7f010035;
  public static int rotating = 0x7f010036;
  public static int slide_left_in = 0x7f010037;
  public static int slide_left_out = 0x7f010038;
  public static int slide_right_in = 0x7f010039;
  /**
   * The last entry has index 0x3a (58), so this table holds 59 anim IDs.
   */
  public static int slide_right_out = 0x7f01003a;

  /**
   * The private constructor stops instantiation, because the class only holds static IDs.
   */
  private R$anim() {}
}
