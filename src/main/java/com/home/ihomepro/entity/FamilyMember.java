/*
 * Holds one family member's details as strings and carries them between screens as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds members and arrays of members from a Parcel.
 */
package com.home.ihomepro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member of a family, as the server lists it; passed between the member screens as a
 * Parcelable. The flags are strings, "1" for yes.
 */
public class FamilyMember implements Parcelable {
    private String id;
    private String avatar;
    private String nickname;
    private String mobile;
    private String email;
    private String sex;
    /**
     * "1" marks a manager, as the member list reads it.
     */
    private String is_manager;
    /**
     * "1" marks the signed-in member's own entry.
     */
    private String is_self;

    /**
     * Must read in the same order as writeToParcel; a field added to one but not the other shifts
     * every later value.
     */
    protected FamilyMember(Parcel in) {
        id = in.readString();
        avatar = in.readString();
        nickname = in.readString();
        mobile = in.readString();
        email = in.readString();
        sex = in.readString();
        is_manager = in.readString();
        is_self = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild a FamilyMember from a Parcel.
     */
    public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
        @Override
        public FamilyMember createFromParcel(Parcel in) {
            return new FamilyMember(in);
        }

        @Override
        public FamilyMember[] newArray(int size) {
            return new FamilyMember[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(sex);
        dest.writeString(is_manager);
        dest.writeString(is_self);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_self() {
        return is_self;
    }
}
