/*
 * Builds one logged-in member with a single range hood and brings the app to that hood's screen
 * for the hood tests to drive. The constructor starts an AppSession and adds the account. open or
 * openByMac then adds the device and starts the RangeHood on the session's broker. After that it
 * launches the main screen, sends a connectivity broadcast, waits for MQTT and the single home
 * card, taps the card and returns the next activity. Static helpers read the last dialog, confirm
 * it, drag the delay wheel or poll a text view, and serverReports publishes online state as the
 * server does. stop must run after every test.
 */
package com.home.ventilator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.entity.VentilatorTask;
import com.home.basecommom.view.loopview.LoopView;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.database.DatabaseManager;
import host.StandIns;
import standin.device.RangeHood;

/**
 * What the range-hood tests share: a member with one hood in the family, the hood stand-in on the
 * broker, the app started logged in with its network up, and the hood's card tapped on the home
 * tab.
 */
class HoodSession {
    /**
     * The same account is both added to the members and used to log in, so the two must match.
     */
    static final String ACCOUNT = "ann@example.com";
    final AppSession session;
    final String homeId;
    final MyApplication app;
    /**
     * Set only once show runs, so stop can tell whether a hood was started.
     */
    private RangeHood hood;

    HoodSession() throws Exception {
        session = AppSession.start();
        homeId = session.members.addAccount(ACCOUNT, "secret1");
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    void stop() throws Exception {
        // A test that fails before open has no hood to stop, but the session still has to be
        // stopped.
        if (hood != null) {
            hood.stop();
        }
        session.stop();
    }

    /** The hood's screen, opened from its card on the home tab (the main screen is covered). */
    Activity open(RangeHood hood, String sn, int parentId) throws Exception {
        session.members.addDevice(homeId, sn, "Kitchen hood", parentId, true);
        return show(hood);
    }

    /** The same for a hood bound by its module's MAC, which the hood stand-in takes as its serial. */
    Activity openByMac(RangeHood hood, String mac, int parentId) throws Exception {
        // The serial is left empty and the MAC is passed as well, so the app knows the device by
        // its MAC.
        session.members.addDevice(homeId, "", mac, "Kitchen hood", parentId, true);
        return show(hood);
    }

    private Activity show(RangeHood hood) throws Exception {
        this.hood = hood;
        // The hood connects to the broker before the app launches, so it can answer as soon as the
        // app subscribes.
        hood.start(session.standIns.broker.uri());
        Activity main = session.launchLoggedIn(ACCOUNT);
        // The broadcast makes the app see a network and connect to MQTT; the settle after it waits
        // until the connection is up.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIns.settle(app::isMqttConnected);
        RecyclerView list = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
        // Exactly one card is expected, since the family holds a single device.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // The list has no child views until it is measured and laid out, and child 0 is the hood's
        // card.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).performClick();
        // Pausing the main screen lets the activity started by the card take over, and next
        // returns that activity.
        session.pause(main);
        return session.next();
    }

    /** The hood's task as the app keeps it. */
    VentilatorTask task(String sn) {
        return DatabaseManager.getInstance(app).getVentilatorTask(sn);
    }

    /** The dialog the screen opened last, with its view of that id. */
    static <T extends View> T inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** Confirms the dialog the screen opened last, and lets it close. */
    static void confirm() {
        HoodSession.<View>inDialog(R.id.dl_confirm).performClick();
        // Idling the main looper for 300 ms runs the dismiss callbacks the confirm posts, so the
        // screen shows the result before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Drags the delay dialog's wheel down by that many rows, slowly, and waits for it to settle. */
    static void wheel(int rows) throws Exception {
        LoopView wheel = inDialog(R.id.dl_hook_loopview);
        // The width is fixed at 480 and the height left free, so the wheel measures its natural
        // height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, 480, wheel.getMeasuredHeight());
        String from = wheel.getContent();
        // The row height assumes five visible rows. With a measured height of 500, a row is 100
        // px, and wheel(3) drags from y 600 up to y 300.
        float row = wheel.getMeasuredHeight() / 5f;
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 240, 600, 0));
        // Move and release come one second apart, so the drag is slow enough not to count as a
        // fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_MOVE, 240, 600 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 2000, MotionEvent.ACTION_UP, 240, 600 - rows * row, 0));
        // Waits until the selected content differs from before; a drag that does not move the
        // wheel times out here.
        StandIns.settle(() -> !from.equals(wheel.getContent()));
    }

    /** The server tells the phone the hood is online or not, as on user/<androidId>. */
    void serverReports(String sn, boolean online) throws Exception {
        // A separate client id and in-memory persistence keep the server's connection apart from
        // the app's, with no files written.
        MqttClient server = new MqttClient(session.standIns.broker.uri(), "server", new MemoryPersistence());
        server.connect();
        // Publishes at QoS 1 without retain, with is_online sent as the string 1 or 0.
        server.publish("user/" + StandIns.ANDROID_ID, ("{\"device_sn\":\"" + sn + "\",\"is_online\":\"" + (online ? 1 : 0) + "\"}").getBytes(), 1, false);
        server.disconnect();
        server.close();
    }

    /** Waits for the screen's text view to show the text. */
    static void assertShows(Activity screen, int id, String text) throws Exception {
        TextView view = screen.findViewById(id);
        try {
            StandIns.settle(() -> text.equals(view.getText().toString()));
        } catch (AssertionError timedOut) {
            // settle throws AssertionError on timeout; repeating the check with assertEquals makes
            // the failure show the expected and the actual text.
            assertEquals(text, view.getText().toString());
        }
    }
}
