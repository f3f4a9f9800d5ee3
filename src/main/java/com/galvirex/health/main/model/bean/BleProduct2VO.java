/*
 * Holds the same device selections as an observable model for data binding: light, EMS, pump,
 * vibration and scene modes, a working flag, the device-list entry, an invalid setting type and an
 * original mode value. The hand-written setters for the five modes and the working flag store the
 * value and then call notifyPropertyChanged with the generated BR id, so bound views refresh.
 * @Data fills in the remaining accessors, which do not notify. Instances come from the builder
 * with all fields, or empty from the no-arg constructor.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.main.BR;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

/**
 * Lombok skips methods already written here, so it only adds accessors for deviceInfo,
 * invalidSettingType and originalValue, plus equals, hashCode and toString over all fields.
 */
@Data
public class BleProduct2VO extends BaseObservable implements Serializable {

    // 灯光
    GeneralModeVO selectedLight;
    // 电磁
    GeneralModeVO selectedEms;
    // 负压
    GeneralModeVO selectedPump;
    // 震动
    GeneralModeVO selectedVibration;

    // 场景
    GeneralModeVO selectedScene;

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

    /**
     * Assigns fields directly, so building an instance fires no change notifications.
     */
    @Builder
    public BleProduct2VO(GeneralModeVO selectedLight, GeneralModeVO selectedEms, GeneralModeVO selectedPump, GeneralModeVO selectedVibration, GeneralModeVO selectedScene, boolean isWorking, DeviceInfo deviceInfo, int invalidSettingType, GeneralModeVO originalValue) {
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

    @Bindable
    public GeneralModeVO getSelectedLight() {
        return selectedLight;
    }

    @Bindable
    public void setSelectedLight(GeneralModeVO selectedLight) {
        this.selectedLight = selectedLight;
        notifyPropertyChanged(BR.selectedLight);
    }

    @Bindable
    public GeneralModeVO getSelectedEms() {
        return selectedEms;
    }

    public void setSelectedEms(GeneralModeVO selectedEms) {
        this.selectedEms = selectedEms;
        notifyPropertyChanged(BR.selectedEms);
    }

    @Bindable
    public GeneralModeVO getSelectedPump() {
        return selectedPump;
    }

    public void setSelectedPump(GeneralModeVO selectedPump) {
        this.selectedPump = selectedPump;
        notifyPropertyChanged(BR.selectedPump);
    }

    @Bindable
    public GeneralModeVO getSelectedVibration() {
        return selectedVibration;
    }

    public void setSelectedVibration(GeneralModeVO selectedVibration) {
        this.selectedVibration = selectedVibration;
        notifyPropertyChanged(BR.selectedVibration);
    }

    @Bindable
    public GeneralModeVO getSelectedScene() {
        return selectedScene;
    }

    public void setSelectedScene(GeneralModeVO selectedScene) {
        this.selectedScene = selectedScene;
        notifyPropertyChanged(BR.selectedScene);
    }
    /**
     * Data binding drops the is prefix, so this getter backs the property working, which matches
     * BR.working in setWorking.
     */
    @Bindable
    public boolean isWorking() {
        return isWorking;
    }

    public void setWorking(boolean working) {
        isWorking = working;
        notifyPropertyChanged(BR.working);
    }

    public BleProduct2VO() {

    }
}
