/*
 * Carries app configuration as five URL strings plus a nested AppUpdate, and implements Parcelable
 * so instances can be put in an Intent or Bundle. writeToParcel writes the five strings and then
 * the AppUpdate in a fixed order. Both readFromParcel and the Parcel constructor used by CREATOR
 * read the values back in that same order. Adding, removing or reordering a field means editing
 * all three places together.
 */
package com.home.ihomepro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppConfigData implements Parcelable {
    private String service_center_url;
    private String about_url;
    private String help_url;
    private String agreement_url;
    private String privacy_url;
    /**
     * This nested Parcelable may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private AppUpdate app_update;

    public String getAbout_url() {
        return about_url;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public AppUpdate getApp_update() {
        return app_update;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getPrivacy_url() {
        return privacy_url;
    }

    public String getService_center_url() {
        return service_center_url;
    }

    public void setAbout_url(String about_url) {
        this.about_url = about_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public void setApp_update(AppUpdate app_update) {
        this.app_update = app_update;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public void setService_center_url(String service_center_url) {
        this.service_center_url = service_center_url;
    }

    @Override
    public String toString() {
        return "AppConfigData{" +
                "service_center_url='" + service_center_url + '\'' +
                ", about_url='" + about_url + '\'' +
                ", help_url='" + help_url + '\'' +
                ", agreement_url='" + agreement_url + '\'' +
                ", privacy_url='" + privacy_url + '\'' +
                ", app_update=" + app_update +
                '}';
    }

    /**
     * The empty constructor leaves every field null until the setters fill it.
     */
    public AppConfigData() {
    }

    /**
     * 描述当前{@link Parcelable}实例中的特殊对象类型。
     * 此处的返回值几乎总是0，而不是{@ code Parcelable.CONTENTS_FILE_DESCRIPTOR}。
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将此对象的数据放入预先构造好的包裹中。
     *
     * @param dest  包裹，出去...
     * @param flags 的其他标志值
     *              打包行为，组成员可能该对象是有趣的
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: service center, about, help, agreement, privacy,
        // then app_update. The readers must consume values in exactly this sequence, or each field
        // picks up its neighbour's value.
        dest.writeString(this.service_center_url);
        dest.writeString(this.about_url);
        dest.writeString(this.help_url);
        dest.writeString(this.agreement_url);
        dest.writeString(this.privacy_url);
        // writeParcelable records the class name ahead of the object's own data. The flags are
        // passed on so the nested AppUpdate is written in the same context.
        dest.writeParcelable(this.app_update, flags);
    }

    /**
     * 从包裹中恢复数据，相当于一个结构体
     *
     * @param source 包裹
     */
    public void readFromParcel(Parcel source) {
        this.service_center_url = source.readString();
        this.about_url = source.readString();
        this.help_url = source.readString();
        this.agreement_url = source.readString();
        this.privacy_url = source.readString();
        // AppUpdate's class loader is supplied so the class name written by writeParcelable can be
        // resolved when unparcelling.
        this.app_update = source.readParcelable(AppUpdate.class.getClassLoader());

    }

    /**
     * 用给定源包裹的数据将这个实例初始化
     *
     * @param in
     */
    protected AppConfigData(Parcel in) {
        // This is the same read sequence as readFromParcel. CREATOR builds instances through this
        // constructor, so the two must stay identical.
        this.service_center_url = in.readString();
        this.about_url = in.readString();
        this.help_url = in.readString();
        this.agreement_url = in.readString();
        this.privacy_url = in.readString();
        this.app_update = in.readParcelable(AppUpdate.class.getClassLoader());
    }

    public static final Creator<AppConfigData> CREATOR = new Creator<AppConfigData>() {
        /**
         * 创建新实例
         *
         * @param source  包裹
         */
        @Override
        public AppConfigData createFromParcel(Parcel source) {
            return new AppConfigData(source);
        }

        /**
         * 创建一个数组
         */
        @Override
        public AppConfigData[] newArray(int size) {
            return new AppConfigData[size];
        }
    };
}
