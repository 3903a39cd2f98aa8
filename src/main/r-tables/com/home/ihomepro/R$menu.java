/*
 * Holds menu-resource IDs under type byte 0x0c, with two entries at indices 0 and 1.
 */
package com.home.ihomepro;

public final class R$menu {
    public static int home_menu_layout = 0x7f0c0000;
    public static int menu_more_layout = 0x7f0c0001;

    private R$menu() {
    }
}
