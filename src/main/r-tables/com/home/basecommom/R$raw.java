/*
 * Gives the IDs of two raw resources, at indices 0 and 1 under the prefix 0x7f0f.
 */
package com.home.basecommom;

public final class R$raw {
/* forbid instantiation */ private R$raw() { }
  public static int beep = 0x7f0f0000;
  public static int firebase_common_keep = 0x7f0f0001;
}
