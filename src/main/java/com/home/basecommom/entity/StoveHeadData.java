/*
 * Snapshot of one stove head: its number, start value and delay time. All three are ints that
 * default to 0, and StoveAllData holds a list of these.
 */
package com.home.basecommom.entity;

public class StoveHeadData {
    private int delay_time;
    private int start;
    private int stove_sn;

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStove_sn() {
        return stove_sn;
    }

    public void setStove_sn(int stove_sn) {
        this.stove_sn = stove_sn;
    }
}
