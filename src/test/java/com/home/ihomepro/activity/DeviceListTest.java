/*
 * Robolectric tests drive the app through AppSession from a logged-in start, with three devices
 * seeded across two families in setUp. They check which screen a tap starts, what a long press
 * does, and which rows My devices shows. Each check first waits with rows or names until the
 * list's adapter holds the expected count, then lays the RecyclerView out so its children exist to
 * click or read. opened reads the class of the next recorded activity start, and fromMe returns
 * the screen that a Me-tab row started, so a test consumes starts in the order the app made them.
 */
package com.home.ihomepro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;
import com.home.ihomepro.fragment.FragmentMe;
import com.home.ovenmain.activity.GeneralOvenTimerActivity;
import com.home.ovenmain.activity.OvenMainActivity;
import com.home.ventilator.activity.VentilatorHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseManager;
import host.StandIns;

/**
 * The member's devices from the app's start: a tapped card of the home tab, My devices or a
 * family opens its kind's screen, a long press unbinds, and My devices lists all devices or one
 * family's, and refreshes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    /**
     * Created fresh in every setUp and stopped in tearDown, so no account, device or screen
     * carries over between tests.
     */
    private AppSession session;
    private String homeId;
    /**
     * Kept so the refresh test can add a device to this family after My devices is already open.
     */
    private String cottageId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // The returned id is used as the family the oven joins, so the account's own family holds
        // exactly one device.
        homeId = session.members.addAccount("ann@example.com", "secret1");
        // The tap test expects kind 1 to open OvenMainActivity, 2 VentilatorHomeActivity and 10
        // GeneralOvenTimerActivity.
        session.members.addDevice(homeId, "OVEN0001", "Oven", 1, true);
        cottageId = session.members.addFamily("ann@example.com", "Cottage");
        session.members.addDevice(cottageId, "HOOD0001", "Range hood", 2, true);
        session.members.addDevice(cottageId, "TIMER001", "Timer oven", 10, true);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** The list once it holds count rows (My devices' add card counts as one), moved past any pull-to-refresh. */
    private static RecyclerView rows(RecyclerView list, int count) throws Exception {
        // Runs main-thread work posted up to two seconds ahead, so a load the screen schedules has
        // started before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Polls until the adapter holds exactly count items; on My devices three devices plus the
        // add card make 4.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        // Measuring with 0 (unspecified) and laying out in a fixed 480 by 1600 area makes
        // RecyclerView bind and attach its rows; without it getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Reads each attached row's visible label in order: the add card's text where that row shows
     * it, otherwise the device name.
     */
    private static List<String> names(RecyclerView list, int count) throws Exception {
        rows(list, count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView add = list.getChildAt(i).findViewById(R.id.item_my_device_add);
            // Every row layout contains both text views, so isShown decides which one the row is
            // actually displaying.
            TextView name = add.isShown() ? add : list.getChildAt(i).findViewById(R.id.item_home_device_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the start after the
     * previous one.
     */
    static String opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    static RecyclerView homeCards(Activity main) throws Exception {
        return AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
    }

    /**
     * Switches to the Me tab first, because the row exists only in that tab's fragment.
     */
    private Activity fromMe(Activity main, int row) throws Exception {
        main.findViewById(R.id.tab_me).performClick();
        AppSession.shown(main, FragmentMe.class).getView().findViewById(row).performClick();
        return session.next();
    }

    @Test
    public void tappedCardsOpenTheirKindsScreen() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        // The home tab lists only the account's own family, so its single card is the oven.
        rows(homeCards(main), 1).getChildAt(0).performClick();
        assertEquals(OvenMainActivity.class.getName(), opened());

        Activity myDevices = fromMe(main, R.id.me_device_rl);
        // Index 1 of All devices is the range hood; the click goes to the card's background view
        // rather than the row itself.
        rows(myDevices.findViewById(R.id.list_rv), 4).getChildAt(1).findViewById(R.id.item_home_device_bg).performClick();
        assertEquals(VentilatorHomeActivity.class.getName(), opened());

        Activity myFamilies = fromMe(main, R.id.me_home_rl);
        // My families lists My home and Cottage; row 1 opens Cottage, whose list has two devices
        // with the timer oven at index 1.
        rows(myFamilies.findViewById(R.id.list_rv), 2).getChildAt(1).performClick();
        Activity cottage = session.next();
        rows(cottage.findViewById(R.id.list_rv), 2).getChildAt(1).performClick();
        assertEquals(GeneralOvenTimerActivity.class.getName(), opened());
    }

    @Test
    public void longPressUnbindsOnlyOnConfirm() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        RecyclerView cards = rows(homeCards(main), 1);
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // The oven has a task in the local database before unbinding; the end of the test checks
        // it is gone.
        assertNotNull(db.getOvenTask("OVEN0001"));

        cards.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog without starting a screen or sending member/unbindDevice,
        // whose log lines begin with that path.
        dialog.findViewById(R.id.dl_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(session.startedNothing());
        assertFalse(session.standIns.backend.getLog().stream().anyMatch(line -> line.startsWith("member/unbindDevice")));

        cards.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        // Waits for the exact line the backend log records for the unbind call before checking the
        // list.
        StandIns.settle(() -> session.standIns.backend.getLog().contains("member/unbindDevice -> 1 null"));
        // Count 0 waits until the home tab has dropped the card.
        rows(cards, 0);
        assertNull(db.getOvenTask("OVEN0001"));
    }

    @Test
    public void myDevicesListsAllOrOneFamilyAndRefreshes() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        AppSession.shown(main, FragmentHome.class);
        Activity myDevices = fromMe(main, R.id.me_device_rl);
        RecyclerView list = myDevices.findViewById(R.id.list_rv);
        assertEquals(List.of("Oven", "Range hood", "Timer oven", "Add device"), names(list, 4));

        // The filter shows three entries for two families; the third narrows the list to Cottage's
        // two devices plus the add card.
        RecyclerView families = rows(myDevices.findViewById(R.id.family_list_rv), 3);
        families.getChildAt(2).performClick();
        assertEquals(List.of("Range hood", "Timer oven", "Add device"), names(list, 3));

        // Added on the backend after the list loaded, so it can appear only through the refresh
        // below.
        session.members.addDevice(cottageId, "HOOD0002", "Second hood", 2, false);
        ((SmartRefreshLayout) myDevices.findViewById(R.id.refresh)).autoRefresh();
        // The new device follows the existing two, and the add card stays last.
        assertEquals(List.of("Range hood", "Timer oven", "Second hood", "Add device"), names(list, 4));
    }
}
