/*
 * Summary of one family entry, with every value held as a string, including the two counts and the
 * manager flag; only getId alters what it returns.
 */
package com.home.ihomepro.entity;

import android.text.TextUtils;

public class FamilyData {
    private String addtime;
    /**
     * The counts are strings, so any arithmetic needs parsing first.
     */
    private String devices_count;
    private String id;
    private String is_manager;
    private String location;
    private String members_count;
    private String name;

    public String getAddtime() {
        return addtime;
    }

    public String getDevices_count() {
        return devices_count;
    }

    public String getId() {
        // TextUtils.isEmpty is true for both null and "", so an unset id comes back as "" and can
        // be compared or concatenated without a null check. The other getters may still return
        // null.
        return TextUtils.isEmpty(id)?"":id;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getLocation() {
        return location;
    }

    public String getMembers_count() {
        return members_count;
    }

    public String getName() {
        return name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setDevices_count(String devices_count) {
        this.devices_count = devices_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMembers_count(String members_count) {
        this.members_count = members_count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
