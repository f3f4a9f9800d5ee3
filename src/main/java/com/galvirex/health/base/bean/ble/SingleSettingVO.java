/*
 * Serializable pair of an int result and a byte that identifies the changed parameter.
 */
package com.galvirex.health.base.bean.ble;

import java.io.Serializable;

/**
 * 牙刷单项设置
 */
public class SingleSettingVO implements Serializable {
    public int result;
    public byte param;//改了哪个参数
}
