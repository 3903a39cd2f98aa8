/*
 * Groups a child-lock flag with per-stove delay entries and per-stove head states. Both lists stay
 * null until set.
 */
package com.home.basecommom.entity;

import java.util.List;

public class StoveAllData {
    /**
     * A boolean here, while SendMqttMess carries child_lock as a String.
     */
    private boolean child_lock;
    private List<StoveDelayData> delays;
    private List<StoveHeadData> stoves;

    public List<StoveDelayData> getDelays() {
        return delays;
    }

    public void setDelays(List<StoveDelayData> delays) {
        this.delays = delays;
    }

    public boolean isChild_lock() {
        return child_lock;
    }

    public void setChild_lock(boolean child_lock) {
        this.child_lock = child_lock;
    }

    public List<StoveHeadData> getStoves() {
        return stoves;
    }

    public void setStoves(List<StoveHeadData> stoves) {
        this.stoves = stoves;
    }
}
