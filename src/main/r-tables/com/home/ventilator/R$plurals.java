/*
 * Holds the single plural-string id, 0x7f0e0000; Android picks its text per count through
 * getQuantityString.
 */
package com.home.ventilator;

public final class R$plurals {

    private R$plurals() {
    }

    public static int mtrl_badge_content_description = 0x7f0e0000;
}
