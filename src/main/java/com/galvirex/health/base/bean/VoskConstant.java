package com.galvirex.health.base.bean;

/**
 * Chinese command words grouped by function; only the on/off scene words and CMD_LIGHT_OFF are
 * final.
 */
public class VoskConstant {

    // 场景打开/关闭
    public static final String CMD_ON_SCENE = "打开";// 打开
    public static final String CMD_OFF_SCENE = "关闭";// 关闭

    // 功能
    public static String CMD_FUNCTION_SCENE = "场景";// 场景
    public static String CMD_FUNCTION_VIBRATION = "震动";// 震动
    public static String CMD_FUNCTION_EMS = "EMS";// EMS
    public static String CMD_FUNCTION_PUMP = "出液模式";// 出液模式
    public static String CMD_FUNCTION_LIGHT = "灯光";// 灯光

    // 震动
    public static String CMD_VIBRATION_OFF = "关";// 关
    public static String CMD_VIBRATION_1 = "低";// 低
    public static String CMD_VIBRATION_2 = "中";// 中
    public static String CMD_VIBRATION_3 = "高";// 高

    // 灯光
    public static final String CMD_LIGHT_OFF = "关灯";// 关灯
    public static String CMD_LIGHT_BLUE = "蓝";// 蓝
    public static String CMD_LIGHT_RED = "红";// 红
    public static String CMD_LIGHT_PURPLE = "紫";// 紫

    // EMS
    public static String CMD_EMS_1 = "一";// 一
    public static String CMD_EMS_2 = "二";// 二
    public static String CMD_EMS_3 = "三";// 三
    public static String CMD_EMS_4 = "四";// 四

    // 关机
    public static String CMD_OFF = "关机";// 关机

}
