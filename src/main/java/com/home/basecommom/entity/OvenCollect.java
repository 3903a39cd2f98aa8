/*
 * Holds one row of the OVEN_COLLECT table that OvenCollectDao creates: a key, a device serial, a
 * data string and an add time. The DAO builds it with the four-argument constructor when reading,
 * and writes the key back after an insert.
 */
package com.home.basecommom.entity;

/**
 * @ClassName OvenCollect
 * @Description 收藏表
 */
public class OvenCollect {
    /**
     * Boxed so that null can mean the object has no row yet; hasKey in the DAO tests exactly this.
     */
    private Long id;
    private String device_sn;
    private String data;
    /**
     * Primitive, so it is 0 until set and is always written, which matches its NOT NULL column.
     */
    private long addTime;

    public OvenCollect(Long id, String device_sn, String data, long addTime) {
        this.id = id;
        this.device_sn = device_sn;
        this.data = data;
        this.addTime = addTime;
    }

    public OvenCollect() {
    }

    public long getAddTime() {
        return addTime;
    }

    public String getData() {
        return data;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public Long getId() {
        return id;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "OvenCollect{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", data='" + data + '\'' +
                ", addTime=" + addTime +
                '}';
    }
}
