/*
 * Process-wide singleton that records crashes. init stores the context and file prefix, then
 * installs this instance as the default uncaught exception handler and remembers the handler it
 * replaced. When a thread dies, uncaughtException writes the stack trace to a file in the app's
 * files folder and then passes the exception on to the remembered handler, if there is one.
 */
package crash;

import android.content.Context;

import com.home.basecommom.utils.L;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception to a log file in the app's files, then hands it on to the default
 * handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    /**
     * Set by init and read by uncaughtException without a null check, so init has to run before
     * any crash.
     */
    private Context context;
    private String filePrefix;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean initialised;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context, String filePrefix) {
        this.context = context;
        this.filePrefix = filePrefix;
        // Skipping this when the handler is already installed makes repeated init calls harmless
        // and keeps this handler from becoming its own successor, which would recurse on every
        // crash.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // Only the handler found at the first init is kept (null included): a later one may
            // already hand on to this one.
            if (!initialised) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                initialised = true;
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The prefix followed by the current milliseconds, such as crash_<millis>.log for the
        // prefix "crash_", gives a separate file for each crash.
        File file = new File(context.getFilesDir(), filePrefix + System.currentTimeMillis() + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            // A failed write is only logged; the exception still goes on to the earlier handler
            // below.
            L.e("CrashHandler", "cannot write " + file);
        }
        // With no earlier handler, nothing runs after the log is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
