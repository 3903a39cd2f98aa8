/*
 * Opens each web page from the logged-in main screen and checks the title and the loaded address
 * together through page(). session.next() returns each newly started screen, and the test clicks
 * on it to go deeper, from settings to About to the pages. The app config saved under "app_config"
 * is then edited in place, so the same About screen meets an empty privacy link on its next click.
 */
package com.home.ihomepro.activity;

import static com.home.ihomepro.AppSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.AppSession;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.AppConfigData;
import com.home.ihomepro.fragment.FragmentMe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The web pages: help from the Me tab, privacy and agreement from About, at the links the app
 * config gives; a missing link gets its toast and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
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

    /** The page's title and the address its web view loaded. */
    private static String page(Activity page) {
        // Title text and the WebView shadow's last loaded URL are joined with a space, so one
        // string comparison checks both.
        return ((TextView) page.findViewById(R.id.base_title_tv)).getText() + " "
                + shadowOf((WebView) page.findViewById(R.id.h5_webview)).getLastLoadedUrl();
    }

    @Test
    public void helpPrivacyAndAgreementOpenTheirPages() throws Exception {
        Activity main = session.launchLoggedIn("ann@example.com");
        String base = session.standIns.backend.getBaseUrl();
        click(main, R.id.tab_me);
        AppSession.shown(main, FragmentMe.class).getView().findViewById(R.id.me_help_rl).performClick();
        // Only the prefix is compared for the help page; the privacy and agreement pages must
        // match in full.
        assertTrue(page(session.next()).startsWith(main.getString(R.string.txt_help_center) + " " + base + "h5/help"));

        click(main, R.id.tab_me);
        AppSession.shown(main, FragmentMe.class).getView().findViewById(R.id.me_set_rl).performClick();
        // session.next() here is the settings screen started by me_set_rl, and set_about_rl on it
        // starts About.
        click(session.next(), R.id.set_about_rl);
        Activity about = session.next();
        click(about, R.id.about_privacy_rl);
        assertEquals(main.getString(R.string.txt_privacy) + " " + base + "h5/privacy", page(session.next()));
        click(about, R.id.about_user_rl);
        assertEquals(main.getString(R.string.txt_user_xy) + " " + base + "h5/agreement", page(session.next()));

        AppConfigData config = SPUtils.getParcelable("app_config", AppConfigData.class);
        // The link is emptied and saved back under the same key. About is not reopened, so the
        // next click reads the link at click time.
        config.setPrivacy_url("");
        SPUtils.put("app_config", config);
        click(about, R.id.about_privacy_rl);
        assertEquals(main.getString(R.string.txt_not_config_privacy), ShadowToast.getTextOfLatestToast());
        // startedNothing confirms no web page followed the toast.
        assertTrue(session.startedNothing());
    }
}
