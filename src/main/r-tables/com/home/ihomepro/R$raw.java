/*
 * Holds raw-resource IDs under type byte 0x0f, at indices 0 and 1.
 */
package com.home.ihomepro;

public final class R$raw {
    public static int beep = 0x7f0f0000;
    public static int firebase_common_keep = 0x7f0f0001;

    private R$raw() {
    }
}
