/*
 * Uses the same observable selection model, extended with the current device's info, a setting
 * type marked unavailable, and a saved original mode value. The five selections and the working
 * flag notify bound views through hand-written setters that pass BR ids. deviceInfo,
 * invalidSettingType and originalValue use plain Lombok accessors and raise no change events, so
 * writing them does not by itself refresh any bound view.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.main.BR;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * callSuper = false keeps BaseObservable's registered callbacks out of equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Getter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BleProductVO extends BaseObservable implements Serializable {
    GeneralModeVO selectedLight;

    GeneralModeVO selectedEms;

    GeneralModeVO selectedPump;

    GeneralModeVO selectedVibration;

    GeneralModeVO selectedScene;

    /**
     * 当前是否工作中
     */
    boolean isWorking;

    /**
     * 当前设备信息
     */
    DeviceInfo deviceInfo;

    /**
     * 不可用的设置类型
     */
    @Getter
    @Setter
    int invalidSettingType;

    /**
     * 记录原始设置的值
     */
    @Setter
    @Getter
    GeneralModeVO originalValue;


    //清空灯光、EMS、泵和振动的选中信息
    public void clear(){
        // Only the four mode selections are reset, each with its own notification. Scene, device
        // info, invalidSettingType, originalValue and the working flag keep their values.
        setSelectedLight(null);
        setSelectedEms(null);
        setSelectedPump(null);
        setSelectedVibration(null);
    }


    @Bindable
    public GeneralModeVO getSelectedEms() {
        return selectedEms;
    }

    @Bindable
    public GeneralModeVO getSelectedLight() {
        return selectedLight;
    }

    @Bindable
    public GeneralModeVO getSelectedPump() {
        return selectedPump;
    }

    @Bindable
    public GeneralModeVO getSelectedScene() {
        return selectedScene;
    }

    @Bindable
    public GeneralModeVO getSelectedVibration() {
        return selectedVibration;
    }

    @Bindable
    public boolean isWorking() {
        return isWorking;
    }

    public void setSelectedEms(GeneralModeVO selectedEms) {
        this.selectedEms = selectedEms;
        notifyPropertyChanged(BR.selectedEms);
    }

    @Bindable
    public void setSelectedLight(GeneralModeVO selectedLight) {
        this.selectedLight = selectedLight;
        notifyPropertyChanged(BR.selectedLight);
    }

    public void setSelectedPump(GeneralModeVO selectedPump) {
        this.selectedPump = selectedPump;
        notifyPropertyChanged(BR.selectedPump);
    }

    public void setSelectedScene(GeneralModeVO selectedScene) {
        this.selectedScene = selectedScene;
        notifyPropertyChanged(BR.selectedScene);
    }

    public void setSelectedVibration(GeneralModeVO selectedVibration) {
        this.selectedVibration = selectedVibration;
        notifyPropertyChanged(BR.selectedVibration);
    }

    /**
     * Notifies BR.working, the property name that data binding takes from the isWorking() getter.
     */
    public void setWorking(boolean working) {
        isWorking = working;
        notifyPropertyChanged(BR.working);
    }
}
