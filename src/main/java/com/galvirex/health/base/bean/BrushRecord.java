/*
 * Parcelable record of one brushing session: owning user and device, set and actual durations,
 * four mode settings, delete and sync flags. writeToParcel and the protected Parcel constructor
 * move the thirteen fields in one fixed order, and CREATOR hands parcels to that constructor. Only
 * fields declared in this class are written, so anything HealthData holds does not cross a Parcel.
 */
package com.galvirex.health.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrushRecord extends HealthData implements Parcelable {
    private long id;
    /**
     * Starts as an empty string rather than null, so a record that was never given a user parcels
     * an empty string.
     */
    private String userId = "";     //用户ID，指明哪个用户
    private String deviceId = "";   //设备ID，指明哪个设备
    /**
     * Held as an int, while updateTimestamp below is a long; values past Integer.MAX_VALUE cannot
     * be stored here.
     */
    private int createTime;   //创建时间
    private int standardDuration;      //设定刷牙时间
    private int actualDuration;        //实际刷牙时间
    private int lightMode;             //灯光刷牙模式
    private int emsMode;               //EMS模式
    private int heatMode;              //热水模式
    private int pumpMode;              //泵模式
    private int deleteStatus;     //删除状态
    private long updateTimestamp;    //最近修改时间
    private long syncStatus;         //同步状态



    public BrushRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static field; createFromParcel delegates to the protected constructor
     * at the bottom of the class.
     */
    public static final Creator<BrushRecord> CREATOR = new Creator<BrushRecord>() {
        @Override
        public BrushRecord createFromParcel(Parcel in) {
            return new BrushRecord(in);
        }

        @Override
        public BrushRecord[] newArray(int size) {
            return new BrushRecord[size];
        }
    };

    public int getActualDuration() {
        return actualDuration;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getEmsMode() {
        return emsMode;
    }

    public int getHeatMode() {
        return heatMode;
    }

    public long getId() {
        return id;
    }

    public int getLightMode() {
        return lightMode;
    }

    public int getPumpMode() {
        return pumpMode;
    }

    public int getStandardDuration() {
        return standardDuration;
    }

    public long getSyncStatus() {
        return syncStatus;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setActualDuration(int actualDuration) {
        this.actualDuration = actualDuration;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmsMode(int emsMode) {
        this.emsMode = emsMode;
    }

    public void setHeatMode(int heatMode) {
        this.heatMode = heatMode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public void setPumpMode(int pumpMode) {
        this.pumpMode = pumpMode;
    }

    public void setStandardDuration(int standardDuration) {
        this.standardDuration = standardDuration;
    }

    public void setSyncStatus(long syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields; createTime is wrapped in quotes even though it is an int.
        return "BrushRecord{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", standardDuration=" + standardDuration +
                ", actualDuration=" + actualDuration +
                ", lightMode=" + lightMode +
                ", emsMode=" + emsMode +
                ", heatMode=" + heatMode +
                ", pumpMode=" + pumpMode +
                ", deleteStatus=" + deleteStatus +
                ", updateTimestamp=" + updateTimestamp +
                ", syncStatus=" + syncStatus +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order written: one long, two strings, eight ints, two longs. The Parcel constructor must
        // read the same sequence.
        dest.writeLong(id);
        // A null set through setUserId is written as a null string and read back as null, not as
        // the empty default.
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeInt(createTime);
        dest.writeInt(standardDuration);
        dest.writeInt(actualDuration);
        dest.writeInt(lightMode);
        dest.writeInt(emsMode);
        dest.writeInt(heatMode);
        dest.writeInt(pumpMode);
        dest.writeInt(deleteStatus);
        dest.writeLong(updateTimestamp);
        dest.writeLong(syncStatus);
    }

    /**
     * Mirrors writeToParcel step by step; swapping two int reads silently swaps those values,
     * while moving a long among the ints misaligns every field read after it.
     */
    protected BrushRecord(Parcel in) {
        id = in.readLong();
        userId = in.readString();
        deviceId = in.readString();
        createTime = in.readInt();
        standardDuration = in.readInt();
        actualDuration = in.readInt();
        lightMode = in.readInt();
        emsMode = in.readInt();
        heatMode = in.readInt();
        pumpMode = in.readInt();
        deleteStatus = in.readInt();
        updateTimestamp = in.readLong();
        syncStatus = in.readLong();
    }
}
