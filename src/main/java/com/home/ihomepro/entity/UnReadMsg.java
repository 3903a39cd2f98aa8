/*
 * Holds three unread-notification counts (apply, system and device) and reports their total. Each
 * getter turns an unset (null) count into 0, so getMsgCount can add them without a null check and
 * returns 0 when no count has been set.
 */
package com.home.ihomepro.entity;

public class UnReadMsg {

    private Integer apply_notify_not_read_num;
    private Integer system_notify_not_read_num;
    private Integer device_notify_not_read_num;

    public Integer getApply_notify_not_read_num() {
        return apply_notify_not_read_num == null ? 0 : apply_notify_not_read_num;
    }

    public Integer getSystem_notify_not_read_num() {
        return system_notify_not_read_num == null ? 0 : system_notify_not_read_num;
    }

    public Integer getDevice_notify_not_read_num() {
        return device_notify_not_read_num == null ? 0 : device_notify_not_read_num;
    }

    public void setApply_notify_not_read_num(Integer apply_notify_not_read_num) {
        this.apply_notify_not_read_num = apply_notify_not_read_num;
    }

    public void setSystem_notify_not_read_num(Integer system_notify_not_read_num) {
        this.system_notify_not_read_num = system_notify_not_read_num;
    }

    public void setDevice_notify_not_read_num(Integer device_notify_not_read_num) {
        this.device_notify_not_read_num = device_notify_not_read_num;
    }

    /**
     * Adds the getter values rather than the raw fields, so an unset count adds 0. For example,
     * apply 2, system null and device 3 gives 5.
     */
    public int getMsgCount() {
        return getApply_notify_not_read_num() + getSystem_notify_not_read_num() + getDevice_notify_not_read_num();
    }


}
