/*
 * Holds a device's registration record: owning user, device id, model, names, firmware version,
 * brush-head and registration day counts, timing and bind and sync flags. It extends HealthData
 * and adds only plain getters, setters and a toString, and unlike BrushRecord it does not
 * implement Parcelable itself. No setter checks or converts its input.
 */
package com.galvirex.health.base.bean;

public class DeviceInfoData extends HealthData {

    /**
     * userId and deviceId start as empty strings; all other string fields start null.
     */
    private String userId = "";  //用户ID，指明哪个用户

    private String deviceId = "";  //设备ID

    private String modelId;  //设备型号ID

    private String originName;  //设备蓝牙原始名称

    private String modelName;   //设备型号名称

    private String nickName;   //设备昵称

    private String firmwareVersion;  //设备固件版本

    /**
     * Day counts are kept as strings, so any arithmetic needs parsing, and a null or non-numeric
     * value has to be handled by the caller.
     */
    private String brushHeadRemainingDays;   //刷头剩余天数

    private String registrationDays;   //已注册天数

    /**
     * Both time fields here are int, so values past Integer.MAX_VALUE cannot fit; updateTimestamp
     * below is a long.
     */
    private int createTime;  //设备创建时间

    private int headReplaceTime;  //设备刷头更换时间

    private int bindStatus; //数据绑定状态

    /**
     * int here, while BrushRecord stores its sync status as a long; copying from BrushRecord to
     * this class needs a narrowing cast.
     */
    private int syncStatus;  //同步状态

    private long updateTimestamp;   //最后更新时间

    public int getBindStatus() {
        return bindStatus;
    }

    public String getBrushHeadRemainingDays() {
        return brushHeadRemainingDays;
    }

    public int getCreateTime() {
        return createTime;
    }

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

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setDeviceId(String deviceId) {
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a fresh object prints userId='' and modelId='null', which
        // tells an empty value apart from an unset one.
        return "DeviceInfoData{" +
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
}
