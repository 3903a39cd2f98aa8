/*
 * Holds a status, a set_id and a message, all strings that stay null until a setter fills them;
 * the default constructor is the only one.
 */
package com.home.basecommom.entity;

/**
 * mqtt返回值对象
 */
public class MqttResult {
    private String status;
    private String set_id;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getSet_id() {
        return set_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSet_id(String set_id) {
        this.set_id = set_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
