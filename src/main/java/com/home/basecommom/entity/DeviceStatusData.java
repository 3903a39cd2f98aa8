/*
 * Holds one device's status taken from user/<androidId> and carries it between components through
 * a Parcel. Values are only read, never changed: there are getters but no setters. The Parcel
 * constructor and writeToParcel share one order: serial, online, working.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's status as it arrives on user/<androidId>: "1" or "0" for online and working.
 */
public class DeviceStatusData implements Parcelable {
    private String device_sn;
    private String is_online;
    private String is_working;

    /**
     * The only declared constructor reads from a Parcel, in the same order writeToParcel writes.
     */
    protected DeviceStatusData(Parcel in) {
        device_sn = in.readString();
        is_online = in.readString();
        is_working = in.readString();
    }

    public static final Creator<DeviceStatusData> CREATOR = new Creator<DeviceStatusData>() {
        @Override
        public DeviceStatusData createFromParcel(Parcel in) {
            return new DeviceStatusData(in);
        }

        @Override
        public DeviceStatusData[] newArray(int size) {
            return new DeviceStatusData[size];
        }
    };

    /**
     * Returns the serial this status belongs to.
     */
    public String getDevice_sn() {
        return device_sn;
    }

    public String getIs_online() {
        return is_online;
    }

    public String getIs_working() {
        return is_working;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(device_sn);
        dest.writeString(is_online);
        dest.writeString(is_working);
    }

    @Override
    public String toString() {
        // Each value is printed inside quotes, so a null field shows as 'null'.
        return "DeviceStatusData{device_sn='" + device_sn + "', is_online='" + is_online + "', is_working='" + is_working + "'}";
    }
}
