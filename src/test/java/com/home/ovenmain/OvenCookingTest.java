package com.home.ovenmain;

import static com.home.ovenmain.OvenSession.click;
import static com.home.ovenmain.OvenSession.dialog;
import static com.home.ovenmain.OvenSession.settle;
import static com.home.ovenmain.OvenSession.tap;
import static com.home.ovenmain.OvenSession.text;
import static com.home.ovenmain.OvenSession.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.home.ihomepro.R;
import com.home.ovenmain.activity.AQKFunctionParamActivity;
import com.home.ovenmain.activity.ATouchOvenMainActivity;
import com.home.ovenmain.activity.OvenFunctionParamActivity;
import com.home.ovenmain.activity.OvenMainActivity;
import com.home.ovenmain.activity.WorkActivity;
import com.solrelin.datepicker.temp.TempPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Oven;

/**
 * Jobs 23 and 24 from a card on the home tab: the oven's and touch oven's functions, favourites,
 * recipes, popular functions, parameters and start; then reservation, preheat, work and the
 * watchdog.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenCookingTest {
    private OvenSession session;

    @Before
    public void setUp() throws Exception {
        session = new OvenSession();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void touchOvenFavouritesOfferTheMemoriesSavedOnTheOven() throws Exception {
        Oven touchOven = session.device("TOUCH001", "Touch oven", 3, new Oven("TOUCH001", "a22201").ordersAsDelay());
        String memories = "[{\\\"function_id\\\":65012,\\\"name\\\":\\\"My grill\\\",\\\"cook_temp\\\":190,\\\"cook_time\\\":2700}]";
        session.panel("TOUCH001", "{\"cmd_id\":15,\"data_type\":2,\"value\":\"" + memories + "\"}");
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof ATouchOvenMainActivity);
        RecyclerView types = oven.findViewById(R.id.function_list_rv);
        settle(() -> types.getAdapter().getItemCount() == 3 && !session.db.getOvenTask("TOUCH001").getExtras().isEmpty());

        // The first tap fetches the programs of the oven's first function; the next one offers the memories.
        tap(types, 2);
        settle(() -> session.db.getOvenParamDao().loadAll().size() == 4);
        tap(types, 2);
        Dialog saved = dialog(R.id.dl_list_rv);
        click(saved, R.id.dl_confirm);
        assertEquals(oven.getString(R.string.txt_ple_choose_function), toast());
        tap(saved.findViewById(R.id.dl_list_rv), 0);
        click(saved, R.id.dl_confirm);

        Activity param = session.next(oven);
        assertTrue(param instanceof AQKFunctionParamActivity);
        settle(() -> text(param, R.id.oven_param_temp_tv).equals("190℃"));
        assertEquals("00:45", text(param, R.id.oven_param_cook_time_tv));
    }

    @Test
    public void ovenFunctionOpensItsParametersAndStartsWork() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity oven = session.open(0, 1);
        assertTrue(oven instanceof OvenMainActivity);
        RecyclerView types = oven.findViewById(R.id.function_list_rv);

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
        wheel.setValue(wheel.getMaxValue());
        click(temp, R.id.dl_confirm);
        assertEquals("250℃", text(param, R.id.oven_param_temp_tv));
        click(param, R.id.oven_param_start);

        Activity work = session.next(param);
        assertTrue(work instanceof WorkActivity);
        settle(() -> session.db.getOvenTask("OVEN0001").getCook_temp() == 250);
        assertEquals(1, session.db.listPopularFunctions("1").size());
    }
}
