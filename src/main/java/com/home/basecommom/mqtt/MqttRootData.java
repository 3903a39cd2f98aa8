/*
 * Holds one message's fields behind getters and setters. The command list is set from varargs and
 * read back as a List.
 */
package com.home.basecommom.mqtt;

import java.util.Arrays;
import java.util.List;

/**
 * An MQTT message between the app and a device: the device, the user's token and the commands.
 * Devices set device_mode (or device_type 1, the mode then coming from the DeviceSNId row), and
 * device_extend names the cavity of a two-cavity oven.
 */
public class MqttRootData {
    private String device_sn;
    private String token;
    /**
     * Has no setter in this class, so it is only filled when a message is built by reading its
     * fields directly.
     */
    private String device_mode;
    /**
     * Stays 0 until it is set.
     */
    private int device_type;
    private String device_extend;
    private List<MqttData> cmd_list;

    public String getDevice_sn() {
        return device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDevice_mode() {
        return device_mode;
    }

    public int getDevice_type() {
        return device_type;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public String getDevice_extend() {
        return device_extend;
    }

    public void setDevice_extend(String device_extend) {
        this.device_extend = device_extend;
    }

    public List<MqttData> getCmdList() {
        return cmd_list;
    }

    public void setCmdList(MqttData... cmdList) {
        // Arrays.asList gives a fixed-size list backed by the argument array: entries can be
        // replaced, but adding or removing throws UnsupportedOperationException. With no arguments
        // the list is empty. Until this is called, getCmdList returns null.
        this.cmd_list = Arrays.asList(cmdList);
    }
}
