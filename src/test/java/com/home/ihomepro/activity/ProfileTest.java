/*
 * Tests the profile screen opened from the Me tab, for an account whose login name is a mobile
 * number. openProfile logs in, waits for the Me tab to show that number, opens the profile, and
 * waits for its mobile field; shown is the polling text check used throughout. Edits go through
 * dialogs and child activities. Robolectric does not deliver activity results by itself, so the
 * tests fetch each intent started for result and feed the finished activity's result code and
 * intent back by hand. The avatar chains this from the picker to the profile to the main screen.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static com.home.ihomepro.AppSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.home.ihomepro.AppSession;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.StandIns;

/**
 * The Me tab's profile: nickname, sex, birthday and avatar (the tab then shows the change), and a
 * change of mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String MOBILE = "79161234567";
    private AppSession session;
    /**
     * Kept as a field so the avatar test can return the profile's result to the main screen that
     * started it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.members.addAccount(MOBILE, "secret1");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private Activity openProfile() throws Exception {
        main = session.launchLoggedIn(MOBILE);
        click(main, R.id.tab_me);
        View me = AppSession.shown(main, FragmentMe.class).getView();
        // Before any nickname is set, the Me tab shows the mobile number in the nickname field.
        StandIns.settle(() -> MOBILE.equals(((TextView) me.findViewById(R.id.me_nick_tv)).getText().toString()));
        me.findViewById(R.id.me_head_body).performClick();
        Activity profile = session.next();
        shown(profile, R.id.main_info_mobile_tv, MOBILE);
        return profile;
    }

    private static void shown(Activity screen, int id, String text) throws Exception {
        StandIns.settle(() -> text.equals(((TextView) screen.findViewById(id)).getText().toString()));
    }

    /**
     * Same pre-order walk as elsewhere, returning the list for chaining; tree order decides which
     * NumberPicker is year, month and day below.
     */
    private static List<View> views(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), views);
            }
        }
        return views;
    }

    @Test
    public void nicknameSexBirthdayAndAvatar() throws Exception {
        Activity profile = openProfile();

        click(profile, R.id.main_info_nick_rl);
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.dl_input_et)).setText("");
        nickname.findViewById(R.id.db_confirm).performClick();
        assertEquals(profile.getString(R.string.txt_ple_enter_new_nick), ShadowToast.getTextOfLatestToast());
        ((EditText) nickname.findViewById(R.id.dl_input_et)).setText("Anna");
        nickname.findViewById(R.id.db_confirm).performClick();
        shown(profile, R.id.main_info_nick_tv, "Anna");

        click(profile, R.id.main_info_sex_rl);
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.dl_female).performClick();
        sex.findViewById(R.id.dl_confirm).performClick();
        shown(profile, R.id.main_info_sex_tv, profile.getString(R.string.txt_female));

        click(profile, R.id.main_info_birthday_rl);
        List<View> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        List<NumberPicker> pickers = new ArrayList<>();
        wheels.stream().filter(v -> v instanceof NumberPicker).forEach(v -> pickers.add((NumberPicker) v));
        // The three wheels in tree order are taken as year, month and day; 1988, 4 and 21 appear
        // below as "1988-04-21".
        pickers.get(0).setValue(1988);
        pickers.get(1).setValue(4);
        pickers.get(2).setValue(21);
        // The confirm button is found by matching the platform's ok string among the dialog's text
        // views.
        wheels.stream().filter(v -> v instanceof TextView && profile.getString(android.R.string.ok).equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        // Waits until exactly one successful member info reply carries the new birthday, so the
        // screen's reload after saving has happened before its field is checked.
        StandIns.settle(() -> session.standIns.backend.getLog().stream().filter(line -> line.startsWith("member/getMemberInfo -> 1") && line.contains("\"birthday\":\"1988-04-21\"")).count() == 1);
        shown(profile, R.id.main_info_birthday_tv, "1988-04-21");

        // The avatar: permissions granted, the picker's system chooser answers with a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.main_info_heat_iv);
        Activity picker = session.next();
        // The picker starts a system chooser for result with ACTION_GET_CONTENT; that intent is
        // answered below with a file uri.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        // A small file is written so the returned uri points at a file that exists.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        Intent pickerRequest = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picker's result is passed back to the profile, which uploads the avatar and toasts
        // txt_modify_avatar_ok on success.
        shadowOf(profile).receiveResult(pickerRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandIns.settle(() -> profile.getString(R.string.txt_modify_avatar_ok).equals(ShadowToast.getTextOfLatestToast()));

        // Back on the Me tab, which reloads the changed profile.
        Intent profileRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserInfoActivity.class.getName(), profileRequest.getComponent().getClassName());
        // The profile's result code is returned with no data, and the Me tab then reloads and
        // shows the new nickname.
        shadowOf(main).receiveResult(profileRequest, shadowOf(profile).getResultCode(), null);
        shown(main, R.id.me_nick_tv, "Anna");
    }

    @Test
    public void changeOfMobile() throws Exception {
        Activity profile = openProfile();
        click(profile, R.id.main_info_mobile_rl);
        Activity mobile = session.next();
        shown(mobile, R.id.mobile_tv, MOBILE);

        // "7916-12" is refused when a code is requested, with the mobile error toast.
        type(mobile, R.id.tv_new_mobile, "7916-12");
        click(mobile, R.id.btn_code);
        assertEquals(mobile.getString(R.string.txt_mobile_error), ShadowToast.getTextOfLatestToast());
        type(mobile, R.id.tv_new_mobile, "79167654321");
        click(mobile, R.id.btn_code);
        // The code sent to the new number is read from the session's record of codes.
        StandIns.settle(() -> session.codeFor("79167654321") != null);
        type(mobile, R.id.et_code, session.codeFor("79167654321"));
        click(mobile, R.id.btn_submit);
        StandIns.settle(mobile::isFinishing);
        // The change screen finishes with result code 100, which is fed back to the profile below
        // so it shows the new number.
        assertEquals(100, shadowOf(mobile).getResultCode());

        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(request, 100, null);
        shown(profile, R.id.main_info_mobile_tv, "79167654321");
    }
}
