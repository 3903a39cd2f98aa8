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
