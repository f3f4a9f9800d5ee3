/*
 * Device record with nested switch configurations; Lombok supplies a builder plus no-arg and
 * all-args constructors, so instances can be built either way or filled by setters.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CenterDeviceDTO implements Serializable {
    private String deviceName;
    private String deviceId;
    private double energy;
    private String wifiName;
    /**
     * Null until set; each entry carries a name, status and id.
     */
    private List<CenterDeviceDTO.DeviceSwitchConfigsBean> deviceSwitchConfigs;



    @Data
    public static class DeviceSwitchConfigsBean implements Serializable {
        private String name;
        private String status;
        private String id;
    }
}
