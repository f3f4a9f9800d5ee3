/*
 * Stores one on/off-style setting per user as a row in the Room table switch_status, keyed by user
 * and switch, with a single int status. It is also a Parcelable: writeToParcel, the protected
 * constructor and readFromParcel share the order of two strings, then one int.
 */
package com.galvirex.health.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * 开关状态信息
 */
@Entity(primaryKeys = {"user_id", "switch_id"}, tableName = "switch_status")
public class SwitchStatus implements Parcelable {

    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";     // 用户唯一标识

    // Second key column, initialised non-null. Each user can hold one status per switch id.
    @ColumnInfo(name = "switch_id")
    @NonNull
    private String switchId = "";   // 开关唯一标识

    // A plain int with no range check, stored and parcelled as given.
    @ColumnInfo(name = "status")
    private int status;             // 开关状态

    public SwitchStatus() {
    }

    public int getStatus() {
        return status;
    }

    public String getSwitchId() {
        return switchId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitchId(String switchId) {
        this.switchId = switchId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "SwitchStatus{" +
                "userId='" + userId + '\'' +
                ", switchId='" + switchId + '\'' +
                ", status=" + status +
                '}';
    }

    public static final Creator<SwitchStatus> CREATOR = new Creator<SwitchStatus>() {
        @Override
        public SwitchStatus createFromParcel(Parcel source) {
            return new SwitchStatus(source);
        }

        @Override
        public SwitchStatus[] newArray(int size) {
            return new SwitchStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes userId, switchId and status in that order. Both read paths depend on the same order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.switchId);
        dest.writeInt(this.status);
    }

    protected SwitchStatus(Parcel in) {
        this.userId = in.readString();
        this.switchId = in.readString();
        this.status = in.readInt();
    }

    // Refills this instance from a Parcel at the start of this object's data, overwriting both
    // keys. It duplicates the constructor's reads.
    public void readFromParcel(Parcel in) {
        this.userId = in.readString();
        this.switchId = in.readString();
        this.status = in.readInt();
    }
}
