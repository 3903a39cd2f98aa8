/*
 * Draws a gear bitmap stretched to the view's bounds and rotated about its centre by the current
 * angle. setGear drives the spin: a positive gear starts an endless linear ObjectAnimator on the
 * "rotate" property, which calls setRotate every frame, and a higher gear makes each turn shorter.
 * Gear 0 or below stops the animator and leaves the gear at its last angle. Detaching from the
 * window also cancels it.
 */
package com.home.ventilator.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.home.basecommom.utils.L;
import com.home.ventilator.R;

public class FanAnimatorView extends View {

    private int defaultWidth = 200;
    private int defaultHeight = 200;
    private Bitmap gearBitmap;
    private Paint paint;
    private Rect srcRect;
    private RectF dstRect;
    /**
     * Angle in degrees, written by the animator through setRotate and read in onDraw; it is never
     * reset to 0 between animations.
     */
    private int rotation = 0;
    private int gear = 0;
    private ObjectAnimator rotateAnimator;
    private final long duration = 1900L;

    public FanAnimatorView(Context context) {
        this(context, null);
    }

    public FanAnimatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FanAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gearBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.view_gear_scan);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcRect = new Rect();
        dstRect = new RectF();
    }

    public int getGear() {
        return gear;
    }

    /**
     * Any running animation is cancelled first so only one animator writes the angle. The new one
     * sweeps from the current angle to angle + 360, so the gear carries on from where it stopped
     * instead of jumping back.
     */
    public void setGear(int gear) {
        this.gear = gear;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (gear > 0) {
            L.e("tag", "-----------------\u65cb\u8f6c\u89d2\u5ea6-->" + rotation);
            rotateAnimator = ObjectAnimator.ofInt(this, "rotate", rotation, rotation + 360);
            // Length of one turn in ms is 1900 - (gear*230 + 500): gear 1 gives 1170, gear 3 gives
            // 710 and gear 5 gives 250. Gear 7 and up give a negative value, which
            // ValueAnimator.setDuration rejects with an exception, so gear has to stay within
            // 1..6.
            long duration = 1900L - (gear * 230 + 500L);
            rotateAnimator.setDuration(duration);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
            rotateAnimator.start();
        } else {
            invalidate();
        }
    }

    public int getRotate() {
        return rotation;
    }

    /**
     * Setter found by the "rotate" animator; every call requests a redraw.
     */
    public void setRotate(int rotation) {
        this.rotation = rotation;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Rotates about the view centre, then stretches the whole bitmap over the view; save and
        // restore keep the rotation from leaking into later drawing.
        canvas.rotate(rotation, getWidth() / 2.0f, getHeight() / 2.0f);
        srcRect.set(0, 0, gearBitmap.getWidth() , gearBitmap.getHeight());
        dstRect.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(gearBitmap, srcRect, dstRect, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses 200 px each way unless the parent's measure spec fixes or limits the size.
        setMeasuredDimension(
                resolveSize(defaultWidth, widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec)
        );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animator so it stops updating a view that is no longer attached.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}
