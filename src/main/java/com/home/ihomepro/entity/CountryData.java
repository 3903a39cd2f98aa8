/*
 * Holds one country record of five strings (ru, en, zh, code, locale) and implements Parcelable.
 * Instances come from the empty constructor plus setters, from the five-argument constructor, or
 * from CREATOR reading a Parcel. writeToParcel and both Parcel readers share the order ru, en, zh,
 * code, locale.
 */
package com.home.ihomepro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {
 *      "ru": "русский",
 *      "en": "english",
 *      "zh": "中文",
 *      "code": "86",
 *      "locale": "zh-cn"
 * }
 */

public class CountryData implements Parcelable {
    private String ru;
    private String en;
    private String zh;
    private String code;
    private String locale;

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    public String getLocale() {
        return locale;
    }

    public String getRu() {
        return ru;
    }

    public String getZh() {
        return zh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public CountryData() {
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
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be repeated in readFromParcel and in the Parcel constructor.
        // Otherwise values land in the wrong fields with no error, since all five are strings.
        dest.writeString(this.ru);
        dest.writeString(this.en);
        dest.writeString(this.zh);
        dest.writeString(this.code);
        dest.writeString(this.locale);
    }

    /**
     * 从包裹中恢复数据，相当于一个结构体
     *
     * @param source 包裹
     */
    public void readFromParcel(Parcel source) {
        // Overwrites all five fields of an existing instance in place. The Parcel must have been
        // written by writeToParcel.
        this.ru = source.readString();
        this.en = source.readString();
        this.zh = source.readString();
        this.code = source.readString();
        this.locale = source.readString();
    }

    /**
     * The arguments are positional strings in the order ru, en, zh, code, locale. Swapping two
     * still compiles but stores each value in the wrong field.
     */
    public CountryData(String ru, String en, String zh, String code, String locale) {
        this.ru = ru;
        this.en = en;
        this.zh = zh;
        this.code = code;
        this.locale = locale;
    }

    /**
     * 用给定源包裹的数据将这个实例初始化
     *
     * @param in
     */
    protected CountryData(Parcel in) {
        // Performs the same five reads as readFromParcel and is used by CREATOR.
        this.ru = in.readString();
        this.en = in.readString();
        this.zh = in.readString();
        this.code = in.readString();
        this.locale = in.readString();
    }

    public static final Creator<CountryData> CREATOR = new Creator<CountryData>() {
        /**
         * 创建新实例
         *
         * @param source 包裹
         */
        @Override
        public CountryData createFromParcel(Parcel source) {
            return new CountryData(source);
        }

        /**
         * 创建一个数组
         */
        @Override
        public CountryData[] newArray(int size) {
            return new CountryData[size];
        }
    };
}
