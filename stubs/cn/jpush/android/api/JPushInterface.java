// Stand-in for the JPush push SDK (not served): keeps the push state in the app's preferences, gives a
// registration id after init, and can deliver a notification open to the app's message service.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import cn.jpush.android.service.JPushMessageService;

import java.util.List;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_SERVICE_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    private static final String TAG = "JPush";

    private static SharedPreferences state(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "debug mode " + debug);
    }

    public static void init(Context context) {
        // JPush gets the registration id from its server after registering and gives an empty
        // string until then; this stub makes a random 18-character hex id on the first init.
        if (state(context).getString("rid", "").isEmpty()) {
            state(context).edit().putString("rid", UUID.randomUUID().toString().replace("-", "").substring(0, 18)).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return state(context).getString("rid", "");
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return state(context).getBoolean("stopped", false);
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        state(context).edit().putString("silence", String.format("%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute)).apply();
    }

    /**
     * Only logs here, while JPush reports the open to its server.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        Log.d(TAG, "notification opened " + msgId + " platform " + platform);
    }

    /** Delivers a tap on a notification to the message service that the app's manifest declares. */
    public static void openNotification(Context context, NotificationMessage message) throws ReflectiveOperationException {
        Intent intent = new Intent(ACTION_SERVICE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : services) {
            JPushMessageService service = (JPushMessageService) Class.forName(info.serviceInfo.name).getConstructor().newInstance();
            service.onNotifyMessageOpened(context, message);
        }
    }
}
