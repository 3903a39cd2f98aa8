// Replacement for the unserved com.solrelin.datepicker TempPicker: a temperature wheel from min to max by step, on NumberPicker.
package com.solrelin.datepicker.temp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class TempPicker extends NumberPicker {
    private String tempUnit = "";
    private int minTemp;
    private int step = 1;

    public TempPicker(Context context) {
        this(context, null);
    }

    public TempPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
    }

    /**
     * The unit shown after each value, e.g. "℃".
     */
    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    /**
     * Shows maxTemp down to minTemp in steps of step and selects the value nearest current.
     */
    public void t(int maxTemp, int minTemp, int step, int current) {
        this.minTemp = minTemp;
        this.step = step > 0 ? step : 1;
        int count = (maxTemp - minTemp) / this.step + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = (minTemp + i * this.step) + tempUnit;
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(labels);
        int index = Math.round((current - minTemp) / (float) this.step);
        setValue(Math.max(0, Math.min(count - 1, index)));
    }

    /**
     * The selected temperature.
     */
    public int getCurrentData() {
        return minTemp + getValue() * step;
    }
}
