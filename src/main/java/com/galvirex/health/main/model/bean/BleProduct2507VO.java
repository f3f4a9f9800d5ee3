/*
 * Holds the selection state for one product screen: the chosen light, EMS, pump, heat and scene
 * modes, a working flag, the device info, the setting type in progress and an original value. The
 * handwritten getters carry @Bindable, and each matching setter calls notifyPropertyChanged with
 * its own BR id, so bound views refresh one property at a time. Lombok's @Data generates only the
 * accessors not written here. Equality ignores BaseObservable's state.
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
import lombok.NoArgsConstructor;

/**
 * State of the KF-2507 screen: heat takes the place of vibration. The selection and working
 * setters notify bindings; deviceInfo, invalidSettingType and originalValue use Lombok setters.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BleProduct2507VO extends BaseObservable implements Serializable {
    // 灯光
    GeneralModeVO selectedLight;
    // 电磁
    GeneralModeVO selectedEms;
    // 负压
    GeneralModeVO selectedPump;
    // 加热
    GeneralModeVO selectedHeat;
    // 场景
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
     * 正在设置的类型
     */
    int invalidSettingType;

    /**
     * 记录原始设置的值
     */
    GeneralModeVO originalValue;

    @Bindable
    public GeneralModeVO getSelectedLight() {
        return selectedLight;
    }

    /**
     * Each setter stores the value before notifying, so a listener that reads the property already
     * sees the new value.
     */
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
    public GeneralModeVO getSelectedHeat() {
        return selectedHeat;
    }

    public void setSelectedHeat(GeneralModeVO selectedHeat) {
        this.selectedHeat = selectedHeat;
        notifyPropertyChanged(BR.selectedHeat);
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
     * Named isWorking, so data binding calls the property working, which is why the setter
     * notifies BR.working.
     */
    @Bindable
    public boolean isWorking() {
        return isWorking;
    }

    public void setWorking(boolean working) {
        isWorking = working;
        notifyPropertyChanged(BR.working);
    }
}
