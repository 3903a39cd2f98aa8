/*
 * Pairs a stove number with its delay time. Both are ints and default to 0 when not set.
 */
package com.home.basecommom.entity;

public class StoveDelayData {
    private int delay_time;
    private int stove_sn;

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public int getStove_sn() {
        return stove_sn;
    }

    public void setStove_sn(int stove_sn) {
        this.stove_sn = stove_sn;
    }
}
