/*
 * Lists animator resource IDs by name, using the same 0x7f package byte as the anim table but type
 * byte 0x02, with entry indexes counted from 0 in name order.
 */
package com.home.basecommom;

public final class R$animator {
  public static int design_appbar_state_list_animator = 0x7f020000;
  public static int design_fab_hide_motion_spec = 0x7f020001;
  public static int design_fab_show_motion_spec = 0x7f020002;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f020003;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f020004;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f020005;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f020006;
  public static int mtrl_btn_state_list_anim = 0x7f020007;
  public static int mtrl_btn_unelevated_state_list_anim = 0x7f020008;
  public static int mtrl_card_state_list_anim = 0x7f020009;
  public static int mtrl_chip_state_list_anim = 0x7f02000a;
  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02000b;
  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f02000c;
  public static int mtrl_extended_fab_hide_motion_spec = 0x7f02000d;
  public static int mtrl_extended_fab_show_motion_spec = 0x7f02000e;
  public static int mtrl_extended_fab_state_list_animator = 0x7f02000f;
  public static int mtrl_fab_hide_motion_spec = 0x7f020010;
  public static int mtrl_fab_show_motion_spec = 0x7f020011;
  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020012;
  /**
   * Index 0x13 (19) is the last, giving 20 animator IDs.
   */
  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020013;

  /**
   * Private, so no instance is ever created.
   */
  private R$animator() {}
}
