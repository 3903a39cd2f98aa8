/*
 * Two Robolectric tests on the reset-password screen opened from the login link. The first reads
 * the emailed code through session.codeFor once the backend has issued it, sets a new password,
 * then logs in on the still-open login screen with the old and the new password. The second uses
 * an unknown account and checks that the code button is re-enabled with resend text after the
 * error toast.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static com.home.ihomepro.AppSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.StandIns;

/**
 * Resetting the password from the login screen's link: a code to the registered email, then
 * the new password logs in and the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwActivityTest {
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

    /**
     * Checks the agreement box, since login refuses to submit without it.
     */
    private static void logIn(Activity login, String password) {
        type(login, R.id.et_mobile, "ann@example.com");
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        click(login, R.id.btn_submit);
    }

    @Test
    public void newPasswordLogsInAndTheOldFails() throws Exception {
        Activity login = session.launch();
        click(login, R.id.tv_forget_pw);
        Activity forget = session.next();
        type(forget, R.id.et_mobile, "ann@example.com");
        click(forget, R.id.btn_code);
        // The code is issued asynchronously, so the test waits until one is recorded for the
        // account.
        StandIns.settle(() -> session.codeFor("ann@example.com") != null);
        type(forget, R.id.et_code, session.codeFor("ann@example.com"));
        type(forget, R.id.et_password, "newpass9");
        type(forget, R.id.et_re_password, "newpass9");
        click(forget, R.id.btn_submit);
        // On success the screen finishes and shows the reset toast.
        StandIns.settle(forget::isFinishing);
        assertEquals(forget.getString(R.string.txt_reset_pw_ok), ShadowToast.getTextOfLatestToast());

        logIn(login, "secret1");
        // The old password is refused with the backend's message and no screen starts.
        StandIns.settle(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(session.startedNothing());
        logIn(login, "newpass9");
        // The new password opens MainActivity.
        assertTrue(session.next() instanceof MainActivity);
    }

    @Test
    public void unknownAccountStopsTheCountdown() throws Exception {
        click(session.launch(), R.id.tv_forget_pw);
        Activity forget = session.next();
        TextView codeButton = forget.findViewById(R.id.btn_code);
        type(forget, R.id.et_mobile, "nobody@example.com");
        click(forget, R.id.btn_code);

        StandIns.settle(() -> "account does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // After the error the countdown is cancelled: the button is enabled again and shows the
        // resend text.
        assertTrue(codeButton.isEnabled());
        assertEquals(forget.getString(R.string.txt_resend_code), codeButton.getText().toString());
    }
}
