/*
 * Holds one string, device_notify, behind a plain getter and setter with no default, so it is null
 * until set.
 */
package com.home.ihomepro.entity;

public class AppSetConfig {
    private String device_notify;

    public String getDevice_notify() {
        return device_notify;
    }

    public void setDevice_notify(String device_notify) {
        this.device_notify = device_notify;
    }
}
