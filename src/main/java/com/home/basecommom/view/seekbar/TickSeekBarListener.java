/*
 * Callback contract for a TickSeekBar: progress updates arrive as a ProgressInfo, and touch start
 * and stop arrive as the bar itself.
 */
package com.home.basecommom.view.seekbar;

public interface TickSeekBarListener {
    void onProgressChanged(ProgressInfo progressInfo);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
