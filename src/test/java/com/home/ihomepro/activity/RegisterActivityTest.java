/*
 * Tests registration reached from the login screen's register link. sendCode types an email, taps
 * the code button, and waits until the session records a code for that address. The first test
 * also picks a country in a child activity and returns its result by hand, then submits and checks
 * that the main screen opens with the login state saved. The second test walks the form's checks
 * in order and ends on a wrong code, which the backend refuses while the screen stays open.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static com.home.ihomepro.AppSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.StandIns;

/**
 * Registering from the login screen's link: a code sent to the email, two matching passwords, a
 * country picked from the list; the new account is logged in on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private Activity openRegister() throws Exception {
        Activity login = session.launch();
        click(login, R.id.tv_register);
        return session.next();
    }

    private void sendCode(Activity register, String email) throws Exception {
        type(register, R.id.et_mobile, email);
        click(register, R.id.btn_code);
        StandIns.settle(() -> session.codeFor(email) != null);
    }

    @Test
    public void codeCountryAndPasswordsRegisterAndLogIn() throws Exception {
        Activity register = openRegister();
        sendCode(register, "bob@example.com");
        // Once a code is sent, the code button shows a countdown whose text ends in "s".
        assertTrue(((TextView) register.findViewById(R.id.btn_code)).getText().toString().endsWith("s"));

        click(register, R.id.choose_country_rl);
        // The intent is peeked before session.next takes the activity, so the same intent can be
        // used when the result is fed back.
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity pick = session.next();
        // Typing "germ" narrows the country list to a single row.
        type(pick, R.id.search_input_et, "germ");
        RecyclerView list = pick.findViewById(R.id.list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // The picker's result is returned by hand, and the register screen then shows the chosen
        // country's name.
        shadowOf(register).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("Germany", ((TextView) register.findViewById(R.id.res_country_tv)).getText().toString());

        type(register, R.id.et_code, session.codeFor("bob@example.com"));
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_re_password, "secret1");
        click(register, R.id.btn_submit);

        assertTrue(session.next() instanceof MainActivity);
        // An is_login value of true and a nonempty token show that the login state was stored in
        // preferences.
        assertTrue((Boolean) SPUtils.get("is_login", false));
        assertFalse(((String) SPUtils.get("token", "")).isEmpty());
        // The backend log confirms that the register call was answered with result 1.
        assertTrue(session.standIns.backend.getLog().stream().anyMatch(line -> line.startsWith("member/register -> 1")));
    }

    @Test
    public void screenChecksAndWrongCodeKeepTheScreen() throws Exception {
        Activity register = openRegister();
        TextInputLayout email = register.findViewById(R.id.reg_input_user);
        TextInputLayout password = register.findViewById(R.id.reg_input_pw);

        // Tapping the code button with an empty email sets an error on the email layout instead of
        // sending a code.
        click(register, R.id.btn_code);
        assertEquals(register.getString(R.string.txt_ple_enter_email), email.getError().toString());

        sendCode(register, "bob@example.com");
        // Picks whichever of two six-digit codes differs from the one sent, so the code is wrong
        // whatever was generated.
        type(register, R.id.et_code, "000000".equals(session.codeFor("bob@example.com")) ? "111111" : "000000");
        // "short" fails the password rule, and the error lands on the password layout.
        type(register, R.id.et_password, "short");
        click(register, R.id.btn_submit);
        assertEquals(register.getString(R.string.txt_isPw), password.getError().toString());

        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_re_password, "secret2");
        click(register, R.id.btn_submit);
        TextInputLayout rePassword = register.findViewById(R.id.reg_input_repw);
        assertEquals(register.getString(R.string.txt_pw_inconsistent), rePassword.getError().toString());
        // A mismatch clears the repeat field as well as setting its error.
        assertEquals("", ((EditText) register.findViewById(R.id.et_re_password)).getText().toString());

        type(register, R.id.et_re_password, "secret1");
        click(register, R.id.btn_submit);
        // The backend's error text is shown as a toast, so its exact wording is awaited.
        StandIns.settle(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started and the register screen is still open.
        assertTrue(session.startedNothing());
        assertFalse(register.isFinishing());
        assertNotNull(register.findViewById(R.id.btn_submit));
    }
}
