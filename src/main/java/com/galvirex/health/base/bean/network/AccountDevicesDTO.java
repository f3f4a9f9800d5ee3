/*
 * Summarises one device in an account's device list. Every field is text except the two numbers,
 * and @Data generates the accessors.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountDevicesDTO implements Serializable {

    /**
     * 设备Id
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 刷头剩余天数
     */
    private String brushheadRemainingDays;
    /**
     * 注册天数
     */
    private String registrationDays;
    /**
     * 在线状态
     */
    private String onlineStatus;
    /**
     * 设备型号
     */
    private String model;
    /**
     * 备用的，标识枚举设备
     */
    private int status = 0;
    /**
     * Stays 0 until a value is set.
     */
    private long updateTimestamp = 0;

}
