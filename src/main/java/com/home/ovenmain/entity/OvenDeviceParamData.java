/*
 * Read-only row of a device's command list: an id, a sort key, a display name, plain and selected
 * icon URLs, and a content string that still has to be parsed.
 */
package com.home.ovenmain.entity;

/**
 * One row of app/getDevicesCmdList: a parameter set of a function type; content is ParamData JSON.
 */
public class OvenDeviceParamData {
    private int id;
    private int sort;
    private String name;
    private String icon;
    private String icon_sel;
    /**
     * Stays raw JSON text here; whoever needs ParamData parses it.
     */
    private String content;

    public int getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_sel() {
        return icon_sel;
    }

    public String getContent() {
        return content;
    }
}
