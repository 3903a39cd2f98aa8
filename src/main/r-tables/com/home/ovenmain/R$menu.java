/*
 * Holds the one menu resource ID, whose upper half is 0x7f0c.
 */
package com.home.ovenmain;

public final class R$menu {
  public static int menu_more_layout = 0x7f0c0001;

  private R$menu() {}
}
