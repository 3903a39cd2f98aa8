/*
 * Draws a SeekBar with evenly spaced tick dots on the track and, if enabled, each tick's level
 * written below it. Either setter records its value and calls updateTextArea, which grows the
 * bottom padding by one text line when texts show and shrinks it back when they don't; onDraw then
 * places dots and texts from the current padding and size. setOnSeekChangeListener wraps the stock
 * SeekBar callbacks so the listener gets a fresh ProgressInfo per change and this bar on touch
 * start and stop.
 */
package com.home.basecommom.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * A SeekBar with tickCount evenly spaced ticks along the track and, unless the tick texts position
 * is 0, the level of each tick written under it. Changes reach a TickSeekBarListener as
 * ProgressInfo snapshots.
 */
public class TickSeekBar extends SeekBar {

    /**
     * Starts at 0, which draws no ticks until setTickCount gives at least 2.
     */
    private int tickCount;
    /**
     * Defaults to non-zero, so texts appear as soon as there are two or more ticks.
     */
    private int tickTextsPosition = 1;
    /**
     * Bottom padding from the layout, captured once so the text area is always added to this base
     * and never stacks on an earlier one.
     */
    private final int basePaddingBottom;
    /**
     * One paint serves dots and texts; centre alignment makes drawText's x the middle of each
     * label.
     */
    private final Paint tickPaint;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read before any setPadding call here, so it holds only the layout's own padding.
        basePaddingBottom = getPaddingBottom();
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for this display.
        tickPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The listener must be non-null; each callback calls it unconditionally. This replaces any
     * listener set earlier through setOnSeekBarChangeListener.
     */
    public void setOnSeekChangeListener(TickSeekBarListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A new snapshot per change, built from this bar, then given the reported progress
                // and fromUser.
                ProgressInfo progressInfo = new ProgressInfo(TickSeekBar.this);
                progressInfo.progress = progress;
                progressInfo.fromUser = fromUser;
                listener.onProgressChanged(progressInfo);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Passes this TickSeekBar rather than the plain SeekBar argument.
                listener.onStartTrackingTouch(TickSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(TickSeekBar.this);
            }
        });
    }

    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        updateTextArea();
    }

    /**
     * 0 hides the tick texts; any other value writes them under the track.
     */
    public void setTickTestsPosition(int tickTextsPosition) {
        this.tickTextsPosition = tickTextsPosition;
        updateTextArea();
    }

    private boolean showsTickTexts() {
        return tickCount > 1 && tickTextsPosition != 0;
    }

    /**
     * The texts sit in extra bottom padding, so the track stays centred above them.
     */
    private void updateTextArea() {
        Paint.FontMetricsInt metrics = tickPaint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent is the full line height, e.g. ascent -34 and
        // descent 9 give 43px of extra padding.
        int textArea = showsTickTexts() ? metrics.descent - metrics.ascent : 0;
        // Keeps left, top and right as they are; only the bottom is rebuilt from the base.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), basePaddingBottom + textArea);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two ticks only the stock bar is drawn; this also keeps the step division
        // below from dividing by zero.
        if (tickCount < 2) {
            return;
        }
        float left = getPaddingLeft();
        // Spreads tickCount dots from the left to the right content edge, e.g. width 500 with
        // paddings 20 and 20 and 5 ticks gives 460/4 = 115, so dots at 20, 135, 250, 365 and 480.
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) (tickCount - 1);
        // Vertical middle of the content area; the text line lives in the bottom padding, so the
        // dots stay on the track above it.
        float trackY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0F;
        // Baseline set so the text's descent meets the top of the layout's own bottom padding,
        // keeping the label inside the added text area.
        float textY = getHeight() - basePaddingBottom - tickPaint.getFontMetricsInt().descent;
        for (int i = 0; i < tickCount; i++) {
            float x = left + i * step;
            canvas.drawCircle(x, trackY, 4, tickPaint);
            if (showsTickTexts()) {
                // Integer maths multiplied before dividing, so the last tick is exactly getMax(),
                // e.g. max 100 with 4 ticks gives 0, 33, 66, 100.
                canvas.drawText(String.valueOf(i * getMax() / (tickCount - 1)), x, textY, tickPaint);
            }
        }
    }
}
