/*
 * Detailed view of one family: the same string summary fields as FamilyData, plus an invite code
 * and URL and lists of FamilyDevice and FamilyMember entries. Getters return the stored values and
 * list references directly, so changes a caller makes to a returned list are seen by this object.
 */
package com.home.ihomepro.entity;

import com.home.basecommom.entity.FamilyDevice;

import java.util.List;

public class FamilyInfo {
    /**
     * id : 1234567890981234567
     * name : TestHome
     * location : 美国·加州
     * addtime : 1583202919
     * invite_code : No Discovery
     * invite_url : http://www.example.example/go/?code=No Discovery
     * members_count : 4
     * is_manager : N
     */
    private String addtime;
    /**
     * This list is null until setDevices is called, so iterating it without a check throws.
     */
    private List<FamilyDevice> devices;
    /**
     * devices_count and members_count are set on their own rather than computed from the lists, so
     * they can differ from getDevices().size() or getMembers().size().
     */
    private String devices_count;
    private String id;
    private String invite_code;
    private String invite_url;
    /**
     * is_manager is a string flag, the sample shows N, and no boolean conversion is done here.
     */
    private String is_manager;
    private String location;
    /**
     * The same null rule as for devices applies to members.
     */
    private List<FamilyMember> members;
    private String members_count;
    private String name;

    public String getAddtime() {
        return addtime;
    }

    public List<FamilyDevice> getDevices() {
        return devices;
    }

    public String getDevices_count() {
        return devices_count;
    }

    /**
     * Unlike FamilyData.getId, this returns the raw id, which may be null.
     */
    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getLocation() {
        return location;
    }

    public List<FamilyMember> getMembers() {
        return members;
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

    public void setDevices(List<FamilyDevice> devices) {
        this.devices = devices;
    }

    public void setDevices_count(String devices_count) {
        this.devices_count = devices_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMembers(List<FamilyMember> members) {
        this.members = members;
    }

    public void setMembers_count(String members_count) {
        this.members_count = members_count;
    }

    public void setName(String name) {
        this.name = name;
    }
}
