/*
 * Mutable record of one past session: creation time, actual and standard durations, light, EMS,
 * heat and pump modes, and device id, with Lombok-generated accessors, equals and hashCode.
 */
package com.galvirex.health.base.bean;

import lombok.Data;

@Data
public class HistoryData {

    private int createTime;
    private int actualDuration;
    private int lightMode;
    private int emsMode;
    private int heatMode;
    private int pumpMode;
    private int standardDuration;
    private String deviceId;

}
