/*
 * Drives the start activity under Robolectric against StandIns, which each test starts fresh and
 * stops afterwards. Each test launches the activity and clicks a button in the latest dialog. It
 * then reads the started intent, values saved through SPUtils and the backend's request log. The
 * relaunch test relies on the first run's saved "android_id" to show that a second launch sends no
 * further activation request.
 */
package com.home.ihomepro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.StandIns;

/**
 * The start job: consent, activation with the device key, the app config, then the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Created in setUp and stopped in tearDown, so the backend and its log never carry over
     * between tests.
     */
    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start();
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    private StartActivity launch() {
        // setup() takes the activity through create, start and resume, so the dialog it shows at
        // startup is already there for ShadowDialog.getLatestDialog.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private Intent nextStarted() throws InterruptedException {
        // The one-element array lets the lambda keep what it polled. getNextStartedActivity
        // removes the intent it returns, so the first non-null result has to be kept rather than
        // fetched again.
        Intent[] next = new Intent[1];
        StandIns.settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void consentActivatesFetchesConfigAndOpensLogin() throws Exception {
        StartActivity activity = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.btn_confirm).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(StandIns.ANDROID_ID, SPUtils.get("android_id", ""));
        // The stored privacy link is the backend's base URL plus "h5/privacy", so the config came
        // from this backend and was saved as a parcelable under "app_config".
        assertEquals(standIns.backend.getBaseUrl() + "h5/privacy", SPUtils.getParcelable("app_config", AppConfigData.class).getPrivacy_url());
        assertTrue(standIns.backend.getLog().stream().anyMatch(line -> line.contains("app/active")));
    }

    @Test
    public void relaunchWithTheSameIdSkipsActivation() throws Exception {
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Consumes the first run's login intent, so the next nextStarted returns the relaunch's
        // own intent.
        nextStarted();

        StartActivity again = launch();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // Exactly one activation across both launches: the second launch found the same id saved
        // and skipped the call.
        assertEquals(1, standIns.backend.getLog().stream().filter(line -> line.contains("app/active")).count());
    }

    @Test
    public void cancelFinishesWithoutConsent() {
        StartActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        assertTrue(activity.isFinishing());
        // Cancelling stores no consent, so "user_privacy" keeps its default of false.
        assertFalse((Boolean) SPUtils.get("user_privacy", false));
    }
}
