/*
 * Holds the details of one module update as plain strings: mode, version code, description, file
 * and title. Every field starts null and is filled only through the setters.
 */
package com.home.basecommom.entity;

/**
 * 模块更新信息
 */
public class ModuleUpdate {
    private String mode;
    /**
     * The version code is a String, so comparing two of them as text orders "10" before "9"; parse
     * them first wherever their order matters.
     */
    private String ota_version_code;
    private String ota_version_desc;
    private String ota_version_file;
    private String title;

    public String getOta_version_file() {
        return ota_version_file;
    }

    public String getOta_version_code() {
        return ota_version_code;
    }

    public String getTitle() {
        return title;
    }

    public String getOta_version_desc() {
        return ota_version_desc;
    }

    public void setOta_version_file(String ota_version_file) {
        this.ota_version_file = ota_version_file;
    }

    public void setOta_version_code(String ota_version_code) {
        this.ota_version_code = ota_version_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOta_version_desc(String ota_version_desc) {
        this.ota_version_desc = ota_version_desc;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
