/*
 * Holds one entry of a popular cooking function as a plain data object: its ids, temperature and
 * time settings, a preheat flag, timestamps, device identifiers and display texts. The same object
 * is stored in a local table by PopularFunctionDao and can be passed between Android components as
 * a Parcelable. The Parcel constructor, readFromParcel and writeToParcel must all handle the
 * fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PopularFunction implements Parcelable {
    /**
     * Boxed so that null can mean "no row yet"; the DAO leaves the key unbound when it is null and
     * writes the database row id back after an insert.
     */
    private Long id;
    private int parent_id;
    private int service_id;
    private int function_id;
    private int temp;
    private int tempF;
    private int time;
    private boolean isPreheat;//是否请预热
    private Long start_time;//开始时间
    private String device_id;
    private String device_sn;
    private Long create_time;
    private String def_level;

    private String name;
    private String icon;
    private String icon_sel;
    private String content;


    /**
     * The arguments are in the same order as the table columns, which is the order
     * PopularFunctionDao.readEntity passes cursor values in; adding or moving a field means
     * changing both.
     */
    public PopularFunction(Long id, int parent_id, int service_id,
                           int function_id, int temp, int tempF, int time, boolean isPreheat,
                           Long start_time, String device_id, String device_sn, Long create_time,
                           String def_level, String name, String icon, String icon_sel,
                           String content) {
        this.id = id;
        this.parent_id = parent_id;
        this.service_id = service_id;
        this.function_id = function_id;
        this.temp = temp;
        this.tempF = tempF;
        this.time = time;
        this.isPreheat = isPreheat;
        this.start_time = start_time;
        this.device_id = device_id;
        this.device_sn = device_sn;
        this.create_time = create_time;
        this.def_level = def_level;
        this.name = name;
        this.icon = icon;
        this.icon_sel = icon_sel;
        this.content = content;
    }

    /**
     * Leaves id null and every primitive at 0 or false; the DAO's readEntity overload that takes
     * an existing entity fills an object made this way.
     */
    public PopularFunction() {
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getDef_level() {
        return this.def_level;
    }

    public void setDef_level(String def_level) {
        this.def_level = def_level;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_sn() {
        return this.device_sn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public int getFunction_id() {
        return this.function_id;
    }

    public void setFunction_id(int function_id) {
        this.function_id = function_id;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_sel() {
        return this.icon_sel;
    }

    public void setIcon_sel(String icon_sel) {
        this.icon_sel = icon_sel;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getIsPreheat rather than isPreheat; the DAO calls it by this name when it binds column
     * 8.
     */
    public boolean getIsPreheat() {
        return this.isPreheat;
    }

    public void setIsPreheat(boolean isPreheat) {
        this.isPreheat = isPreheat;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getService_id() {
        return this.service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public Long getStart_time() {
        return this.start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public int getTemp() {
        return this.temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getTempF() {
        return this.tempF;
    }

    public void setTempF(int tempF) {
        this.tempF = tempF;
    }

    public int getTime() {
        return this.time;
    }

    public void setTime(int time) {
        this.time = time;
    }


    /**
     * device_sn is not part of this text.
     */
    @Override
    public String toString() {
        return "PopularFunction{" +
                "id=" + id +
                ", parent_id=" + parent_id +
                ", service_id=" + service_id +
                ", function_id=" + function_id +
                ", temp=" + temp +
                ", tempF=" + tempF +
                ", time=" + time +
                ", isPreheat=" + isPreheat +
                ", start_time=" + start_time +
                ", device_id='" + device_id + '\'' +
                ", create_time=" + create_time +
                ", def_level='" + def_level + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", icon_sel='" + icon_sel + '\'' +
                ", content='" + content + '\'' +
                '}';
    }


    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the contract for both readers below: id, six ints, the flag,
     * start_time, two device strings, create_time, then five strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the three Long fields so that null survives the round trip;
        // writeLong would reject a null Long on unboxing.
        dest.writeValue(this.id);
        dest.writeInt(this.parent_id);
        dest.writeInt(this.service_id);
        dest.writeInt(this.function_id);
        dest.writeInt(this.temp);
        dest.writeInt(this.tempF);
        dest.writeInt(this.time);
        // Parcel here has no boolean write, so the flag goes out as one byte, 1 for true and 0 for
        // false; any non-zero byte reads back as true.
        dest.writeByte(this.isPreheat ? (byte) 1 : (byte) 0);
        dest.writeValue(this.start_time);
        dest.writeString(this.device_id);
        dest.writeString(this.device_sn);
        dest.writeValue(this.create_time);
        dest.writeString(this.def_level);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.icon_sel);
        dest.writeString(this.content);
    }

    /**
     * Overwrites every field of this existing object in place from the Parcel; the reads follow
     * the write order exactly, so a mismatch would shift every later value into the wrong field.
     */
    public void readFromParcel(Parcel source) {
        // readValue with the Long class loader returns the boxed value or null, matching
        // writeValue above.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.parent_id = source.readInt();
        this.service_id = source.readInt();
        this.function_id = source.readInt();
        this.temp = source.readInt();
        this.tempF = source.readInt();
        this.time = source.readInt();
        this.isPreheat = source.readByte() != 0;
        this.start_time = (Long) source.readValue(Long.class.getClassLoader());
        this.device_id = source.readString();
        this.device_sn = source.readString();
        this.create_time = (Long) source.readValue(Long.class.getClassLoader());
        this.def_level = source.readString();
        this.name = source.readString();
        this.icon = source.readString();
        this.icon_sel = source.readString();
        this.content = source.readString();
    }

    /**
     * Builds a new object from a Parcel with the same reads as readFromParcel; it is called only
     * through CREATOR.
     */
    protected PopularFunction(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.parent_id = in.readInt();
        this.service_id = in.readInt();
        this.function_id = in.readInt();
        this.temp = in.readInt();
        this.tempF = in.readInt();
        this.time = in.readInt();
        this.isPreheat = in.readByte() != 0;
        this.start_time = (Long) in.readValue(Long.class.getClassLoader());
        this.device_id = in.readString();
        this.device_sn = in.readString();
        this.create_time = (Long) in.readValue(Long.class.getClassLoader());
        this.def_level = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.icon_sel = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel, including
     * arrays of them through newArray.
     */
    public static final Parcelable.Creator<PopularFunction> CREATOR = new Parcelable.Creator<PopularFunction>() {
        @Override
        public PopularFunction createFromParcel(Parcel source) {
            return new PopularFunction(source);
        }

        @Override
        public PopularFunction[] newArray(int size) {
            return new PopularFunction[size];
        }
    };
}
