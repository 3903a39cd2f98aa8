/*
 * Holds one device of a family as the server lists it. Most fields are read-only strings. Only the
 * online and working state can be changed after the object is filled. With no constructor
 * declared, a new instance has every String null and both ints 0.
 */
package com.home.basecommom.entity;

/**
 * A device of the family as the server lists it.
 */
public class FamilyDevice {
    /**
     * The id is a String here, while DeviceSNId uses a Long key.
     */
    private String id;
    private String device_sn;
    private String component_mac;
    private String model;
    private String name;
    private String brand;
    private String category_name;
    private String thumb;
    private String thumb_dark;
    private String allow_notify;
    private String global_allow_notify;
    private String is_house_admin;
    private String is_online;
    private String is_working;
    /**
     * Unlike the other fields, parent_id and pid are primitive ints and default to 0.
     */
    private int parent_id;
    private int pid;

    public String getId() {
        return id;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getComponent_mac() {
        return component_mac;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_dark() {
        return thumb_dark;
    }

    public String getAllow_notify() {
        return allow_notify;
    }

    public String getGlobal_allow_notify() {
        return global_allow_notify;
    }

    public String getIs_house_admin() {
        return is_house_admin;
    }

    public String getIs_online() {
        return is_online;
    }

    /**
     * Together with setIs_working, this is the only way to change the object once it is filled.
     */
    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_working() {
        return is_working;
    }

    /**
     * Lets the working state change in place, just like the online state.
     */
    public void setIs_working(String is_working) {
        this.is_working = is_working;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getPid() {
        return pid;
    }
}
