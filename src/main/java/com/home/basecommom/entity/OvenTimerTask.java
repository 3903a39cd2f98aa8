/*
 * Holds one reservation order for a device as a plain mutable object: a nullable Long id, the
 * device serial, start and pause flags, timing values and notification strings. Either the full
 * constructor sets all fields at once, or the no-argument constructor leaves the defaults and
 * setters fill in the fields.
 */
package com.home.basecommom.entity;

/**
 * 预约订单
 */
public class OvenTimerTask {

    /**
     * id is a boxed Long, so it alone among the non-String fields can be null; the primitives
     * start at false or 0.
     */
    private Long id;
    private String device_sn;
    private boolean start;//开始
    private boolean pause;//暂停
    private int cookType;
    private long last_time;
    private int cook_time;//预约的时长
    private int start_time;
    private int end_time;//结束时间
    private long time_aligned;
    private String version;
    private int mod_ota_ret;
    private String msg_notify;
    private String error_notify;

    /**
     * Parameters follow the field declaration order exactly, from id through error_notify. Callers
     * passing positional arguments must keep that order, because several neighbouring parameters
     * share a type.
     */
    public OvenTimerTask(Long id, String device_sn, boolean start, boolean pause, int cookType, long last_time,
                         int cook_time, int start_time, int end_time, long time_aligned, String version, int mod_ota_ret, String msg_notify, String error_notify) {
        this.id = id;
        this.device_sn = device_sn;
        this.start = start;
        this.pause = pause;
        this.cookType = cookType;
        this.last_time = last_time;
        this.cook_time = cook_time;
        this.start_time = start_time;
        this.end_time = end_time;
        this.time_aligned = time_aligned;
        this.version = version;
        this.mod_ota_ret = mod_ota_ret;
        this.msg_notify = msg_notify;
        this.error_notify = error_notify;
    }

    /**
     * Leaves every field at its Java default: null for id and the Strings, false for both flags,
     * and 0 for the numbers.
     */
    public OvenTimerTask() {
    }

    public int getCookType() {

        return this.cookType;
    }

    public int getCook_time() {

        return this.cook_time;
    }

    public String getDevice_sn() {

        return this.device_sn;
    }

    public int getEnd_time() {

        return this.end_time;
    }

    public String getError_notify() {

        return this.error_notify;
    }

    public Long getId() {

        return this.id;
    }

    public long getLast_time() {

        return this.last_time;
    }

    public int getMod_ota_ret() {

        return this.mod_ota_ret;
    }

    public String getMsg_notify() {

        return this.msg_notify;
    }

    /**
     * Boolean getters use the get prefix rather than is, matching getStart.
     */
    public boolean getPause() {

        return this.pause;
    }

    public boolean getStart() {

        return this.start;
    }

    public int getStart_time() {

        return this.start_time;
    }

    public long getTime_aligned() {

        return this.time_aligned;
    }

    public String getVersion() {

        return this.version;
    }

    public void setCookType(int cookType) {
        this.cookType = cookType;
    }

    public void setCook_time(int cook_time) {
        this.cook_time = cook_time;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setError_notify(String error_notify) {
        this.error_notify = error_notify;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setMod_ota_ret(int mod_ota_ret) {
        this.mod_ota_ret = mod_ota_ret;
    }

    public void setMsg_notify(String msg_notify) {
        this.msg_notify = msg_notify;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setTime_aligned(long time_aligned) {
        this.time_aligned = time_aligned;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "OvenTimerTask{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", start=" + start +
                ", pause=" + pause +
                ", cookType=" + cookType +
                ", last_time=" + last_time +
                ", cook_time=" + cook_time +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", time_aligned=" + time_aligned +
                '}';
    }
}
