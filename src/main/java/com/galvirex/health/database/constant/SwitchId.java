/*
 * Integer ids for app switches, grouped by value range: 10000s for message and brush-head
 * settings, 11000s for low-power alarm variants and 20000 for kids mode.
 */
package com.galvirex.health.database.constant;

public class SwitchId {
    public static final int SWITCH_MESSAGE_CONTROL = 10000;
    public static final int SWITCH_BRUSH_HEAD_REMIND = 10001;
    public static final int SWITCH_LOW_POWER_ALARM = 11000;
    public static final int SWITCH_LOW_POWER_ALARM_P3A = 11001;
    public static final int SWITCH_LOW_POWER_ALARM_F1 = 11002;
    public static final int SWITCH_KIDS_MODE = 20000;
}
