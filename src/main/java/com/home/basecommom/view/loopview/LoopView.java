/*
 * Draws rows of strings around the view's centre. The index of each row comes from initPosition
 * plus totalScrollY divided by the row height. Drags change totalScrollY directly, and release
 * calls smoothScroll, which runs stepping work on one daemon thread; flings go through the
 * GestureDetector to FlingListener. The executor and its one pending future are shared state:
 * every new scroll cancels the old task first. Detaching shuts the executor down, and attaching
 * again makes a new one. onItemSelected turns the scroll position into selectedItem, which
 * getContent reads.
 */
package com.home.basecommom.view.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Wheel of numbers from min to max in steps; the centre row is the selection and carries the
 * unit. Drags move it, flings run InertiaRunnable, and ScrollStepRunnable snaps it to a row.
 */
public class LoopView extends View {

    public enum ActionType {
        CLICK, FLING, DRAG
    }

    private static final int VISIBLE_ITEMS = 5;

    final LoopHandler handler;
    private final GestureDetector gestureDetector;
    /**
     * Replaced in onAttachedToWindow after a detach, because a shut-down executor rejects new
     * tasks.
     */
    private ScheduledExecutorService executor = newExecutor();
    /**
     * At most one scroll task exists at a time, because every scheduling path cancels the old one
     * first.
     */
    private ScheduledFuture<?> future;
    private final Paint paintOuter;
    private final Paint paintCenter;

    List<String> items = new ArrayList<>();
    boolean isLoop = false;
    /**
     * Row height is this value times itemTextHeight, so 2.0 leaves one text height of gap in each
     * row.
     */
    float lineSpacingMultiplier = 2.0F;
    int itemTextHeight;
    /**
     * The index shown in the centre when totalScrollY is 0; every row position is counted from it.
     */
    int initPosition;
    /**
     * Scroll offset in pixels from initPosition. Dragging up adds to it, which brings later items
     * toward the centre.
     */
    int totalScrollY;
    private int selectedItem;
    private String minuteUnit = "";
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new LoopHandler(this);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuter.setColor(Color.GRAY);
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter = new Paint(paintOuter);
        paintCenter.setColor(Color.BLACK);
        Paint.FontMetricsInt metrics = paintCenter.getFontMetricsInt();
        // Text height from ascent to descent, measured once; both paints share the same text size.
        itemTextHeight = metrics.descent - metrics.ascent;
    }

    public void setMinuteUnit(String minuteUnit) {
        this.minuteUnit = minuteUnit;
        invalidate();
    }

    /**
     * Rows are min, min+step, ... up to max; selected is the row shown in the centre.
     */
    public void setItemRange(int min, int max, int step, int selected) {
        cancelFuture();
        items = new ArrayList<>();
        // Example: min 0, max 60, step 5 gives 13 rows, 0 through 60. A max below min gives no
        // rows. step must be above 0, or the loop never ends.
        for (int value = min; value <= max; value += step) {
            items.add(String.valueOf(value));
        }
        // Clamped to the row range: selected 20 with 13 rows gives 12, and with no rows it gives
        // 0.
        initPosition = Math.max(0, Math.min(selected, items.size() - 1));
        selectedItem = initPosition;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The number in the selected row, without the unit.
     */
    public String getContent() {
        // Throws IndexOutOfBoundsException when there are no rows.
        return items.get(selectedItem);
    }

    private float itemHeight() {
        return lineSpacingMultiplier * itemTextHeight;
    }

    private static ScheduledExecutorService newExecutor() {
        // A daemon thread, so a pending scroll never keeps the process alive.
        return Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "LoopView");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = newExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow interrupts a running step. The isShutdown checks in the scroll methods then
        // skip scheduling until the view is attached again.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    private int positionAt(int offsetRows) {
        // Example: row height 60, initPosition 3, totalScrollY 130. round(2.17) is 2, so row 0 is
        // item 5 and row -1 is item 4.
        int position = initPosition + Math.round(totalScrollY / itemHeight()) + offsetRows;
        if (isLoop) {
            // The double modulo keeps negative positions in range: -1 with 13 items becomes 12.
            // Without looping, the position can fall outside the list, and callers check for that.
            position = ((position % items.size()) + items.size()) % items.size();
        }
        return position;
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts a step that is already running, and the field is
            // cleared for the next task.
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Snaps totalScrollY to the nearest row, 10 ms per ScrollStepRunnable step.
     */
    void smoothScroll(ActionType action) {
        cancelFuture();
        float itemHeight = itemHeight();
        // The distance past the last row boundary. Adding itemHeight before the second modulo
        // makes it positive when the scroll is negative.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past half a row, the wheel scrolls forward to the next boundary; otherwise it scrolls
        // back. With itemHeight 60, an offset of 40 gives +20 and 10 gives -10. A totalScrollY of
        // -10 first becomes 50, giving +10, which lands on 0.
        if (offset > itemHeight / 2.0F) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        // After a detach the executor is shut down, so no snap is scheduled and no
        // RejectedExecutionException is thrown.
        if (!executor.isShutdown()) {
            // Starts at once and repeats 10 ms after each step finishes, on the executor's thread,
            // until it is cancelled.
            future = executor.scheduleWithFixedDelay(new ScrollStepRunnable(this, offset), 0, 10, TimeUnit.MILLISECONDS);
        }
    }

    void startInertiaScroll(float velocityY) {
        cancelFuture();
        if (!executor.isShutdown()) {
            future = executor.scheduleWithFixedDelay(new InertiaRunnable(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
        }
    }

    void onItemSelected() {
        if (!items.isEmpty()) {
            // Clamped, so a non-looping wheel scrolled past an end still selects the first or last
            // row.
            selectedItem = Math.max(0, Math.min(positionAt(0), items.size() - 1));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding: with a text height of 24, rows are 48 and the view is 240.
        // resolveSize lets an exact or at-most parent size override this.
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2.0F;
        // The pixels past the nearest row boundary, between minus and plus half a row, so rows
        // slide smoothly between the whole steps of positionAt.
        float shift = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        // The offset from a row's centre line to the text baseline, which centres the text
        // vertically in its row.
        float baseline = (itemTextHeight / 2.0F) - paintCenter.getFontMetricsInt().descent;
        // Runs from -3 to 3: the five visible rows plus one beyond each edge, so rows that enter
        // during a scroll are already drawn.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int position = positionAt(row);
            // Without looping, the space before the first item and after the last item stays
            // blank.
            if (position < 0 || position >= items.size()) {
                continue;
            }
            float y = centerY + row * itemHeight - shift + baseline;
            if (row == 0) {
                // Only the centre row shows the unit and uses the black paint.
                canvas.drawText(items.get(position) + " " + minuteUnit, getWidth() / 2.0F, y, paintCenter);
            } else {
                canvas.drawText(items.get(position), getWidth() / 2.0F, y, paintOuter);
            }
        }
    }

    /**
     * A fling goes to FlingListener; a drag moves the wheel, held at either end, and snaps on
     * release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector reports as handled skip the drag code below, including the snap.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen Y, so moving the view itself does not change the measured drag
                // distance.
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up 30 px adds 30 to the scroll.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    float itemHeight = itemHeight();
                    // Without looping, the scroll stays between the first and last rows. For
                    // example, initPosition 2 with 13 rows of height 60 allows -120 to 600.
                    totalScrollY = (int) Math.max(-initPosition * itemHeight,
                            Math.min(totalScrollY, (items.size() - 1 - initPosition) * itemHeight));
                }
                invalidate();
                break;
            default:
                // UP, CANCEL and any other action snap the wheel to the nearest row.
                smoothScroll(ActionType.DRAG);
                break;
        }
        return true;
    }
}
