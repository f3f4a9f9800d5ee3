/*
 * Holds one device bound to one user, as a row in the Room table device_info and as a Parcelable.
 * The key is user and device, so each pair has one row, holding model, naming, firmware and day
 * counters together with bind and sync state. Room uses the setters and getters. Parcel data goes
 * through writeToParcel, the protected constructor and readFromParcel, which share the order of
 * nine strings, four ints and one long.
 */
package com.galvirex.health.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.galvirex.health.base.bean.HealthData;

/**
 * 用户绑定的设备信息
 */
@Entity(primaryKeys = {"user_id", "device_id"}, tableName = "device_info")
public class DevicesInfoTable extends HealthData implements Parcelable {

    // First key column, initialised non-null because Room requires primary key fields to be
    // non-null.
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";                     // 用户唯一标识

    // Second key column, also initialised non-null. Together with userId it allows one row per
    // user and device.
    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId = "";                   // 设备唯一标识

    // This and the other descriptive strings below have no @NonNull, so their columns accept null.
    // A freshly constructed object holds null in each of them.
    @ColumnInfo(name = "model_id")
    private String modelId;                         // 产品唯一标识

    // Uncommented string column. It is parcelled between modelId and modelName.
    @ColumnInfo(name = "origin_name")
    private String originName;

    @ColumnInfo(name = "model_name")
    private String modelName;                       // 产品名称

    @ColumnInfo(name = "nick_name")
    private String nickName;                        // 用户自定义的产品昵称

    // The column name mixes cases. SQLite matches identifiers without regard to case, but the
    // exact spelling is what Room records in its schema.
    @ColumnInfo(name = "firmware_Version")
    private String firmwareVersion;                 // 固件版本号

    // Stored as text rather than a number, so any arithmetic on remaining days needs parsing by
    // the caller, and a null or non-numeric value is possible.
    @ColumnInfo(name = "brush_head_Remaining_Days")
    private String brushHeadRemainingDays;          // 刷头使用剩余天数

    // Also text. The same parsing concern applies as for brushHeadRemainingDays.
    @ColumnInfo(name = "registration_Days")
    private String registrationDays;                // 产品注册天数

    // Not a key column here, unlike create_time in brush_record, so updating it leaves the row's
    // identity unchanged.
    @ColumnInfo(name = "create_Time")
    private int createTime;                         // 记录创建时间戳

    @ColumnInfo(name = "head_replace_time")
    private int headReplaceTime;                    // 刷头更换时间

    @ColumnInfo(name = "bind_status")
    private int bindStatus;                         // 绑定状态

    // An int, whereas BrushRecordTable stores its sync status as a long.
    @ColumnInfo(name = "sync_status")
    private int syncStatus;                         // 同步状态

    // The only long field, which is why it is written and read last with writeLong and readLong.
    @ColumnInfo(name = "update_timestamp")
    private long updateTimestamp;


    // No-argument constructor that Room can use. The strings other than the keys start null, and
    // the numbers start at 0.
    public DevicesInfoTable() {
    }

    public int getBindStatus() {
        return bindStatus;
    }
    public String getBrushHeadRemainingDays() {
        return brushHeadRemainingDays;
    }
    public int getCreateTime() {
        return createTime;
    }
    @NonNull
    public String getDeviceId() {
        return deviceId;
    }
    public String getFirmwareVersion() {
        return firmwareVersion;
    }
    public int getHeadReplaceTime() {
        return headReplaceTime;
    }
    public String getModelId() {
        return modelId;
    }
    public String getModelName() {
        return modelName;
    }
    public String getNickName() {
        return nickName;
    }
    public String getOriginName() {
        return originName;
    }
    public String getRegistrationDays() {
        return registrationDays;
    }
    public int getSyncStatus() {
        return syncStatus;
    }
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }
    @NonNull
    public String getUserId() {
        return userId;
    }
    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
    public void setBrushHeadRemainingDays(String brushHeadRemainingDays) {
        this.brushHeadRemainingDays = brushHeadRemainingDays;
    }
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
    public void setHeadReplaceTime(int headReplaceTime) {
        this.headReplaceTime = headReplaceTime;
    }
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setOriginName(String originName) {
        this.originName = originName;
    }
    public void setRegistrationDays(String registrationDays) {
        this.registrationDays = registrationDays;
    }
    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }
    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }


    // Debug text. Every string field is quoted, so a null shows as 'null' inside quotes.
    @Override
    public String toString() {
        return "DevicesInfoTable{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", modelId='" + modelId + '\'' +
                ", originName='" + originName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", brushHeadRemainingDays='" + brushHeadRemainingDays + '\'' +
                ", registrationDays='" + registrationDays + '\'' +
                ", createTime=" + createTime +
                ", headReplaceTime=" + headReplaceTime +
                ", bindStatus=" + bindStatus +
                ", syncStatus=" + syncStatus +
                ", updateTimestamp=" + updateTimestamp +
                '}';
    }

    // Android reads this static field to recreate instances. createFromParcel delegates to the
    // protected constructor, and newArray yields an array with every slot null.
    public static final Creator<DevicesInfoTable> CREATOR = new Creator<DevicesInfoTable>() {
        @Override
        public DevicesInfoTable createFromParcel(Parcel source) {
            return new DevicesInfoTable(source);
        }

        @Override
        public DevicesInfoTable[] newArray(int size) {
            return new DevicesInfoTable[size];
        }
    };

    // Returns 0 because the data holds only strings and numbers, with no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes nine strings, four ints and one long, in that order. writeString accepts null, so the
    // nullable descriptive fields can be sent unchanged. Both read paths depend on this exact
    // sequence.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.modelId);
        dest.writeString(this.originName);
        dest.writeString(this.modelName);
        dest.writeString(this.nickName);
        dest.writeString(this.firmwareVersion);
        dest.writeString(this.brushHeadRemainingDays);
        dest.writeString(this.registrationDays);
        dest.writeInt(this.createTime);
        dest.writeInt(this.headReplaceTime);
        dest.writeInt(this.bindStatus);
        dest.writeInt(this.syncStatus);
        dest.writeLong(this.updateTimestamp);
    }

    // Reads positionally in the same order as writeToParcel. A mismatch in count or type shifts
    // every later field.
    protected DevicesInfoTable(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.modelId = in.readString();
        this.originName = in.readString();
        this.modelName = in.readString();
        this.nickName = in.readString();
        this.firmwareVersion = in.readString();
        this.brushHeadRemainingDays = in.readString();
        this.registrationDays = in.readString();
        this.createTime = in.readInt();
        this.headReplaceTime = in.readInt();
        this.bindStatus = in.readInt();
        this.syncStatus = in.readInt();
        this.updateTimestamp = in.readLong();
    }

    // Overwrites every field of this existing instance, including the keys, from a Parcel
    // positioned at the start of this object's data. It must stay identical to the constructor's
    // reads.
    public void readFromParcel(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.modelId = in.readString();
        this.originName = in.readString();
        this.modelName = in.readString();
        this.nickName = in.readString();
        this.firmwareVersion = in.readString();
        this.brushHeadRemainingDays = in.readString();
        this.registrationDays = in.readString();
        this.createTime = in.readInt();
        this.headReplaceTime = in.readInt();
        this.bindStatus = in.readInt();
        this.syncStatus = in.readInt();
        this.updateTimestamp = in.readLong();
    }
}
