/*
 * Brings up everything the app talks to and wires the app's statics to it before any activity
 * starts. start launches the backend, the MQTT broker and the smart-config responder, and copies
 * their address, key and port into the app's statics. It also stocks a module under the
 * responder's MAC, sets ANDROID_ID, clears statics kept from an earlier test, and creates both
 * MQTT services so that bindService hands back their binders. settle drives the main looper while
 * answers come from other threads, and stop shuts the pieces down in reverse order of start.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.home.basecommom.mqtt.MQTTService;
import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.MqttCmdUtils;
import com.home.basecommom.utils.XRsa;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.database.DatabaseManager;
import smartconfig.DefaultConfigTask;
import standin.backend.BackendServer;
import standin.device.SmartConfigResponder;

/**
 * The phone and what it talks to: the backend stand-in and an MQTT broker, with the app's settings
 * pointed at them before the app uses them, the phone's own ANDROID_ID, the app's bound
 * services (the real MQTTService and Paho's service) registered with the host, and a device
 * waiting for Wi-Fi smart config.
 */
public class StandIns {
    /**
     * start writes this into Settings.Secure, so the app reads this value as the phone's
     * ANDROID_ID.
     */
    public static final String ANDROID_ID = "9774d56d682e549c";
    public final BackendServer backend;
    public final MqttBroker broker = new MqttBroker();
    public SmartConfigResponder smartConfig;
    private ServiceController<MQTTService> mqttService;

    private StandIns(BackendServer backend) {
        this.backend = backend;
    }

    public static StandIns start() throws Exception {
        StandIns standIns = new StandIns(BackendServer.start());
        ApiConstants.baseUrl = standIns.backend.getBaseUrl();
        XRsa.publicKeyStr = BackendServer.getPublicKey();
        MQTTService.host = standIns.broker.start();
        standIns.smartConfig = SmartConfigResponder.start();
        DefaultConfigTask.devicePort = standIns.smartConfig.getPort();
        // The backend's stock then holds the responder's own MAC under this module.
        standIns.backend.getStock().stockModule("P0101", standIns.smartConfig.getMac());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Statics outlive one test's application.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        // setAccessible is needed because the field is private; the null target selects the static
        // field.
        instance.setAccessible(true);
        instance.set(null, null);
        MqttCmdUtils.myMqttService = null;
        MQTTService.oldTopic = "";
        // Only create runs; the binder comes straight from onBind and is registered below, so a
        // later bindService does not create another instance.
        standIns.mqttService = Robolectric.buildService(MQTTService.class).create();
        MqttService pahoService = Robolectric.buildService(MqttService.class).create().get();
        ShadowApplication shadowApp = shadowOf(app);
        ComponentName mqtt = new ComponentName(app, MQTTService.class);
        ComponentName paho = new ComponentName(app, MqttService.class);
        // From here, a bindService whose intent equals this one, naming just the component,
        // connects to this binder.
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(mqtt), mqtt, standIns.mqttService.get().onBind(new Intent()));
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(paho), paho, pahoService.onBind(new Intent()));
        return standIns;
    }

    public void stop() throws Exception {
        mqttService.destroy();
        smartConfig.stop();
        broker.stop();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time in all; each pass idles first and then checks, so a
        // condition made true by already-posted work passes at once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // Throwing AssertionError makes JUnit report the calling test as failed.
                throw new AssertionError("timed out waiting for the app");
            }
            // The sleep gives the threads serving the backend, broker and responder time to post
            // their answers before the next idle.
            Thread.sleep(20);
        }
    }
}
