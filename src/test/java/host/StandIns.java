package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.XRsa;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * The phone and what it talks to: the backend stand-in, with the app's settings pointed at it
 * before the app uses them, and the phone's own ANDROID_ID.
 */
public class StandIns {
    public static final String ANDROID_ID = "9774d56d682e549c";
    public final BackendServer backend;

    private StandIns(BackendServer backend) {
        this.backend = backend;
    }

    public static StandIns start() throws Exception {
        BackendServer backend = BackendServer.start();
        ApiConstants.baseUrl = backend.getBaseUrl();
        XRsa.publicKeyStr = BackendServer.getPublicKey();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        return new StandIns(backend);
    }

    public void stop() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
