/*
 * Holds one oven function parameter record: a key, a parent id, a function id, a preheat flag, a
 * display name, two icon strings, content text and a sort order. As an Android Parcelable it can
 * be flattened into a Parcel and rebuilt through CREATOR. writeToParcel, the Parcel constructor
 * and readFromParcel must keep one identical field order. OvenParamDao maps the same fields to a
 * database table through the nine-argument constructor and the setters.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 烤箱功能参数表
 */
public class OvenParam implements Parcelable {

    /**
     * Boxed Long so that null can mean there is no database key yet;
     * OvenParamDao.updateKeyAfterInsert sets it to the new row id after an insert.
     */
    private Long id;
    private int sort;//排序

    private int parent_id;//父ID
    private int function_id;//function_id
    private boolean isPreheat;//是否是预热功能
    private String name;
    private String icon;
    private String icon_sel;
    private String content;


    /**
     * Argument order differs from the field declaration order: sort comes last, which matches the
     * column order OvenParamDao.readEntity passes in.
     */
    public OvenParam(Long id, int parent_id, int function_id, boolean isPreheat, String name,
                     String icon, String icon_sel, String content,int sort) {
        this.id = id;
        this.parent_id = parent_id;
        this.function_id = function_id;
        this.isPreheat = isPreheat;
        this.name = name;
        this.icon = icon;
        this.icon_sel = icon_sel;
        this.content = content;
        this.sort = sort;
    }

    /**
     * Leaves id and every string null, isPreheat false and the ints zero until the setters fill
     * them.
     */
    public OvenParam() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, parent_id, function_id, the preheat
     * byte, name, icon, icon_sel, content, sort. Reordering either side shifts every later field
     * and corrupts the result.
     */
    protected OvenParam(Parcel in) {
        // readValue pairs with writeValue in writeToParcel, so a null id survives the round trip
        // instead of becoming 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        parent_id = in.readInt();
        function_id = in.readInt();
        // The preheat flag travels as a single byte, and any nonzero byte reads back as true.
        isPreheat = in.readByte() != 0;
        name = in.readString();
        icon = in.readString();
        icon_sel = in.readString();
        content = in.readString();
        sort = in.readInt();
    }

    /**
     * Same read sequence as the Parcel constructor, but refills an existing instance instead of
     * creating a new one.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        parent_id = in.readInt();
        function_id = in.readInt();
        isPreheat = in.readByte() != 0;
        name = in.readString();
        icon = in.readString();
        icon_sel = in.readString();
        content = in.readString();
        sort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(parent_id);
        dest.writeInt(function_id);
        // Writes 1 for true and 0 for false, which the readers turn back into a boolean.
        dest.writeByte((byte) (isPreheat ? 1 : 0));
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(icon_sel);
        dest.writeString(content);
        dest.writeInt(sort);
    }

    /**
     * Android rebuilds instances through CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an empty array of the requested size.
     */
    public static final Creator<OvenParam> CREATOR = new Creator<OvenParam>() {
        @Override
        public OvenParam createFromParcel(Parcel in) {
            return new OvenParam(in);
        }

        @Override
        public OvenParam[] newArray(int size) {
            return new OvenParam[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getFunction_id() {
        return function_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_sel() {
        return icon_sel;
    }

    public Long getId() {
        return id;
    }

    /**
     * Named getIsPreheat rather than isPreheat, and OvenParamDao calls it by this exact name when
     * binding values.
     */
    public boolean getIsPreheat() {
        return isPreheat;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }



    public int getSort() {
        return sort;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFunction_id(int function_id) {
        this.function_id = function_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_sel(String icon_sel) {
        this.icon_sel = icon_sel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPreheat(boolean isPreheat) {
        this.isPreheat = isPreheat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "OvenParam{" +
                "id=" + id +
                ", sort=" + sort +
                ", parent_id=" + parent_id +
                ", function_id=" + function_id +
                ", isPreheat=" + isPreheat +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", icon_sel='" + icon_sel + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
