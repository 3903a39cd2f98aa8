/*
 * An entity row for one device, stored through DeviceSNIdDao. The DAO reads the fields through the
 * getters, binds them by column, and writes the generated key back through setId after an insert.
 * The model is read through getMode, and the DAO uses that name when binding.
 */
package com.home.basecommom.entity;

/**
 * @ClassName DeviceSNId
 * @Description 设备序列号与设备信息
 */
public class DeviceSNId {
    /**
     * Stays null for a new object until an insert, after which the DAO sets it to the new row id.
     */
    private Long id;
    private String device_sn;
    /**
     * The primitive ints map to NOT NULL columns, so an unset value is stored as 0, never NULL.
     */
    private int parent_id;
    private String name;
    private String model;
    private String thumb;
    private int pid;
    private String thumb_dark;

    public DeviceSNId(Long id, String device_sn, int parent_id, String name, String model, String thumb, int pid,
                      String thumb_dark) {
        this.id = id;
        this.device_sn = device_sn;
        this.parent_id = parent_id;
        this.name = name;
        this.model = model;
        this.thumb = thumb;
        this.pid = pid;
        this.thumb_dark = thumb_dark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter is named getMode but returns model. DeviceSNIdDao calls this name when binding
     * the MODEL column.
     */
    public String getMode() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getThumb_dark() {
        return thumb_dark;
    }

    public void setThumb_dark(String thumb_dark) {
        this.thumb_dark = thumb_dark;
    }

    /**
     * Prints every field, including a null id for an object that has not been inserted yet.
     */
    @Override
    public String toString() {
        return "DeviceSNId{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", parent_id=" + parent_id +
                ", name='" + name + '\'' +
                ", model='" + model + '\'' +
                ", thumb='" + thumb + '\'' +
                ", pid=" + pid +
                ", thumb_dark='" + thumb_dark + '\'' +
                '}';
    }
}
