/*
 * Holds a single plurals-resource ID under type byte 0x0e, at index 0.
 */
package com.home.ihomepro;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f0e0000;

    private R$plurals() {
    }
}
