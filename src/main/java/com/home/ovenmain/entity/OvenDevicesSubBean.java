/*
 * Read-only leaf of the function tree: a function type's id, name, sort key and icon, kept in
 * OvenDevicesCmdBean.sub.
 */
package com.home.ovenmain.entity;

/**
 * One function type under a function of app/getDevicesDetail.
 */
public class OvenDevicesSubBean {
    private int id;
    private String name;
    private int sort;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getIcon() {
        return icon;
    }
}
