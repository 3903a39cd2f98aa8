/*
 * Plain holder for a user's profile, with a getter and setter for each field and a toString that
 * lists every field. Only getNickname adds logic: it falls back from the nickname to the mobile
 * number and then to the email. The displayed name is therefore non-empty whenever any of those
 * three is non-empty.
 */
package com.home.ihomepro.entity;

import android.text.TextUtils;

/**
 * 用户详情
 */
public class UserInfo {

    private String country;
    /**
     * Besides being returned directly, mobile is the second choice for the displayed name when
     * nickname is empty.
     */
    private String mobile;
    /**
     * email is the last fallback for the displayed name and is returned as it is, even when empty.
     */
    private String email;
    private String avatar;
    private String nickname;
    private String signature;
    private int sex;
    private String birthday;
    private int addtime;
    private int last_login_time;
    private String app_set_lang;        //语言设置
    private String last_login_device;
    /**
     * app_set_config is a nested settings object printed through its own toString; it stays null
     * until set.
     */
    private AppSetConfig app_set_config;
    /**
     * device_number and house_number default to 0 when never set.
     */
    private int device_number;
    private int house_number;

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        // TextUtils.isEmpty treats both null and "" as missing, so an empty nickname also falls
        // through. For example, nickname "" and mobile "123" returns "123". With all three empty,
        // the email is returned unchanged, which may be null.
        if (!TextUtils.isEmpty(nickname)) {
            return nickname;
        } else if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        } else {
            return email;
        }
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getAddtime() {
        return addtime;
    }

    public int getLast_login_time() {
        return last_login_time;
    }

    public String getApp_set_lang() {
        return app_set_lang;
    }

    public String getLast_login_device() {
        return last_login_device;
    }

    public AppSetConfig getApp_set_config() {
        return app_set_config;
    }

    public int getDevice_number() {
        return device_number;
    }

    public int getHouse_number() {
        return house_number;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the value as given; a null or empty nickname still makes getNickname return mobile or
     * email.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setApp_set_lang(String app_set_lang) {
        this.app_set_lang = app_set_lang;
    }

    public void setLast_login_device(String last_login_device) {
        this.last_login_device = last_login_device;
    }

    public void setApp_set_config(AppSetConfig app_set_config) {
        this.app_set_config = app_set_config;
    }

    public void setDevice_number(int device_number) {
        this.device_number = device_number;
    }

    public void setHouse_number(int house_number) {
        this.house_number = house_number;
    }

    @Override
    public String toString() {
        // Prints the raw nickname field, not getNickname, so the fallback does not show here. A
        // null field prints as the text null.
        return "UserInfo{" +
                "country='" + country + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", signature='" + signature + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", addtime=" + addtime +
                ", last_login_time=" + last_login_time +
                ", app_set_lang='" + app_set_lang + '\'' +
                ", last_login_device='" + last_login_device + '\'' +
                ", app_set_config=" + app_set_config +
                ", device_number=" + device_number +
                ", house_number=" + house_number +
                '}';
    }
}
