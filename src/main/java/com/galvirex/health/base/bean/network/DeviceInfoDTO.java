/*
 * Holds one device record as ten plain String fields, each read and written through its own getter
 * and setter with no parsing, checks or defaults. Times, the count and the firmware version are
 * kept exactly as supplied, so any conversion falls to the caller. The class is Serializable and
 * is carried inside IDeviceInfo as its data field.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

public class DeviceInfoDTO implements Serializable {

    /**
     * Fields have package access, so classes in this package can read or change them directly
     * without going through the accessors.
     */
    String id;
    String did ;
    String name ;
    String model ;
    String firstTime ;
    String lastOnlineTime ;
    /**
     * Stored as a String like the rest; nothing here checks that it holds a number, so callers
     * parsing it must handle null or non-numeric text.
     */
    String count;
    String firmwareVersion;
    String brushheadUseDay ;
    String sourcePlatform ;

    public String getBrushHeadUseDay() {
        return brushheadUseDay;
    }

    public String getCount() {
        return count;
    }

    public String getDid() {
        return did;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getId() {
        return id;
    }

    public String getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSourcePlatform() {
        return sourcePlatform;
    }

    public void setBrusheadUseDay(String brushheadUseDay) {
        this.brushheadUseDay = brushheadUseDay;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastOnlineTime(String lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourcePlatform(String sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
    }
}
