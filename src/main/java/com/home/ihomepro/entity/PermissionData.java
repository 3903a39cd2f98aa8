/*
 * Immutable pair of a permission's title and the reason shown under it.
 */
package com.home.ihomepro.entity;

/**
 * A permission the app asks for, and the reason shown to the user.
 */
public class PermissionData {
    private final String title;
    private final String reason;

    public PermissionData(String title, String reason) {
        this.title = title;
        this.reason = reason;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }
}
