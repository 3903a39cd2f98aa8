/*
 * Draws a colon-like pair of filled dots, gap above and gap below the vertical centre, at x =
 * width/2, where width is this view's own field rather than its measured width.
 */
package com.home.basecommom.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class TimeDotView extends View {
    private int color=Color.WHITE;
    private final Paint paint;
    private int radius;
    private int gap;
    private int width;
    /**
     * Default measured height in px when the parent leaves it open.
     */
    private final int height = 20;

    public TimeDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = (int)dp2px(10);
        gap = (int)dp2px(5);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = (int)dp2px(2);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Uses the system display metrics rather than the view's context.
     */
    public static float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public void setGap(int gap) {
        this.gap = gap;
        invalidate();
    }

    /**
     * Moves only the dots' x position; the measured width, 200 px by default, is not affected.
     */
    public void setWitdh(int width){
        this.width = width;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        //上面小球
        canvas.drawCircle((width) / 2f, getHeight() / 2f - gap, radius, paint);
        //下面小球
        canvas.drawCircle((width) / 2f, getHeight() / 2f + gap, radius, paint);
    }

    @Override
    public void onMeasure(int w, int h) {
        int measuredWidth = View.resolveSize(200, w);
        int measuredHeight = View.resolveSize(height, h);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
