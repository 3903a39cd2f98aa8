/*
 * Holds one progress update for a TickSeekBar: whether the user caused it, the value, the offset
 * and the tick.
 */
package com.home.basecommom.view.seekbar;

public class ProgressInfo {
    public boolean fromUser;
    public int progress;
    public float positionOffset;
    public int tickIndex;
    public String tickText;
    public TickSeekBar seekBar;

    ProgressInfo(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
