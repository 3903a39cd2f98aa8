/*
 * Static helpers read the app's package info and connectivity through the application context, and
 * check input text with regular expressions. They also compare version strings, pad a view for the
 * status bar, open the app's notification settings and read a stream into text.
 */
package com.home.basecommom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.home.basecommom.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import app.BaseApplication;
import util.MessageUtils;

/**
 * App version, network state, input checks and small view helpers.
 */
public class Utils {

    private static PackageInfo packageInfo() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * As isConnected, with a toast when there is no network.
     */
    public static boolean isConnectedToast() {
        boolean connected = isConnected();
        if (!connected) {
            MessageUtils.show(BaseApplication.getContext().getString(R.string.txt_net_not_conn));
        }
        return connected;
    }

    public static String getTempUnit(boolean isUnitC) {
        return isUnitC ? "℃" : "℉";
    }

    /**
     * Compares dotted version numbers part by part: below 0 when v1 is older than v2.
     */
    public static int compareVersion(String v1, String v2) {
        // A null version counts as all zeros.
        String[] parts1 = (v1 == null ? "" : v1).split("\\.");
        String[] parts2 = (v2 == null ? "" : v2).split("\\.");
        // Missing parts count as 0, so 1.2 equals 1.2.0. Parts compare as numbers, so
        // compareVersion("1.10", "1.9") returns 1.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int a = i < parts1.length ? toInt(parts1[i]) : 0;
            int b = i < parts2.length ? toInt(parts2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        // Non-digits are dropped before parsing, so "3-beta" reads as 3 and "rc" as 0. A part too
        // large for int throws NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public static boolean isEmail(String text) {
        return text != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    public static boolean isPhone(String text) {
        // An optional leading plus, then 6 to 15 digits only, so spaces or hyphens fail.
        return text != null && Pattern.matches("^\\+?\\d{6,15}$", text);
    }

    /**
     * A password of 6 to 20 characters.
     */
    public static boolean isPassWord(String text) {
        // Counts UTF-16 chars of any kind, spaces included.
        return text != null && text.length() >= 6 && text.length() <= 20;
    }

    /**
     * Pads the view's top by the height of the status bar, for screens drawn under it; calling it again
     * changes nothing.
     */
    public static void getStatusHeight(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system dimension is not found, which clears the top padding.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Left, right and bottom padding are kept; the top padding is replaced, not added to.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void gotoNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static String inputStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1. The stream is not closed here, so the caller still owns it.
        for (int n; (n = is.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Bytes are decoded as UTF-8 only after all of them are read, so a character split across
        // two reads stays whole.
        return out.toString("UTF-8");
    }
}
