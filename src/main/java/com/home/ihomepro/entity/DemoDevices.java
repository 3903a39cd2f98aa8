/*
 * Plain data holder for one demo device entry, with fifteen string fields whose names match the
 * keys of the sample in the class comment. Each getter and setter stores and returns its value
 * unchanged. The class implements neither Parcelable nor Serializable and has no defaults or
 * validation, so any field left unset stays null. Compared with DeviceClassifyData, it adds
 * allow_demo and category_name.
 */
package com.home.ihomepro.entity;

public class DemoDevices {
    /**
     * allow_demo : Y
     * app_ui_type : HOOD
     * brand :
     * category_name : 洗衣机
     * config_guide_url :
     * conntect_type : 4G
     * id :
     * image
     * link_mode_bluetooth : NA
     * link_mode_wifi : NA
     * link_mode_zigbee : NA
     * model : ps-h16
     * name : 烟机 <国际> 2
     * thumb :
     * thumb_dark :
     */

    private String allow_demo;
    /**
     * Kept as a raw string; the sample value is an upper-case word, and nothing here maps it to an
     * enum.
     */
    private String app_ui_type;
    private String brand;
    private String category_name;
    private String config_guide_url;
    /**
     * The field is spelled conntect_type, and its getter and setter follow that spelling, so
     * callers and any name-based mapping must use it as written.
     */
    private String conntect_type;
    /**
     * The id is a string, and the sample shows it blank, so an empty id is possible.
     */
    private String id;
    private String image;
    /**
     * The three link_mode fields are separate strings rather than one set, and the sample uses NA
     * for each.
     */
    private String link_mode_bluetooth;
    private String link_mode_wifi;
    private String link_mode_zigbee;
    private String model;
    private String name;
    /**
     * thumb and thumb_dark are independent values; nothing falls back from one to the other when
     * one is empty.
     */
    private String thumb;
    private String thumb_dark;

    public String getAllow_demo() {
        return allow_demo;
    }

    public String getApp_ui_type() {
        return app_ui_type;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getConfig_guide_url() {
        return config_guide_url;
    }

    public String getConntect_type() {
        return conntect_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink_mode_bluetooth() {
        return link_mode_bluetooth;
    }

    public String getLink_mode_wifi() {
        return link_mode_wifi;
    }

    public String getLink_mode_zigbee() {
        return link_mode_zigbee;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_dark() {
        return thumb_dark;
    }

    public void setAllow_demo(String allow_demo) {
        this.allow_demo = allow_demo;
    }

    public void setApp_ui_type(String app_ui_type) {
        this.app_ui_type = app_ui_type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setConfig_guide_url(String config_guide_url) {
        this.config_guide_url = config_guide_url;
    }

    public void setConntect_type(String conntect_type) {
        this.conntect_type = conntect_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_mode_bluetooth(String link_mode_bluetooth) {
        this.link_mode_bluetooth = link_mode_bluetooth;
    }

    public void setLink_mode_wifi(String link_mode_wifi) {
        this.link_mode_wifi = link_mode_wifi;
    }

    public void setLink_mode_zigbee(String link_mode_zigbee) {
        this.link_mode_zigbee = link_mode_zigbee;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_dark(String thumb_dark) {
        this.thumb_dark = thumb_dark;
    }
}
