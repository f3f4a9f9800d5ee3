/*
 * Holds one brushing session, both as a row in the Room table brush_record and as a Parcelable
 * that can be passed between Android components. Room fills and reads the fields through the
 * getter and setter pairs. The Parcel path goes through writeToParcel and the protected Parcel
 * constructor, which must handle all thirteen fields in the same order and with the same types.
 * The composite primary key ties each row to one user, one device and one creation time.
 */
package com.galvirex.health.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.galvirex.health.base.bean.HealthData;

/**
 * 刷牙记录
 */
@Entity(primaryKeys = {"user_id", "device_id", "create_time"}, tableName = "brush_record")
public class BrushRecordTable extends HealthData implements Parcelable {

    // Stored in the _id column but not part of the primary key, so Room neither requires it to be
    // unique nor generates it; callers set it themselves.
    @ColumnInfo(name = "_id")
    private long id;                // 刷牙记录唯一标识

    // First key column. It starts non-null because Room requires primary key fields to be
    // non-null.
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";     // 用户唯一标识

    // Second key column, initialised non-null for the same reason as userId.
    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId = "";   // 设备唯一标识

    // Third key column. Two records for the same user and device differ only by this int, so a
    // second insert with all three values equal collides on the key.
    @ColumnInfo(name = "create_time")
    @NonNull
    private int createTime;         // 创建刷牙记录的时间戳

    @ColumnInfo(name = "standard_duration")
    private int standardDuration;   // 标准刷牙时长

    @ColumnInfo(name = "actual_duration")
    private int actualDuration;     // 实际刷牙时长

    @ColumnInfo(name = "light_mode")
    private int lightMode;

    @ColumnInfo(name = "ems_mode")
    private int emsMode;

    @ColumnInfo(name = "heat_mode")
    private int heatMode;

    @ColumnInfo(name = "pump_mode")
    private int pumpMode;

    @ColumnInfo(name = "delete_status")
    private int deleteStatus;    // 刷牙记录的删除状态

    @ColumnInfo(name = "update_timestamp")
    private long updateTimestamp; // 刷牙记录最后的更新时间

    // Kept as a long here, while DevicesInfoTable keeps its sync_status as an int, so values
    // copied between the two must fit in an int.
    @ColumnInfo(name = "sync_status")
    private long syncStatus;    // 刷牙记录的同步状态


    // No-argument constructor that Room can use to build a row before setting each column through
    // its setter.
    public BrushRecordTable() {
    }

    public int getActualDuration() {
        return actualDuration;
    }

    @NonNull
    public int getCreateTime() {
        return createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    @NonNull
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

    @NonNull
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
    public void setDeviceId(@NonNull String deviceId) {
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
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    // Debug text only. createTime is printed inside quotes although it is an int.
    @Override
    public String toString() {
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

    // Android looks up this static field by name to rebuild records. createFromParcel delegates to
    // the Parcel constructor, and newArray returns an array of the requested size whose slots are
    // all null.
    public static final Parcelable.Creator<BrushRecordTable> CREATOR = new Parcelable.Creator<BrushRecordTable>() {
        @Override
        public BrushRecordTable createFromParcel(Parcel source) {
            return new BrushRecordTable(source);
        }

        @Override
        public BrushRecordTable[] newArray(int size) {
            return new BrushRecordTable[size];
        }
    };

    // Returns 0 because the flattened record carries no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes the fields in a fixed order with no names or tags. Any added, removed or reordered
    // write needs the same change in the Parcel constructor. Otherwise every later field is read
    // from the wrong offset, for example a long read where an int was written.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeInt(this.createTime);
        dest.writeInt(this.standardDuration);
        dest.writeInt(this.actualDuration);
        dest.writeInt(this.lightMode);
        dest.writeInt(this.emsMode);
        dest.writeInt(this.heatMode);
        dest.writeInt(this.pumpMode);
        dest.writeInt(this.deleteStatus);
        dest.writeLong(this.updateTimestamp);
        dest.writeLong(this.syncStatus);
    }

    // Reads in exactly the order of writeToParcel: one long, two strings, eight ints, then two
    // longs.
    protected BrushRecordTable(Parcel in) {
        this.id = in.readLong();
        // readString gives back null if null was written, so the non-null defaults of userId and
        // deviceId are replaced by whatever the sender held.
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.createTime = in.readInt();
        this.standardDuration = in.readInt();
        this.actualDuration = in.readInt();
        this.lightMode = in.readInt();
        this.emsMode = in.readInt();
        this.heatMode = in.readInt();
        this.pumpMode = in.readInt();
        this.deleteStatus = in.readInt();
        this.updateTimestamp = in.readLong();
        this.syncStatus = in.readLong();
    }
}
