/*
 * Plain data holder for one device model entry, with thirteen string fields named after the keys
 * in the sample above, each exposed through an unchanged getter and setter. It implements
 * Serializable, so instances can be put in an Intent or Bundle as a Serializable extra. Default
 * Java serialization covers every field, since none is transient.
 */
package com.home.ihomepro.entity;

import java.io.Serializable;

public class DeviceClassifyData implements Serializable {

    /**
     * app_ui_type : ROBOTVACUUM
     * brand :
     * config_guide_url :
     * conntect_type : 4G
     * id : E010120102
     * image :
     * link_mode_bluetooth : NA
     * link_mode_wifi : NA
     * link_mode_zigbee : NA
     * model : ps-e101
     * name : 星际<国际>
     * thumb :
     * thumb_dark :
     */


    private String app_ui_type;
    private String brand;
    private String config_guide_url;
    /**
     * The field is spelled conntect_type to match its getter and setter, so a rename would change
     * the accessor names too.
     */
    private String conntect_type;
    /**
     * The id is kept as a string, so values like the sample's leading letter plus digits keep
     * their exact form.
     */
    private String id;
    private String image;
    /**
     * Each link mode is a separate string, the sample uses NA in all three, and no parsing happens
     * here.
     */
    private String link_mode_bluetooth;
    private String link_mode_wifi;
    private String link_mode_zigbee;
    private String model;
    private String name;
    /**
     * Getters return the stored value as is, so an unset or blank thumb reaches callers as null or
     * an empty string.
     */
    private String thumb;
    private String thumb_dark;

    public String getApp_ui_type() {
        return app_ui_type;
    }

    public String getBrand() {
        return brand;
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

    public void setApp_ui_type(String app_ui_type) {
        this.app_ui_type = app_ui_type;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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
