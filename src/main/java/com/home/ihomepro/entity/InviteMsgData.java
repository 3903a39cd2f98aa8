/*
 * Holds one message's fields as the server sends them, including the applicant and house objects
 * of a join request. Only is_read can change after loading.
 */
package com.home.ihomepro.entity;

/**
 * One message of the message lists: a system notice, a device notice or a join request. A join
 * request carries the applicant and the house; its status is "0" pending, "1" approved, "-1"
 * refused.
 */
public class InviteMsgData {
    private String id;
    private String msg_id;
    private String title;
    private String content;
    private String addtime;
    private String apply_time;
    private String time;
    private String status;
    /**
     * Read state as a string flag; setIs_read updates it locally.
     */
    private String is_read;
    private FamilyMember member;
    private FamilyData house;

    public String getId() {
        return id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getApply_time() {
        return apply_time;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_read() {
        return is_read;
    }

    /**
     * Changes only this local copy of the flag.
     */
    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public FamilyMember getMember() {
        return member;
    }

    public FamilyData getHouse() {
        return house;
    }
}
