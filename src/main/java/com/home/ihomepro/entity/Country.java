/*
 * Holds one country entry as six strings (sc, code, pinyin, en, locale, tc). It implements
 * Parcelable so entries can be passed between components, and Comparable so lists can be sorted.
 * compareTo picks its sort key from the device's default language at the moment it runs, so the
 * same list can sort differently after a language change.
 */
package com.home.ihomepro.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class Country implements Comparable<Country>, Parcelable {
    private String sc;
    private String code;
    private String pinyin;
    private String en;
    private String locale;
    private String tc;

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    public String getLocale() {
        return locale;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSc() {
        return sc;
    }

    public String getTc() {
        return tc;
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

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    @Override
    public String toString() {
        return "Country{" +
                "sc='" + sc + '\'' +
                ", code='" + code + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", en='" + en + '\'' +
                ", locale='" + locale + '\'' +
                ", tc='" + tc + '\'' +
                '}';
    }

    public Country() {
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
        // The order sc, code, pinyin, en, locale, tc is the parcel layout, and the Parcel
        // constructor reads in this same order.
        dest.writeString(this.sc);
        dest.writeString(this.code);
        dest.writeString(this.pinyin);
        dest.writeString(this.en);
        dest.writeString(this.locale);
        dest.writeString(this.tc);
    }

    /**
     * 用给定源包裹的数据将这个实例初始化
     *
     * @param in
     */
    protected Country(Parcel in) {
        this.sc = in.readString();
        this.code = in.readString();
        this.pinyin = in.readString();
        this.en = in.readString();
        this.locale = in.readString();
        this.tc = in.readString();
    }

    /**
     * This is the framework entry point for rebuilding Country objects and arrays from a Parcel.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        /**
         * 创建新实例
         *
         * @param source  包裹
         */
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        /**
         * 创建一个数组
         */
        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * 名字对比大小
     *
     * @param o
     */
    @Override
    public int compareTo(Country o) {
        // Any default language whose code contains "zh" sorts by pinyin, and every other language
        // sorts by en. For example, under zh, pinyin "ba" against "ai" gives 'b' - 'a' = 1, so
        // "ai" sorts first. Both objects need a non-null key for the branch taken.
        if (Locale.getDefault().getLanguage().contains("zh")) {//中文是拼音
            return pinyin.compareTo(o.getPinyin());
        }
        // The fallback uses String.compareTo, which is case-sensitive, so uppercase initials sort
        // before lowercase ones.
        return en.compareTo(o.getEn());
    }
}
