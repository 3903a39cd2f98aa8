/*
 * Lists mipmap image IDs under type byte 0x0d. Pass them to setImageResource or getDrawable to
 * load the image.
 */
package com.hb.dialog;

public final class R$mipmap {
  public static int close = 0x7f0d0002;
  public static int connect_cancel = 0x7f0d0003;
  /**
   * connecting_1 through connecting_6 have consecutive indices 0x0004 to 0x0009.
   */
  public static int connecting_1 = 0x7f0d0004;
  public static int connecting_2 = 0x7f0d0005;
  public static int connecting_3 = 0x7f0d0006;
  public static int connecting_4 = 0x7f0d0007;
  public static int connecting_5 = 0x7f0d0008;
  public static int connecting_6 = 0x7f0d0009;
  public static int dialog_notice = 0x7f0d000a;
  public static int keyboard_backspace = 0x7f0d0053;

  private R$mipmap() {
  }
}
