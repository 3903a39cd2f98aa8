/*
 * Robolectric tests that go from a card on the home tab to the two kinds of oven screens. Each
 * test builds a fresh OvenSession and registers one device with an Oven or TimerOven object
 * through session.device. It then opens the card with session.open(0, 1) and follows every new
 * screen with session.next(previous). Outcomes are checked both on screen, through the OvenSession
 * helpers text, toast and dialog, and in the tasks kept in session.db. pickTime wraps the shared
 * time picker dialog and waits for it to close before the next step.
 */
package com.home.ovenmain;

import static com.home.ovenmain.OvenSession.click;
import static com.home.ovenmain.OvenSession.dialog;
import static com.home.ovenmain.OvenSession.settle;
import static com.home.ovenmain.OvenSession.tap;
import static com.home.ovenmain.OvenSession.text;
import static com.home.ovenmain.OvenSession.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.database.DatabaseOpenHelper;

import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ihomepro.R;
import com.home.ovenmain.activity.AQKFunctionParamActivity;
import com.home.ovenmain.activity.AQKOvenHomeActivity;
import com.home.ovenmain.activity.GeneralOvenTimerActivity;
import com.home.ovenmain.activity.OvenTimerReservationActivity;
import com.home.ovenmain.activity.OvenTimerSettingActivity;
import com.home.ovenmain.activity.OvenTimerWorkActivity;
import com.home.ovenmain.activity.WorkActivity;
import com.solrelin.datepicker.temp.TempPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalTime;

import standin.device.Oven;
import standin.device.TimerOven;

/**
 * From a card on the home tab: the AQK (steam) oven's modes, stored modes,
 * parameters, start and work; the timer oven's work, pause, stop, reservation and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenKindsTest {
    private OvenSession session;

    @Before
    public void setUp() throws Exception {
        // Every test gets its own session, and tearDown stops it.
        session = new OvenSession();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void steamOvenModeParametersStartAndWork() throws Exception {
        // The 14 given here is the same number whose oven functions the tests wait for in
        // session.db.
        session.device("STEAM001", "Steam oven", 14, new Oven("STEAM001", "a12201").ordersAsDelay());
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof AQKOvenHomeActivity);
        // The mode chooser is opened only once the functions for 14 are stored in the database.
        settle(() -> !session.db.listOvenFunctions(14).isEmpty());

        click(oven, R.id.aqk_choose_mode_rl);
        Dialog modes = dialog(R.id.dl_list_rv);
        // Confirming before any mode is chosen only gives a toast, so row 0 is then tapped and
        // confirmed.
        click(modes, R.id.dl_confirm);
        assertEquals(oven.getString(R.string.txt_ple_choose_function), toast());
        tap(modes.findViewById(R.id.dl_list_rv), 0);
        click(modes, R.id.dl_confirm);
        Activity param = session.next(oven);
        assertTrue(param instanceof AQKFunctionParamActivity);
        // The first mode's own temperature, 180℃, must show before it is changed.
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("180℃"));

        click(param, R.id.oven_param_temp_rl);
        Dialog temp = dialog(R.id.dl_loopview);
        TempPicker wheel = temp.findViewById(R.id.dl_loopview);
        // Moving the wheel to its minimum and confirming shows 50℃, so the lowest temperature this
        // picker offers is 50.
        wheel.setValue(wheel.getMinValue());
        click(temp, R.id.dl_confirm);
        assertEquals("50℃", text(param, R.id.oven_param_temp_tv));
        click(param, R.id.oven_param_start);

        Activity work = session.next(param);
        assertTrue(work instanceof WorkActivity);
        // Starting writes the task. The temperature is the chosen 50, and the cook time stays
        // 1800, the mode's 30 minutes that show as 00:30 in the next test.
        settle(() -> session.db.getOvenTask("STEAM001").getStart());
        assertEquals(50, session.db.getOvenTask("STEAM001").getCook_temp());
        assertEquals(1800, session.db.getOvenTask("STEAM001").getCook_time());
    }

    @Test
    public void steamOvenUnansweredStartKeepsTheModesCookTime() throws Exception {
        Oven steam = session.device("STEAM001", "Steam oven", 14, new Oven("STEAM001", "a12201").ordersAsDelay());
        Activity oven = session.open(0, 1);
        settle(() -> !session.db.listOvenFunctions(14).isEmpty());
        click(oven, R.id.aqk_choose_mode_rl);
        Dialog modes = dialog(R.id.dl_list_rv);
        tap(modes.findViewById(R.id.dl_list_rv), 0);
        click(modes, R.id.dl_confirm);
        Activity param = session.next(oven);
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("180℃"));

        // The oven is off the broker when the start goes out, so the wait ends as offline; back on,
        // its panel turns to Fahrenheit.
        session.unplug(steam);
        click(param, R.id.oven_param_start);
        // Ten seconds on the main looper let the start's wait run out, so the offline toast
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(param.getString(R.string.txt_check_device_offline), toast());
        // A new Oven with the same id joins the broker, and the finally block stops it even when
        // an assertion fails.
        Oven back = new Oven("STEAM001", "a12201");
        back.start(session.app.standIns.broker.uri());
        try {
            session.panel("STEAM001", 5, false);
            settle(() -> text(param, R.id.oven_param_temp_tv).endsWith("℉"));
            // The unit changes to Fahrenheit, but the cook time stays 00:30, the mode's time,
            // because the unanswered start did not replace it.
            assertEquals("00:30", text(param, R.id.oven_param_cook_time_tv));
        } finally {
            back.stop();
        }
    }

    @Test
    public void steamOvenOffersTheModesStoredOnIt() throws Exception {
        session.device("STEAM001", "Steam oven", 14, new Oven("STEAM001", "a12201").ordersAsDelay());
        // The one stored mode carries cook_temp 95 and cook_time 1200. That shows later as 95℃ and
        // 00:20, since 1200 seconds is 20 minutes.
        session.panel("STEAM001", 15, "[{\"function_id\":112,\"name\":\"Gentle steam\",\"cook_temp\":95,\"cook_time\":1200}]");
        Activity oven = session.open(0, 1);
        // Both the function list and the task's extras must be filled before the recipe button is
        // used.
        settle(() -> !session.db.listOvenFunctions(14).isEmpty() && !TextUtils.isEmpty(session.db.getOvenTask("STEAM001").getExtras()));

        // The first tap fetches the oven's programs; the next one offers the stored modes.
        click(oven, R.id.oven_look_recipe);
        // The second tap waits until the param table holds two rows.
        settle(() -> session.db.getOvenParamDao().loadAll().size() == 2);
        click(oven, R.id.oven_look_recipe);
        Dialog stored = dialog(R.id.dl_list_rv);
        tap(stored.findViewById(R.id.dl_list_rv), 0);
        click(stored, R.id.dl_confirm);

        Activity param = session.next(oven);
        assertTrue(param instanceof AQKFunctionParamActivity);
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("95℃"));
        assertEquals("00:20", text(param, R.id.oven_param_cook_time_tv));
    }

    @Test
    public void timerOvenRefusesNoTimeThenWorksPausesAndStops() throws Exception {
        // The timer oven is registered as 10 and opens GeneralOvenTimerActivity rather than the
        // AQK screen.
        session.device("TIMER001", "Timer oven", 10, new TimerOven("TIMER001", "a0140d"));
        Activity timer = session.open(0, 1);
        assertTrue(timer instanceof GeneralOvenTimerActivity);
        assertEquals("00:30", text(timer, R.id.oven_param_cook_time_tv));
        // No end time shows until one is picked.
        assertEquals("", text(timer, R.id.oven_param_end_time_tv));

        // A cook time of 0 seconds is refused with a toast, while 600 seconds shows as 00:10 on
        // the work screen.
        pickTime(timer, R.id.oven_param_cook_time_rl, 0);
        click(timer, R.id.oven_param_start);
        assertEquals(timer.getString(R.string.xt_ple_choose_work_time), toast());
        pickTime(timer, R.id.oven_param_cook_time_rl, 600);
        click(timer, R.id.oven_param_start);

        Activity work = session.next(timer);
        assertTrue(work instanceof OvenTimerWorkActivity);
        settle(() -> text(work, R.id.oven_param_cook_time_tv).equals("00:10"));
        // On the work screen the same button pauses. Its label turns to the start-up text and the
        // task records the pause.
        click(work, R.id.oven_param_start);
        settle(() -> text(work, R.id.oven_param_start).equals(work.getString(R.string.txt_start_up)));
        assertTrue(session.db.getOvenTimerTask("TIMER001").getPause());

        ((BaseActivity<?>) work).back(null);
        click(dialog(R.id.dl_content), R.id.db_confirm);
        Dialog over = dialog(R.id.dl_title);
        assertFalse(session.db.getOvenTimerTask("TIMER001").getStart());
        click(over, R.id.db_confirm);
        settle(work::isFinishing);

        // An app update that upgrades the database keeps the timer oven's task.
        DatabaseOpenHelper upgrade = new DatabaseOpenHelper(work, "alsmai_smart", null);
        // Running the upgrade from 1 to 2 on the same database name, then reading through
        // session.db, checks that the timer task survives it.
        upgrade.onUpgrade(upgrade.getWritableDb(), 1, 2);
        assertNotNull(session.db.getOvenTimerTask("TIMER001"));
    }

    @Test
    public void timerOvenReservationMovesItsEndAndCancels() throws Exception {
        session.device("TIMER001", "Timer oven", 10, new TimerOven("TIMER001", "a0140d"));
        Activity timer = session.open(0, 1);
        // Seconds and nanos are zeroed so that LocalTime.toString gives the hour and minute form
        // the screen text is compared with.
        LocalTime end = LocalTime.now().plusHours(2).withSecond(0).withNano(0);
        pickTime(timer, R.id.oven_param_end_time_rl, end.toSecondOfDay());
        click(timer, R.id.oven_param_start);

        Activity reservation = session.next(timer);
        assertTrue(reservation instanceof OvenTimerReservationActivity);
        // The start shown is the end minus the default 30 minutes: an end of 16:00 shows a start
        // of 15:30.
        settle(() -> text(reservation, R.id.order_oven_start_time_tv).equals(end.minusMinutes(30).toString()));
        LocalTime later = end.plusHours(1);
        // Moving the end an hour later moves the start with it. An end of 17:00 gives a start of
        // 16:30.
        pickTime(reservation, R.id.oven_param_end_time_rl, later.toSecondOfDay());
        settle(() -> text(reservation, R.id.order_oven_start_time_tv).equals(later.minusMinutes(30).toString()));

        // On the reservation screen this button cancels after confirmation. The screen finishes
        // and the task is left not started.
        click(reservation, R.id.oven_param_start);
        click(dialog(R.id.dl_content), R.id.db_confirm);
        settle(reservation::isFinishing);
        assertFalse(session.db.getOvenTimerTask("TIMER001").getStart());
    }

    @Test
    public void timerOvenSettingsRenamePushAndCalibrate() throws Exception {
        session.device("TIMER001", "Timer oven", 10, new TimerOven("TIMER001", "a0140d"));
        Activity timer = session.open(0, 1);
        click(timer, R.id.base_title_right_iv);
        Activity settings = session.next(timer);
        assertTrue(settings instanceof OvenTimerSettingActivity);
        // This oven's settings keep the module update row hidden.
        assertFalse(settings.findViewById(R.id.set_module_update_rl).isShown());

        click(settings, R.id.oven_set_name_rl);
        Dialog rename = dialog(R.id.dl_input_et);
        ((EditText) rename.findViewById(R.id.dl_input_et)).setText("");
        click(rename, R.id.db_confirm);
        assertEquals(settings.getString(R.string.txt_oven_ple_enter_name), toast());
        ((EditText) rename.findViewById(R.id.dl_input_et)).setText("Toaster");
        click(rename, R.id.db_confirm);
        settle(() -> text(settings, R.id.oven_set_name_tv).equals("Toaster"));

        click(settings, R.id.oven_set_push_sw);
        // The push switch is an ImageView, so its state is read from the resource its drawable was
        // made from; ic_oven_close means off.
        settle(() -> shadowOf(((android.widget.ImageView) settings.findViewById(R.id.oven_set_push_sw)).getDrawable())
                .getCreatedFromResId() == R.mipmap.ic_oven_close);

        // Calibration is checked through this task's time_aligned, so the task must exist first.
        settle(() -> session.db.getOvenTimerTask("TIMER001") != null);
        click(settings, R.id.oven_time_xz_rl);
        click(dialog(R.id.dl_content), R.id.db_confirm);
        Dialog calibrated = dialog(R.id.dl_title);
        assertEquals(settings.getString(R.string.txt_successful_calibration), ((TextView) calibrated.findViewById(R.id.dl_title)).getText().toString());
        // After a confirmed calibration, the success title shows and the task's time_aligned is
        // above zero.
        assertTrue(session.db.getOvenTimerTask("TIMER001").getTime_aligned() > 0);
    }

    /** Opens the time picker of a row, picks the time (seconds) and confirms. */
    private static void pickTime(Activity screen, int row, int seconds) throws Exception {
        click(screen, row);
        Dialog picker = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) picker.findViewById(R.id.dl_loopview)).setTime(seconds);
        click(picker, R.id.dl_confirm);
        // Waiting until the picker has closed lets the caller's next click reach the screen with
        // the picked time applied.
        settle(() -> !picker.isShowing());
    }
}
