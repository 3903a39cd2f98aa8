/*
 * Draws a level indicator. In an offscreen layer, a fill image placed by progress is drawn and
 * then masked by the shape of a background image, so only the part inside that shape shows. A
 * flash icon is drawn on top afterwards. Each onDraw builds a fresh view-sized level bitmap with
 * createLevelBitmap, masks it with bgBitmap using PorterDuff DST_IN, and restores the layer.
 * setProgress moves the level and triggers a redraw.
 */
package com.home.ventilator.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.home.ventilator.R;

public class LightView extends View {

    private final int defaultWidth = 200;
    private final int defaultHeight = 200;
    private Bitmap bgBitmap;
    private Bitmap activeBitmap;
    private Bitmap flashBitmap;
    private Paint paint;
    private float progress;
    private ObjectAnimator progressAnimator;
    private RectF dstRect;
    private Rect srcRect;
    /**
     * DST_IN keeps pixels already in the layer only where the next bitmap drawn has alpha, which
     * turns bgBitmap into a mask.
     */
    private final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Colour of the empty region above the fill.
     */
    private int backgroundColor = Color.parseColor("#EEEEEF");
    private Paint maskPaint;

    public LightView(Context context) {
        this(context, null);
    }

    public LightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.view_light_bg);
        activeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.view_light_active);
        flashBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.view_light_flash);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstRect = new RectF();
        srcRect = new Rect();
        progress = 0.5f;
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Same dp-to-pixel conversion as GearBar, based on the system display metrics.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    /**
     * Fills a new view-sized bitmap with backgroundColor, then draws activeBitmap with its top at
     * height * (1 - progress). The image is stretched to full width, trimmed 20 px on each side,
     * and kept at its own height. Example: height 200 and progress 0.5 put the top at 100.
     * Bitmap.createBitmap throws for a zero width or height, so this must only run after layout.
     */
    private Bitmap createLevelBitmap() {
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        mCanvas.drawColor(backgroundColor);
        float top = getHeight() * (1 - progress);
        // At progress 1 or above, the image moves up another 10 px, so a full level starts at -10
        // instead of 0.
        if (progress >= 1) top -= 10;
        // margin_top = height - height*progress
        dstRect.set(0, top, getWidth(), top + activeBitmap.getHeight());
        srcRect.set(20, 0, activeBitmap.getWidth() - 20, activeBitmap.getHeight());
        mCanvas.drawBitmap(activeBitmap, srcRect, dstRect, maskPaint);
        return result;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Redraws at once, which rebuilds the level bitmap for the new value.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 使用离屏绘制
        int count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        // 画内部View 即 levelBitmap
        Bitmap levelBitmap = createLevelBitmap();

        // The level bitmap goes into the offscreen layer first, so the DST_IN pass masks only it
        // and nothing drawn earlier on the canvas.
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(levelBitmap, null, dstRect, paint);

        // 画模糊边界，PorterDuff.Mode.DST_IN模式，去各个Bitmap的交集画底图 所以只有重合部分才会显示， 所以levelBitmap只会显示在重合部分，因此实现了裁剪
        // 核心是利用PorterDuffMode 并配合离屏绘制
        paint.setXfermode(xfermode);
        canvas.drawBitmap(bgBitmap, null, dstRect, paint);
        // Clears the transfer mode so the flash icon draws normally.
        paint.setXfermode(null);

        canvas.restoreToCount(count);

        // 画闪电
        dstRect.set(dpToPx(30), dpToPx(14), dpToPx(44), dpToPx(27));
        // Drawn after the layer is restored, so it is not masked, in a fixed 14 x 13 dp box
        // starting at (30, 14) dp whatever the view size.
        canvas.drawBitmap(flashBitmap, null, dstRect, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses 200 x 200 px unless the parent's measure spec decides otherwise.
        setMeasuredDimension(
                resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec)
        );
    }
}
