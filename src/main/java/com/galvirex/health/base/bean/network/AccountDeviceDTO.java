/*
 * Describes one device of an account, with its WiFi and switch settings. Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AccountDeviceDTO implements Serializable {

    /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 绑定WiFi名称
     */
    private String wifiName;
    /**
     * 设备所有WiFi开关配置
     */
    private List<SwitchConfigDTO> deviceSwitchConfigs;

}
