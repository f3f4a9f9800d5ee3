/*
 * Carries the parameters of a delete request through an Android Parcel: a user id, a client data
 * id, a start and end time, an int table selector and a device id. writeToParcel writes the six
 * fields in one fixed order. The Parcel constructor used by CREATOR and readFromParcel read them
 * back in that same order, so all three must change together. readFromParcel refills an existing
 * instance, while CREATOR builds a new one.
 */
package com.galvirex.health.base.bean.option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DataDeleteOption implements Parcelable {

    private String userId;

    private String clientDataId;

    private long startTime;

    private long endTime;

    private int dataTable;

    private String deviceUniqueId;

    public String getClientDataId() {
        return clientDataId;
    }

    public int getDataTable() {
        return dataTable;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setClientDataId(String clientDataId) {
        this.clientDataId = clientDataId;
    }

    public void setDataTable(int dataTable) {
        this.dataTable = dataTable;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.clientDataId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.dataTable);
        dest.writeString(this.deviceUniqueId);
    }

    /**
     * Overwrites all six fields of this instance from the parcel, for callers that reuse an object
     * instead of building one through CREATOR.
     */
    public void readFromParcel(@NonNull Parcel source) {
        this.userId = source.readString();
        this.clientDataId = source.readString();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.dataTable = source.readInt();
        this.deviceUniqueId = source.readString();
    }

    public DataDeleteOption() {
    }

    protected DataDeleteOption(@NonNull Parcel in) {
        this.userId = in.readString();
        this.clientDataId = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.dataTable = in.readInt();
        this.deviceUniqueId = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<DataDeleteOption> CREATOR = new Parcelable.Creator<DataDeleteOption>() {
        @Override
        public DataDeleteOption createFromParcel(Parcel source) {
            return new DataDeleteOption(source);
        }

        @Override
        public DataDeleteOption[] newArray(int size) {
            return new DataDeleteOption[size];
        }
    };
}
