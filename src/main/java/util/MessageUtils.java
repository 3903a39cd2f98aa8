/*
 * One static helper that shows short toasts from any thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.BaseApplication;

/**
 * Short toasts from any thread.
 */
public class MessageUtils {
    public static void show(String message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread it posts itself to the main looper, because a toast has to be
            // made on a looper thread.
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
    }
}
