/*
 * Gives the IDs of boolean resources, type byte 0x04, indexed 0 to 3.
 */
package com.home.basecommom;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f040000;
  public static int abc_allow_stacked_button_bar = 0x7f040001;
  public static int abc_config_actionMenuItemAllCaps = 0x7f040002;
  public static int mtrl_btn_textappearance_all_caps = 0x7f040003;

  private R$bool() {}
}
