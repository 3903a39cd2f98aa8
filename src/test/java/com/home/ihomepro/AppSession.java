/*
 * Test harness for the account and bind tests. start() brings up StandIns, sets appReady and the
 * accepted privacy flag, then calls initThirdParty; stop() destroys every screen still alive
 * before stopping StandIns. Screens are followed by taking the next started Intent from
 * Robolectric and building that activity with setup(). Each controller is kept so leave, pause,
 * resume and returnResult can drive its lifecycle later. Waiting goes through StandIns.settle with
 * a condition, and the static helpers type into or click views by id.
 */
package com.home.ihomepro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.activity.MainActivity;
import com.home.ihomepro.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StandIns;
import standin.backend.MemberEndpoints;

/**
 * The app as the account jobs find it: the backend stand-in and an MQTT broker running, the
 * privacy notice already accepted, the real MQTT services bound; the app started from its
 * launcher, screens followed as it opens them.
 */
public class AppSession {
    public final StandIns standIns;
    public final MemberEndpoints members;
    /**
     * Every controller next() built, in order; the lifecycle helpers find a screen here by
     * identity, not by class.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private AppSession(StandIns standIns) {
        this.standIns = standIns;
        this.members = standIns.backend.getMembers();
    }

    public static AppSession start() throws Exception {
        AppSession session = new AppSession(StandIns.start());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Both flags are set before initThirdParty runs.
        MyApplication.appReady = true;
        SPUtils.put("user_privacy", true);
        app.initThirdParty();
        return session;
    }

    public void stop() throws Exception {
        // Screens left open would still hear this app's broadcasts and events in the next test.
        for (ActivityController<? extends Activity> screen : screens) {
            // Screens already destroyed through leave() or returnResult() are skipped, so each one
            // is destroyed once.
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        standIns.stop();
    }

    /** Starts the launcher activity and returns the screen it opens. */
    public Activity launch() throws Exception {
        // The launcher's own controller is not kept in screens; only the screen it starts is
        // followed.
        Robolectric.buildActivity(StartActivity.class).setup();
        return next();
    }

    /** Starts the app as a logged-in member of the account comes back to it: the main screen. */
    public Activity launchLoggedIn(String account) throws Exception {
        // The logged-in state is written to SPUtils before launch, so StartActivity finds it when
        // it starts.
        SPUtils.put("token", standIns.backend.newToken(account));
        SPUtils.put("is_login", true);
        Activity main = launch();
        // A tab opened before the main screen's unread counts came back has no views to show them on.
        if (main instanceof MainActivity) {
            StandIns.settle(() -> ((MyApplication) RuntimeEnvironment.getApplication()).getUnReadMsg() != null);
        }
        return main;
    }

    /** The next screen the app started, created and shown. */
    public Activity next() throws Exception {
        // The one-element array lets the lambda keep the Intent it found; settle polls until one
        // has been started.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each call follows
        // a newer start.
        StandIns.settle(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the started Intent so its extras reach the screen; setup() creates, starts,
        // resumes and shows it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started[0]).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Leaves a screen the app showed, as Android does once it is finished: paused, stopped, destroyed. */
    public void leave(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The screen has finished: the one that started it for a result gets it, as Android does on return. */
    public void returnResult(Activity screen, Activity caller) throws Exception {
        // Waits for finish(), then hands the caller the original Intent, result code and result
        // data, which Robolectric matches to the caller's startActivityForResult.
        StandIns.settle(screen::isFinishing);
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        leave(screen);
    }

    /** Pauses a screen the app showed, as Android does when another screen opens over it. */
    public void pause(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.pause();
            }
        }
    }

    /** Resumes a paused screen, as Android does when the screen over it closes. */
    public void resume(Activity screen) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == screen) {
                controller.resume();
            }
        }
    }

    /** The fragment of that type the activity shows, once its view is there. */
    public static <T extends Fragment> T shown(Activity main, Class<T> type) throws Exception {
        List<Fragment> found = new ArrayList<>();
        // The matching fragment is stored from inside the lambda; only a fragment that is not
        // hidden and already has its view counts.
        StandIns.settle(() -> {
            for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && !fragment.isHidden() && fragment.getView() != null) {
                    found.add(fragment);
                    return true;
                }
            }
            return false;
        });
        return type.cast(found.get(0));
    }

    /** Whether the app has started another screen, after letting it answer. */
    public boolean startedNothing() throws Exception {
        // Settles, waits 300 ms of real time for work on other threads, then settles again. peek
        // does not remove the Intent, so a later next() still sees it.
        StandIns.settle(() -> true);
        Thread.sleep(300);
        StandIns.settle(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** The last verification code the stand-in "sent" to the account. */
    public String codeFor(String account) {
        String code = null;
        // Pattern.quote keeps characters such as "." in the account literal; exactly six digits
        // are captured.
        Pattern line = Pattern.compile("verification code for " + Pattern.quote(account) + ": (\\d{6})");
        // The whole log is scanned and the last match kept, so after a resend the newest code
        // wins; null means none was logged.
        for (String entry : standIns.backend.getLog()) {
            Matcher matcher = line.matcher(entry);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
