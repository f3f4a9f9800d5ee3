package com.galvirex.health.base.bean.option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable carrier for a read request: which table (1001 brush records, 1002 devices), whose
 * data (usmId), which device (empty for all), the time range in epoch seconds, and a count with
 * its sort order (0 ascending, else descending). A positive count reads that many records from
 * startTime and ignores endTime. Parcel order: int, two strings, four ints.
 */
public class DataReadOption implements Parcelable {

    private int dataTable;

    private String usmId;

    private String deviceUniqueId;

    private int startTime;

    private int endTime;

    private int count;

    private int sortOrder;

    public int getCount() {
        return count;
    }

    public int getDataTable() {
        return dataTable;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getUsmId() {
        return usmId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataTable(int dataTable) {
        this.dataTable = dataTable;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setUsmId(String usmId) {
        this.usmId = usmId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.dataTable);
        dest.writeString(this.usmId);
        dest.writeString(this.deviceUniqueId);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.count);
        dest.writeInt(this.sortOrder);
    }

    public DataReadOption() {
    }

    protected DataReadOption(@NonNull Parcel in) {
        this.dataTable = in.readInt();
        this.usmId = in.readString();
        this.deviceUniqueId = in.readString();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.count = in.readInt();
        this.sortOrder = in.readInt();
    }

    public static final Parcelable.Creator<DataReadOption> CREATOR = new Parcelable.Creator<DataReadOption>() {
        @Override
        public DataReadOption createFromParcel(Parcel source) {
            return new DataReadOption(source);
        }

        @Override
        public DataReadOption[] newArray(int size) {
            return new DataReadOption[size];
        }
    };
}
