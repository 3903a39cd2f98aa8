/*
 * Root of the function tree: a list of OvenDevicesCmdBean, each holding its OvenDevicesSubBean
 * types.
 */
package com.home.ovenmain.entity;

import java.util.List;

/**
 * Reply of app/getDevicesDetail: the device's function tree.
 */
public class OvenDevicesData {
    private List<OvenDevicesCmdBean> cmd;

    public List<OvenDevicesCmdBean> getCmd() {
        return cmd;
    }
}
