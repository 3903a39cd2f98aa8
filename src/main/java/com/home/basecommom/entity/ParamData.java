/*
 * Carries one parameter set (temperatures, time limits, flags and text) and moves it between
 * Android components as a Parcelable. The Fahrenheit getters fall back to TempUtils.CToF applied
 * to the matching Celsius field whenever their own field is 0. Parceling depends on order:
 * writeToParcel writes the 26 fields in a fixed sequence. Both the Parcel constructor used by
 * CREATOR and readFromParcel read them back in exactly that sequence.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.home.basecommom.utils.TempUtils;

public class ParamData implements Parcelable {

    private int id;
    private int function_type;
    private String name;
    private int def_temp;
    private int def_tempF;
    private int tz_temp;
    private int maxTemp;
    private int minTemp;
    private int maxTempF;
    private int minTempF;
    private int minTime;
    private int maxTime;
    private int def_time;
    /**
     * These flag fields hold "N" until a setter or a parcel read replaces them.
     */
    private String is_support_probe = "N";
    private String is_preheat = "N";
    private String is_hide_preheat = "N";
    private String mode;
    private int sTime;
    private int eTime;
    private int totalTime;
    private String isShowLevel = "N";
    private String is_probe = "N";
    /**
     * Empty-string defaults keep these from being null in a newly built object, though setters and
     * parcel reads can still store null here.
     */
    private String def_level = "";
    private String detail = "";
    private String end_time = "";
    /**
     * Unlike the other flags, this one has no default and starts as null.
     */
    private String is_forbidden_order;

    /**
     * The no-argument form keeps every int at 0 and every string at the default shown above.
     */
    public ParamData() {

    }

    public String getDef_level() {
        return def_level;
    }

    public int getDef_temp() {
        return def_temp;
    }

    public int getDef_tempF() {
        // A stored 0 counts as unset, and the result then comes from TempUtils.CToF(def_temp). For
        // example, def_tempF 0 with def_temp 200 returns CToF(200), while def_tempF 390 is
        // returned as is, so setDef_tempF(0) brings back the derived value.
        return def_tempF == 0 ? TempUtils.CToF(def_temp) : def_tempF;
    }

    public int getDef_time() {
        return def_time;
    }

    public String getDetail() {
        return detail;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getFunction_type() {
        return function_type;
    }

    public int getId() {
        return id;
    }

    public String getIsShowLevel() {
        return isShowLevel;
    }

    public String getIs_forbidden_order() {
        return is_forbidden_order;
    }

    public String getIs_hide_preheat() {
        return is_hide_preheat;
    }

    public String getIs_preheat() {
        return is_preheat;
    }

    public String getIs_probe() {
        return is_probe;
    }

    public String getIs_support_probe() {
        return is_support_probe;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMaxTempF() {
        // Same rule as getDef_tempF: a maxTempF of 0 makes the result come from
        // TempUtils.CToF(maxTemp).
        return maxTempF == 0 ? TempUtils.CToF(maxTemp) : maxTempF;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getMinTempF() {
        // Same rule again: a minTempF of 0 makes the result come from TempUtils.CToF(minTemp).
        return minTempF == 0 ? TempUtils.CToF(minTemp) : minTempF;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTz_temp() {
        return tz_temp;
    }

    public int geteTime() {
        return eTime;
    }

    public int getsTime() {
        return sTime;
    }

    /**
     * Overwrites this object's fields from a Parcel positioned at data produced by writeToParcel.
     * It performs the same reads in the same order as the Parcel constructor, so a change to one
     * must also be made in the other and in writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        function_type = in.readInt();
        name = in.readString();
        def_temp = in.readInt();
        def_tempF = in.readInt();
        tz_temp = in.readInt();
        maxTemp = in.readInt();
        minTemp = in.readInt();
        maxTempF = in.readInt();
        minTempF = in.readInt();
        minTime = in.readInt();
        maxTime = in.readInt();
        def_time = in.readInt();
        is_support_probe = in.readString();
        is_preheat = in.readString();
        is_hide_preheat = in.readString();
        mode = in.readString();
        sTime = in.readInt();
        eTime = in.readInt();
        totalTime = in.readInt();
        isShowLevel = in.readString();
        is_probe = in.readString();
        def_level = in.readString();
        detail = in.readString();
        end_time = in.readString();
        is_forbidden_order = in.readString();
    }

    public void setDef_level(String def_level) {
        this.def_level = def_level;
    }

    public void setDef_temp(int def_temp) {
        this.def_temp = def_temp;
    }

    public void setDef_tempF(int def_tempF) {
        this.def_tempF = def_tempF;
    }

    public void setDef_time(int def_time) {
        this.def_time = def_time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFunction_type(int function_type) {
        this.function_type = function_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsShowLevel(String isShowLevel) {
        this.isShowLevel = isShowLevel;
    }

    public void setIs_forbidden_order(String is_forbidden_order) {
        this.is_forbidden_order = is_forbidden_order;
    }

    public void setIs_hide_preheat(String is_hide_preheat) {
        this.is_hide_preheat = is_hide_preheat;
    }

    public void setIs_preheat(String is_preheat) {
        this.is_preheat = is_preheat;
    }

    public void setIs_probe(String is_probe) {
        this.is_probe = is_probe;
    }

    public void setIs_support_probe(String is_support_probe) {
        this.is_support_probe = is_support_probe;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMaxTempF(int maxTempF) {
        this.maxTempF = maxTempF;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public void setMinTempF(int minTempF) {
        this.minTempF = minTempF;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setTz_temp(int tz_temp) {
        this.tz_temp = tz_temp;
    }

    public void seteTime(int eTime) {
        this.eTime = eTime;
    }

    public void setsTime(int sTime) {
        this.sTime = sTime;
    }

    @Override
    public String toString() {
        // Prints the raw Fahrenheit fields, so an unset one shows as 0 here even though its getter
        // would return a derived number.
        return "ParamData{" +
                "id=" + id +
                ", function_type=" + function_type +
                ", name='" + name + '\'' +
                ", def_temp=" + def_temp +
                ", def_tempF=" + def_tempF +
                ", tz_temp=" + tz_temp +
                ", maxTemp=" + maxTemp +
                ", minTemp=" + minTemp +
                ", maxTempF=" + maxTempF +
                ", minTempF=" + minTempF +
                ", minTime=" + minTime +
                ", maxTime=" + maxTime +
                ", def_time=" + def_time +
                ", is_support_probe='" + is_support_probe + '\'' +
                ", is_preheat='" + is_preheat + '\'' +
                ", is_hide_preheat='" + is_hide_preheat + '\'' +
                ", mode='" + mode + '\'' +
                ", sTime=" + sTime +
                ", eTime=" + eTime +
                ", totalTime=" + totalTime +
                ", isShowLevel='" + isShowLevel + '\'' +
                ", is_probe='" + is_probe + '\'' +
                ", def_level='" + def_level + '\'' +
                ", detail='" + detail + '\'' +
                ", end_time='" + end_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. Readers take values by position, so a swapped pair of
        // ints would land silently in the wrong fields rather than fail.
        dest.writeInt(id);
        dest.writeInt(function_type);
        // Parcel.writeString accepts null and readString returns it as null, so a null name, mode
        // or flag survives the round trip.
        dest.writeString(name);
        dest.writeInt(def_temp);
        dest.writeInt(def_tempF);
        dest.writeInt(tz_temp);
        dest.writeInt(maxTemp);
        dest.writeInt(minTemp);
        dest.writeInt(maxTempF);
        dest.writeInt(minTempF);
        dest.writeInt(minTime);
        dest.writeInt(maxTime);
        dest.writeInt(def_time);
        dest.writeString(is_support_probe);
        dest.writeString(is_preheat);
        dest.writeString(is_hide_preheat);
        dest.writeString(mode);
        dest.writeInt(sTime);
        dest.writeInt(eTime);
        dest.writeInt(totalTime);
        dest.writeString(isShowLevel);
        dest.writeString(is_probe);
        dest.writeString(def_level);
        dest.writeString(detail);
        dest.writeString(end_time);
        dest.writeString(is_forbidden_order);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them, for
     * example when ParamData values travel in an Intent or Bundle.
     */
    public static final Creator<ParamData> CREATOR = new Creator<ParamData>() {
        @Override
        public ParamData createFromParcel(Parcel in) {
            return new ParamData(in);
        }

        @Override
        public ParamData[] newArray(int size) {
            // Only the array is allocated; every element starts as null.
            return new ParamData[size];
        }
    };

    /**
     * Field initializers run before this body, but every field is then overwritten by the reads. A
     * flag parceled as null therefore stays null rather than reverting to "N".
     */
    protected ParamData(Parcel in) {
        id = in.readInt();
        function_type = in.readInt();
        name = in.readString();
        def_temp = in.readInt();
        def_tempF = in.readInt();
        tz_temp = in.readInt();
        maxTemp = in.readInt();
        minTemp = in.readInt();
        maxTempF = in.readInt();
        minTempF = in.readInt();
        minTime = in.readInt();
        maxTime = in.readInt();
        def_time = in.readInt();
        is_support_probe = in.readString();
        is_preheat = in.readString();
        is_hide_preheat = in.readString();
        mode = in.readString();
        sTime = in.readInt();
        eTime = in.readInt();
        totalTime = in.readInt();
        isShowLevel = in.readString();
        is_probe = in.readString();
        def_level = in.readString();
        detail = in.readString();
        end_time = in.readString();
        is_forbidden_order = in.readString();
    }
}
