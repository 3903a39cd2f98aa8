/*
 * Tests the classic hood screen that parent id 2 opens, with a RangeHood bound through
 * HoodSession. open asserts that the screen is VentilatorHomeActivity. The tests then drive the
 * fan, light, delay, holiday and ventilation dialogs and wait for the hood's reply on screen or in
 * the stored VentilatorTask. The cleaning test needs a hood built with cleanAfter(2), so running
 * the fan makes it raise the reminder. The offline test switches online state by publishing as the
 * server.
 */
package com.home.ventilator;

import static com.home.ventilator.HoodSession.assertShows;
import static com.home.ventilator.HoodSession.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.view.seekbar.TickSeekBar;
import com.home.ihomepro.R;
import com.home.ventilator.activity.VentilatorHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.StandIns;
import standin.device.RangeHood;

/**
 * The classic range hood (parent 2) from its card on the home tab: fan, light, delayed shutdown
 * counted from the chosen row, holiday mode and ventilation; the cleaning reminder the hood raises
 * and its reset; the offline banner.
 */
@RunWith(RobolectricTestRunner.class)
public class VentilatorHomeActivityTest {
    private static final String SN = "HOOD0002";
    private HoodSession hoods;

    @Before
    public void setUp() throws Exception {
        hoods = new HoodSession();
    }

    @After
    public void tearDown() throws Exception {
        hoods.stop();
    }

    private Activity open(RangeHood hood) throws Exception {
        Activity screen = hoods.open(hood, SN, 2);
        assertEquals(VentilatorHomeActivity.class, screen.getClass());
        return screen;
    }

    /**
     * Sets the fan through the seek-bar dialog and confirms; callers check the resulting label
     * themselves.
     */
    private static void fan(Activity hood, int level) {
        hood.findViewById(R.id.hook_fan_rl).performClick();
        HoodSession.<TickSeekBar>inDialog(R.id.dl_fan_seekbar).setProgress(level);
        HoodSession.confirm();
    }

    @Test
    public void fanLightDelayAndModeComeBackFromTheHood() throws Exception {
        Activity hood = open(new RangeHood(SN, "a32201"));
        // A newly bound hood reports its fan as Off before any command.
        assertShows(hood, R.id.hook_fan_tv, "Off");

        fan(hood, 3);
        assertShows(hood, R.id.hook_fan_tv, "Level 3");

        hood.findViewById(R.id.hook_light_rl).performClick();
        HoodSession.<TickSeekBar>inDialog(R.id.dl_light_seekbar).setProgress(2);
        HoodSession.confirm();
        assertShows(hood, R.id.hook_light_tv, "Level 2");

        // The rows are off, 3, 5, 10, 15, 30 minutes: the fourth counts down from ten minutes.
        hood.findViewById(R.id.hook_delay_rl).performClick();
        RecyclerView rows = inDialog(R.id.dl_list_rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        rows.getChildAt(3).performClick();
        HoodSession.confirm();
        TextView delay = hood.findViewById(R.id.hook_delay_tv);
        // On this screen the countdown carries a min suffix, so it reads 10:00min or 09:5xmin in
        // its first ten seconds.
        StandIns.settle(() -> delay.getText().toString().matches("(10:00|09:5\\d)min"));
        // The task stores the chosen row's index, 3, rather than the ten minutes it stands for.
        assertEquals(3, hoods.task(SN).getDelay_shutdown());

        hood.findViewById(R.id.hook_sfunction_rl).performClick();
        // item_open_root is the option that turns holiday mode on, shown afterwards as On.
        HoodSession.<View>inDialog(R.id.item_open_root).performClick();
        HoodSession.confirm();
        assertShows(hood, R.id.hook_sfunction_tv, "On");

        hood.findViewById(R.id.hook_fan_rl).performClick();
        HoodSession.<View>inDialog(R.id.dl_huanqi).performClick();
        HoodSession.confirm();
        assertShows(hood, R.id.hook_fan_tv, "Ventilation");
        // Ventilation replaces the level label and is stored as mode 2.
        assertEquals(2, hoods.task(SN).getMode());
    }

    @Test
    public void hoodRaisesItsCleaningReminderAndCleaningClearsIt() throws Exception {
        Activity hood = open(new RangeHood(SN, "a32201").cleanAfter(2));
        View card = hood.findViewById(R.id.hook_clean_tips_body);
        // The cleaning card starts hidden, before the hood has run.
        assertEquals(View.GONE, card.getVisibility());

        fan(hood, 1);
        StandIns.settle(() -> card.getVisibility() == View.VISIBLE);

        hood.findViewById(R.id.hook_clean_btn).performClick();
        StandIns.settle(() -> card.getVisibility() == View.GONE);
        // Pressing clean hides the card and sets the task's clean status back to 0.
        assertEquals(0, hoods.task(SN).getClean_status());
    }

    @Test
    public void offlineHoodShowsTheBannerAndRefusesCommands() throws Exception {
        Activity hood = open(new RangeHood(SN, "a32201"));
        View banner = hood.findViewById(R.id.device_off_rl);
        // The fan is set first so the test can later show that going offline overrides its label.
        fan(hood, 2);
        assertShows(hood, R.id.hook_fan_tv, "Level 2");
        assertEquals(View.GONE, banner.getVisibility());

        hoods.serverReports(SN, false);
        StandIns.settle(() -> banner.getVisibility() == View.VISIBLE);
        // While offline, the fan label falls back to Off and a tap on the fan row shows only the
        // offline toast.
        assertShows(hood, R.id.hook_fan_tv, "Off");
        hood.findViewById(R.id.hook_fan_rl).performClick();
        assertEquals(hood.getString(R.string.txt_device_offline), ShadowToast.getTextOfLatestToast());

        hoods.serverReports(SN, true);
        StandIns.settle(() -> banner.getVisibility() == View.GONE);
        // Once the server reports the hood online again, the banner hides and the fan row accepts
        // taps.
        assertTrue(hood.findViewById(R.id.hook_fan_rl).isEnabled());
    }
}
