/*
 * Exercises three range-hood home screens under Robolectric through HoodSession. The session binds
 * a RangeHood with one serial under the parent id given and returns the screen opened from its
 * home card. Each test first checks which activity class that parent id leads to. It then drives
 * row clicks, dialog seek bars, the delay wheel and switches, waiting with assertShows or
 * StandIns.settle for the values the hood echoes back. The hoods are built with
 * delayInFiveMinuteSteps, so three wheel rows count down from 15 minutes and two from 10.
 */
package com.home.ventilator;

import static com.home.ventilator.HoodSession.assertShows;
import static com.home.ventilator.HoodSession.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.home.basecommom.view.seekbar.TickSeekBar;
import com.home.ihomepro.R;
import com.home.ventilator.activity.ACSlidingVentilatorHomeActivity;
import com.home.ventilator.activity.ATouchVentilatorHomeActivity;
import com.home.ventilator.activity.SlidingVentilatorHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import host.StandIns;
import standin.device.RangeHood;

/**
 * The sliding (parent 9), AC sliding (11) and touch (4) range hoods from their cards on the home
 * tab: fan, light and its colour, and the delayed shutdown, which these screens send in 5-minute
 * steps, counted as chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class HoodScreensTest {
    /**
     * One serial serves all three models, since each test binds only one hood.
     */
    private static final String SN = "HOOD0009";
    /**
     * Created fresh per test and stopped in tearDown, which shuts the hood and the app session.
     */
    private HoodSession hoods;

    @Before
    public void setUp() throws Exception {
        hoods = new HoodSession();
    }

    @After
    public void tearDown() throws Exception {
        hoods.stop();
    }

    /**
     * Opens the row's dialog, sets its TickSeekBar and confirms; confirm idles the main looper so
     * the dialog has closed before the next step.
     */
    private static void seek(Activity hood, int row, int bar, int progress) {
        hood.findViewById(row).performClick();
        HoodSession.<TickSeekBar>inDialog(bar).setProgress(progress);
        HoodSession.confirm();
    }

    private static boolean shows(Activity hood, int id, int drawable) {
        // Compares the resource id the ImageView's drawable was created from, which is how a
        // switch's on or off icon is told apart.
        return shadowOf(((ImageView) hood.findViewById(id)).getDrawable()).getCreatedFromResId() == drawable;
    }

    /** The delay's remaining time, once it counts down from that many minutes. */
    private static void assertCountsDown(Activity hood, int minutes) throws Exception {
        TextView delay = hood.findViewById(R.id.hook_delay_tv);
        // For 15 the pattern is (15:00|14:5\d), which accepts the full time or the first ten
        // seconds of the countdown. %02d keeps 5 as 05 and 4 as 04, and matches() requires the
        // whole text to fit.
        String from = String.format("(%02d:00|%02d:5\\d)", minutes, minutes - 1);
        StandIns.settle(() -> delay.getText().toString().matches(from));
    }

    @Test
    public void slidingHoodSetsFanLightColourAndDelay() throws Exception {
        // Parent 9 must open SlidingVentilatorHomeActivity.
        Activity hood = hoods.open(new RangeHood(SN, "a31203").delayInFiveMinuteSteps(), SN, 9);
        assertEquals(SlidingVentilatorHomeActivity.class, hood.getClass());

        seek(hood, R.id.hook_fan_rl, R.id.dl_fan_seekbar, 7);
        assertShows(hood, R.id.hook_fan_tv, "Level 7");

        hood.findViewById(R.id.hook_light_rl).performClick();
        HoodSession.<View>inDialog(R.id.dl_warm).performClick();
        HoodSession.<TickSeekBar>inDialog(R.id.dl_light_seekbar).setProgress(4);
        HoodSession.confirm();
        assertShows(hood, R.id.hook_light_tv, "Warm white Level 4");

        hood.findViewById(R.id.hook_light_color_rl).performClick();
        RecyclerView colours = inDialog(R.id.dl_list_rv);
        // A RecyclerView has no child views until it is measured and laid out; 480 by 1600 is tall
        // enough for the colour rows.
        colours.measure(0, 0);
        colours.layout(0, 0, 480, 1600);
        // The third colour row is the one the assertions below expect as Cool white.
        colours.getChildAt(2).performClick();
        HoodSession.confirm();
        assertShows(hood, R.id.hook_light_color_tv, "Cool white");
        // Changing the colour also rewrites the light label, while the level of 4 is kept.
        assertShows(hood, R.id.hook_light_tv, "Cool white Level 4");

        hood.findViewById(R.id.hook_light_sw).performClick();
        assertShows(hood, R.id.hook_light_tv, "Off");
        hood.findViewById(R.id.hook_fan_sw).performClick();
        assertShows(hood, R.id.hook_fan_tv, "Off");

        // A delay chosen with the fan off starts the fan first.
        hood.findViewById(R.id.hook_delay_rl).performClick();
        // Three rows down on a five-minute wheel is the 15 minutes checked below.
        HoodSession.wheel(3);
        HoodSession.confirm();
        assertCountsDown(hood, 15);
        // The fan, switched off just above, now reports Level 1.
        assertShows(hood, R.id.hook_fan_tv, "Level 1");
    }

    @Test
    public void acSlidingHoodSetsFanLightAndDelay() throws Exception {
        Activity hood = hoods.open(new RangeHood(SN, "a31204").delayInFiveMinuteSteps(), SN, 11);
        assertEquals(ACSlidingVentilatorHomeActivity.class, hood.getClass());

        seek(hood, R.id.hook_fan_rl, R.id.dl_fan_seekbar, 3);
        assertShows(hood, R.id.hook_fan_tv, "Level 3");

        hood.findViewById(R.id.hook_light_sw).performClick();
        // This screen's light is a plain switch, so only its icon is checked, not a label.
        StandIns.settle(() -> shows(hood, R.id.hook_light_sw, R.drawable.ic_sw_open));

        hood.findViewById(R.id.hook_delay_rl).performClick();
        // Two rows gives 10 minutes.
        HoodSession.wheel(2);
        HoodSession.confirm();
        assertCountsDown(hood, 10);
    }

    @Test
    public void touchHoodKeepsItsFanWhenVentilationIsChosenAndTogglesLightAndDelay() throws Exception {
        Activity hood = hoods.open(new RangeHood(SN, "a32205").delayInFiveMinuteSteps(), SN, 4);
        assertEquals(ATouchVentilatorHomeActivity.class, hood.getClass());
        seek(hood, R.id.hook_fan_rl, R.id.dl_fan_seekbar, 2);
        assertShows(hood, R.id.hook_fan_tv, "Level 2");

        hood.findViewById(R.id.hook_fan_rl).performClick();
        View ventilation = inDialog(R.id.dl_huanqi);
        // Ventilation is not selected after the fan is set to a level.
        assertFalse(ventilation.isSelected());
        ventilation.performClick();
        HoodSession.confirm();
        // Mode 2 is what ventilation stores in the task, and the fan level must stay at the 2 set
        // before.
        StandIns.settle(() -> hoods.task(SN).getMode() == 2);
        assertEquals(2, hoods.task(SN).getFan_level());
        hood.findViewById(R.id.hook_fan_rl).performClick();
        assertTrue(HoodSession.<View>inDialog(R.id.dl_huanqi).isSelected());
        // Closes the dialog without confirming, so nothing is sent to the hood.
        HoodSession.<View>inDialog(R.id.dl_close).performClick();

        hood.findViewById(R.id.hook_light_sw).performClick();
        StandIns.settle(() -> shows(hood, R.id.hook_light_sw, R.drawable.ic_sw_open));

        hood.findViewById(R.id.hook_delay_sw).performClick();
        // Switching the delay on without a wheel choice counts down from 15 minutes.
        assertCountsDown(hood, 15);
        // Idling the main looper for 300 ms lets the switch settle before it is pressed again to
        // turn the delay off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        hood.findViewById(R.id.hook_delay_sw).performClick();
        assertShows(hood, R.id.hook_delay_tv, "Off");
    }
}
