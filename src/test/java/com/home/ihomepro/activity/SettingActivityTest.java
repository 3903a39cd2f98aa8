package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.play.core.install.model.AppUpdateType;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.R;
import com.home.ihomepro.fragment.FragmentMe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.jpush.android.api.JPushInterface;
import host.PlayStore;
import host.StandIns;

/**
 * Settings from the Me tab: cache, colour mode, virtual experience, about; device notifications and
 * do-not-disturb; log out and delete account; the Play update check, and the server's update
 * downloaded from the main screen's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.members.addAccount("ann@example.com", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.db_confirm).performClick();
    }

    @Test
    public void cacheColourModeVirtualExperienceAndAbout() throws Exception {
        // A 4096-byte file in the image cache directory gives the cache line a known size.
        File pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "picture"))) {
            out.write(new byte[4096]);
        }
        Activity settings = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        // 4096 bytes show as 4KB; replace drops a ".00" in case the size is formatted with two
        // decimals.
        assertEquals("4KB", text(settings, R.id.set_cache_size).replace(".00", ""));
        click(settings, R.id.set_clean_cache);
        confirmDialog();
        assertEquals("0KB", text(settings, R.id.set_cache_size));
        // Clearing the cache deletes the file itself, not only the label.
        assertFalse(new File(pictures, "picture").exists());

        click(settings, R.id.set_color_rl);
        Activity colourMode = session.next();
        click(colourMode, R.id.color_mode_normal_rl);
        confirmDialog();
        // Normal mode stores "day"; the "night" default in get makes a value that was never
        // written fail the check.
        assertEquals("day", SPUtils.get("color_mode", "night"));

        click(settings, R.id.set_virtual_experience);
        Activity demos = session.next();
        RecyclerView list = demos.findViewById(R.id.list_rv);
        // Two demo entries load, and tapping the first one gives the no-demo toast.
        StandIns.settle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        FeedbackActivityTest.item(list, 0).performClick();
        assertEquals(demos.getString(R.string.txt_not_demo), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.set_about_rl);
        // The about screen shows the version name with a "v" prefix.
        assertEquals("v1.0.0", text(session.next(), R.id.about_version));
    }

    @Test
    public void deviceNotificationsAndDoNotDisturb() throws Exception {
        Activity settings = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        click(settings, R.id.set_notify_rl);
        Activity notify = session.next();
        click(notify, R.id.notify_switch);
        // Switching notifications off stores false under isOpenDeviceMsg; the true default makes
        // an unwritten key fail.
        StandIns.settle(() -> !(Boolean) SPUtils.get("isOpenDeviceMsg", true));
        // The change is also sent to the backend through modifyMemberInfo.
        assertTrue(session.standIns.backend.getLog().contains("member/modifyMemberInfo -> 1 null"));

        click(notify, R.id.notify_mdr_switch);
        click(notify, R.id.notify_mdr_s_time);
        // A start of 08:00, the same as the period's end in the stored silence below, is refused
        // with a toast, and the start stays at 23:00.
        pickTime(8, 0);
        assertEquals(notify.getString(R.string.txt_mdr_tip1), ShadowToast.getTextOfLatestToast());
        assertEquals("23:00", text(notify, R.id.notify_mdr_s_time));
        click(notify, R.id.notify_mdr_s_time);
        pickTime(22, 30);
        assertEquals("22:30", text(notify, R.id.notify_mdr_s_time));
        assertEquals("22:30-08:00", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).getString("silence", ""));
    }

    /** Sets the open time picker's hour and minute wheels and confirms. */
    private static void pickTime(int hour, int minute) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // The first two pickers in tree order are taken as hour and minute.
        List<View> wheels = views.stream().filter(v -> v instanceof NumberPicker).toList();
        ((NumberPicker) wheels.get(0)).setValue(hour);
        ((NumberPicker) wheels.get(1)).setValue(minute);
        // The last visible Button in tree order is taken as the confirm button.
        views.stream().filter(v -> v instanceof Button && v.getVisibility() == View.VISIBLE).reduce((a, b) -> b).get().performClick();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    @Test
    public void logOutThenDeleteAccount() throws Exception {
        Activity settings = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        click(settings, R.id.set_logout_btn);
        // Logging out returns to the login screen, clears is_login and stops push.
        assertTrue(session.next() instanceof LoginActivity);
        assertFalse((Boolean) SPUtils.get("is_login", false));
        assertTrue(JPushInterface.isPushStopped(settings));

        settings = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        click(settings, R.id.set_cancellation_account);
        // Deletion takes two confirmations: the first leads to a second dialog, recognised by its
        // hidden cancel button, whose confirm deletes the account.
        confirmDialog();
        StandIns.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dl_cancel).getVisibility() == View.GONE);
        confirmDialog();
        StandIns.settle(settings::isFinishing);
        // The token is cleared and the backend has recorded the delete.
        assertEquals("", SPUtils.get("token", ""));
        assertTrue(session.standIns.backend.getLog().contains("member/deleteAccount -> 1 null"));
    }

    @Test
    public void updateCheckShowsLatestThenRunsTheStoreFlow() throws Exception {
        Activity settings = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        // With no update available, the version line reads txt_not_new_version, and checking for
        // updates opens no store dialog.
        StandIns.settle(() -> text(settings, R.id.set_version_tv).equals(settings.getString(R.string.txt_not_new_version)));
        click(settings, R.id.set_check_update);
        // A condition that is always true only lets pending work run once before the dialog is
        // checked.
        StandIns.settle(() -> true);
        assertFalse(PlayStore.get().isConfirmationDialogVisible());

        // The main screen offers an available update at once; the member says no there.
        PlayStore.get().setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // Settings is closed so that reopening it from the main screen runs the main screen's
        // update check against the update now available.
        session.leave(settings);
        Activity again = FeedbackActivityTest.openFromMe(session, R.id.me_set_rl);
        // The main screen shows the store confirmation as soon as it is reached.
        assertTrue(PlayStore.get().isConfirmationDialogVisible());
        PlayStore.get().userRejectsUpdate();
        // After the refusal, settings reports a new version, and tapping check update reopens the
        // store flow.
        StandIns.settle(() -> text(again, R.id.set_version_tv).equals(again.getString(R.string.txt_found_new_version)));
        assertFalse(PlayStore.get().isConfirmationDialogVisible());
        click(again, R.id.set_check_update);
        StandIns.settle(() -> PlayStore.get().isConfirmationDialogVisible());
        PlayStore.get().userAcceptsUpdate();
        PlayStore.get().downloadStarts();
        PlayStore.get().downloadCompletes();
        // After acceptance and a completed download, the flexible type is recorded as the update
        // in progress.
        assertEquals(AppUpdateType.FLEXIBLE, (int) PlayStore.get().getTypeForUpdateInProgress());
    }

    @Test
    public void serverUpdateIsDownloadedForTheInstaller() throws Exception {
        MyApplication.appReady = false;
        byte[] apk = new byte[100_000];
        // A fixed seed gives the same bytes on each run; they are compared byte for byte with the
        // downloaded file.
        new Random(2).nextBytes(apk);
        // The backend offers this apk; the dialog names it version 1.1.0, and the file is saved as
        // 1.1.0.apk.
        session.standIns.backend.offerAppUpdate(2, apk);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = session.launchLoggedIn("ann@example.com");
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.txt_version_name, "1.1.0"), ((TextView) update.findViewById(R.id.dl_version)).getText().toString());
        View progress = update.findViewById(R.id.dl_progress);
        // The progress view stays hidden until the download is confirmed.
        assertEquals(View.GONE, progress.getVisibility());
        update.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The dialog closes when the download ends, and then the installer is started with the
        // apk's content uri from the app's file provider.
        StandIns.settle(() -> !update.isShowing());
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.home.ihomepro.fileprovider/apk/1.1.0.apk", installer.getData().toString());
        // The saved apk in the external apk directory matches the offered bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getExternalFilesDir("apk"), "1.1.0.apk").toPath()));
        click(main, R.id.tab_me);
        AppSession.shown(main, FragmentMe.class).getView().findViewById(R.id.me_set_rl).performClick();
        Activity settings = session.next();
        // Once the update has been seen, the settings version line reads txt_found_new_version.
        assertEquals(settings.getString(R.string.txt_found_new_version), text(settings, R.id.set_version_tv));
    }
}
