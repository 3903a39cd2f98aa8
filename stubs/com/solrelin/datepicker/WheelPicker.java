// Replacement for the unserved com.solrelin.datepicker WheelPicker: a wheel over a list of labels, on NumberPicker.
package com.solrelin.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {
    private List<String> dataList = new ArrayList<>();
    private String indicatorText = "";

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    /**
     * Text shown after each label, e.g. "cm".
     */
    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = new ArrayList<>(dataList);
        String[] labels = new String[dataList.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = dataList.get(i) + indicatorText;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        setDisplayedValues(labels.length > 0 ? labels : null);
    }

    public void setCurrentPosition(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    /**
     * The selected label, without the indicator text.
     */
    public String getCurrentData() {
        return dataList.get(getValue());
    }
}
