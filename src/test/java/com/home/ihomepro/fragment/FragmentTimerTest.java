/*
 * Exercises the timers tab in one ordered test: each edit, start, stop and delete acts on row 0
 * after the list has reached the expected count. setUp registers an activity for the set and
 * dismiss timer actions so the tab's intents resolve, and clockCall reads each one back.
 * pickMinutes operates each time dialog by walking its view tree.
 */
package com.home.ihomepro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * The timers tab: a zero duration refused, a timer added, edited, started and stopped on the
 * phone's clock app, and deleted in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentTimerTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.members.addAccount("ann@example.com", "secret1");
        // The phone's clock app, which takes the timers the tab starts and dismisses.
        for (String action : new String[]{AlarmClock.ACTION_SET_TIMER, "android.intent.action.DISMISS_TIMER"}) {
            ResolveInfo clock = new ResolveInfo();
            clock.activityInfo = new ActivityInfo();
            clock.activityInfo.packageName = "com.android.deskclock";
            clock.activityInfo.name = "com.android.deskclock.HandleApiCalls";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), clock);
        }
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Sets the shown time dialog's minutes and confirms it. */
    private static void pickMinutes(int minutes) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        ((NumberPicker) views.stream().filter(v -> v instanceof NumberPicker).skip(1).findFirst().get()).setValue(minutes);
        // reduce keeps the last visible Button in tree order, which is clicked as the confirm
        // button.
        views.stream().filter(v -> v instanceof Button && v.getVisibility() == View.VISIBLE).reduce((a, b) -> b).get().performClick();
    }

    private static void collect(View view, List<View> views) {
        // Depth-first with each parent before its children, so the list follows layout order.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static View row(RecyclerView list, int count) throws Exception {
        // Waits on the item count, then lays out 480 by 800 so row 0 exists. With a count of 0 it
        // only waits, and the returned null is ignored.
        StandIns.settle(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    private static Intent clockCall() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void addEditStartStopDelete() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        AppSession.click(main, R.id.tab_msg);
        View timers = AppSession.shown(main, FragmentTimer.class).getView();
        RecyclerView list = timers.findViewById(R.id.list_rv);

        timers.findViewById(R.id.home_add_device).performClick();
        pickMinutes(0);
        // A zero duration is refused with a toast, and row(list, 0) then shows no timer was added.
        assertEquals(main.getString(R.string.txt_ple_set_timer_time), ShadowToast.getTextOfLatestToast());
        row(list, 0);
        timers.findViewById(R.id.home_add_device).performClick();
        pickMinutes(5);
        assertEquals("00:05", ((TextView) row(list, 1).findViewById(R.id.item_timer_date)).getText().toString());

        row(list, 1).findViewById(R.id.item_timer_reset).performClick();
        pickMinutes(10);
        // Polled on the child directly, since the row is rebound after the edit.
        StandIns.settle(() -> "00:10".equals(((TextView) list.getChildAt(0).findViewById(R.id.item_timer_date)).getText().toString()));

        row(list, 1).findViewById(R.id.item_timer_start).performClick();
        Intent set = clockCall();
        assertEquals(AlarmClock.ACTION_SET_TIMER, set.getAction());
        // Ten minutes is sent as 600 seconds in EXTRA_LENGTH.
        assertEquals(600, set.getIntExtra(AlarmClock.EXTRA_LENGTH, 0));
        // The start view stays selected while the timer runs. The second click sends the dismiss
        // action and clears the selection.
        assertTrue(row(list, 1).findViewById(R.id.item_timer_start).isSelected());
        row(list, 1).findViewById(R.id.item_timer_start).performClick();
        assertEquals("android.intent.action.DISMISS_TIMER", clockCall().getAction());
        assertFalse(row(list, 1).findViewById(R.id.item_timer_start).isSelected());

        // The title click enters edit mode, where item_timer_del is used. Its dialog's db_confirm
        // removes the timer, and row(list, 0) waits for the empty list.
        timers.findViewById(R.id.main_title_tv).performClick();
        row(list, 1).findViewById(R.id.item_timer_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
        row(list, 0);
    }
}
