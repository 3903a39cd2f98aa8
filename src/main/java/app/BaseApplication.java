/*
 * Holds process-wide state: onCreate publishes the application and its context through static
 * fields, which ApiException reads, and applies the stored color mode. The last opened device sits
 * in deviceParam until it is replaced. The MQTT link exists only between init and release, and
 * refresh, resumeMqtt, selectDevice and isMqttConnected check conn first, doing nothing or
 * reporting false before init.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.home.basecommom.entity.DeviceParamData;
import com.home.basecommom.mqtt.MQTTService;
import com.home.basecommom.mqtt.MyServiceConnection;
import com.home.basecommom.utils.SPUtils;

/**
 * Application base: holds the application context for the utils, the device that the user
 * opened last, which the device screens read back, and the MQTT link (MQTTService, bound through
 * MyServiceConnection).
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so no IOException may be wrapped in an ApiException before the
     * application is created.
     */
    public static Context context;
    public static BaseApplication application;
    /**
     * Null until setDeviceParam runs; each call replaces the previous device.
     */
    private DeviceParamData deviceParam;
    private MyServiceConnection conn;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
        // The color mode chosen in ColorModeActivity, which restarts the app to apply it.
        String colorMode = (String) SPUtils.get("color_mode", "night");
        // With nothing stored, "night" applies; a stored value other than "day" or "night" falls
        // through to following the system setting.
        if ("day".equals(colorMode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("night".equals(colorMode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    public DeviceParamData getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParamData deviceParam) {
        this.deviceParam = deviceParam;
    }

    /**
     * Binds MQTTService; it connects to the broker once the network is reported up.
     */
    public void init() {
        // The null check makes a repeated init bind only once; release clears conn so that a later
        // init binds again.
        if (conn == null) {
            conn = new MyServiceConnection();
            bindService(new Intent(this, MQTTService.class), conn, Context.BIND_AUTO_CREATE);
        }
    }

    public void release() {
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
    }

    /**
     * Subscribes the selected device again, so the service's subscribe broadcast has its state
     * queried anew.
     */
    public void refresh(Object data) {
        // Resubscribes only when a topic is already set, always at QoS 1.
        if (conn != null && !TextUtils.isEmpty(conn.getTopic())) {
            conn.subscribe(conn.getTopic(), 1);
        }
    }

    /**
     * Connects again when the link was lost while the app was away.
     */
    public void resumeMqtt() {
        if (conn != null && conn.getMqttService() != null) {
            conn.getMqttService().doClientConnection();
        }
    }

    public boolean isMqttConnected() {
        return conn != null && conn.isMqttIsConnect();
    }

    /**
     * Listens to this device's topic (device/<sn>) from now on, in place of the one before.
     */
    public void selectDevice(String sn, int qos) {
        if (conn != null) {
            conn.subscribe(sn, qos);
        }
    }
}
