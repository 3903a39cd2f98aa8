/*
 * Horizontal gear selector: labels 0 to maxGear sit on a rounded track with a filled section and a
 * dot. State is a gear index plus a 0..1 progress. onDraw turns progress into pixels and records
 * each label's x in gearPositions, which gearAt later uses to map a touch x back to a gear. Touch
 * down and up snap to the gear under the finger through a very short progress animation, while a
 * move sets progress straight from the finger. During a touch, ViewPager ancestors are told not to
 * intercept.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.home.ventilator.R;

public class GearBar extends View {

    private final int defaultWidth = 200;
    private final int defaultHeight = 20;
    private Paint paint;
    private ObjectAnimator progressAnimator;
    private int gear = 2;
    private int maxGear = 5;
    /**
     * x of each gear label, one per gear 0..maxGear, written by onDraw; all zero until the first
     * draw.
     */
    private float[] gearPositions = new float[maxGear + 1];
    private Bitmap dotBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.view_gear_dot);

    private int activeColor = Color.parseColor("#F5B32C");
    /**
     * Gear g corresponds to g / maxGear, so the default gear 2 matches 0.4.
     */
    private float progress = 0.4f; // 当前档位 0~1
    private Rect srcRect;
    private RectF dstRect;
    /**
     * Layout values computed in onDraw; stepWidth is the spacing between labels.
     */
    float stepWidth;
    float barHeight;
    float barTop;
    float barBottom;
    private float trackWidth;
    private int textSize = dpToPx(20);
    /**
     * When 1, the label for gear 5 reads "B" instead of a digit.
     */
    private int type = -1;

    public GearBar(Context context) {
        this(context, null);
    }

    public GearBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GearBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcRect = new Rect();
        dstRect = new RectF();
    }

    /**
     * Walks every ancestor but calls requestDisallowInterceptTouchEvent only on ViewPager
     * instances, so a drag on the bar is not taken over for paging.
     */
    private void setParentsDisallowIntercept(boolean value) {
        // 上报给父级处理，如果父级是ViewPager，可以让ViewPager不要拦截滑动事件
        ViewParent p = this.getParent();
        while (p != null) {
            if (p instanceof ViewPager) {
                p.requestDisallowInterceptTouchEvent(value);
            }
            p = p.getParent();
        }
    }

    /**
     * Picks the gear whose label lies within accuracy (width / 12 for six positions) of x. At or
     * left of the first label gives gear 0, and right of the last gives maxGear; x between windows
     * keeps the current gear. Example: width 600 and bar height 20 put labels at 10, 126, 242,
     * 358, 474 and 590 with accuracy 50. x = 300 then falls between the windows 192..292 and
     * 308..408, so the current gear is returned.
     */
    private int gearAt(float x) {
        final float accuracy = ((float) getWidth() / (gearPositions.length * 2));
        int at = gear;
        for (int i = 0; i < gearPositions.length; i++) {
            float g = gearPositions[i];
            if (i == 0 && x <= g) {
                at = i;
                break;
            } else if (i == gearPositions.length - 1 && x > g) {
                at = i;
                break;
            }
            // 判断精度
            float l = g - accuracy;
            float r = g + accuracy;
            if (x >= l && x < r) {
                at = i;
                break;
            }
        }
        return at;
    }

    /**
     * Stores the gear floored at 0 and caps only the local copy at maxGear for the animation
     * target. It then animates progress from its current value to gear / maxGear over 10 ms
     * through setProgress; gear 3, for example, ends at 0.6. Any earlier animator is cancelled
     * first so two never write progress at once.
     */
    private void setGearWithAnimate(int gear) {
        this.gear = gear;
        if (this.gear < 0) this.gear = 0;
        if (gear > maxGear) gear = maxGear;
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", progress, gear / (maxGear * 1.0f));
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(10);
        progressAnimator.start();
    }

    public int getGear() {
        return gear;
    }

    /**
     * Immediate variant: cancelling first stops a running animation from overwriting the progress
     * set here. A gear above maxGear is stored as given, but its progress is capped at 1.0.
     */
    public void setGear(int gear) {
        // 必须先要终止动画
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        this.gear = gear;
        if (this.gear < 0) this.gear = 0;
        progress = (gear > maxGear ? maxGear : gear) / (maxGear * 1.0f);
        invalidate();
    }

    public int getMaxGear() {
        return maxGear;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Target of the "progress" animator and of touch moves; every call redraws.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 背景
        if (barTop == 0) barTop = getPaddingTop();
        // Each layout value is computed only while it is still 0, so the first draw fixes them and
        // a later resize does not update them. trackWidth leaves barHeight free so the dot, drawn
        // barHeight wide, fits at both ends.
        if (barBottom == 0) barBottom = getHeight() - getPaddingBottom();
        if (barHeight == 0) barHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        if (trackWidth == 0) trackWidth = getWidth() - barHeight;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawRoundRect(new RectF(0, barTop, getWidth(), barBottom), barHeight / 2, barHeight / 2, paint);

        // 数字和圆点的绘制
        // 每一格的宽度
        stepWidth = (float) trackWidth / (maxGear * 1.0f);
        paint.setColor(activeColor); // 设置字体颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // Pixel x of the dot centre: trackWidth * progress + barHeight / 2, or the full width at
        // progress 1. With width 600 and bar height 20, progress 0.4 gives 242, which is where
        // gear 2's label sits.
        int progressWidth; // 进度条的宽度(需要加上半个圆点)
        if (progress >= 1) progressWidth = getWidth();
        else progressWidth = Math.max((int) (trackWidth * progress + barHeight / 2), 0);

        for (int i = 0; i <= maxGear; i++) {
            float startX = barHeight / 2 + stepWidth * i;
            gearPositions[i] = startX;
            // Every position is recorded for gearAt before this check. Labels left of the dot
            // centre are skipped here and drawn white over the fill by drawProgress, while the
            // rest are drawn in activeColor.
            if (startX < progressWidth) continue;
            String gearStr = i + "";
            if (i == 5 && type == 1) gearStr = "B";
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // 基线 = 中间 + 字体高度的一半
            float fontBaseLine = getHeight() / 2f + (Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom)) / 2 - Math.abs(fontMetrics.bottom);
            canvas.drawText(gearStr, startX, fontBaseLine, paint);
        }

        // 以progressWidth为标准画一个小圆角矩形（相当于一个圆 + 一个扇形）
        drawProgress(canvas, progressWidth);

        dstRect.set(0, 0, progressWidth, getHeight());
        srcRect.set(0, 0, dotBitmap.getWidth(), dotBitmap.getHeight());
        // The dot is barHeight wide and starts at trackWidth * progress, so its centre lands on
        // progressWidth; it is drawn last so it covers the end of the fill.
        dstRect.set(trackWidth * progress, barTop, barHeight + trackWidth * progress, barBottom);
        canvas.drawBitmap(dotBitmap, srcRect, dstRect, paint);
    }

    /**
     * Converts dp to whole pixels using the system display metrics rather than this view's
     * context.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Below full width, the fill runs past the dot centre by the dot bitmap's width divided by
     * 1.5, so its rounded end is hidden under the dot.
     */
    private void drawProgress(Canvas canvas, int progressWidth) {
        paint.setColor(activeColor);
        paint.setStyle(Paint.Style.FILL);
        if (progressWidth == getWidth()) {
            canvas.drawRoundRect(new RectF(0, barTop, progressWidth, barBottom), barHeight / 2, barHeight / 2, paint);
        } else {
            canvas.drawRoundRect(new RectF(0, barTop, (float) (progressWidth + dotBitmap.getWidth() / 1.5), barBottom), barHeight / 2, barHeight / 2, paint);
        }

        paint.setColor(Color.parseColor("#ffffff")); // 设置字体颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // 重新画一遍数字 类似蒙板
        for (int i = 0; i <= maxGear; i++) {
            float startX = barHeight / 2 + stepWidth * i;
            // Second pass: it draws, in white, only the labels the first loop skipped, so numbers
            // on the filled part stay readable.
            if (startX >= progressWidth) break;
            String gearStr = i + "";
            if (i == 5 && type == 1) gearStr = "B";
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // 基线 = 中间 + 字体高度的一半
            float fontBaseLine = getHeight() / 2f + (Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom)) / 2 - Math.abs(fontMetrics.bottom);
            canvas.drawText(gearStr, startX, fontBaseLine, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec)
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture from ViewPager ancestors, then snaps to the gear under the
                // finger.
                setParentsDisallowIntercept(true);
                int gearDown = gearAt(event.getX());
                setGearWithAnimate(gearDown);
                // Returning true on ACTION_DOWN is what makes the following move and up events
                // reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging follows the finger directly: any snap animation is cancelled, and
                // progress becomes x / width with x clamped to the view. For example, x = 300 on a
                // 600 px bar gives 0.5.
                if (progressAnimator != null) {
                    progressAnimator.cancel();
                    progressAnimator = null;
                }
                float x = Math.max(event.getX(), 0.0f);
                x = Math.min(getWidth(), x);
                float p = x / getWidth();
                setProgress(p);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, snaps to the gear at the final x, then lets the parent
                // intercept touches again.
                int gear = gearAt(event.getX());
                setGearWithAnimate(gear);
                // Gear at the location you move at this time
                setParentsDisallowIntercept(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnGearChangeListener(OnGearChangeListener onGearChangeListener) {

    }

    public void setOnTouchStateListener(OnTouchStateListener onTouchStateListener) {

    }

    public interface OnGearChangeListener {

    }

    public interface OnTouchStateListener {

    }
}
