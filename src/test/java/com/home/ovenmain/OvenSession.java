/*
 * Builds the shared fixture for the oven tests and the helpers they call. The constructor starts
 * the app session and adds one account whose home receives the devices. device and moduleDevice
 * register each device with the backend, start it on the broker and keep it for stop. open
 * launches the app logged in the first time and resumes its main screen afterwards, then taps a
 * home card, and next hands over to whatever screen the app started. The static helpers poll
 * through settle, so every check waits for the app's background work instead of sleeping a fixed
 * time.
 */
package com.home.ovenmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.database.DatabaseManager;
import host.StandIns;
import standin.device.Device;

/**
 * The oven jobs' start: a member with devices on the home tab and their stand-ins on the broker;
 * the app started logged in and online; a card tapped opens its device's screen.
 */
class OvenSession {
    final AppSession app;
    /**
     * The home of the one account; every device is added under it.
     */
    final String homeId;
    final MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
    final DatabaseManager db;
    /**
     * Devices still running on the broker; stop stops each one, and unplug removes one first.
     */
    private final List<Device> devices = new ArrayList<>();
    /**
     * The main activity, null until the first open; later opens resume it instead of launching the
     * app again.
     */
    private Activity main;

    OvenSession() throws Exception {
        app = AppSession.start();
        homeId = app.members.addAccount("ann@example.com", "secret1");
        db = DatabaseManager.getInstance(application);
    }

    /** A device of the member's home (its serial sn), on the broker. */
    <T extends Device> T device(String sn, String name, int parentId, T device) throws Exception {
        app.members.addDevice(homeId, sn, name, parentId, true);
        devices.add(device.start(app.standIns.broker.uri()));
        return device;
    }

    /** A device of the member's home bound by its module's MAC alone, on the broker under that MAC. */
    <T extends Device> T moduleDevice(String mac, String name, int parentId, T device) throws Exception {
        app.members.addDevice(homeId, "", mac, name, parentId, true);
        devices.add(device.start(app.standIns.broker.uri()));
        return device;
    }

    /**
     * Starts the app logged in, online (or comes back to its main screen); taps the card at that
     * position and returns its screen.
     */
    Activity open(int position, int cards) throws Exception {
        if (main == null) {
            main = app.launchLoggedIn("ann@example.com");
            // A connectivity broadcast is sent, and the wait then holds until the application
            // reports its MQTT client connected.
            application.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            StandIns.settle(application::isMqttConnected);
        } else {
            // Later calls resume the kept main activity rather than launching a second one.
            app.resume(main);
        }
        RecyclerView list = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
        // Waits for the home list to hold exactly cards entries before the position is tapped.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == cards);
        tap(list, position);
        return next(main);
    }

    /** The next screen the app opens over the one shown, which Android pauses. */
    Activity next(Activity below) throws Exception {
        // peek only looks and leaves the started intent queued; the screen below is then paused
        // before app.next returns the new one.
        settle(() -> shadowOf(application).peekNextStartedActivity() != null);
        app.pause(below);
        return app.next();
    }

    /**
     * The device's own panel (another client on its topic) sends these commands, given as command
     * id and value in turn; returns on the device's answer.
     */
    void panel(String sn, Object... commands) throws Exception {
        cavityPanel(sn, null, commands);
    }

    /** As panel, for one cavity of a two-cavity oven (its device_extend). */
    void cavityPanel(String sn, String cavity, Object... commands) throws Exception {
        JsonArray list = new JsonArray();
        // Commands come as id/value pairs, so commands.length must be even, and each id must be an
        // Integer for the cast. data_type is 0 for a Boolean, 1 for any Number and 2 for anything
        // else: panel("X", 1, false, 12, 180) sends two entries, with data_type 0 and 1.
        for (int i = 0; i < commands.length; i += 2) {
            Object value = commands[i + 1];
            JsonObject command = new JsonObject();
            command.addProperty("cmd_id", (Integer) commands[i]);
            command.addProperty("data_type", value instanceof Boolean ? 0 : value instanceof Number ? 1 : 2);
            command.add("value", new Gson().toJsonTree(value));
            list.add(command);
        }
        JsonObject message = new JsonObject();
        message.addProperty("device_sn", sn);
        // device_extend is added only when a cavity is given; panel passes null and so leaves it
        // out.
        if (cavity != null) {
            message.addProperty("device_extend", cavity);
        }
        message.add("cmd_list", list);
        // The client id is panel_ plus the serial, and MemoryPersistence keeps no files.
        MqttClient panel = new MqttClient(app.standIns.broker.uri(), "panel_" + sn, new MemoryPersistence());
        CountDownLatch answered = new CountDownLatch(1);
        panel.connect();
        // Subscribing before publishing lets the client see the device's reply on the same topic;
        // only a payload containing device_mode counts as the answer, so the panel's own message,
        // which has no such key, does not.
        panel.subscribe("device/" + sn, 1, (topic, reply) -> {
            if (new String(reply.getPayload()).contains("device_mode")) {
                answered.countDown();
            }
        });
        panel.publish("device/" + sn, message.toString().getBytes(), 1, false);
        // The test fails if no answer arrives within five seconds.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        panel.disconnect();
        panel.close();
    }

    /** The device loses its power: it answers nothing from now on. */
    void unplug(Device device) throws Exception {
        // Removed from the list first, so stop does not stop it a second time.
        devices.remove(device);
        device.stop();
    }

    void stop() throws Exception {
        // Devices are stopped before the app.
        for (Device device : devices) {
            device.stop();
        }
        app.stop();
    }

    static void settle(BooleanSupplier condition) throws InterruptedException {
        StandIns.settle(condition);
    }

    /** Lets the app run for a while, looper clock included (timers and watchdogs). */
    static void run(Duration duration) throws InterruptedException {
        // Moves the looper clock 100 ms at a time while 100 ms of real time also passes, so posted
        // work and background threads both run; a duration of 2 seconds gives about 20 rounds.
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Taps the item at that position of a list, laid out as on a phone. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        // Waits for the adapter to hold the position, then measures and lays the list out at 480
        // by 2400 pixels so child views exist; getChildAt counts laid-out children, so the
        // position must fall within the rows that fit.
        settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2400);
        list.getChildAt(position).performClick();
    }

    /** The last dialog shown and still showing that holds the view id, other than those given. */
    static Dialog dialog(int id, Dialog... others) throws InterruptedException {
        // A one-element array carries the match out of the lambda, which cannot assign a local
        // variable.
        Dialog[] found = new Dialog[1];
        settle(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Goes newest first, so the latest matching dialog wins; dialogs passed as others are
            // skipped, which lets a lookup find a dialog opened over another that also matches.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog dialog = shown.get(i);
                if (dialog.isShowing() && dialog.findViewById(id) != null && !Arrays.asList(others).contains(dialog)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // A missing view fails here with an assertion rather than a NullPointerException.
        assertNotNull(view);
        view.performClick();
    }

    /** Taps the view, which a person sees. */
    static void click(Activity screen, int id) {
        // The view must be shown, so a tap on a hidden view fails the test instead of acting on
        // it.
        assertTrue(screen.findViewById(id).isShown());
        screen.findViewById(id).performClick();
    }

    /** Taps the one view that shows that text, as a person finds it by its label. */
    static void clickLabel(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the label; none or several fail the test.
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
