/*
 * Exercises the app's MQTT path end to end. The application binds its MQTT service, connects to
 * the broker StandIns started, subscribes per user and per selected device, and turns device
 * replies into broadcasts, EventBus strings and OvenTask rows in DatabaseManager. Device objects
 * connect to the same broker and answer like devices. Most tests go through connect(), which calls
 * init, drains the main looper and sends a connectivity broadcast, then waits for isMqttConnected.
 * waitFor idles the main looper between polls, because work queued there runs only when
 * Robolectric's looper is idled.
 */
package com.home.basecommom.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.DeviceStatusData;
import com.home.basecommom.entity.FamilyDevice;
import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.MqttCmdUtils;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.BaseApplication;
import app.database.DatabaseManager;
import host.MqttBroker;
import host.StandIns;
import standin.device.Device;
import standin.device.Oven;

/**
 * The MQTT link at the service level: the app binds the real MQTTService (and Paho's service),
 * connects to a Moquette broker on 127.0.0.1 and talks to device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MqttLinkTest {
    /**
     * The user topic and client id are both built from this id, as checked in
     * initConnectsAndListensOnTheUserTopic.
     */
    private static final String ANDROID_ID = StandIns.ANDROID_ID;
    private StandIns standIns;
    private MqttBroker broker;
    /**
     * Filled by device(); tearDown stops every entry.
     */
    private final List<Device> devices = new ArrayList<>();
    /**
     * Copy-on-write list, because strings may be added from threads other than the test thread
     * while waitFor reads it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private BaseApplication app;
    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        standIns = StandIns.start();
        broker = standIns.broker;
        db = DatabaseManager.getInstance(app);
        // The registration lets onEvent collect every String posted on the default bus during the
        // test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus outlives a single test; unregistering keeps this instance from
        // collecting the next test's events.
        EventBus.getDefault().unregister(this);
        for (Device device : devices) {
            // The devices are stopped before standIns.stop(), while the broker they use is still
            // running.
            device.stop();
        }
        standIns.stop();
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void initConnectsAndListensOnTheUserTopic() throws Exception {
        connect();

        // The service announces a finished connection with this broadcast action.
        assertTrue(broadcastActions().contains("com.alsmai.ovenmain.mqtt_connect"));
        // Each subscription entry reads "clientId topic": here client android_<ANDROID_ID> on
        // topic user/<ANDROID_ID>.
        waitFor(() -> broker.subscriptions().contains("android_" + ANDROID_ID + " user/" + ANDROID_ID));
        // release must unbind: afterwards Robolectric lists exactly one unbound connection and
        // isMqttConnected is false.
        app.release();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertFalse(app.isMqttConnected());
    }

    @Test
    public void reportedDeviceAnswersOnline() throws Exception {
        connect();
        device(new Oven("OVEN0001", "a02202"));

        FamilyDevice familyDevice = GsonUtils.jsonToObject("{\"device_sn\":\"OVEN0001\"}", FamilyDevice.class);
        // The boolean says whether the list went out; an unconnected link gives false, as
        // publishWithoutConnectionShowsToast shows.
        assertTrue(MqttCmdUtils.sendUserDevice(Collections.singletonList(familyDevice)));

        // The device's answer arrives as a device_status_update broadcast, which status()
        // searches.
        waitFor(() -> status("OVEN0001") != null);
        // Status fields are strings, so they are compared with "1" and "0".
        assertEquals("1", status("OVEN0001").getIs_online());
        assertEquals("0", status("OVEN0001").getIs_working());
    }

    @Test
    public void selectedDeviceAnswersTheQueryIntoItsRow() throws Exception {
        // The row is given a running cook state so that an idle reply has something to overwrite.
        OvenTask stale = ovenRow("OVEN0002");
        stale.setStart(true);
        stale.setCookType(1);
        stale.setLast_time(600);
        db.updateOvenTask(stale);
        // The device is started and the app initialised before the device is selected; idle runs
        // what init queued.
        device(new Oven("OVEN0002", "a02202"));
        app.init();
        idle();

        // Selecting before connecting checks that the device topic is subscribed once the link
        // comes up, not only on a later selection.
        app.selectDevice("OVEN0002", 1);
        connect();
        waitFor(() -> subscribedBroadcast("OVEN0002"));
        assertTrue(MqttCmdUtils.queryHandle("OVEN0002"));

        waitFor(() -> events.contains("com.alsmai.ovenmain.eventbus.oven_update"));
        OvenTask row = db.getOvenTask("OVEN0002");
        // An unchanged id shows that the reply updated the existing row instead of inserting a
        // second one.
        assertEquals(stale.getId(), row.getId());
        // All three cook fields come back cleared, so the query reply replaced the stale values.
        assertFalse(row.getStart());
        assertEquals(0, row.getCookType());
        assertEquals(0, row.getLast_time());
    }

    @Test
    public void commandComesBackIntoTheRow() throws Exception {
        ovenRow("OVEN0003");
        connect();
        device(new Oven("OVEN0003", "a02202"));
        app.selectDevice("OVEN0003", 1);
        waitFor(() -> subscribedBroadcast("OVEN0003"));

        // sendCmd has no serial parameter; the static MqttCmdUtils.device_sn picks the target
        // device.
        MqttCmdUtils.device_sn = "OVEN0003";
        assertTrue(MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true)));

        // The row's light flag turning true is the command's round trip through the device and
        // back.
        waitFor(() -> db.getOvenTask("OVEN0003").getLight());
        assertTrue(events.contains("com.alsmai.ovenmain.eventbus.oven_update"));
    }

    @Test
    public void publishWithoutConnectionShowsToast() {
        // init alone, without the connectivity broadcast, leaves the link unconnected.
        app.init();
        idle();

        MqttCmdUtils.device_sn = "OVEN0004";
        assertFalse(MqttCmdUtils.sendCmd(new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true)));

        assertEquals(app.getString(com.home.basecommom.R.string.txt_conn_mqtt_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void valuesComeBackTypedThroughGson() {
        MqttRootData sent = new MqttRootData();
        sent.setCmdList(new MqttData(MqttCmdId.cook_time_id, CmdDataType.Int, 1800),
                new MqttData(MqttCmdId.light_id, CmdDataType.Bool, true),
                new MqttData(MqttCmdId.cookMode_id, CmdDataType.Str, "12"));

        // The anonymous TypeToken subclass is how Gson is given the generic Type to build.
        MqttRootData read = GsonUtils.jsonToObject(GsonUtils.objectToJson(sent), new TypeToken<MqttRootData>() {
        }.getType());

        assertEquals(1800, (int) read.getCmdList().get(0).getValue());
        assertEquals(true, read.getCmdList().get(1).getValue());
        assertEquals("12", read.getCmdList().get(2).getValue());
    }

    @Test
    public void messageForDeviceWithoutRowIsDropped() throws Exception {
        ovenRow("OVEN0005");
        connect();
        app.selectDevice("OVEN0005", 1);
        waitFor(() -> subscribedBroadcast("OVEN0005"));

        // A separate Paho client with in-memory persistence publishes raw JSON on the device
        // topic, at QoS 1 and not retained.
        MqttClient sender = new MqttClient(broker.uri(), "sender", new MemoryPersistence());
        sender.connect();
        // The first message has device_type but no device_mode and sets cmd 3; the second has
        // device_mode and sets cmd 4.
        sender.publish("device/OVEN0005", ("{\"device_sn\":\"OVEN0005\",\"device_type\":1,"
                + "\"cmd_list\":[{\"cmd_id\":3,\"data_type\":0,\"value\":true}]}").getBytes(), 1, false);
        sender.publish("device/OVEN0005", ("{\"device_sn\":\"OVEN0005\",\"device_mode\":\"a02202\","
                + "\"cmd_list\":[{\"cmd_id\":4,\"data_type\":0,\"value\":true}]}").getBytes(), 1, false);
        sender.disconnect();

        // Both messages come from one client in order. Once cmd 4 shows as child lock, light still
        // false means the first message was not applied.
        waitFor(() -> db.getOvenTask("OVEN0005").getChild_lock());
        assertFalse(db.getOvenTask("OVEN0005").getLight());
    }

    /**
     * Order matters: init binds the services, idle lets the binding run, the connectivity
     * broadcast starts the connection, and waitFor holds until it is up.
     */
    private void connect() throws Exception {
        app.init();
        idle();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(app::isMqttConnected);
    }

    private void device(Device device) throws Exception {
        // start returns the device itself, which is kept so tearDown can stop it.
        devices.add(device.start(broker.uri()));
    }

    /**
     * Saves an empty OvenTask for the serial and reads it back, so the caller holds the stored row
     * with its id.
     */
    private OvenTask ovenRow(String sn) {
        OvenTask task = new OvenTask();
        task.setDevice_sn(sn);
        db.saveOvenTask(task);
        return db.getOvenTask(sn);
    }

    /**
     * Robolectric keeps every broadcast sent so far, so this covers the whole test, not only new
     * ones.
     */
    private List<String> broadcastActions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    private boolean subscribedBroadcast(String sn) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.alsmai.smart_home.mqtt_subscribe".equals(intent.getAction()) && sn.equals(intent.getStringExtra("device_sn"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first status broadcast for the serial, or null while none has arrived.
     */
    private DeviceStatusData status(String sn) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.alsmai.ovenmain.device_status_update".equals(intent.getAction())) {
                DeviceStatusData status = intent.getParcelableExtra("device_data");
                if (sn.equals(status.getDevice_sn())) {
                    return status;
                }
            }
        }
        return null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round; running out of time
     * fails through assertTrue.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }
}
