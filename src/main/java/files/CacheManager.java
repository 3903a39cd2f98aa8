/*
 * Stateless singleton for cache housekeeping: getFolderSize adds up file lengths recursively,
 * deleteFolder empties a tree depth-first, and formatSize turns a byte count into a short label in
 * steps of 1024.
 */
package files;

import java.io.File;
import java.util.Locale;

/**
 * Sizes and clears the app's cache folders.
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * The bytes of a file, or of every file under a folder; a missing path counts 0.
     */
    public long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a missing path or an unreadable folder, so such a path adds 0
        // instead of throwing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under the path, and the folder itself when deleteThisPath is true.
     */
    public void deleteFolder(String path, boolean deleteThisPath) {
        deleteFile(new File(path), deleteThisPath);
    }

    private void deleteFile(File file, boolean deleteThisPath) {
        // Children are removed first because File.delete fails on a folder that is not empty; for
        // a plain file listFiles is null, so only the file itself is handled.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Nested entries are always deleted; deleteThisPath decides only about the top
                // path.
                deleteFile(child, true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Less than 1 KB reads "0KB"; above that KB, MB or GB with two decimals.
     */
    public static String formatSize(long size) {
        // Example: 1536 bytes is 1.5 KB and prints "1.50KB"; 5242880 bytes is 5120 KB, which is 5
        // MB, and prints "5.00MB".
        double kiloByte = size / 1024.0;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Locale.US keeps the dot as the decimal separator whatever the device language.
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }
}
