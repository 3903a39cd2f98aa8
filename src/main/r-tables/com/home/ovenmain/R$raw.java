/*
 * Holds two consecutive raw resource IDs that share the 0x7f0f upper half.
 */
package com.home.ovenmain;

public final class R$raw {
  public static int beep = 0x7f0f0000;
  public static int firebase_common_keep = 0x7f0f0001;

  private R$raw() {}
}
