/*
 * Binds countdown timer cards and formats their durations. A running timer shows the remaining
 * seconds, computed from its end time and the current clock, while an idle one shows its full
 * duration. Both states set the views' selected flag to match. The name text comes from
 * formatTimeText, which turns an "HH:MM:SS" string into a localized template that leaves out zero
 * parts. Edit mode swaps every card's reset and start icons for a delete button, but only on rows
 * bound after the change.
 */
package com.home.ihomepro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.entity.TimerData;
import com.home.basecommom.utils.DateUtils;
import com.home.ihomepro.R;

import java.util.List;

public class TimerAdapter extends BaseQuickAdapter<TimerData, BaseViewHolder> {


    /**
     * Read in convert at bind time; changing it does not rebind rows by itself.
     */
    private boolean editMode;


    public TimerAdapter(List<TimerData> data) {
        super(R.layout.item_timer_layout, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, TimerData item) {
        TextView nameTv = helper.getView(R.id.item_timer_name);
        TextView hMTimerTv = helper.getView(R.id.item_timer_date);
        TextView secondTimerTv = helper.getView(R.id.item_timer_second);
        ImageView resetTv = helper.getView(R.id.item_timer_reset);
        ImageView startTv = helper.getView(R.id.item_timer_start);
        TextView delTv = helper.getView(R.id.item_timer_del);
        View devide=helper.getView(R.id.item_line_right);
        if (item.getIsRun()){
            startTv.setSelected(true);
            nameTv.setSelected(true);
            hMTimerTv.setSelected(true);
            secondTimerTv.setSelected(true);
            // System time is in milliseconds, so it is divided by 1000 to compare with end_time in
            // seconds. Example: end_time 1000 and a current time of 940 s give 60 remaining
            // seconds; once end_time has passed the value turns negative.
            long currentTime=System.currentTimeMillis()/1000;
            int speedSecond=(int)(item.getEnd_time()-currentTime);
            hMTimerTv.setText(DateUtils.getTimeHMString(speedSecond));
            secondTimerTv.setText(DateUtils.getSecondPart(speedSecond));
        }else {
            startTv.setSelected(false);
            nameTv.setSelected(false);
            hMTimerTv.setSelected(false);
            secondTimerTv.setSelected(false);
            // Idle timers show their configured duration instead of a countdown.
            hMTimerTv.setText(DateUtils.getTimeHMString(item.getTime()));
            secondTimerTv.setText(DateUtils.getSecondPart(item.getTime()));
        }

        nameTv.setText(formatTimeText(item.getTimeStr()));

        // The divider shows on even adapter positions (0, 2, 4…) and is hidden on odd ones.
        if (helper.getAdapterPosition()%2==0){
            devide.setVisibility(View.VISIBLE);
        }else {
            devide.setVisibility(View.GONE);
        }

        if (editMode) {
            resetTv.setVisibility(View.GONE);
            startTv.setVisibility(View.GONE);
            delTv.setVisibility(View.VISIBLE);
        } else {
            resetTv.setVisibility(View.VISIBLE);
            startTv.setVisibility(View.VISIBLE);
            delTv.setVisibility(View.GONE);
        }
    }

    /**
     * Drops leading zeros, so "05" becomes "5" and "00" becomes "0"; non-numeric input throws
     * NumberFormatException.
     */
    public String normalizeNumber(String s) {
        return String.valueOf(Integer.parseInt(s));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Expects at least three colon-separated parts, or indexing throws, and only the exact text
     * "00" counts as zero. With zero hours: zero minutes gives the seconds template, zero seconds
     * gives the minutes template, otherwise minutes and seconds. Non-zero hours pick hour,
     * hour-minute, hour-second or hour-minute-second. Example: "00:05:00" gives minutes with "5";
     * "01:00:30" gives hour-second with "1" and "30"; "00:00:00" gives seconds with "0".
     */
    public String formatTimeText(String s) {
        String[] timeArr = s.split(":");
        if (timeArr[0].equals("00")) {
            if (timeArr[1].equals("00"))
                return String.format(getContext().getString(R.string.txt_timer_second), normalizeNumber(timeArr[2]));
            else if (timeArr[2].equals("00"))
                return String.format(getContext().getString(R.string.txt_timer_minute), normalizeNumber(timeArr[1]));
            return String.format(getContext().getString(R.string.txt_timer_minute_second), normalizeNumber(timeArr[1]), normalizeNumber(timeArr[2]));
        } else {
            if (timeArr[1].equals("00") && timeArr[2].equals("00"))
                return String.format(getContext().getString(R.string.txt_timer_hour), normalizeNumber(timeArr[0]));
            else if (!timeArr[1].equals("00") && timeArr[2].equals("00"))
                return String.format(getContext().getString(R.string.txt_timer_hour_minute), normalizeNumber(timeArr[0]), normalizeNumber(timeArr[1]));
            else if (timeArr[1].equals("00") && !timeArr[2].equals("00"))
                return String.format(getContext().getString(R.string.txt_timer_hour_second), normalizeNumber(timeArr[0]), normalizeNumber(timeArr[2]));
            return String.format(getContext().getString(R.string.txt_timer_hour_minute_second), normalizeNumber(timeArr[0]), normalizeNumber(timeArr[1]), normalizeNumber(timeArr[2]));
        }
    }


}
