/*
 * Two Robolectric tests drive the login screen started by session.launch. logIn types the account
 * and password, sets the agreement box and taps submit, in that order, so each call replaces the
 * previous input. The first test checks that the main screen opens, login finishes and SPUtils
 * keeps is_login and a token. The second steps through the checks the screen makes before any
 * request, then a server refusal that leaves everything unchanged.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static com.home.ihomepro.AppSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputLayout;
import com.home.basecommom.utils.SPUtils;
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
 * Logging in from the app's start: the account and password go to member/login, the token is
 * kept and the main screen opens; the screen's own checks and the server's refusal keep it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
     * agree false produces the agreement toast before anything else is checked.
     */
    private static void logIn(Activity login, String account, String password, boolean agree) {
        type(login, R.id.et_mobile, account);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(agree);
        click(login, R.id.btn_submit);
    }

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        Activity login = session.launch();
        assertTrue(login instanceof LoginActivity);

        logIn(login, "ann@example.com", "secret1", true);

        assertTrue(session.next() instanceof MainActivity);
        assertTrue(login.isFinishing());
        // A successful login stores is_login as true and a non-empty token.
        assertTrue((Boolean) SPUtils.get("is_login", false));
        assertFalse(((String) SPUtils.get("token", "")).isEmpty());
    }

    @Test
    public void screenChecksAndWrongPasswordKeepTheScreen() throws Exception {
        Activity login = session.launch();
        TextInputLayout account = login.findViewById(R.id.login_input_user);
        TextInputLayout password = login.findViewById(R.id.login_input_password);

        // The agreement is checked first; an empty account then sets an error on its
        // TextInputLayout, and an empty password sets one on the other.
        logIn(login, "ann@example.com", "secret1", false);
        assertEquals(login.getString(R.string.txt_check_agreement), ShadowToast.getTextOfLatestToast());
        logIn(login, "", "secret1", true);
        assertEquals(login.getString(R.string.txt_enter_account_login), account.getError().toString());
        logIn(login, "ann@example.com", "", true);
        // Typing an account clears its earlier error.
        assertNull(account.getError());
        assertEquals(login.getString(R.string.txt_ple_enter_pw), password.getError().toString());

        logIn(login, "ann@example.com", "wrong12", true);
        // A wrong password shows the backend's message; nothing starts, the screen stays and no
        // token is stored.
        StandIns.settle(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(session.startedNothing());
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get("token", ""));
    }
}
