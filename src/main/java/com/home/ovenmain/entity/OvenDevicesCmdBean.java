/*
 * Read-only node of the function tree: a function's id, sort key, name and icon, with its function
 * types as OvenDevicesSubBean rows.
 */
package com.home.ovenmain.entity;

import java.util.List;

/**
 * One function of app/getDevicesDetail, with its function types in sub.
 */
public class OvenDevicesCmdBean {
    private int id;
    private int sort;
    private String name;
    private String icon;
    private List<OvenDevicesSubBean> sub;

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Is null when the reply has no sub field, because nothing here gives it a default.
     */
    public List<OvenDevicesSubBean> getSub() {
        return sub;
    }
}
