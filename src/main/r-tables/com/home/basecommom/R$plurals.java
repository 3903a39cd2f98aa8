/*
 * Holds the single plurals resource ID, which is index 0 under the prefix 0x7f0e.
 */
package com.home.basecommom;

public final class R$plurals {
/* forbid instantiation */ private R$plurals() { }
  public static int mtrl_badge_content_description = 0x7f0e0000;
}
