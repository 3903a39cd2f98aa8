/*
 * Draws a horizontal row of round dots centered in the view, one of them in the highlight color,
 * as a page or step indicator. The setters change the dot count or highlighted index and request a
 * redraw. onDraw recomputes dot positions from the current size on every pass, and onMeasure asks
 * for a 200 by 200 pixel default that the parent's measure spec may override.
 */
package com.home.ovenmain.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.home.basecommom.utils.ResUtils;
import com.home.ovenmain.R;

public class ActiveDotBar extends View {

    private Paint paint;

    private int width = 200;//宽度
    private int height = 200;
    private int totalDot = 3;//点数
    private int activeDot = 1;//第几个点
    /**
     * Spacing and dot size are converted from dp to pixels using the system display metrics, not
     * this view's context.
     */
    private int dotSpacing = dipToPx(20);//点间距
    private int dotStrokeWidth = dipToPx(10);//点大小
    private int activeColor = ResUtils.getColorRes(R.color.colorYellow1);//点颜色
    private int inactiveColor = Color.WHITE;

    public ActiveDotBar(Context context) {
        this(context, null);
    }

    public ActiveDotBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ActiveDotBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);//样式

        // With a round cap, each drawPoint renders a filled circle whose diameter is this stroke
        // width.
        paint.setStrokeWidth(dotStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    public static int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    public int getActiveDot() {
        return activeDot;
    }

    /**
     * The index is zero-based and is compared with the loop counter in onDraw, so a value outside
     * 0 to totalDot minus 1 highlights no dot.
     */
    public void setActiveDot(int activeDot) {
        this.activeDot = activeDot;
        invalidate();
    }

    public void setTotalDot(int totalDot) {
        // Counts of 1 or less become 1, so the row always draws at least one dot.
        this.totalDot = totalDot <= 1 ? 1 : totalDot;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The first dot starts left of center by half the row's span. For example, width 300,
        // spacing 60 px and 3 dots give x = 150 - 60 = 90, then 150 and 210.
        float dotX = getWidth() / 2f - dotSpacing * (totalDot - 1) / 2f;
        float dotY = getHeight() / 2f;
        for (int i = 0; i < totalDot; i++) {
            if (i == activeDot)
                paint.setColor(activeColor);
            else
                paint.setColor(inactiveColor);
            canvas.drawPoint(dotX, dotY, paint);
            dotX += dotSpacing;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height,
                heightMeasureSpec));
    }
}
