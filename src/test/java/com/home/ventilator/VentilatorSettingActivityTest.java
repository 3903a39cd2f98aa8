/*
 * Tests the range-hood settings screen, reached from the title bar of the hood's screen through
 * settings(). Each test binds one hood with HoodSession and checks the result of a settings action
 * in several places. The child lock and module version are checked in the hood's task. Notices
 * come through the backend's device log, and renames show on the hood's own title. The unbind is
 * checked through the home tab's card list after the backend has listed devices again. Moving
 * between screens relies on pausing or leaving one activity before taking the next with
 * session.next or resume.
 */
package com.home.ventilator;

import static com.home.ventilator.HoodSession.assertShows;
import static com.home.ventilator.HoodSession.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.activity.DeviceNotifyListActivity;
import com.home.ihomepro.activity.MainActivity;
import com.home.ihomepro.fragment.FragmentHome;
import com.home.ventilator.activity.VentilatorSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandIns;
import standin.device.RangeHood;

/**
 * A range hood's settings, opened from its screen's title bar: child lock through the hood,
 * rename (an empty name refused, the new name on the hood's screen), push, the hood's log, module
 * update for a hood bound by its module's MAC, and unbind back to a home tab without its card.
 */
@RunWith(RobolectricTestRunner.class)
public class VentilatorSettingActivityTest {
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

    /**
     * Pausing the hood screen lets the activity started by the title icon take over, and it must
     * be VentilatorSettingActivity.
     */
    private Activity settings(Activity hood) throws Exception {
        hood.findViewById(R.id.base_title_right_iv).performClick();
        hoods.session.pause(hood);
        Activity settings = hoods.session.next();
        assertEquals(VentilatorSettingActivity.class, settings.getClass());
        return settings;
    }

    private static boolean shows(Activity screen, int id, int drawable) {
        // The switches are told apart by the resource id of their drawable.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId() == drawable;
    }

    @Test
    public void childLockPushAndLog() throws Exception {
        // The notice is added before the hood opens, so the log screen finds exactly one entry.
        hoods.session.standIns.backend.getFamilies().addDeviceNotice(SN, "Clean the grease filter", "The filter has run 30 hours.");
        Activity settings = settings(hoods.open(new RangeHood(SN, "a32201"), SN, 2));

        settings.findViewById(R.id.oven_set_child_sw).performClick();
        StandIns.settle(() -> shows(settings, R.id.oven_set_child_sw, R.drawable.ic_sw_open));
        // The switch icon changes only after the hood answers, and the task then records the child
        // lock as on.
        assertTrue(hoods.task(SN).getChild_lock());

        // Push starts switched on; turning it off shows a different close icon from a mipmap
        // rather than a drawable.
        assertTrue(shows(settings, R.id.oven_set_push_sw, R.drawable.ic_sw_open));
        settings.findViewById(R.id.oven_set_push_sw).performClick();
        StandIns.settle(() -> shows(settings, R.id.oven_set_push_sw, R.mipmap.ic_hook_close));

        settings.findViewById(R.id.oven_set_log_rl).performClick();
        hoods.session.pause(settings);
        Activity log = hoods.session.next();
        assertEquals(DeviceNotifyListActivity.class, log.getClass());
        RecyclerView rows = log.findViewById(R.id.list_rv);
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // The list is laid out so row 0 exists and its title can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertEquals("Clean the grease filter", ((TextView) rows.getChildAt(0).findViewById(R.id.item_msg_title)).getText().toString());
    }

    @Test
    public void renameRefusesAnEmptyNameAndTheHoodScreenShowsTheNewOne() throws Exception {
        Activity hood = hoods.open(new RangeHood(SN, "a32201"), SN, 2);
        Activity settings = settings(hood);
        assertShows(settings, R.id.oven_set_name_tv, "Kitchen hood");

        settings.findViewById(R.id.oven_set_name_rl).performClick();
        EditText name = inDialog(R.id.dl_input_et);
        name.setText("");
        HoodSession.<View>inDialog(R.id.db_confirm).performClick();
        // An empty name is refused with a toast and the dialog stays open, so the same EditText is
        // reused below.
        assertEquals(settings.getString(R.string.txt_ple_enter_name), ShadowToast.getTextOfLatestToast());

        name.setText("Range hood");
        HoodSession.<View>inDialog(R.id.db_confirm).performClick();
        assertShows(settings, R.id.oven_set_name_tv, "Range hood");

        hoods.session.leave(settings);
        // Leaving settings and resuming the hood screen must refresh its title with the new name.
        hoods.session.resume(hood);
        assertShows(hood, R.id.base_title_tv, "Range hood");
    }

    @Test
    public void moduleUpdateInstallsTheNewerFirmwareAndReopenedSettingsOfferNoUpdate() throws Exception {
        String mac = "A4CF12000009";
        // The backend offers module version 1.0.2, newer than the hood's, so settings show the
        // update row.
        hoods.session.standIns.backend.getProducts().publishModule("model-9", "1.0.2");
        Activity hood = hoods.openByMac(new RangeHood(mac, "a31203").delayInFiveMinuteSteps(), mac, 9);
        Activity settings = settings(hood);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.set_module_update_rl).getVisibility());
        assertShows(settings, R.id.module_version_tv, "New version available v1.0.2");

        settings.findViewById(R.id.set_module_update_rl).performClick();
        HoodSession.<View>inDialog(R.id.btn_confirm).performClick();
        // Waits for the success toast, because the update completes asynchronously.
        StandIns.settle(() -> settings.getString(R.string.txt_update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertShows(settings, R.id.module_version_tv, "v1.0.2");

        hoods.session.leave(settings);
        hoods.session.resume(hood);
        Activity again = settings(hood);
        // Waits until the task holds the new version, so the reopened settings read 1.0.2.
        StandIns.settle(() -> "1.0.2".equals(hoods.task(mac).getVersion()));
        assertShows(again, R.id.module_version_tv, "v1.0.2");
        Dialog offered = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.set_module_update_rl).performClick();
        // With no newer version left, tapping the update row opens no dialog, and the latest
        // dialog is still the one captured before the tap.
        assertSame(offered, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unbindLeavesAHomeTabWithoutTheHood() throws Exception {
        Activity settings = settings(hoods.open(new RangeHood(SN, "a32201"), SN, 2));
        // The number of device listings seen so far, compared below to detect a refresh after the
        // unbind.
        long listed = listings();

        settings.findViewById(R.id.oven_set_remove_device).performClick();
        HoodSession.<View>inDialog(R.id.db_confirm).performClick();
        Activity main = hoods.session.next();
        assertEquals(MainActivity.class, main.getClass());
        // The unbind returns to MainActivity with a success toast and finishes the settings
        // screen.
        assertEquals(settings.getString(R.string.txt_unbind_device_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        RecyclerView cards = AppSession.shown(main, FragmentHome.class).getView().findViewById(R.id.list_rv);
        // A listing after the unbind means the home tab has asked for devices again, after which
        // its card list must be empty.
        StandIns.settle(() -> listings() > listed);
        StandIns.settle(() -> true);
        assertTrue(((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().isEmpty());
    }

    /** How often the backend has listed the member's devices. */
    private long listings() {
        // Counts the backend log entries that begin with member/getMemberDevices.
        return hoods.session.standIns.backend.getLog().stream().filter(entry -> entry.startsWith("member/getMemberDevices")).count();
    }
}
