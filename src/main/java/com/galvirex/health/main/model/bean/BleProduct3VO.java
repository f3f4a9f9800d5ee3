/*
 * Holds the currently selected light, EMS, pump, vibration and scene modes of a device, plus
 * whether the user may change settings and whether it is working, as a data-binding observable.
 * The hand-written setters take the place of the Lombok ones, so each write calls
 * notifyPropertyChanged with the matching BR id and bound views refresh. The getters are @Bindable
 * so that those ids exist. Lombok still supplies the builder, the constructors, equality, and the
 * isAllowSetting accessors, which raise no change event.
 */
package com.galvirex.health.main.model.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galvirex.health.main.BR;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash use only the fields declared here and not BaseObservable's listener state, so
 * two objects with the same selections compare equal whatever views observe them.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class BleProduct3VO  extends BaseObservable implements Serializable {
    GeneralModeVO selectedLight;

    GeneralModeVO selectedEms;

    GeneralModeVO selectedPump;

    GeneralModeVO selectedVibration;

    GeneralModeVO selectedScene;

    /**
     * 是否准许用户设置
     */
    boolean isAllowSetting;

    /**
     * 当前是否工作中
     */
    @Builder.Default
    boolean isWorking =true ;


    //清空灯光、EMS、泵和振动的选中信息
    public void clear(){
        // selectedScene and both flags keep their values. Each setter fires its own change
        // notification, so bound views receive four separate updates rather than one.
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
     * The id is BR.working, not isWorking, because data binding derives the property name from the
     * isWorking() getter by dropping the "is" prefix.
     */
    public void setWorking(boolean working) {
        isWorking = working;
        notifyPropertyChanged(BR.working);
    }
}
