/*
 * Holds a single plurals resource ID under the 0x7f0e upper half.
 */
package com.home.ovenmain;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
