/*
 * Plain holder for a nullable Long id, a run flag, two int fields, a string, a long end_time and
 * an alarm_id string. TimerDataDao stores each field in its own column of the TIMER_DATA table and
 * rebuilds objects through the seven-argument constructor.
 */
package com.home.basecommom.entity;

public class TimerData {
    /**
     * Null until the object is inserted. While it is null, TimerDataDao leaves the key parameter
     * unbound so SQLite picks the row id, and then writes that id back through setId.
     */
    private Long id;
    private boolean isRun;
    private int time;

    private int has_time;

    private String timeStr;
    private long end_time;

    private String alarm_id;

    /**
     * TimerDataDao.readEntity passes arguments in exactly this order, which is also the column
     * order. Reordering same-typed parameters such as time and has_time would still compile but
     * would silently swap their values.
     */
    public TimerData(Long id, boolean isRun, int time, int has_time, String timeStr, long end_time,String alarm_id) {
        this.id = id;
        this.isRun = isRun;
        this.time = time;
        this.has_time = has_time;
        this.timeStr = timeStr;
        this.end_time = end_time;
        this.alarm_id = alarm_id;
    }

    public String getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(String alarm_id) {
        this.alarm_id = alarm_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getHas_time() {
        return has_time;
    }

    public void setHas_time(int has_time) {
        this.has_time = has_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsRun() {
        return isRun;
    }

    public void setIsRun(boolean isRun) {
        this.isRun = isRun;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * For callers that fill the object through setters; until then the fields hold null, false or
     * 0.
     */
    public TimerData() {
    }

    @Override
    public String toString() {
        return "TimerData{" +
                "id=" + id +
                ", isRun=" + isRun +
                ", time=" + time +
                ", has_time=" + has_time +
                ", timeStr='" + timeStr + '\'' +
                ", end_time=" + end_time +
                ", alarm_id='" + alarm_id + '\'' +
                '}';
    }
}
