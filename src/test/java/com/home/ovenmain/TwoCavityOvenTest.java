/*
 * Drives the two-cavity oven screens under Robolectric through an OvenSession that registers one
 * Oven48 and exposes the app's database as session.db. Every test opens the oven from its home
 * card with session.open(0, 1). From there, cavityHome clicks a cavity tile to reach
 * Oven48HomeActivity, and programOf picks the first function and program to land on
 * FragmentOven48Param. The tests then send the program to an order, to preheat and then work, or
 * react to probe changes pushed with session.cavityPanel. Each one checks both the fragment shown
 * and the cavity's task in the database. setUp must register the device before any open call, and
 * tearDown stops the session.
 */
package com.home.ovenmain;

import static com.home.ovenmain.OvenSession.click;
import static com.home.ovenmain.OvenSession.dialog;
import static com.home.ovenmain.OvenSession.settle;
import static com.home.ovenmain.OvenSession.tap;
import static com.home.ovenmain.OvenSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ovenmain.activity.Oven48HomeActivity;
import com.home.ovenmain.activity.Oven48MainActivity;
import com.home.ovenmain.fragment.FragmentOven48Home;
import com.home.ovenmain.fragment.FragmentOven48Order;
import com.home.ovenmain.fragment.FragmentOven48Param;
import com.home.ovenmain.fragment.FragmentOven48Preheat;
import com.home.ovenmain.fragment.FragmentOven48Work;
import com.solrelin.datepicker.temp.TempPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

import standin.device.Oven48;

/**
 * From a card on the home tab: the two-cavity oven shows a cavity that was running before
 * the app opened; each cavity's home leads to its parameters, then to an order, or to preheat and
 * work.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoCavityOvenTest {
    /**
     * Rebuilt in setUp for every test, so no device, database or dialog state carries over from
     * one test to the next.
     */
    private OvenSession session;

    @Before
    public void setUp() throws Exception {
        session = new OvenSession();
        // Registers the device before any screen opens; every database lookup below uses this
        // serial together with cavity_left or cavity_right.
        session.device("OVEN4801", "Double oven", 21, new Oven48("OVEN4801", "a0220m"));
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void cavityRunningBeforeTheAppOpensShows() throws Exception {
        // Sets the right cavity running on the device before the app opens, so the main screen has
        // to learn the state from the device rather than from a tap in the UI.
        session.cavityPanel("OVEN4801", "cavity_right", 11, 600, 12, 180, 20, "Bake", 1, true);
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof Oven48MainActivity);

        // settle polls until the label appears, since the panel state arrives asynchronously. The
        // label joins the mode name and the temperature given above, and only the right cavity's
        // views are expected to show.
        settle(() -> text(oven, R.id.oven_right_work_name).equals("Bake 180℃"));
        assertEquals(View.VISIBLE, oven.findViewById(R.id.oven_right_work_time).getVisibility());
        assertEquals(View.GONE, oven.findViewById(R.id.oven_left_work_name).getVisibility());
    }

    @Test
    public void leftCavityParametersToAnOrderMovedThenCancelled() throws Exception {
        Activity cavity = cavityHome(R.id.oven_left_choose);
        View param = programOf(cavity);

        // Two hours ahead makes the program an order rather than an immediate start; seconds and
        // nanos are dropped so the chooser is fed a whole minute.
        LocalTime end = LocalTime.now().plusHours(2).withSecond(0).withNano(0);
        param.findViewById(R.id.oven_param_end_time_rl).performClick();
        Dialog chooser = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) chooser.findViewById(R.id.dl_loopview)).setTime(end.toSecondOfDay());
        click(chooser, R.id.dl_confirm);
        param.findViewById(R.id.oven_param_start).performClick();

        View order = AppSession.shown(cavity, FragmentOven48Order.class).getView();
        // This test treats cook type 3 on the left cavity's task as the stored order, and the
        // right cavity's task must stay not started, which shows the order touches only the chosen
        // cavity.
        settle(() -> session.db.getOvenTaskByCavity("OVEN4801", "cavity_left").getCookType() == 3);
        assertFalse(session.db.getOvenTaskByCavity("OVEN4801", "cavity_right").getStart());

        // The cavity's screen sends the moved start as a delay.
        LocalTime start = LocalTime.now().plusHours(3).withSecond(0).withNano(0);
        order.findViewById(R.id.oven_param_start_time_rl).performClick();
        Dialog mover = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) mover.findViewById(R.id.dl_loopview)).setTime(start.toSecondOfDay());
        click(mover, R.id.dl_confirm);
        // With zero seconds, LocalTime.toString gives HH:mm, for example 15:07, which is the text
        // the start-time field is expected to show.
        settle(() -> ((TextView) order.findViewById(R.id.oven_param_start_time_tv)).getText().toString().equals(start.toString()));
        long wait = session.db.getOvenTaskByCavity("OVEN4801", "cavity_left").getLast_time();
        // getLast_time holds the delay in seconds until the moved start. floorMod over a day
        // covers a start past midnight: at 23:30 a start of 02:30 gives 9000 - 84600 = -75600, and
        // floorMod yields 10800, three hours. The 60-second margin absorbs the seconds dropped
        // from start and the time spent between the two clock reads.
        assertTrue(wait + " s", Math.abs(wait - Math.floorMod(start.toSecondOfDay() - LocalTime.now().toSecondOfDay(), 24 * 3600)) < 60);
        order.findViewById(R.id.oven_param_start).performClick();
        // Pressing start on a running order asks for confirmation in a content dialog; confirming
        // cancels the order, and the left task then reports not started.
        click(dialog(R.id.dl_content), R.id.db_confirm);
        settle(() -> !session.db.getOvenTaskByCavity("OVEN4801", "cavity_left").getStart());
        AppSession.shown(cavity, FragmentOven48Home.class);
    }

    @Test
    public void rightCavityPreheatsThenWorksToCookOver() throws Exception {
        Activity cavity = cavityHome(R.id.oven_right_choose);
        View param = programOf(cavity);
        param.findViewById(R.id.oven_param_temp_rl).performClick();
        Dialog temp = dialog(R.id.dl_loopview);
        TempPicker wheel = temp.findViewById(R.id.dl_loopview);
        // The wheel's minimum is the lowest temperature the picker allows, and the assertion below
        // pins it as 50℃.
        wheel.setValue(wheel.getMinValue());
        click(temp, R.id.dl_confirm);
        assertEquals("50℃", ((TextView) param.findViewById(R.id.oven_param_temp_tv)).getText().toString());
        // Turns preheat on, so starting passes through FragmentOven48Preheat before
        // FragmentOven48Work.
        param.findViewById(R.id.oven_function_preheat_sw_iv).performClick();
        param.findViewById(R.id.oven_param_start).performClick();

        AppSession.shown(cavity, FragmentOven48Preheat.class);
        View work = AppSession.shown(cavity, FragmentOven48Work.class).getView();
        // The task keeps the temperature chosen on the wheel, not the program's default of 180.
        assertEquals(50, session.db.getOvenTaskByCavity("OVEN4801", "cavity_right").getCurrent_temp());
        work.findViewById(R.id.oven_param_start).performClick();
        // Stopping work takes two confirmations: first the content dialog, then the dialog with a
        // title that ends the cook. After both, the cavity returns to its home and the right task
        // is no longer started.
        click(dialog(R.id.dl_content), R.id.db_confirm);
        click(dialog(R.id.dl_title), R.id.db_confirm);
        AppSession.shown(cavity, FragmentOven48Home.class);
        assertFalse(session.db.getOvenTaskByCavity("OVEN4801", "cavity_right").getStart());
    }

    @Test
    public void probeTakenOutGivesTheProgramItsCookTimeBack() throws Exception {
        Activity cavity = cavityHome(R.id.oven_left_choose);
        View param = programOf(cavity);
        TextView cookTime = param.findViewById(R.id.oven_param_cook_time_tv);
        // Reporting the probe inserted in the left cavity turns the cook-time field into a probe
        // target shown as 60℃; reporting it removed must bring back the program's 12:00.
        session.cavityPanel("OVEN4801", "cavity_left", 13, true);
        settle(() -> cookTime.getText().toString().equals("60℃"));
        session.cavityPanel("OVEN4801", "cavity_left", 13, false);
        settle(() -> cookTime.getText().toString().equals("12:00"));
        param.findViewById(R.id.oven_param_start).performClick();
        settle(() -> session.db.getOvenTaskByCavity("OVEN4801", "cavity_left").getStart());
        // 12:00 is read as hours and minutes, so the stored cook time is 12 * 3600 = 43200
        // seconds.
        assertEquals(12 * 3600, session.db.getOvenTaskByCavity("OVEN4801", "cavity_left").getCook_time());
    }

    /** Opens the oven from its card, then the cavity tile given: that cavity's home. */
    private Activity cavityHome(int tile) throws Exception {
        // session.next(oven) returns the activity that the tile click started from the oven
        // screen.
        Activity oven = session.open(0, 1);
        click(oven, tile);
        Activity cavity = session.next(oven);
        assertTrue(cavity instanceof Oven48HomeActivity);
        return cavity;
    }

    /** Picks the cavity's first mode and its first program: the parameters page. */
    private View programOf(Activity cavity) throws Exception {
        Fragment home = AppSession.shown(cavity, FragmentOven48Home.class);
        tap(home.getView().findViewById(R.id.function_list_rv), 0);
        Dialog programs = dialog(R.id.dl_list_rv);
        tap(programs.findViewById(R.id.dl_list_rv), 0);
        click(programs, R.id.dl_confirm);
        View param = AppSession.shown(cavity, FragmentOven48Param.class).getView();
        // Waits for the program's default 180℃ so callers start from fully loaded parameters.
        settle(() -> ((TextView) param.findViewById(R.id.oven_param_temp_tv)).getText().toString().equals("180℃"));
        return param;
    }
}
