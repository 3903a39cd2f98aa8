/*
 * Shadows AppUpdateManagerFactory so that create ignores its context and returns a single
 * FakeAppUpdateManager, built lazily on the test application the first time either the app or a
 * test asks. Both go through get, so a test changes the very instance the app holds. The resetter
 * nulls it after each test, and the next get builds a fresh one on the new application.
 */
package host;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The Play store on the host: wherever the app calls AppUpdateManagerFactory.create it gets the
 * app-update library's own FakeAppUpdateManager, one per test, with no update until a test makes
 * one available (robolectric.properties names this shadow for the start and every test).
 */
@Implements(AppUpdateManagerFactory.class)
public class PlayStore {
    private static FakeAppUpdateManager store;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return get();
    }

    /** The store the app is handed: tests make updates available and accept them here. */
    public static FakeAppUpdateManager get() {
        if (store == null) {
            store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        }
        return store;
    }

    @Resetter
    public static void reset() {
        store = null;
    }
}
