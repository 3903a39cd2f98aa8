/*
 * The constructor keeps the given screen and looks up the WifiManager from the application context
 * instead of from the activity itself.
 */
package com.home.basecommom.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi service, taken for the screen that creates it.
 */
public class WifiApManager {
    private final Activity activity;
    private final WifiManager wifiManager;

    public WifiApManager(Activity activity) {
        this.activity = activity;
        this.wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
