/*
 * Read-only holder for one notifying device: serial, component MAC and the name shown in its row.
 */
package com.home.ihomepro.entity;

/**
 * A device of the message hub that has notifications: keyed by device_sn, or component_mac when
 * the serial is empty.
 */
public class DeviceNotifyData {
    private String device_sn;
    private String component_mac;
    private String name;

    public String getDevice_sn() {
        return device_sn;
    }

    public String getComponent_mac() {
        return component_mac;
    }

    public String getName() {
        return name;
    }
}
