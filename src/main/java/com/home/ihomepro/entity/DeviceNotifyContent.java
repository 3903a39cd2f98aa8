/*
 * Read-only holder for one notification's title, text and time string.
 */
package com.home.ihomepro.entity;

/**
 * One notification in a device's notification history.
 */
public class DeviceNotifyContent {
    private String title;
    private String content;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
