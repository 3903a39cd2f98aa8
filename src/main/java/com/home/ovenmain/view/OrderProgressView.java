/*
 * Draws a circular progress ring: a full background track plus a gradient arc that starts at 12
 * o'clock and runs clockwise for the given fraction. setProgress stores the fraction and requests
 * a redraw. onDraw paints the track and then calls drawProgress, which resets the shared paint,
 * rotates the canvas, and draws a round dot at the arc's end before drawing the arc itself.
 */
package com.home.ovenmain.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class OrderProgressView extends View {

    private RectF bounds;
    private int endColor = Color.parseColor("#E91E63");
    private Paint paint;
    private final float baseProgress;
    private float progress = 0.8f;
    private int startColor;
    private Shader shader;
    private int strokeWidth;
    private int[] colors;
    private float[] positions;

    public OrderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.baseProgress = 0.0f;
        this.startColor = Color.parseColor("#2196F3");
        this.strokeWidth = dipToPx(11);
        this.colors = new int[]{this.startColor, this.endColor};
        // The second stop is rewritten on every draw from the progress; the first keeps the start
        // color at angle zero.
        this.positions = new float[]{0.0f, 0.0f};
        this.bounds = new RectF();
    }

    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    private void drawProgress(Canvas canvas) {
        canvas.save();
        // The reset clears the style and cap left by onDraw, and clearing the shader at the end
        // lets the next onDraw paint the track with a plain color.
        this.paint.reset();
        this.paint.setFlags(5);
        float radius = ((float) (getHeight() > getWidth() ? getWidth() : getHeight())) / 2.0f;
        float halfStrokeWidth = ((float) this.strokeWidth) / 2.0f;
        this.paint.setStrokeWidth((float) this.strokeWidth);
        // The floor of 0.1 keeps the gradient span from collapsing on small progress. For example,
        // progress 0.05 ends the arc at 18 degrees while the colors finish at 36.
        this.positions[1] = Math.max(0.1f, this.progress);
        // The center (radius, radius) coincides with the ring's center only when the view is
        // square.
        Shader sweepGradient = new SweepGradient(radius, radius, this.colors, this.positions);
        this.shader = sweepGradient;
        this.paint.setShader(sweepGradient);
        this.paint.setMaskFilter(null);
        // Rotating by -90 around the center moves angle 0 to the top, so both the sweep gradient
        // and the arc start at 12 o'clock; restore undoes the rotation.
        canvas.rotate(-90.0f, ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        double pAngle = Math.toRadians((double) ((360.0f * this.progress) - 90.0f));
        float f = radius - halfStrokeWidth;
        // This point forms the round end cap. In the rotated frame, progress 0 puts it at (cx + f,
        // cy), which appears at the top, and 0.25 puts it at (cx, cy + f), which appears at 3
        // o'clock. The arc keeps a flat start.
        canvas.drawPoint((((float) getWidth()) / 2.0f) + (-(float) (Math.sin(pAngle) * f)), (((float) getHeight()) / 2.0f) + ((float) (Math.cos(pAngle) * f)), this.paint);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStyle(Paint.Style.STROKE);
        float f2 = (0.0f + halfStrokeWidth) - 0.0f;
        float f3 = (((float) getWidth()) - halfStrokeWidth) - 0.0f;
        float f4 = (((float) getHeight()) - halfStrokeWidth) - 0.0f;
        float f5 = 0.1f;
        float f6 = 360.0f * this.progress;
        canvas.drawArc(f2, f2, f3, f4, f5, f6, false, this.paint);
        this.paint.setShader(null);
        canvas.restore();
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.paint.setFlags(5);
        this.bounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        float strokeMiddlePos = ((float) this.strokeWidth) / 2.0f;
        this.paint.setStrokeWidth((float) this.strokeWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-1);
        RectF left = new RectF();
        float f2 = (((float) getWidth()) - strokeMiddlePos) - 0.0f;
        float f3 = (((float) getHeight()) - strokeMiddlePos) - 0.0f;
        left.set(strokeMiddlePos, strokeMiddlePos, f2, f3);
        canvas.drawArc(left, 0.0f, 360.0f, false, this.paint);
        drawProgress(canvas);
    }

    public void setProgress(float progress) {
        // The lower bound of 0.008 keeps a visible sweep of 2.88 degrees; values are not capped
        // above.
        this.progress = Math.max(0.008f, progress);
        invalidate();
    }
}
