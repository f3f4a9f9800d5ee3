package com.galvirex.health.main.model.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Description: 设备设置
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SettingVO {
    //设备地址
    String deviceId;
    //设备昵称
    String name;
}
