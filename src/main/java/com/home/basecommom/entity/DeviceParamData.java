/*
 * Carries one device's identity and settings to a control screen through a Parcel. The Parcel
 * constructor and writeToParcel keep one shared field order: seven strings, then the isMac and
 * onLine flags. The two must always change together. After construction only the name, the notify
 * setting and the online flag can change.
 */
package com.home.basecommom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device a control screen is opened for.
 */
public class DeviceParamData implements Parcelable {
    private String device_id;
    private String model;
    private String device_sn;
    private String device_name;
    private String allow_notify;
    private String global_allow_notify;
    private String is_house_admin;
    private boolean isMac;
    private boolean onLine;

    /**
     * The argument order matches the field and parcel order, with the two booleans last.
     */
    public DeviceParamData(String device_id, String model, String device_sn, String device_name, String allow_notify,
                           String global_allow_notify, String is_house_admin, boolean isMac, boolean onLine) {
        this.device_id = device_id;
        this.model = model;
        this.device_sn = device_sn;
        this.device_name = device_name;
        this.allow_notify = allow_notify;
        this.global_allow_notify = global_allow_notify;
        this.is_house_admin = is_house_admin;
        this.isMac = isMac;
        this.onLine = onLine;
    }

    /**
     * Reads must follow writeToParcel exactly. Swapping two lines would silently put, for example,
     * the model into device_id.
     */
    protected DeviceParamData(Parcel in) {
        device_id = in.readString();
        model = in.readString();
        device_sn = in.readString();
        device_name = in.readString();
        allow_notify = in.readString();
        global_allow_notify = in.readString();
        is_house_admin = in.readString();
        // The booleans travel as bytes: 1 for true, 0 for false. Any non-zero byte is read as
        // true.
        isMac = in.readByte() != 0;
        onLine = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild the object on the receiving side, for example when it
     * is read back from an Intent extra.
     */
    public static final Creator<DeviceParamData> CREATOR = new Creator<DeviceParamData>() {
        @Override
        public DeviceParamData createFromParcel(Parcel in) {
            return new DeviceParamData(in);
        }

        @Override
        public DeviceParamData[] newArray(int size) {
            return new DeviceParamData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor above.
        dest.writeString(device_id);
        dest.writeString(model);
        dest.writeString(device_sn);
        dest.writeString(device_name);
        dest.writeString(allow_notify);
        dest.writeString(global_allow_notify);
        dest.writeString(is_house_admin);
        // Each flag is stored as a single byte, 1 or 0.
        dest.writeByte((byte) (isMac ? 1 : 0));
        dest.writeByte((byte) (onLine ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getModel() {
        return model;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getDevice_name() {
        return device_name;
    }

    /**
     * Only device_name, allow_notify and onLine have setters; the other fields are fixed after
     * construction.
     */
    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getAllow_notify() {
        return allow_notify;
    }

    public void setAllow_notify(String allow_notify) {
        this.allow_notify = allow_notify;
    }

    public String getGlobal_allow_notify() {
        return global_allow_notify;
    }

    public String getIs_house_admin() {
        return is_house_admin;
    }

    public boolean isMac() {
        return isMac;
    }

    public boolean isOnLine() {
        return onLine;
    }

    /**
     * The online flag can be updated in place while the screen is open.
     */
    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }
}
