/*
 * Runs the app's MQTT paths against the StandIns broker and devices started on it. The app
 * connects only after networkUp sends a connectivity broadcast. Each test registers this class on
 * the default EventBus, so string events the app posts collect in events. Devices are started
 * through device() so tearDown can stop them. Assertions read broker subscriptions, card status
 * text, the DatabaseManager oven task rows and the recorded events, mostly by polling with
 * StandIns.settle.
 */
package com.home.ihomepro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ovenmain.activity.GeneralOvenTimerActivity;
import com.home.ovenmain.activity.OvenMainActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.database.DatabaseManager;
import host.StandIns;
import standin.device.Device;
import standin.device.Oven;
import standin.device.TimerOven;

/**
 * The MQTT link from the app's start: the main screen connects to the broker and lets it go on
 * leaving, the home cards follow what the device stand-ins report, a tapped card selects its
 * device, has it queried and opens its screen, and a device screen's command comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeMqttTest {
    /**
     * The string the app posts after handling an oven report. Tests wait for it to know a report
     * has been processed.
     */
    private static final String OVEN_UPDATE = "com.alsmai.ovenmain.eventbus.oven_update";
    private AppSession session;
    private String homeId;
    private MyApplication app;
    private final List<Device> devices = new ArrayList<>();
    /**
     * A copy-on-write list, because events can be added on the posting thread while the test
     * thread reads the list in settle.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        homeId = session.members.addAccount("ann@example.com", "secret1");
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // Registered before any screen starts so no launch event is missed, and unregistered first
        // in tearDown.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        for (Device device : devices) {
            device.stop();
        }
        session.stop();
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    private void device(Device device) throws Exception {
        // Every started device is kept, so tearDown stops all of them even when a test fails
        // partway.
        devices.add(device.start(session.standIns.broker.uri()));
    }

    /** The phone's network comes up (Robolectric never says so itself); the app connects. */
    private void networkUp() throws Exception {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // settle polls until isMqttConnected is true, so callers continue with a live connection.
        StandIns.settle(app::isMqttConnected);
    }

    /** Another member's phone starts the oven for ten minutes; returns once the oven answers. */
    private void startedElsewhere(String sn) throws Exception {
        // Uses its own client id, distinct from the app's "android_" one, because an MQTT broker
        // keeps only one connection per client id.
        MqttClient phone = new MqttClient(session.standIns.broker.uri(), "other_phone", new MemoryPersistence());
        CountDownLatch answered = new CountDownLatch(1);
        phone.connect();
        // Subscribes before publishing so the oven's reply cannot be missed. Only a payload
        // containing "device_mode" counts, which skips the echo of this command on the same topic.
        phone.subscribe("device/" + sn, 1, (topic, message) -> {
            if (new String(message.getPayload()).contains("device_mode")) {
                answered.countDown();
            }
        });
        // The value 600 sent here is what the tapped-card test later reads back as cook_time.
        phone.publish("device/" + sn, ("{\"device_sn\":\"" + sn + "\",\"cmd_list\":[{\"cmd_id\":11,\"data_type\":1,\"value\":600},"
                + "{\"cmd_id\":1,\"data_type\":0,\"value\":true}]}").getBytes(), 1, false);
        // Fails after five seconds if the oven never replies.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        phone.disconnect();
        phone.close();
    }

    /** The home tab's device list once it holds count cards, laid out. */
    private static RecyclerView cards(Activity main, int count) throws Exception {
        RecyclerView list = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
        // Waits on the adapter's data, then measures and lays out a 480 by 1600 area so the
        // RecyclerView creates child rows for getChildAt.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String status(RecyclerView list, int position) {
        // Laid out again on every call, because settle calls this repeatedly and rows can be
        // rebound between passes.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_home_status)).getText().toString();
    }

    private static String nextStarted() {
        // getNextStartedActivity consumes the intent, so each call returns the activity started
        // after the previous check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mainScreenConnectsAndLetsGoOnLeaving() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        networkUp();

        // Broker subscriptions are listed as "clientId topic". The app's client id is "android_"
        // plus ANDROID_ID, and it must subscribe to user/ANDROID_ID.
        String client = "android_" + StandIns.ANDROID_ID;
        StandIns.settle(() -> session.standIns.broker.subscriptions().contains(client + " user/" + StandIns.ANDROID_ID));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(intent -> "com.alsmai.ovenmain.mqtt_connect".equals(intent.getAction())));

        session.leave(main);
        // Leaving disconnects MQTT and unbinds exactly one service connection.
        assertFalse(app.isMqttConnected());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void cardsShowWhatTheDevicesReport() throws Exception {
        session.members.addDevice(homeId, "OVEN0001", "Oven", 1, false);
        session.members.addDevice(homeId, "OVEN0002", "Steam oven", 1, false);
        device(new Oven("OVEN0001", "a02202"));
        device(new Oven("OVEN0002", "a02202"));
        // OVEN0002 is already running before the app launches, so its first report to the app says
        // it is running.
        startedElsewhere("OVEN0002");
        Activity main = session.launchLoggedIn("ann@example.com");
        RecyclerView list = cards(main, 2);
        // Before networkUp the app has no connection, so the first card shows "Offline".
        assertEquals("Offline", status(list, 0));

        networkUp();

        // Both cards are polled together because the two reports arrive independently. Afterwards
        // only the running oven's card shows its stop button.
        StandIns.settle(() -> "Online".equals(status(list, 0)) && "Running".equals(status(list, 1)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_stop_btn).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_stop_btn).getVisibility());
    }

    @Test
    public void tappedCardSelectsQueriesAndOpensItsDevice() throws Exception {
        session.members.addDevice(homeId, "OVEN0001", "Oven", 1, true);
        session.members.addDevice(homeId, "TIMER001", "Timer oven", 10, true);
        device(new Oven("OVEN0001", "a02202"));
        device(new TimerOven("TIMER001", "a0140d"));
        startedElsewhere("OVEN0001");
        Activity main = session.launchLoggedIn("ann@example.com");
        networkUp();
        RecyclerView list = cards(main, 2);
        DatabaseManager db = DatabaseManager.getInstance(app);

        // Tapping a card starts its screen at once, but the query answer arrives later, hence the
        // settle on getStart.
        list.getChildAt(0).performClick();
        assertEquals(OvenMainActivity.class.getName(), nextStarted());
        // Only the answer to the query carries start and cook_time; the oven's ticks do not.
        StandIns.settle(() -> db.getOvenTask("OVEN0001").getStart());
        assertEquals(600, db.getOvenTask("OVEN0001").getCook_time());
        assertTrue(events.contains(OVEN_UPDATE));

        list.getChildAt(1).performClick();
        assertEquals(GeneralOvenTimerActivity.class.getName(), nextStarted());
        StandIns.settle(() -> events.contains("com.alsmai.ovenmain.eventbus.timer_oven_update"));
        // After the second tap the app is subscribed to the timer oven's topic.
        assertTrue(session.standIns.broker.subscriptions().contains("android_" + StandIns.ANDROID_ID + " device/TIMER001"));
        // The oven still counts down each second, but its topic is no longer heard.
        long lastTime = db.getOvenTask("OVEN0001").getLast_time();
        // Runs the main looper for 1.5 seconds, sleeping between passes so broker threads can
        // deliver. An OVEN0001 report still heard in that time would change last_time.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(lastTime, db.getOvenTask("OVEN0001").getLast_time());
    }

    @Test
    public void ovenLightNeedsTheLinkAndComesBackFromTheOven() throws Exception {
        session.members.addDevice(homeId, "OVEN0001", "Oven", 1, true);
        device(new Oven("OVEN0001", "a02202"));
        Activity main = session.launchLoggedIn("ann@example.com");
        cards(main, 1).getChildAt(0).performClick();
        Activity oven = session.next();
        View light = oven.findViewById(R.id.bottom_light_iv);

        light.performClick();
        // Without a connection the light click only shows the connection-failure toast.
        assertEquals(app.getString(R.string.txt_conn_mqtt_fail), ShadowToast.getTextOfLatestToast());

        networkUp();
        // After connecting, the test waits for an oven report to be handled before clicking again.
        StandIns.settle(() -> events.contains(OVEN_UPDATE));
        light.performClick();
        // The light view becomes selected only after the oven's reply, and the stored task then
        // has light true.
        StandIns.settle(light::isSelected);
        assertTrue(DatabaseManager.getInstance(app).getOvenTask("OVEN0001").getLight());
    }
}
