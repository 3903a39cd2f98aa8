/*
 * Builds the common envelope for a request. Fields describing the app, the device and the current
 * time are filled in at construction. The caller then sets token, action and the data map before
 * the object is sent or serialized, and every field can still be replaced through its setter.
 */
package com.home.basecommom.entity;

import android.os.Build;

import com.home.basecommom.utils.DateUtils;
import com.home.basecommom.utils.Utils;

import java.util.Map;

public class ParamRoot {
    private String req_id;
    private String source;
    private String appver;
    private String brand;
    private String sysver;
    private String model;
    private String ts;
    private String token;
    private String action;
    private Map<String, Object> data;

    public ParamRoot() {
        // req_id and ts are captured when the object is built, not when it is sent, so a reused
        // instance keeps them unless the setters replace them.
        this.req_id = DateUtils.getReqId();
        this.source = "android";
        this.appver = Utils.getVersionName();
        // brand joins the device brand and model with a space, while the model field itself holds
        // the fixed text android.
        this.brand = Build.BRAND + " " + Build.MODEL;
        this.sysver = Build.VERSION.RELEASE;
        this.model = "android";
        // Unix time in whole seconds, as text: 1234567 ms / 1000 gives "1234", because integer
        // division drops the remainder.
        this.ts = String.valueOf(System.currentTimeMillis() / 1000);
        // token and action start empty rather than null, whereas data stays null until setData is
        // called.
        this.token = "";
        this.action = "";
    }

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public String getBrand() {
        return brand;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getModel() {
        return model;
    }

    public String getReq_id() {
        return req_id;
    }

    public String getSource() {
        return source;
    }

    public String getSysver() {
        return sysver;
    }

    public String getToken() {
        return token;
    }

    public String getTs() {
        return ts;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSysver(String sysver) {
        this.sysver = sysver;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // data is printed through the map's own toString, and a null map appears as null.
        return "ParamRoot{" +
                "req_id='" + req_id + '\'' +
                ",source='" + source + '\'' +
                ", appver='" + appver + '\'' +
                ", brand='" + brand + '\'' +
                ", sysver='" + sysver + '\'' +
                ", model='" + model + '\'' +
                ", ts='" + ts + '\'' +
                ", token='" + token + '\'' +
                ", action='" + action + '\'' +
                ", data=" + data +
                '}';
    }
}
