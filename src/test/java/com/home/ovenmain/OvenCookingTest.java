/*
 * Drives the oven screens end to end under Robolectric through an OvenSession. Each test registers
 * one device on the broker, opens its card from the home tab, taps through dialogs and screens,
 * and checks both the text shown and the task rows the app keeps in its database. A fresh session
 * before each test, stopped after it, keeps devices and app state from carrying over. Some tests
 * first push panel commands so that the app finds the oven already cooking or reserved, and then
 * leads straight to that screen.
 */
package com.home.ovenmain;

import static com.home.ovenmain.OvenSession.click;
import static com.home.ovenmain.OvenSession.clickLabel;
import static com.home.ovenmain.OvenSession.dialog;
import static com.home.ovenmain.OvenSession.settle;
import static com.home.ovenmain.OvenSession.tap;
import static com.home.ovenmain.OvenSession.text;
import static com.home.ovenmain.OvenSession.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.home.basecommom.base.BaseActivity;
import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ihomepro.R;
import com.home.ovenmain.activity.AQKFunctionParamActivity;
import com.home.ovenmain.activity.ATouchOvenMainActivity;
import com.home.ovenmain.activity.OvenFunctionParamActivity;
import com.home.ovenmain.activity.OvenMainActivity;
import com.home.ovenmain.activity.PreHeatActivity;
import com.home.ovenmain.activity.ReservationActivity;
import com.home.ovenmain.activity.WorkActivity;
import com.solrelin.datepicker.temp.TempPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.device.Oven;

/**
 * From a card on the home tab: the oven's and touch oven's functions, favourites,
 * recipes, popular functions, parameters and start; then reservation, preheat, work and the
 * watchdog.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenCookingTest {
    /**
     * Built anew before each test and stopped after it, so every test starts with a new logged-in
     * app and no devices.
     */
    private OvenSession session;

    @Before
    public void setUp() throws Exception {
        session = new OvenSession();
    }

    @After
    public void tearDown() throws Exception {
        // Stops every device the session still holds, then the app; devices already unplugged were
        // removed from that list.
        session.stop();
    }

    /** Another member's phone starts OVEN0001 for ten minutes with a program, as the app's oven screen does. */
    private void startedElsewhere(int temp, boolean preheat, int orderSeconds) throws Exception {
        // LinkedHashMap keeps insertion order, so the program JSON sent below always lists its
        // fields in the same order.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("id", 3011);
        param.put("function_type", 1);
        param.put("name", "Bake");
        param.put("def_temp", temp);
        param.put("minTemp", 50);
        param.put("maxTemp", 250);
        param.put("minTime", 1);
        param.put("maxTime", 600);
        param.put("mode", "01");
        // The program's preheat flag is the string Y or N, while the same choice goes to the panel
        // as a boolean in the next call.
        param.put("is_preheat", preheat ? "Y" : "N");
        // All commands go out in one message as id/value pairs. The program map is sent as a JSON
        // string, which OvenSession types as data_type 2, while the booleans and numbers get 0 and
        // 1. In these tests an orderSeconds of 3600 leads the card to the reservation screen, and
        // 0 leads it to the work screen.
        session.panel("OVEN0001", 11, 600, 12, temp, 41, preheat, 8, orderSeconds, 7, "01", 15, new Gson().toJson(param), 1, true);
    }

    @Test
    public void touchOvenFavouritesOfferTheMemoriesSavedOnTheOven() throws Exception {
        Oven touchOven = session.device("TOUCH001", "Touch oven", 3, new Oven("TOUCH001", "a22201").ordersAsDelay());
        // The panel stores one memory on the oven before the app opens; its cook_time of 2700
        // seconds is what the parameters screen later shows as 00:45.
        session.panel("TOUCH001", 15, "[{\"function_id\":65012,\"name\":\"My grill\",\"cook_temp\":190,\"cook_time\":2700}]");
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof ATouchOvenMainActivity);
        RecyclerView types = oven.findViewById(R.id.function_list_rv);
        // Waits for three function types and for the task's extras to be filled, so the memory
        // sent by the panel is in the database before any tap.
        settle(() -> types.getAdapter().getItemCount() == 3 && !TextUtils.isEmpty(session.db.getOvenTask("TOUCH001").getExtras()));

        // The first tap fetches the programs of the oven's first function; the next one offers the memories.
        tap(types, 2);
        // Four stored parameter rows mark the end of the first tap's fetch, so the second tap runs
        // only after it.
        settle(() -> session.db.getOvenParamDao().loadAll().size() == 4);
        tap(types, 2);
        Dialog saved = dialog(R.id.dl_list_rv);
        // Confirming before any row is picked toasts a request to choose a function; the same
        // dialog object is then used for the real pick.
        click(saved, R.id.dl_confirm);
        assertEquals(oven.getString(R.string.txt_ple_choose_function), toast());
        tap(saved.findViewById(R.id.dl_list_rv), 0);
        click(saved, R.id.dl_confirm);

        Activity param = session.next(oven);
        assertTrue(param instanceof AQKFunctionParamActivity);
        // 190 comes from the memory's cook_temp, and 2700 s is 45 minutes, shown as hours:minutes
        // 00:45.
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("190℃"));
        assertEquals("00:45", text(param, R.id.oven_param_cook_time_tv));
    }

    @Test
    public void ovenFavouritesOpenAFavouriteProgram() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity oven = session.open(0, 1);
        RecyclerView types = oven.findViewById(R.id.function_list_rv);

        // Position 3 of the function list opens the favourites dialog; its row 1 holds the 220
        // degree program checked below.
        tap(types, 3);
        Dialog favourites = dialog(R.id.dl_list_rv);
        click(favourites, R.id.dl_confirm);
        assertEquals(oven.getString(R.string.txt_ple_choose_function), toast());
        tap(favourites.findViewById(R.id.dl_list_rv), 1);
        click(favourites, R.id.dl_confirm);

        Activity param = session.next(oven);
        // The oven_is_collect extra marks the parameters screen as opened from favourites.
        assertTrue(param.getIntent().getBooleanExtra("oven_is_collect", false));
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("220℃"));
    }

    @Test
    public void recipeStartsAndComesBackAsAPopularFunction() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity oven = session.open(0, 1);
        // The recipe label is clicked only after functions of type 1 are in the database.
        settle(() -> !session.db.listOvenFunctions(1).isEmpty());

        clickLabel(oven, R.string.txt_look_recipe);
        Dialog recipes = dialog(R.id.dl_list_rv);
        tap(recipes.findViewById(R.id.dl_list_rv), 1);
        // Passing recipes excludes the first list dialog, which is still showing, so the lookup
        // finds the program dialog opened over it.
        Dialog programs = dialog(R.id.dl_list_rv, recipes);
        tap(programs.findViewById(R.id.dl_list_rv), 0);
        click(programs, R.id.dl_confirm);
        Activity recipe = session.next(oven);
        assertTrue(recipe.getIntent().getBooleanExtra("oven_is_recipe", false));
        settle(() -> text(recipe, R.id.oven_param_temp_tv).equals("180℃"));
        click(recipe, R.id.oven_param_start);
        Activity work = session.next(recipe);

        // The oven's own panel stops it; back on the home tab, the oven offers the recipe as popular.
        session.panel("OVEN0001", 1, false);
        // Leaving work and opening the card again resumes the kept main activity, so the home tab
        // is shown again with the popular list filled.
        session.app.leave(work);
        Activity again = session.open(0, 1);
        RecyclerView popular = again.findViewById(R.id.popular_list_rv);
        tap(popular, 0);
        Activity param = session.next(again);
        // oven_is_popular marks where the screen came from; 180 degrees matches the recipe started
        // above.
        assertTrue(param.getIntent().getBooleanExtra("oven_is_popular", false));
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("180℃"));
    }

    @Test
    public void reservationCancelClosesItsScreen() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        startedElsewhere(180, false, 3600);
        // When a start is pending, the oven screen opens the reservation screen on its own, so
        // next is taken from the screen that open returns.
        Activity reservation = session.next(session.open(0, 1));
        assertTrue(reservation instanceof ReservationActivity);

        click(reservation, R.id.oven_param_start);
        // On this screen the start button cancels; its confirm dialog is found by its content view
        // and confirmed.
        click(dialog(R.id.dl_content), R.id.db_confirm);
        settle(reservation::isFinishing);
        // Cancelling clears the task's start flag as well as closing the screen.
        assertFalse(session.db.getOvenTask("OVEN0001").getStart());
    }

    @Test
    public void reservationMovesThenComesDueThroughPreheatIntoWork() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        startedElsewhere(60, true, 3600);
        Activity oven = session.open(0, 1);
        Activity reservation = session.next(oven);
        assertTrue(reservation instanceof ReservationActivity);

        // A plain oven's screen sends the new start as a time of day.
        LocalTime start = LocalTime.now().plusHours(2).withSecond(0).withNano(0);
        // start has no seconds, so its toString is HH:mm, as the screen shows it; the wait lets
        // the screen fill its first start time before the row is tapped.
        settle(() -> !text(reservation, R.id.oven_param_start_time_tv).isEmpty());
        click(reservation, R.id.oven_param_start_time_rl);
        Dialog chooser = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) chooser.findViewById(R.id.dl_loopview)).setTime(start.toSecondOfDay());
        // setTime takes seconds since midnight, so toSecondOfDay above hands the picker the chosen
        // time of day.
        click(chooser, R.id.dl_confirm);
        settle(() -> text(reservation, R.id.oven_param_start_time_tv).equals(start.toString()));

        // The oven's own panel brings the start forward: the reservation comes due, the oven preheats.
        session.panel("OVEN0001", 8, LocalTime.now().toSecondOfDay() + 2);
        Activity preheat = session.next(reservation);
        assertTrue(preheat instanceof PreHeatActivity);
        // Preheat shows the 60 degrees given to startedElsewhere.
        assertEquals("60℃", text(preheat, R.id.oven_param_temp_tv));
        // The first tap pauses the preheat (the task's pause flag turns true and the button reads
        // start up); the second tap resumes, and the app then moves on to work.
        click(preheat, R.id.oven_param_start);
        settle(() -> session.db.getOvenTask("OVEN0001").getPause());
        assertEquals(preheat.getString(R.string.txt_start_up), text(preheat, R.id.oven_param_start));
        click(preheat, R.id.oven_param_start);

        Activity work = session.next(preheat);
        assertTrue(work instanceof WorkActivity);
        // The task's current temperature reads 60, the same as the target that was sent.
        assertEquals(60, session.db.getOvenTask("OVEN0001").getCurrent_temp());
    }

    @Test
    public void workPausesTakesANewTimeAndStopsToCookOver() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        // With orderSeconds 0 nothing is reserved, so the card passes straight on to the work
        // screen.
        startedElsewhere(180, false, 0);
        Activity work = session.next(session.open(0, 1));
        assertTrue(work instanceof WorkActivity);

        // The one button both pauses and resumes: after the first tap it reads start up, and after
        // the second the task's pause flag is false again.
        click(work, R.id.oven_param_start);
        settle(() -> text(work, R.id.oven_param_start).equals(work.getString(R.string.txt_start_up)));
        click(work, R.id.oven_param_start);
        settle(() -> !session.db.getOvenTask("OVEN0001").getPause());

        click(work, R.id.oven_param_cook_time_rl);
        Dialog chooser = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) chooser.findViewById(R.id.dl_loopview)).setTime(1200);
        // 1200 s is 20 minutes; the check asks only for more than 1100 rather than exactly 1200,
        // which leaves room for time already counted down.
        click(chooser, R.id.dl_confirm);
        settle(() -> session.db.getOvenTask("OVEN0001").getLast_time() > 1100);

        ((BaseActivity<?>) work).back(null);
        // Going back asks for confirmation to stop; confirming clears the task's start flag and
        // shows the cooking-over dialog, whose confirm closes the screen.
        click(dialog(R.id.dl_content), R.id.db_confirm);
        Dialog over = dialog(R.id.dl_title);
        assertEquals(work.getString(R.string.txt_oven_cooking_over), ((TextView) over.findViewById(R.id.dl_title)).getText().toString());
        assertFalse(session.db.getOvenTask("OVEN0001").getStart());
        click(over, R.id.db_confirm);
        assertTrue(work.isFinishing());
    }

    @Test
    public void workScreenClosesWhenTheOvenGoesSilent() throws Exception {
        Oven oven = session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        startedElsewhere(180, false, 0);
        Activity work = session.next(session.open(0, 1));

        // unplug stops the device and drops it from the session, so it answers nothing and
        // tearDown does not stop it again.
        session.unplug(oven);
        // Idling the main looper for 15 seconds of its clock runs the screen's timers without
        // waiting that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertEquals(work.getString(R.string.txt_device_disconnected), toast());
        assertTrue(work.isFinishing());
    }

    @Test
    public void ovenFunctionOpensItsParametersAndStartsWork() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof OvenMainActivity);
        RecyclerView types = oven.findViewById(R.id.function_list_rv);

        // Position 0 opens the first function's program list; row 1 is the 120 degree program
        // checked below.
        tap(types, 0);
        Dialog programs = dialog(R.id.dl_list_rv);
        click(programs, R.id.dl_confirm);
        assertEquals(oven.getString(R.string.txt_ple_choose_function), toast());
        tap(programs.findViewById(R.id.dl_list_rv), 1);
        click(programs, R.id.dl_confirm);
        Activity param = session.next(oven);
        assertTrue(param instanceof OvenFunctionParamActivity);
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("120℃"));

        click(param, R.id.oven_param_temp_rl);
        Dialog temp = dialog(R.id.dl_loopview);
        TempPicker wheel = temp.findViewById(R.id.dl_loopview);
        // The wheel's maximum here is 250, shown as 250℃.
        wheel.setValue(wheel.getMaxValue());
        click(temp, R.id.dl_confirm);
        assertEquals("250℃", text(param, R.id.oven_param_temp_tv));
        click(param, R.id.oven_param_start);

        Activity work = session.next(param);
        assertTrue(work instanceof WorkActivity);
        // Starting a function also records it as popular: the popular list for "1" then holds
        // exactly one entry.
        settle(() -> session.db.getOvenTask("OVEN0001").getCook_temp() == 250);
        assertEquals(1, session.db.listPopularFunctions("1").size());
    }
}
