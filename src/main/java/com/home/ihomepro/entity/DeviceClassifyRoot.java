/*
 * Read-only holder for one category and its device list; the list may be null.
 */
package com.home.ihomepro.entity;

import java.util.List;

/**
 * One device category of app/getDevices: its name and the devices in it.
 */
public class DeviceClassifyRoot {
    private String name;
    private List<DeviceClassifyData> devices;

    public String getName() {
        return name;
    }

    public List<DeviceClassifyData> getDevices() {
        return devices;
    }
}
