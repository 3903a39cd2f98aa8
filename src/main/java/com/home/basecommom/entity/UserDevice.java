/*
 * Wraps the given list in a devices field; the constructor keeps the same list reference it was
 * given.
 */
package com.home.basecommom.entity;

import java.util.List;

/**
 * The serials (or component MACs) of the user's devices, sent on user/<androidId> to ask for
 * their status.
 */
public class UserDevice {
    private List<String> devices;

    public UserDevice(List<String> devices) {
        this.devices = devices;
    }
}
