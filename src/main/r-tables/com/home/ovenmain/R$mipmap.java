/*
 * Maps each mipmap resource name to its int ID, all sharing the upper half 0x7f0d. Names are
 * alphabetical and values rise strictly with them, so each ID is distinct. The fields are static
 * and non-final, so they are read at run time and cannot serve as switch labels.
 */
package com.home.ovenmain;

public final class R$mipmap {
  public static int close = 0x7f0d0002;
  public static int connect_cancel = 0x7f0d0003;
  /**
   * connecting_1 to connecting_6 take 0x0004 to 0x0009, so connecting_k is 0x7f0d0003 + k for k
   * from 1 to 6; connecting_4, for example, is 0x7f0d0007. Elsewhere, neighbouring names are not
   * always one apart.
   */
  public static int connecting_1 = 0x7f0d0004;
  public static int connecting_2 = 0x7f0d0005;
  public static int connecting_3 = 0x7f0d0006;
  public static int connecting_4 = 0x7f0d0007;
  public static int connecting_5 = 0x7f0d0008;
  public static int connecting_6 = 0x7f0d0009;
  public static int dialog_notice = 0x7f0d000a;
  public static int ic_back_3 = 0x7f0d000e;
  public static int ic_hook_close = 0x7f0d001d;
  public static int ic_horizontal_divider = 0x7f0d001e;
  public static int ic_launcher = 0x7f0d0020;
  public static int ic_launcher_round = 0x7f0d0021;
  public static int ic_oven_cancel = 0x7f0d002e;
  public static int ic_oven_child_lock1 = 0x7f0d002f;
  public static int ic_oven_close = 0x7f0d0031;
  public static int ic_oven_collection = 0x7f0d0032;
  public static int ic_oven_fast = 0x7f0d0033;
  public static int ic_oven_fast1 = 0x7f0d0034;
  public static int ic_oven_probe = 0x7f0d0035;
  public static int ic_oven_red_tip = 0x7f0d0036;
  public static int ic_oven_setting = 0x7f0d0037;
  public static int ic_oven_start = 0x7f0d0038;
  public static int ic_oven_start1 = 0x7f0d0039;
  public static int ic_oven_time = 0x7f0d003a;
  public static int ic_steam_oven = 0x7f0d0040;
  public static int ic_vertical_divider_2 = 0x7f0d0049;
  public static int ic_vertical_divider_3 = 0x7f0d004a;
  public static int keyboard_backspace = 0x7f0d0053;
  public static int oven_bg = 0x7f0d0054;
  public static int oven_ic_cancel = 0x7f0d0055;
  public static int oven_item_bg_f = 0x7f0d0056;
  public static int oven_main_clear = 0x7f0d0057;
  public static int oven_main_food = 0x7f0d0058;
  public static int oven_main_function = 0x7f0d0059;
  public static int oven_main_sfunction = 0x7f0d005a;
  public static int oven_pause_img = 0x7f0d005b;

  private R$mipmap() {}
}
