/*
 * Fills the lower part of a circle like a liquid level whose height follows the progress value,
 * shaded by a vertical gradient. setCurrentProgress turns progress into a start angle and requests
 * a redraw. onDraw then builds the gradient and draws a filled arc segment from the sizes cached
 * in onMeasure.
 */
package com.home.ovenmain.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {

    Paint paint;
    LinearGradient gradient;

    int startColor = 0xff90409f;
    int endColor = 0xffd7a238;

    int angle = 90;
    int currentProgress;
    int maxProgress = 100;

    private int viewWidth;
    private int viewHeight;

    public CircleProgressView(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y is the height of the chord. Angle 0 at half progress gives y = h/2 and angle -90 at
        // full progress gives 0, so the gradient runs from the bottom up to the top of the fill.
        int y = ((90 + angle) * viewHeight) / 180;

        gradient = new LinearGradient(viewWidth, viewHeight, viewWidth, y, startColor, endColor, Shader.TileMode.CLAMP);

        RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        paint.setShader(gradient);
        // The arc is symmetric about 6 o'clock (90 degrees), and with FILL and no center, the
        // region between the arc and its horizontal chord is filled.
        canvas.drawArc(rectF, angle, 2 * (90 - angle), false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        // This uses integer math: 33 of 100 gives 5940/100 = 59, so the angle is 31 and the sweep
        // 118 degrees.
        angle = 90 - (currentProgress * 2 * 90) / maxProgress;
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // The value must be nonzero before setCurrentProgress divides by it, and changing it does
        // not recompute the current angle.
        this.maxProgress = maxProgress;
    }
}
