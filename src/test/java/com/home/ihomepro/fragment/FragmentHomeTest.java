/*
 * Robolectric tests of the home tab. Each test registers an account, adds families and devices
 * through session.members, launches the main screen logged in, and reads the FragmentHome view it
 * shows. cards lays the device list out by hand to read the names on its rows. houseLoads counts
 * family loads in the backend log so that the refresh test can tell when a pull reached the
 * backend. The tests also check that SPUtils keeps the current family under family_id.
 */
package com.home.ihomepro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * The home tab: the member's families, the current family's device cards, pull to refresh, the
 * family chooser, and the empty state of a family with no devices.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    private AppSession session;
    private String homeId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // addAccount returns the id of the account's first family, which the home tab shows and
        // stores as family_id.
        homeId = session.members.addAccount("ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private View openHome() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        // launchLoggedIn opens the main screen already signed in, and shown gives the FragmentHome
        // it displays; the tests search that fragment's root view.
        return AppSession.shown(main, FragmentHome.class).getView();
    }

    private long houseLoads() {
        // Each log line that starts with member/getMemberHouses is one family load, so the count
        // rises only when a load reaches the backend.
        return session.standIns.backend.getLog().stream().filter(line -> line.startsWith("member/getMemberHouses")).count();
    }

    /** The names on the device cards, once the list shows count of them. */
    private static List<String> cards(View home, int count) throws Exception {
        RecyclerView list = home.findViewById(R.id.list_rv);
        // The adapter's data must reach count before the list is read. The manual measure and
        // layout to 480 by 1600 then make the list create the child rows that getChildCount walks.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_home_device_name);
            // Rows without a device name view are skipped, so only device cards are collected.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void emptyFamilyShowsAddThenRefreshShowsTheNewDevice() throws Exception {
        View home = openHome();
        RecyclerView list = home.findViewById(R.id.list_rv);
        StandIns.settle(() -> "My home".equals(((TextView) home.findViewById(R.id.main_title_tv)).getText().toString()));
        assertEquals(homeId, SPUtils.get("family_id", ""));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // With no devices, the list's first row holds the add-device entry.
        assertTrue(list.getChildAt(0).findViewById(R.id.add_device).isShown());

        session.members.addDevice(homeId, "OVEN0001", "Steam oven", 1, true);
        // The second device is added with false, unlike the first.
        session.members.addDevice(homeId, "OVEN4801", "Double oven", 21, false);
        // The member pulls again until the families reload: the first load's delayed finish may
        // cancel a pull made right after it.
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // Loads are counted before pulling, so a later, higher count proves a new load.
        long loads = houseLoads();
        // Each pass either sees a new load and stops, or advances the main looper 400 ms and pulls
        // again.
        StandIns.settle(() -> {
            if (houseLoads() > loads) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            refresh.autoRefresh();
            return false;
        });
        // Two more seconds on the main looper let the pull finish and the cards update before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Steam oven", "Double oven"), cards(home, 2));

        // Opened again with its two cavity rows saved: the offline oven's run state is reset.
        assertEquals(List.of("Steam oven", "Double oven"), cards(openHome(), 2));
    }

    @Test
    public void chooserSwitchesToAnotherFamily() throws Exception {
        session.members.addDevice(homeId, "OVEN0001", "Steam oven", 1, true);
        String cottageId = session.members.addFamily("ann@example.com", "Cottage");
        // The second family, Cottage, gets two devices, so switching to it changes the list from
        // one card to two.
        session.members.addDevice(cottageId, "HOOD0001", "Range hood", 2, false);
        session.members.addDevice(cottageId, "OVEN0002", "Oven", 1, true);
        View home = openHome();
        assertEquals(List.of("Steam oven"), cards(home, 1));

        // Tapping the title opens the family chooser as a popup window, whose content view is
        // taken below.
        home.findViewById(R.id.main_title_tv).performClick();
        View chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView families = chooser.findViewById(R.id.dl_list_rv);
        families.measure(0, 0);
        // Laying the chooser out creates its rows. Row 0 is the first family and row 1 is Cottage.
        families.layout(0, 0, 480, 400);
        assertEquals("Cottage", ((TextView) families.getChildAt(1).findViewById(R.id.item_family_name)).getText().toString());
        families.getChildAt(1).performClick();

        // After the switch the cards, the title and the stored family_id all follow Cottage.
        assertEquals(List.of("Range hood", "Oven"), cards(home, 2));
        assertEquals("Cottage", ((TextView) home.findViewById(R.id.main_title_tv)).getText().toString());
        assertEquals(cottageId, SPUtils.get("family_id", ""));
    }
}
