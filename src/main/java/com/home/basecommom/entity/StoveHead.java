/*
 * Entity row for one stove head, persisted by StoveHeadDao in STOVE_HEAD and linked to its
 * StoveTask through stove_task_id. The full constructor takes arguments in the same column order
 * that readEntity passes them, and the empty constructor serves the setters.
 */
package com.home.basecommom.entity;

public class StoveHead {
    /**
     * A boxed Long, so null means the row is not yet inserted; the DAO then lets SQLite assign the
     * key and writes it back.
     */
    private Long id;
    private String device_sn;
    private int stove_sn;
    private int start;
    private int delay_time;
    /**
     * Holds the id of the owning StoveTask; StoveTask.getStoveHeads selects rows by this value.
     */
    private long stove_task_id;

    public StoveHead(Long id, String device_sn, int stove_sn, int start,
            int delay_time, long stove_task_id) {
        this.id = id;
        this.device_sn = device_sn;
        this.stove_sn = stove_sn;
        this.start = start;
        this.delay_time = delay_time;
        this.stove_task_id = stove_task_id;
    }

    public StoveHead() {
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public long getStove_task_id() {
        return stove_task_id;
    }

    public void setStove_task_id(long stove_task_id) {
        this.stove_task_id = stove_task_id;
    }

    @Override
    public String toString() {
        return "StoveHead{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", stove_sn=" + stove_sn +
                ", start=" + start +
                ", delay_time=" + delay_time +
                ", stove_task_id=" + stove_task_id +
                '}';
    }
}
