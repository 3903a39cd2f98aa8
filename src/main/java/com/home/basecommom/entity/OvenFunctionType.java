/*
 * Holds one function group row: a key, a parent id, a device id, a function id, a sort position, a
 * name and an icon. OvenFunctionTypeDao stores it and rebuilds it through the seven-argument
 * constructor. It can also travel in a Parcel, but only id, parent_id, function_id and name are
 * written. After that trip, device_id and sort read 0 and icon reads null.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName OvenFunctionType
 * @Description 功能分组
 */
public class OvenFunctionType implements Parcelable {
    private Long id;
    //父级id
    private int parent_id;
    //设备id
    private int device_id;
    private int function_id;
    //排列顺序
    private int sort;
    //功能分组名
    private String name;
    private String icon;

    public OvenFunctionType() {
    }

    protected OvenFunctionType(Parcel in) {
        // Fields must be read in the order writeToParcel writes them; readValue pairs with
        // writeValue, so a null id survives the trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        parent_id = in.readInt();
        function_id = in.readInt();
        name = in.readString();
    }

    public OvenFunctionType(Long id, int parent_id, int device_id, int function_id, int sort, String name,
                            String icon) {
        this.id = id;
        this.parent_id = parent_id;
        this.device_id = device_id;
        this.function_id = function_id;
        this.sort = sort;
        this.name = name;
        this.icon = icon;
    }

    public int getDevice_id() {
        return device_id;
    }

    public int getFunction_id() {
        return function_id;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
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

    /**
     * Repeats the Parcel constructor's reads, so a change to the parcel layout has to be made
     * here, there and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        parent_id = in.readInt();
        function_id = in.readInt();
        name = in.readString();
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public void setFunction_id(int function_id) {
        this.function_id = function_id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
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
        // Prints only the fields that are parceled; device_id, sort and icon are left out.
        return "OvenFunctionType{" +
                "id=" + id +
                ", parent_id=" + parent_id +
                ", function_id=" + function_id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(parent_id);
        dest.writeInt(function_id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a Parcel, calling
     * createFromParcel once per object.
     */
    public static final Creator<OvenFunctionType> CREATOR = new Creator<OvenFunctionType>() {
        @Override
        public OvenFunctionType createFromParcel(Parcel source) {
            return new OvenFunctionType(source);
        }

        @Override
        public OvenFunctionType[] newArray(int size) {
            return new OvenFunctionType[size];
        }
    };
}
