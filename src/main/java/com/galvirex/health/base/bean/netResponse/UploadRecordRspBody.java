/*
 * Holds the server's reply to an uploaded record: a numeric id, the device id, a creation time
 * kept as text and an update timestamp. It is Parcelable so it can be handed between Android
 * components. The four fields travel in the fixed order id, deviceId, createTime, updateTimestamp.
 */
package com.galvirex.health.base.bean.netResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadRecordRspBody implements Parcelable {

    private long id;
    private String deviceId;
    private String createTime;
    private long updateTimestamp;

    public UploadRecordRspBody(){

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        return "UploadRecordRspBody{" +
                "id=" + id +
                ", deviceId='" + deviceId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is long, string, string, long. Either string may be null and is restored as
        // null.
        dest.writeLong(this.id);
        dest.writeString(this.deviceId);
        dest.writeString(this.createTime);
        dest.writeLong(this.updateTimestamp);
    }

    /**
     * Mirrors writeToParcel field by field so an existing object can be reused. A new field must
     * go at the same position here, in the Parcel constructor and in writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.deviceId = source.readString();
        this.createTime = source.readString();
        this.updateTimestamp = source.readLong();
    }

    protected UploadRecordRspBody(Parcel in) {
        this.id = in.readLong();
        this.deviceId = in.readString();
        this.createTime = in.readString();
        this.updateTimestamp = in.readLong();
    }

    /**
     * Parcel uses this to rebuild instances. newArray only allocates the array and leaves every
     * slot null.
     */
    public static final Parcelable.Creator<UploadRecordRspBody> CREATOR = new Parcelable.Creator<UploadRecordRspBody>() {
        @Override
        public UploadRecordRspBody createFromParcel(Parcel source) {
            return new UploadRecordRspBody(source);
        }

        @Override
        public UploadRecordRspBody[] newArray(int size) {
            return new UploadRecordRspBody[size];
        }
    };
}
