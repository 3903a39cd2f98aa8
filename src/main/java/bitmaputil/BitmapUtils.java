/*
 * Shrinks a bitmap to fit a box and never enlarges it.
 */
package bitmaputil;

import android.graphics.Bitmap;

/**
 * Bitmap scaling for the picture pager.
 */
public class BitmapUtils {
    /**
     * Scales the bitmap down, keeping its aspect ratio, until it fits within maxWidth x maxHeight.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller of the two ratios makes both sides fit. For example, 4000x3000 into
        // 1080x1920 gives min(0.27, 0.64) = 0.27, so the result is 1080x810.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        // A floor of 1 stops very thin images from rounding to zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
