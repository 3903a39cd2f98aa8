/*
 * Tests the ovens' settings screen, which is reached from the oven screen's title bar. settings()
 * is the shared step: it taps the right title icon, takes the screen the app starts and checks
 * that it is OvenSettingActivity. Each test then changes a setting and waits for the change to
 * appear on screen and in the database, or in the toast and the next started activity.
 */
package com.home.ovenmain;

import static com.home.ovenmain.OvenSession.click;
import static com.home.ovenmain.OvenSession.clickLabel;
import static com.home.ovenmain.OvenSession.dialog;
import static com.home.ovenmain.OvenSession.settle;
import static com.home.ovenmain.OvenSession.text;
import static com.home.ovenmain.OvenSession.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.home.basecommom.view.WorkTimeChooseView;
import com.home.ihomepro.R;
import com.home.ihomepro.activity.MainActivity;
import com.home.ovenmain.activity.OvenSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.device.Oven;

/**
 * From a card on the home tab: the oven's settings screen renames the oven, turns its
 * notices off, opens its log, sets child lock, unit and alarm, calibrates its clock, updates its
 * module and unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenSettingTest {
    /**
     * Built anew before each test and stopped after it, so every test starts without devices.
     */
    private OvenSession session;

    @Before
    public void setUp() throws Exception {
        session = new OvenSession();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private Activity settings(Activity oven) throws Exception {
        click(oven, R.id.base_title_right_iv);
        Activity settings = session.next(oven);
        assertTrue(settings instanceof OvenSettingActivity);
        return settings;
    }

    @Test
    public void renamePushLogAndUnbind() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity settings = settings(session.open(0, 1));

        click(settings, R.id.oven_set_name_rl);
        Dialog rename = dialog(R.id.dl_input_et);
        ((EditText) rename.findViewById(R.id.dl_input_et)).setText("");
        // An empty name is refused with a toast; the same dialog then takes the new name.
        click(rename, R.id.db_confirm);
        assertEquals(settings.getString(R.string.txt_oven_ple_enter_name), toast());
        ((EditText) rename.findViewById(R.id.dl_input_et)).setText("Kitchen oven");
        click(rename, R.id.db_confirm);
        settle(() -> text(settings, R.id.oven_set_name_tv).equals("Kitchen oven"));
        // The new name is also stored on the device row found by serial.
        assertEquals("Kitchen oven", session.db.getDeviceSnId("OVEN0001").getName());

        ImageView push = settings.findViewById(R.id.oven_set_push_sw);
        click(settings, R.id.oven_set_push_sw);
        // The push icon turns to ic_oven_close, and the update toast confirms the change.
        settle(() -> shadowOf(push.getDrawable()).getCreatedFromResId() == R.mipmap.ic_oven_close);
        assertEquals(settings.getString(R.string.txt_update_ok), toast());

        click(settings, R.id.oven_set_log_rl);
        // getNextStartedActivity takes the log screen's intent off the queue, so the unbind check
        // below sees the next one.
        settle(() -> shadowOf(session.application).peekNextStartedActivity() != null);
        assertEquals("OVEN0001", shadowOf(session.application).getNextStartedActivity().getStringExtra("device_sn"));

        clickLabel(settings, R.string.txt_remove_device);
        // Confirming the unbind prompt sends the app back to MainActivity and closes the settings
        // screen.
        click(dialog(R.id.dl_content), R.id.db_confirm);
        settle(() -> settings.getString(R.string.txt_unbind_device_ok).equals(toast()));
        assertEquals(MainActivity.class.getName(), shadowOf(session.application).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void childLockAndUnitComeBackFromTheOven() throws Exception {
        session.device("OVEN0001", "Oven", 1, new Oven("OVEN0001", "a02202"));
        Activity settings = settings(session.open(0, 1));
        // Waits for the unit to read Celsius before anything changes; for this oven with parent id
        // 1 the alarm row is gone.
        settle(() -> text(settings, R.id.oven_set_temp_unit_tv).equals(settings.getString(R.string.txt_degree_centigrade)));
        assertEquals(View.GONE, settings.findViewById(R.id.oven_set_alarm_rl).getVisibility());

        click(settings, R.id.oven_set_child_sw);
        // The child lock switch shows up as the task's child_lock flag.
        settle(() -> session.db.getOvenTask("OVEN0001").getChild_lock());

        click(settings, R.id.oven_set_temp_unit_rl);
        // The unit dialog is found by its Fahrenheit option, which is picked before confirming.
        Dialog unit = dialog(R.id.dl_fahrenheit);
        click(unit, R.id.dl_fahrenheit);
        click(unit, R.id.dl_confirm);
        settle(() -> text(settings, R.id.oven_set_temp_unit_tv).equals(settings.getString(R.string.txt_oven_fahrenheit)));
        // Choosing Fahrenheit clears the task's isUnitC flag.
        assertFalse(session.db.getOvenTask("OVEN0001").getIsUnitC());
    }

    @Test
    public void touchOvenAlarmCalibrationAndModuleUpdate() throws Exception {
        // The backend offers module version 1.1.0 for model-3 before the device is added.
        session.app.standIns.backend.getProducts().publishModule("model-3", "1.1.0");
        // Bound by MAC with parent id 3, this touch oven's settings show the alarm row.
        session.moduleDevice("A1B2C3D4E5F6", "Touch oven", 3, new Oven("A1B2C3D4E5F6", "a22201").ordersAsDelay());
        Activity settings = settings(session.open(0, 1));

        click(settings, R.id.oven_set_alarm_rl);
        Dialog alarm = dialog(R.id.dl_loopview);
        ((WorkTimeChooseView) alarm.findViewById(R.id.dl_loopview)).setTime(7 * 3600);
        // 7 * 3600 is 25200 s, 07:00; the task's alarm must equal it.
        click(alarm, R.id.dl_confirm);
        settle(() -> session.db.getOvenTask("A1B2C3D4E5F6").getAlarm() == 7 * 3600);

        click(settings, R.id.oven_time_xz_rl);
        click(dialog(R.id.dl_content), R.id.db_confirm);
        Dialog calibrated = dialog(R.id.dl_title);
        assertEquals(settings.getString(R.string.txt_successful_calibration), ((TextView) calibrated.findViewById(R.id.dl_title)).getText().toString());
        // getString with an empty argument, trimmed, gives the fixed part of the last-calibration
        // text, which the row must start with.
        assertTrue(text(settings, R.id.oven_set_time_calibration_tv).startsWith(settings.getString(R.string.txt_last_calibration, "").trim()));

        // The update is tapped only once the row shows the offered v1.1.0.
        settle(() -> text(settings, R.id.module_version_tv).endsWith("v1.1.0"));
        click(settings, R.id.set_module_update_rl);
        // This dialog is found by its own btn_confirm id, unlike the others' db_confirm.
        click(dialog(R.id.btn_confirm), R.id.btn_confirm);
        settle(() -> settings.getString(R.string.txt_update_success).equals(toast()));
        // After the update the version row reads exactly v1.1.0.
        assertEquals("v1.1.0", text(settings, R.id.module_version_tv));
    }
}
