/*
 * Describes an available app update: a numeric version code, version text, title, body text,
 * download link and mode. It implements Parcelable so it can be nested inside AppConfigData or
 * passed between components. The write order in writeToParcel must match the read order in
 * readFromParcel and in the Parcel constructor that CREATOR calls.
 */
package com.home.ihomepro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUpdate implements Parcelable {
    /**
     * The version code is a boxed Integer, so a missing value stays null instead of defaulting to
     * 0. That is why it is parcelled with writeValue rather than writeInt.
     */
    private Integer version_code;
    private String version;
    private String title;
    private String content;
    private String download_url;
    private String mode;

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public Integer getVersion_code() {
        return version_code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public AppUpdate() {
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
        // writeValue stores a type tag ahead of the number and can encode null, so version_code
        // round-trips as either null or its value. The five strings follow in a fixed order.
        dest.writeValue(this.version_code);
        dest.writeString(this.version);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.download_url);
        dest.writeString(this.mode);
    }

    /**
     * 从包裹中恢复数据，相当于一个结构体
     *
     * @param source 包裹
     */
    public void readFromParcel(Parcel source) {
        // readValue returns an Object, which is cast back to Integer. It expects the type tag
        // written by writeValue, so this must stay the first read.
        this.version_code = (Integer) source.readValue(Integer.class.getClassLoader());
        this.version = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.download_url = source.readString();
        this.mode = source.readString();
    }

    /**
     * 用给定源包裹的数据将这个实例初始化
     *
     * @param in
     */
    protected AppUpdate(Parcel in) {
        // This constructor mirrors readFromParcel step for step, and CREATOR builds instances
        // through it.
        this.version_code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.version = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.download_url = in.readString();
        this.mode = in.readString();
    }

    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        /**
         * 创建新实例
         *
         * @param source  包裹
         */
        @Override
        public AppUpdate createFromParcel(Parcel source) {
            return new AppUpdate(source);
        }

        /**
         * 创建一个数组
         */
        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };
}
