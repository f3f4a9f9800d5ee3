/*
 * Holds the selections shown for one device: light, EMS, pump, vibration and scene modes, a
 * working flag, its device-list entry, an invalid setting type and an original mode value. Lombok
 * @Data supplies the accessors, equals, hashCode and toString, and @Builder on the constructor
 * supplies construction; since no setter calls notifyPropertyChanged, bound views are not told of
 * changes.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;

import com.galvirex.health.base.bean.DeviceInfo;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
public class BleProduct2511VO extends BaseObservable implements Serializable {

    // 灯光
    GeneralModeVO selectedLight;
    // 电磁
    GeneralModeVO selectedEms;
    // 负压
    GeneralModeVO selectedPump;
    // 震动
    GeneralModeVO selectedVibration;
    /**
     * 场景
     */
    GeneralModeVO selectedScene;

    /**
     * Lombok names the accessors for this boolean isWorking() and setWorking().
     */
    boolean isWorking;
    /**
     * 设备列表实体
     */
    DeviceInfo deviceInfo;

    /**
     * 无效档位
     */
    int invalidSettingType;

    GeneralModeVO originalValue;

    @Builder
    public BleProduct2511VO(GeneralModeVO selectedLight, GeneralModeVO selectedEms, GeneralModeVO selectedPump, GeneralModeVO selectedVibration, GeneralModeVO selectedScene, boolean isWorking, DeviceInfo deviceInfo, int invalidSettingType, GeneralModeVO originalValue) {
        this.selectedLight = selectedLight;
        this.selectedEms = selectedEms;
        this.selectedPump = selectedPump;
        this.selectedVibration = selectedVibration;
        this.selectedScene = selectedScene;
        this.isWorking = isWorking;
        this.deviceInfo = deviceInfo;
        this.invalidSettingType = invalidSettingType;
        this.originalValue = originalValue;
    }
}
