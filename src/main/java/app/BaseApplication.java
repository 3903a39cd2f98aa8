package app;

import android.app.Application;
import android.content.Context;

import com.home.basecommom.entity.DeviceParamData;

/**
 * Application base: holds the application context for the utils, and the device that the user
 * opened last, which the device screens read back.
 */
public class BaseApplication extends Application {
    public static Context context;
    public static BaseApplication application;
    private DeviceParamData deviceParam;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
    }

    public DeviceParamData getDeviceParam() {
        return deviceParam;
    }

    public void setDeviceParam(DeviceParamData deviceParam) {
        this.deviceParam = deviceParam;
    }
}
