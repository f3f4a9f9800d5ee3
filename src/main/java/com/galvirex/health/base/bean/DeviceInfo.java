/*
 * Serializable snapshot of a device's live state: mode settings, remaining time, pump state,
 * vibration, battery, skin moisture and a work flag. Fields are package-private, so classes in
 * this package can read or write them without the accessors. No setter checks its value.
 */
package com.galvirex.health.base.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or renaming
 * a field makes older serialized copies unreadable.
 */
public class DeviceInfo implements Serializable{

    /**
     * 档位模式
     */
    int sceneMode;
    /**
     * 残留时间
     */
    int remainTime;
    /**
     * 灯光模式
     */
    int lightMode;
    /**
     * EMS模式
     */
    int emsMode;
    /**
     * 热水模式
     */
    int heatMode;
    /**
     * 水泵强度模式
     */
    int pumpMode;
    /**
     * 水泵工作状态，默认为-1
     */
    int pumpState = -1;

    /**
     * 震动模式
     */
    int vibrationMode;

    /**
     * 电量
     */
    int batteryLevel;

    /**
     * 皮肤水分
     */
    int SkinMoisture;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getEmsMode() {
        return emsMode;
    }

    public int getHeatMode() {
        return heatMode;
    }

    public int getLightMode() {
        return lightMode;
    }

    public int getPumpMode() {
        return pumpMode;
    }

    /**
     * Returns -1 until setPumpState is called, so -1 and 0 are different states here.
     */
    public int getPumpState() {
        return pumpState;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public int getSceneMode() {
        return sceneMode;
    }

    public int getSkinMoisture() {
        return SkinMoisture;
    }

    public int getVibrationMode() {
        return vibrationMode;
    }

    /**
     * workState is declared just below; field order has no effect on access, and the flag starts
     * false.
     */
    public boolean isWorkState() {
        return workState;
    }

    /**
     * 工作状态
     */
    boolean workState;

    public void setBatteryLevel( int batteryLevel ) {
        this.batteryLevel = batteryLevel;
    }

    public void setEmsMode( int emsMode ) {
        this.emsMode = emsMode;
    }

    public void setHeatMode( int heatMode ) {
        this.heatMode = heatMode;
    }

    public void setLightMode( int lightMode ) {
        this.lightMode = lightMode;
    }

    public void setPumpMode( int pumpMode ) {
        this.pumpMode = pumpMode;
    }

    public void setPumpState( int pumpState ) {
        this.pumpState = pumpState;
    }

    public void setRemainTime( int remainTime ) {
        this.remainTime = remainTime;
    }

    public void setSceneMode( int sceneMode ) {
        this.sceneMode = sceneMode;
    }

    /**
     * Writes the field spelled with a capital S; the parameter starts lowercase, so the names
     * don't clash and no this. is needed.
     */
    public void setSkinMoisture( int skinMoisture ) {
        SkinMoisture = skinMoisture;
    }

    public void setVibrationMode( int vibrationMode ) {
        this.vibrationMode = vibrationMode;
    }

    public void setWorkState( boolean workState ) {
        this.workState = workState;
    }

}
