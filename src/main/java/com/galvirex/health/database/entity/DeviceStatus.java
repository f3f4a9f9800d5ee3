/*
 * Holds the latest reported state of one device for one user, both as a Room row in device_status
 * and as a Parcelable. The key is only user and device, so the table keeps one row per pair, and
 * each new report is meant to overwrite that row. Room fills the fields through the setters.
 * Parcel data moves through writeToParcel, the protected constructor and readFromParcel, which
 * must all agree on one field order: two strings followed by nineteen ints.
 */
package com.galvirex.health.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * 设备实时信息
 */
@Entity(primaryKeys = {"user_id", "device_id"}, tableName = "device_status")
public class DeviceStatus implements Parcelable {

    // First key column, initialised non-null because Room requires primary key fields to be
    // non-null.
    @ColumnInfo(name = "user_id")
    @NonNull
    private String userId = "";     // 用户唯一标识

    // Second key column. With userId it allows only one status row per user and device, so storing
    // a second status for the same pair collides on the key.
    @ColumnInfo(name = "device_id")
    @NonNull
    private String deviceId = "";   // 设备唯一标识

    // An int, unlike the long update_timestamp columns of the other entities, so a value from a
    // long source has to fit in 32 bits.
    @ColumnInfo(name = "update_time")
    private int updateTime;         // 设备信息更新的时间戳

    // Every status field from here on is a plain int with no range checks, so any value a caller
    // sets is stored and parcelled unchanged.
    @ColumnInfo(name = "motor_state")
    private int motorState;     // 马达工作状态

    @ColumnInfo(name = "brush_pattern")
    private int brushPattern;   // 刷牙模式

    @ColumnInfo(name = "brush_duration")
    private int brushDuration;  // 刷牙时长

    @ColumnInfo(name = "brush_efforts")
    private int brushEfforts;   // 刷牙力度

    @ColumnInfo(name = "brush_head_status")
    private int brushHeadStatus; // 刷头状态

    @ColumnInfo(name = "battery_percent")
    private int batteryPercent; // 电量百分比

    @ColumnInfo(name = "brush_position")
    private int brushPosition;  // 刷牙位置

    @ColumnInfo(name = "brush_posture")
    private int brushPosture;   // 刷牙姿势

    @ColumnInfo(name = "charge_status")
    private int chargeStatus;   // 充电状态

    @ColumnInfo(name = "brush_start_position")
    private int brushStartPosition;     // 开始刷牙位置

    @ColumnInfo(name = "brush_direction")
    private int brushDirection; // 刷牙方向

    // Only stored here. Nothing in this class links it to the number of brush_record rows.
    @ColumnInfo(name = "history_count")
    private int historyCount;   // 历史记录个数

    // The upper-case field name is matched by getLEDStatus and setLEDStatus, and Room takes the
    // column name led_status from the annotation.
    @ColumnInfo(name = "led_status")
    private int LEDStatus;      // LED灯状态

    @ColumnInfo(name = "handheld_awaken_status")
    private int handheldAwakenStatus;       // 手持唤醒状态

    @ColumnInfo(name = "prevent_splash_status")
    private int preventSplashStatus;        // 防溅水状态

    // Like travelLock and pressureStatus below, this column has no comment. Each is a plain int
    // that is copied as is through Room and the Parcel.
    @ColumnInfo(name = "change_zone_reminder")
    private int changeZoneReminder;

    @ColumnInfo(name = "travel_lock")
    private int travelLock;

    @ColumnInfo(name = "pressure_status")
    private int pressureStatus;


    // No-argument constructor that Room can use before applying the setters. All int fields start
    // at 0.
    public DeviceStatus() {
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public int getBrushDirection() {
        return brushDirection;
    }

    public int getBrushDuration() {
        return brushDuration;
    }

    public int getBrushEfforts() {
        return brushEfforts;
    }

    public int getBrushHeadStatus() {
        return brushHeadStatus;
    }

    public int getBrushPattern() {
        return brushPattern;
    }

    public int getBrushPosition() {
        return brushPosition;
    }

    public int getBrushPosture() {
        return brushPosture;
    }

    public int getBrushStartPosition() {
        return brushStartPosition;
    }

    public int getChangeZoneReminder() {
        return changeZoneReminder;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }

    public int getHandheldAwakenStatus() {
        return handheldAwakenStatus;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public int getLEDStatus() {
        return LEDStatus;
    }

    public int getMotorState() {
        return motorState;
    }

    public int getPressureStatus() {
        return pressureStatus;
    }

    public int getPreventSplashStatus() {
        return preventSplashStatus;
    }

    public int getTravelLock() {
        return travelLock;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }
    public void setBrushDirection(int brushDirection) {
        this.brushDirection = brushDirection;
    }
    public void setBrushDuration(int brushDuration) {
        this.brushDuration = brushDuration;
    }
    public void setBrushEfforts(int brushEfforts) {
        this.brushEfforts = brushEfforts;
    }
    public void setBrushHeadStatus(int brushHeadStatus) {
        this.brushHeadStatus = brushHeadStatus;
    }
    public void setBrushPattern(int brushPattern) {
        this.brushPattern = brushPattern;
    }
    public void setBrushPosition(int brushPosition) {
        this.brushPosition = brushPosition;
    }
    public void setBrushPosture(int brushPosture) {
        this.brushPosture = brushPosture;
    }
    public void setBrushStartPosition(int brushStartPosition) {
        this.brushStartPosition = brushStartPosition;
    }
    public void setChangeZoneReminder(int changeZoneReminder) {
        this.changeZoneReminder = changeZoneReminder;
    }
    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }
    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }
    public void setHandheldAwakenStatus(int handheldAwakenStatus) {
        this.handheldAwakenStatus = handheldAwakenStatus;
    }
    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }
    public void setLEDStatus(int LEDStatus) {
        this.LEDStatus = LEDStatus;
    }
    public void setMotorState(int motorState) {
        this.motorState = motorState;
    }
    public void setPressureStatus(int pressureStatus) {
        this.pressureStatus = pressureStatus;
    }
    public void setPreventSplashStatus(int preventSplashStatus) {
        this.preventSplashStatus = preventSplashStatus;
    }
    public void setTravelLock(int travelLock) {
        this.travelLock = travelLock;
    }
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }


    // Debug text listing all twenty-one fields. Only the two strings are quoted.
    @Override
    public String toString() {
        return "DeviceStatus{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", updateTime=" + updateTime +
                ", motorState=" + motorState +
                ", brushPattern=" + brushPattern +
                ", brushDuration=" + brushDuration +
                ", brushEfforts=" + brushEfforts +
                ", brushHeadStatus=" + brushHeadStatus +
                ", batteryPercent=" + batteryPercent +
                ", brushPosition=" + brushPosition +
                ", brushPosture=" + brushPosture +
                ", chargeStatus=" + chargeStatus +
                ", brushStartPosition=" + brushStartPosition +
                ", brushDirection=" + brushDirection +
                ", historyCount=" + historyCount +
                ", LEDStatus=" + LEDStatus +
                ", handheldAwakenStatus=" + handheldAwakenStatus +
                ", preventSplashStatus=" + preventSplashStatus +
                ", changeZoneReminder=" + changeZoneReminder +
                ", travelLock=" + travelLock +
                ", pressureStatus=" + pressureStatus +
                '}';
    }

    // Android finds this static field by name to recreate objects. createFromParcel delegates to
    // the protected constructor, and newArray returns an array of the requested size with every
    // slot null.
    public static final Creator<DeviceStatus> CREATOR = new Creator<DeviceStatus>() {
        @Override
        public DeviceStatus createFromParcel(Parcel source) {
            return new DeviceStatus(source);
        }

        @Override
        public DeviceStatus[] newArray(int size) {
            return new DeviceStatus[size];
        }
    };

    // Returns 0 because the object flattens to strings and ints only, with no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // The order here is the wire format. The constructor and readFromParcel both read
    // positionally, so a field added or moved here must be added or moved identically in both.
    // Otherwise later fields get shifted values, for example batteryPercent receiving
    // brushHeadStatus.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeInt(this.updateTime);
        dest.writeInt(this.motorState);
        dest.writeInt(this.brushPattern);
        dest.writeInt(this.brushDuration);
        dest.writeInt(this.brushEfforts);
        dest.writeInt(this.brushHeadStatus);
        dest.writeInt(this.batteryPercent);
        dest.writeInt(this.brushPosition);
        dest.writeInt(this.brushPosture);
        dest.writeInt(this.chargeStatus);
        dest.writeInt(this.brushStartPosition);
        dest.writeInt(this.brushDirection);
        dest.writeInt(this.historyCount);
        dest.writeInt(this.LEDStatus);
        dest.writeInt(this.handheldAwakenStatus);
        dest.writeInt(this.preventSplashStatus);
        dest.writeInt(this.changeZoneReminder);
        dest.writeInt(this.travelLock);
        dest.writeInt(this.pressureStatus);
    }

    // Builds a new instance from a Parcel whose read position is at the start of data written by
    // writeToParcel. It mirrors that order one to one.
    protected DeviceStatus(Parcel in) {
        // readString returns null if null was written, so the non-null key defaults do not survive
        // a sender that held null.
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.updateTime = in.readInt();
        this.motorState = in.readInt();
        this.brushPattern = in.readInt();
        this.brushDuration = in.readInt();
        this.brushEfforts = in.readInt();
        this.brushHeadStatus = in.readInt();
        this.batteryPercent = in.readInt();
        this.brushPosition = in.readInt();
        this.brushPosture = in.readInt();
        this.chargeStatus = in.readInt();
        this.brushStartPosition = in.readInt();
        this.brushDirection = in.readInt();
        this.historyCount = in.readInt();
        this.LEDStatus = in.readInt();
        this.handheldAwakenStatus = in.readInt();
        this.preventSplashStatus = in.readInt();
        this.changeZoneReminder = in.readInt();
        this.travelLock = in.readInt();
        this.pressureStatus = in.readInt();
    }

    // Refills this existing object instead of creating a new one, and overwrites every field,
    // including both key columns. Its reads duplicate the constructor's, so the two must change
    // together with writeToParcel.
    public void readFromParcel(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.updateTime = in.readInt();
        this.motorState = in.readInt();
        this.brushPattern = in.readInt();
        this.brushDuration = in.readInt();
        this.brushEfforts = in.readInt();
        this.brushHeadStatus = in.readInt();
        this.batteryPercent = in.readInt();
        this.brushPosition = in.readInt();
        this.brushPosture = in.readInt();
        this.chargeStatus = in.readInt();
        this.brushStartPosition = in.readInt();
        this.brushDirection = in.readInt();
        this.historyCount = in.readInt();
        this.LEDStatus = in.readInt();
        this.handheldAwakenStatus = in.readInt();
        this.preventSplashStatus = in.readInt();
        this.changeZoneReminder = in.readInt();
        this.travelLock = in.readInt();
        this.pressureStatus = in.readInt();
    }
}
