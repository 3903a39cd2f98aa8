/*
 * A vertical wheel picker over integers: values holds minValue up to maxValue (inclusive only when
 * includeMax is set) in steps of step, and index selects the current entry. onDraw paints
 * 2*halfVisibleCount+1 items centred on index and shifted by the live drag offset. Each item is
 * scaled by its vertical position and the middle row is highlighted. onTouchEvent follows the
 * drag, and on release moves index by the number of whole rows dragged and notifies
 * valueChangeListener. index is never clamped, because getItemValue wraps it around the list,
 * which makes the wheel circular; range and step setters rebuild values and redraw.
 */
package com.home.basecommom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.home.basecommom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 带数字滚动效果的自定义控件
 */
public class ScrollIntView extends View {
    private final int defaultWidth = 80;
    private final int defaultHeight = 300;
    private int step = 1;
    /**
     * Vertical drag distance since ACTION_DOWN; positive means dragged down, and it is reset to 0
     * on release.
     */
    private float scrollOffset;
    private List values;
    private int index = 0;
    /**
     * Field initializers run after the View super constructor, so getContext() is already
     * available here.
     */
    private int textSizePx = dp2px(getContext(), 23);
    private int normalColor = Color.WHITE;
    private int activeColor = Color.parseColor("#FFB27D");
    private View.OnTouchListener anyTouchListener;
    /**
     * 2 pads to two digits, 6 formats as minutes:seconds, and any other value pads to four digits.
     */
    private int formatType = 2;
    private int minValue = 0;
    private int maxValue = 99;
    /**
     * Items drawn on each side of the current one, more than topNShow, so that rows sliding in
     * during a drag are already painted.
     */
    private int halfVisibleCount = 8;
    /**
     * Rows visible above and below the selected row; the height is split into 2*topNShow+1 rows.
     */
    private int topNShow = 2;

    public ValueChangeListener valueChangeListener;
    private ValueFormatter valueFormatter;

    private float itemHeight;
    private float touchDownY;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float getItemScale(float drawItemY) {
        // 1. when drawItemY <= 0 or > getHeight, only 20% show
        // 2. rest items, use curve function: y = 1 - (curveFactor * x)^2, x from -0.5 to 0.5
        if(drawItemY<=0 || drawItemY > getHeight()) {
            return 0.2f;
        }
        // With curveFactor 2 the middle gives 1.0 and a point a quarter of the height down gives 1
        // - (2 * -0.25)^2 = 0.75; the value is clamped to 0.7 below.
        float scale = (float) (1 - Math.pow(curveFactor * (drawItemY / getHeight() - 0.5f), 2));

        // min scale is 0.7
        if(scale < 0.7){
            scale = 0.7f;
        }
        return scale;
    }

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * For example, 125 seconds gives "02:05"; minutes are not capped at 59.
     */
    static String formatTime(int seconds) {
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    private int getItemValue(int itemIndex) {

        if(maxValue <= minValue) {
            return minValue;
        }

        if (values.size() == 0){
            return this.minValue;
        }

        int idx = itemIndex;
        if(idx<0){
            // Maps a negative index into range: with 10 values, -13 % 10 is -3, giving 7, which is
            // the same slot as -3.
            idx = values.size() + idx % values.size();
        }

        return (int) values.get(idx % values.size());
    }

    /**
     * For min 0, max 10 and step 5, this yields 0 and 5, or 0, 5 and 10 when includeMax is set;
     * the list is empty when min is not below max.
     */
    private void rebuildValues(){
        if(values!=null){
            values.clear();
            values = null;
        }
        values = new ArrayList();
        if(this.includeMax){
            for (int i = minValue; i <= maxValue; i += step) {
                values.add(i);
            }
        } else {
            for (int i = minValue; i < maxValue; i += step) {
                values.add(i);
            }
        }
    }

    public ScrollIntView(Context context){
        this(context,null);
    }

    public ScrollIntView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    /**
     * rebuildValues runs after the attributes are read, and it can use includeMax because that
     * field's initializer has already run.
     */
    public ScrollIntView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ScrollIntView, 0, 0);
        try {
            step = typedArray.getInteger(R.styleable.ScrollIntView_step, step);
            formatType = typedArray.getInteger(R.styleable.ScrollIntView_str_format_type, formatType);
            maxValue = typedArray.getInteger(R.styleable.ScrollIntView_max_value, maxValue);
            minValue = typedArray.getInteger(R.styleable.ScrollIntView_min_value, minValue);
            topNShow = typedArray.getInteger(R.styleable.ScrollIntView_top_n_show, topNShow);
            index = typedArray.getInteger(R.styleable.ScrollIntView_index, index);
            // The attribute is read as an integer in dp; -1 marks it as absent and keeps the 23dp
            // default.
            int textSize = typedArray.getInteger(R.styleable.ScrollIntView_max_text_size, -1);
            if(textSize != -1){
                textSizePx = dp2px(getContext(), textSize);
            }
            normalColor = typedArray.getColor(R.styleable.ScrollIntView_text_normal_color, normalColor);
            activeColor = typedArray.getColor(R.styleable.ScrollIntView_text_active_color, activeColor);
        } finally {
            typedArray.recycle();
        }
        rebuildValues();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxTextSizePx(int pxValue) {
        textSizePx = pxValue;
        invalidate();
    }

    /**
     * index is kept as it is; getItemValue wraps it modulo the new list size.
     */
    public void setMaxValue(int i) {
        maxValue = i;
        rebuildValues();
        invalidate();
    }

    public void setMinValue(int i) {
        minValue = i;
        rebuildValues();
        invalidate();
    }

    public void setOnDrawValueListener(ValueFormatter listener) {
        valueFormatter = listener;
    }

    public void setOnValueChangerListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public int getValue() {
        return getItemValue(index);
    }

    public int getStep() {
        return step;
    }

    public void setIncludeMax(boolean flag){
        includeMax = flag;
        rebuildValues();
        invalidate();
    }

    public void setStep(int step) {
        // A step of zero or below becomes 1.
        this.step = step > 0 ? step : 1;
        rebuildValues();
        invalidate();
    }

    /**
     * The argument is treated as dp and converted, unlike setMaxTextSizePx, which stores pixels
     * directly.
     */
    public void setTextSize(int pxValue) {
        textSizePx = dp2px(getContext(), pxValue);
        postInvalidate();
    }

    /**
     * index moves to the first entry equal to i; a value not in the list leaves the selection
     * unchanged.
     */
    public void setValue(int i) {
        for(int j = 0;j < values.size();j++){
            Integer v = (Integer)values.get(j);
            if (i == v){
                index = j;
                rebuildValues();
                invalidate();
                break;
            }
        }
    }

    int direction;
    private boolean includeMax = false;

    @Override
    public void onDraw(Canvas canvas) {
        // With height 300 and topNShow 2, each row is 60 px tall.
        itemHeight = getHeight() / (topNShow * 2f + 1);
        paint.setTextSize(textSizePx);

        float y = 0;
        y += scrollOffset;
        // This starts the first item halfVisibleCount - topNShow rows above the top; at rest, item
        // halfVisibleCount lands on the middle row, centred at 150 for the height above.
        y -= itemHeight * (halfVisibleCount - topNShow);

        for (int i = 0; i < halfVisibleCount * 2 + 1; i++) {
            float drawItemY = y + itemHeight / 2f;
            int value = getItemValue(index + i - halfVisibleCount);
            // Only a centre strictly inside the middle row band, 120 to 180 in that example, gets
            // activeColor.
            if (drawItemY <= topNShow * itemHeight
                    || drawItemY >= (topNShow + 1) * itemHeight) {
                paint.setColor(normalColor);
            } else {
                paint.setColor(activeColor);
            }

            canvas.save();
            float scale = getItemScale(drawItemY);
            // Scaling about x = 0 at the item's centre keeps its vertical position; dividing the
            // text x by scale below returns it to mid-width after scaling.
            canvas.scale(scale, scale, 0, drawItemY);

            final String strValue;

            // A custom formatter takes priority over formatType.
            if(valueFormatter != null) {
                strValue = valueFormatter.format(value);
            } else if(formatType == 2) {
                strValue = String.format(Locale.getDefault(), "%02d", value);
            } else if(formatType == 6) {
                strValue = formatTime(value);
            } else {
                strValue = String.format(Locale.getDefault(), "%04d", value);
            }

            paint.setTextAlign(Paint.Align.CENTER);
            final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // This offset moves the baseline so the glyphs sit vertically centred on drawItemY.
            final float baseline = (Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom)) / 2
                    - Math.abs(fontMetrics.bottom);
            canvas.drawText(strValue, 0.5f * getWidth() / scale, drawItemY + baseline, paint);
            canvas.restore();

            y += itemHeight;
        }
    }

    @Override
    public void onMeasure(int w, int h) {
        super.onMeasure(w, h);
        // Defaults are 80 by 300 px when the parent leaves room.
        int measuredWidth = View.resolveSize(defaultWidth, w);
        int measuredHeight = View.resolveSize(defaultHeight, h);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View.OnTouchListener listener = anyTouchListener;
        if (listener != null) {
            // The extra listener sees every event first; its return value is ignored.
            listener.onTouch(this, event);
        }

        // Cases 0, 2 and 1 are MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP; any other
        // action goes to the superclass.
        switch (event.getAction()) {
            case 0:
                touchDownY = event.getY();
                return true;
            case 2:
                scrollOffset = event.getY() - touchDownY;
                invalidate();
                return true;
            case 1:
                float shift = Math.abs(scrollOffset);
                direction = scrollOffset > 0 ? -1 : 1;

                 // A drag shorter than half a row snaps back. With 60 px rows, dragging down 100
                 // px gives 1 + 70/60, truncated to 2, so index falls by 2.
                 if (shift > itemHeight / 2f) {
                     int items = (int) (1 + (shift - itemHeight / 2f) / itemHeight);
                     index = index + (direction * items);

                     if (valueChangeListener != null) {
                         valueChangeListener.onValueChanged(getValue());
                     }
                 }

                scrollOffset = 0;
                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }

    public void setAnyTouchListener(View.OnTouchListener listener) {
        anyTouchListener = listener;
    }

    /**
     * Steepness of the scale curve in getItemScale.
     */
    private float curveFactor = 2;

    public interface ValueChangeListener {
        void onValueChanged(int value);
    }

    public interface ValueFormatter{
        String format(int value);
    }
}
