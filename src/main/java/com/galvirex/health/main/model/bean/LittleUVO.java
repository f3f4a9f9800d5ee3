package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Description: 设备列表的条目. The setters do not notify; a caller that changes a shown field
 * calls notifyChange() itself.
 */
@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
public class LittleUVO extends BaseObservable implements MultiItemEntity {
    //昵称
    String name;
    //设备原始名称
    String originName;
    //连接状态文字
    String status;
    //型号，例如KH-2404A
    String model;
    //蓝牙地址、WiFi的BSSID或者USB的productId
    String address;
    int itemType;
}
