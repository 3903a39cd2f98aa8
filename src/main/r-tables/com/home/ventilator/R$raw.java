/*
 * Holds the ids of two raw files, type byte 0x0f; Android opens them as byte streams via
 * openRawResource.
 */
package com.home.ventilator;

public final class R$raw {

    private R$raw() {
    }

    public static int beep = 0x7f0f0000;
    public static int firebase_common_keep = 0x7f0f0001;
}
