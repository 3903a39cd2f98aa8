// Replacement for Luban (not served): compresses pictures by re-encoding them as JPEG into the cache folder luban_disk_cache.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /**
         * Pictures of this many KB or fewer are handed back as they are.
         */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        /**
         * Pictures the predicate refuses are handed back as they are.
         */
        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses on a worker thread; each picture ends in one onSuccess or onError on the
         * main thread.
         */
        public void launch() {
            Handler handler = new Handler(Looper.getMainLooper());
            File cacheRoot = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File dir = new File(cacheRoot, "luban_disk_cache");
            List<String> list = new ArrayList<>(paths);
            new Thread(() -> {
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);
                    handler.post(() -> {
                        if (listener != null) listener.onStart();
                    });
                    try {
                        File result = compress(path, new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                        handler.post(() -> {
                            if (listener != null) listener.onSuccess(result);
                        });
                    } catch (IOException e) {
                        handler.post(() -> {
                            if (listener != null) listener.onError(e);
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress(String path, File target) throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
                return source;
            }
            Bitmap bitmap;
            try (InputStream in = new FileInputStream(source)) {
                // Unlike Luban, which first shrinks the picture by a sample size it works out from
                // its width and height, this stub decodes it at full size and then only re-encodes
                // it.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            if (!target.getParentFile().exists() && !target.getParentFile().mkdirs()) {
                throw new IOException("Cannot create " + target.getParent());
            }
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
