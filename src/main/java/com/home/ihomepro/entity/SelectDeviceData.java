/*
 * Read-only holder for one model's id and display name.
 */
package com.home.ihomepro.entity;

/**
 * A device or product model of factory/getDeviceList and factory/getProductList.
 */
public class SelectDeviceData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
