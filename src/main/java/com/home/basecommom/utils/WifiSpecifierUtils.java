/*
 * Offers one static factory that returns a new, unconfigured WifiNetworkSpecifier builder on each
 * call.
 */
package com.home.basecommom.utils;

import android.net.wifi.WifiNetworkSpecifier;

public abstract class WifiSpecifierUtils {
    public static WifiNetworkSpecifier.Builder newBuilder(){
        return new WifiNetworkSpecifier.Builder();
    }
}
