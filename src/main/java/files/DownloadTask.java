/*
 * Fetches a file with OkHttp and writes it to dir/<version>.apk. start builds the Call and then
 * runs download on a new thread. cancel raises a flag that the copy loop checks before every read,
 * and can also cancel the Call. A finished copy is reported through onDownloadSuccess and an HTTP
 * or I/O failure through onDownloadFailed, both posted with runOnUiThread. A cancelled download
 * deletes the partial file and reports nothing.
 */
package files;

import android.app.Activity;

import com.home.basecommom.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an update into a folder as "<version>.apk" on a background thread. Progress is
 * reported from that thread; success and failure on the main thread.
 */
public class DownloadTask {
    private final Activity activity;
    private final String url;
    private final String dir;
    private final String version;
    private final DownloadListener listener;
    /**
     * volatile because cancel runs on a different thread from the copy loop that reads the flag.
     */
    private volatile boolean cancelled;
    /**
     * Set by start; a cancel before start finds it null and only raises the flag.
     */
    private Call call;

    public interface DownloadListener {
        void onDownloadProgress(int progress, int max);

        void onDownloadSuccess(File file);

        void onDownloadFailed(String errorMessage);
    }

    public DownloadTask(Activity activity, String url, String dir, String version, DownloadListener listener) {
        this.activity = activity;
        this.url = url;
        this.dir = dir;
        this.version = version;
        this.listener = listener;
    }

    public void start() {
        // The Call is assigned before Thread.start, so the new thread is sure to see it; each task
        // uses a fresh client.
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        new Thread(this::download).start();
    }

    /** Stops the download and drops what was written; interrupt also aborts the request in flight. */
    public void cancel(boolean interrupt) {
        cancelled = true;
        if (call != null && interrupt) {
            call.cancel();
        }
    }

    private void download() {
        File file = new File(dir, version + ".apk");
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status or a missing body becomes an IOException, so the same catch
                // deletes the file and reports the failure.
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length, so max can be -1 while progress
            // keeps growing.
            int max = (int) body.contentLength();
            int progress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                // The flag is checked before every read, so a cancel takes effect within one 8 KB
                // buffer.
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    // Called on the download thread with the running byte total, such as 8192,
                    // then 16384, then the final size, when every read fills the buffer.
                    listener.onDownloadProgress(progress, max);
                }
            }
            // A cancel ends the loop the same way end-of-stream does, so this check tells the two
            // apart and throws away the partial file.
            if (cancelled) {
                file.delete();
                return;
            }
            activity.runOnUiThread(() -> listener.onDownloadSuccess(file));
        } catch (IOException e) {
            L.e("DownloadTask", "download failed: " + e);
            file.delete();
            if (!cancelled) {
                activity.runOnUiThread(() -> listener.onDownloadFailed(e.getMessage()));
            }
        }
    }
}
