package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 中控设置. The codes are the switch ids sent with a switch change: 20002 for
 * version update, 11003 for low power.
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class CenterControlVO extends BaseObservable {
    //中控名称
    String wifiName;
    //中控地址
    String mac;
    //低电量提醒
    boolean lowPower;
    //版本更新提醒
    boolean updates;
    @Builder.Default
    String updateCode = "20002";
    @Builder.Default
    String lowPowerCode = "11003";
}
