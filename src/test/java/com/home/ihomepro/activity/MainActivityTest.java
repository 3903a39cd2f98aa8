/*
 * Drives a logged-in main screen through the AppSession harness: each test starts a fresh session
 * with one account, launches the app logged in, and waits with StandIns.settle for asynchronous
 * loads to reach the views before asserting. The first test seeds unread counts and checks the
 * home tab's dot, the application's total and the two-step back exit. The second seeds a device,
 * adds a timer through a picker dialog and checks the me tab. collect flattens a dialog's view
 * tree so wheels and buttons can be found by type.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.home.ihomepro.AppSession;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentHome;
import com.home.ihomepro.fragment.FragmentMe;
import com.home.ihomepro.fragment.FragmentTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * The main screen of a logged-in member: unread dots from member/getNotifyIndex, the timer and
 * me tabs, and back twice to leave.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppSession session;
    private String familyId;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // addAccount returns the family id, which the second test needs to attach a device to that
        // family.
        familyId = session.members.addAccount("ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void unreadDotsShowAndBackTwiceLeaves() throws Exception {
        // The three seeded counts, 1 + 2 + 0, give the total of 3 asserted on the application's
        // unread message count below.
        session.members.setUnread("ann@example.com", 1, 2, 0);
        Activity main = session.launchLoggedIn("ann@example.com");
        assertTrue(main instanceof MainActivity);
        View spot = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.msg_unread_spot);

        // Visibility is awaited rather than asserted, because the unread counts arrive after the
        // screen is first shown.
        StandIns.settle(() -> spot.getVisibility() == View.VISIBLE);
        assertEquals(3, ((MyApplication) main.getApplication()).getUnReadMsg().getMsgCount());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        // The first back press only shows the exit hint toast and keeps the activity; the second
        // press finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.txt_enter_backkey_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void timerTabAddsATimerAndMeTabShowsTheMember() throws Exception {
        session.members.addDevice(familyId, "OVEN0001", "Oven", 1, true);
        Activity main = session.launchLoggedIn("ann@example.com");

        click(main, R.id.tab_msg);
        FragmentTimer timers = AppSession.shown(main, FragmentTimer.class);
        assertTrue(main.findViewById(R.id.tab_msg).isSelected());
        timers.getView().findViewById(R.id.home_add_device).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // The second NumberPicker in tree order is taken as the minutes wheel, so skip(1) depends
        // on the hour wheel coming first; the value 5 becomes the "00:05" checked on the row.
        NumberPicker minutes = (NumberPicker) views.stream().filter(v -> v instanceof NumberPicker).skip(1).findFirst().get();
        minutes.setValue(5);
        // reduce keeps the last visible Button in tree order, which is taken as the dialog's
        // confirm button.
        views.stream().filter(v -> v instanceof Button && v.getVisibility() == View.VISIBLE).reduce((a, b) -> b).get().performClick();
        RecyclerView list = timers.getView().findViewById(R.id.list_rv);
        StandIns.settle(() -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out by hand so that its child rows exist; without
        // this, getChildAt(0) has no row to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("00:05", ((TextView) list.getChildAt(0).findViewById(R.id.item_timer_date)).getText().toString());

        click(main, R.id.tab_me);
        View me = AppSession.shown(main, FragmentMe.class).getView();
        // The me tab loads the member asynchronously, so the nickname is awaited before the device
        // line is compared.
        StandIns.settle(() -> "ann".equals(((TextView) me.findViewById(R.id.me_nick_tv)).getText().toString()));
        // txt_smart_device is formatted with 1, the single device added to the family.
        assertEquals(main.getString(R.string.txt_smart_device, 1), ((TextView) me.findViewById(R.id.me_sign_tv)).getText().toString());
    }

    /**
     * Depth-first walk that adds a parent before its children, so the list follows layout order;
     * the skip and reduce selections above rely on that order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
