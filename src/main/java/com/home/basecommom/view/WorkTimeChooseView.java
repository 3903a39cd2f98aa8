/*
 * Lets the user pick a duration as an hour wheel and a minute wheel and reports it in seconds.
 * Each hour change recomputes the minute wheel's range so the chosen time stays between minTime
 * and maxTime, then calls the onTimeChanged hook. onTimeChanged is empty here, so a subclass can
 * override it to react. minTime and maxTime are 0 until set, so set both bounds before calling
 * setTime.
 */
package com.home.basecommom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.home.basecommom.R;

public class WorkTimeChooseView extends FrameLayout {

    public ScrollIntView siv_hour;
    public ScrollIntView siv_minute;
    public TimeDotView tdv_dot;

    private int maxTime;
    private int minTime;
    int time;
    public int cl_title;
    boolean showReset=true;


    public WorkTimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A subclass can override getCustomLayoutIdRes to use its own layout. That layout must
        // still contain siv_hour, siv_minute and tdv_dot, because they are looked up next.
        if(getCustomLayoutIdRes()==-1) {
            LayoutInflater.from(context).inflate(R.layout.view_time_choose,this,true);
        }else{
            LayoutInflater.from(context).inflate(getCustomLayoutIdRes(),this,true);
        }
        cl_title = getResources().getColor(R.color.cl_title);
        siv_hour = findViewById(R.id.siv_hour);
        siv_minute = findViewById(R.id.siv_minute);
        tdv_dot = findViewById(R.id.tdv_dot);
        tdv_dot.setColor(cl_title);
        siv_hour.setIncludeMax(true);
        siv_minute.setIncludeMax(true);


        siv_hour.setOnValueChangerListener(new ScrollIntView.ValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                onHourChanged(value);
            }
        });

        siv_minute.setOnValueChangerListener(new ScrollIntView.ValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
                onMinuteChanged(value);
            }
        });

        tdv_dot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDotClicked();
            }
        });
    }

    /**
     * Whole hours by integer division: 5400 seconds gives 1.
     */
    static int toHours(int seconds) {
        return seconds / 60 / 60;
    }

    /**
     * Minutes within the hour, with leftover seconds dropped: 5400 % 3600 = 1800, and 1800 / 60 =
     * 30.
     */
    static int toMinutes(int seconds) {
        return seconds % (60 * 60) / 60;
    }

    /**
     * Only the hour that holds a bound limits the minutes. With minTime 1800 (0:30) and maxTime
     * 5400 (1:30), hour 0 allows 30 to 59 and hour 1 allows 0 to 30. If both bounds share the
     * hour, both limits apply. Any other hour allows 0 to 59.
     */
    private void updateMinuteRange(int hours) {
        int maxHour = toHours(maxTime);
        int minHour = toHours(minTime);
        int minute = siv_minute.getValue();
        int maxMinutes;
        int minMinutes;
        if (maxHour == hours && minHour == hours) {
            maxMinutes = toMinutes(maxTime);
            minMinutes = toMinutes(minTime);
        } else if (maxHour == hours) {
            maxMinutes = toMinutes(maxTime);
            minMinutes = 0;
        } else if (minHour == hours) {
            maxMinutes = 59;
            minMinutes = toMinutes(minTime);
        } else {
            maxMinutes = 59;
            minMinutes = 0;
        }
        siv_minute.setMaxValue(maxMinutes);
        siv_minute.setMinValue(minMinutes);
        // The previous minute is clamped into the new range and written back, so switching hours
        // never leaves a minute outside the bounds.
        if (minute > maxMinutes) {
            siv_minute.setValue(maxMinutes);
        } else if (minute < minMinutes) {
            siv_minute.setValue(minMinutes);
        } else {
            siv_minute.setValue(minute);
        }
        onTimeChanged();
    }

    public void onHourChanged(int hour){
        updateMinuteRange(hour);
    }

    public void onMinuteChanged(int minute){
        onTimeChanged();
    }

    public void onTimeChanged(){

    }

    public void onDotClicked(){
        siv_hour.setVisibility(VISIBLE);
        siv_minute.setVisibility(VISIBLE);
        tdv_dot.setColor(this.cl_title);
    }

    /**
     * Seconds below a minute are not kept: 1 h 30 min gives 5400.
     */
    public int getTime() {
        return siv_hour.getValue() * 60* 60 + siv_minute.getValue() * 60;
    }

    public void setIsShowReset(boolean isShowReset){
        this.showReset = isShowReset;
    }

    /**
     * The minute maximum comes from the bound's own hour, whatever hour is shown. It is replaced
     * as soon as updateMinuteRange runs for the current hour.
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
        siv_hour.setMaxValue(toHours(maxTime));
        siv_minute.setMaxValue(toMinutes(this.maxTime));
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
        siv_hour.setMinValue(toHours(minTime));
        siv_minute.setMinValue(toMinutes(this.minTime));
    }

    public interface OnHintChangeListener{
    }

    public void setOnHintChangeListener(OnHintChangeListener onHintChangeListener) {

    }

    public interface OnTimeChangeListener{
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener){

    }

    /**
     * The hour is set first so updateMinuteRange can set the minute range for that hour. That call
     * clamps the old minute and fires onTimeChanged, and only then is the new minute applied.
     */
    public void setTime(int time) {
        this.time = time;
        siv_hour.setValue(toHours(time));
        updateMinuteRange(siv_hour.getValue());
        siv_minute.setValue(toMinutes(time));
    }

    /**
     * -1 means the built-in view_time_choose layout is used.
     */
    public int getCustomLayoutIdRes(){
        return -1;
    }
}
