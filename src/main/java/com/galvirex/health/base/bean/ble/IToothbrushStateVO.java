/*
 * Mutable value object for one snapshot of toothbrush state, with every value held as a string:
 * brushing status, force, rotation direction, grip touch, start position, battery, charging,
 * travel lock, brushing time and mode, motor run state, light, reminder, pause and history-record
 * count. Each field has a plain getter and setter pair that does no conversion or checking, so
 * whatever string a caller stores is returned unchanged.
 */
package com.galvirex.health.base.bean.ble;

public class IToothbrushStateVO {

    /**
     * Every field starts as null and stays null until its setter runs, so readers must handle a
     * missing value.
     */
    private String mBrushState;//牙刷状态

    private String mBrushEnergy;//力度

    private String mBrushClockwise;//转动方向

    private String mBrushHandheldTouch;//持拿触摸


    private String mBrushStartPosition;//开机位置

    private String mBrushPower;//当前电量

    private String mBrushChargedState;//充电状态

    private String mBrushTravelLock;//行程锁

    private String mBrushingTime;//刷牙时间

    private String mBrushingMode;//刷牙模式

    private String mMotorStart;//电机启动还是停机

    private String mBrushLED;//灯光

    private String mBrushReminder;//提醒

    private String mBrushSplash;//刷停

    /**
     * The count is kept as text, so a caller that needs a number must parse it and cope with null
     * or non-numeric content.
     */
    private String mBrushNumberOfHistory;//刷牙历史数据条数


    /**
     * Getter and setter names drop the m prefix, e.g. mBrushChargedState is reached through
     * getBrushChargedState and setBrushChargedState.
     */
    public String getBrushChargedState() {
        return mBrushChargedState;
    }

    public String getBrushClockwise() {
        return mBrushClockwise;
    }

    public String getBrushEnergy() {
        return mBrushEnergy;
    }

    public String getBrushHandheldTouch() {
        return mBrushHandheldTouch;
    }

    public String getBrushLED() {
        return mBrushLED;
    }

    public String getBrushNumberOfHistory() {
        return mBrushNumberOfHistory;
    }

    public String getBrushPower() {
        return mBrushPower;
    }

    public String getBrushReminder() {
        return mBrushReminder;
    }

    public String getBrushSplash() {
        return mBrushSplash;
    }

    public String getBrushStartPosition() {
        return mBrushStartPosition;
    }

    public String getBrushState() {
        return mBrushState;
    }

    public String getBrushTravelLock() {
        return mBrushTravelLock;
    }

    public String getBrushingMode() {
        return mBrushingMode;
    }

    public String getBrushingTime() {
        return mBrushingTime;
    }

    public String getMotorStart() {
        return mMotorStart;
    }

    /**
     * Setters store the argument as given, with no trimming or validation, and passing null clears
     * the field.
     */
    public void setBrushChargedState(String brushChargedState) {
        mBrushChargedState = brushChargedState;
    }

    public void setBrushClockwise(String brushClockwise) {
        mBrushClockwise = brushClockwise;
    }

    public void setBrushEnergy(String brushEnergy) {
        mBrushEnergy = brushEnergy;
    }

    public void setBrushHandheldTouch(String brushHandheldTouch) {
        mBrushHandheldTouch = brushHandheldTouch;
    }

    public void setBrushLED(String brushLED) {
        mBrushLED = brushLED;
    }

    public void setBrushNumberOfHistory(String brushNumberOfHistory) {
        mBrushNumberOfHistory = brushNumberOfHistory;
    }

    public void setBrushPower(String brushPower) {
        mBrushPower = brushPower;
    }

    public void setBrushReminder(String brushReminder) {
        mBrushReminder = brushReminder;
    }

    public void setBrushSplash(String brushSplash) {
        mBrushSplash = brushSplash;
    }

    public void setBrushStartPosition(String brushStartPosition) {
        mBrushStartPosition = brushStartPosition;
    }

    public void setBrushState(String brushState) {
        mBrushState = brushState;
    }

    public void setBrushTravelLock(String brushTravelLock) {
        mBrushTravelLock = brushTravelLock;
    }

    public void setBrushingMode(String brushingMode) {
        mBrushingMode = brushingMode;
    }

    public void setBrushingTime(String brushingTime) {
        mBrushingTime = brushingTime;
    }

    public void setMotorStart(String motorStart) {
        mMotorStart = motorStart;
    }
}
