/*
 * Holds one device's screen state in a shared BleProductVO and turns UI actions into
 * BluetoothHelper commands. getCacheData seeds the light, EMS, pump and vibration selections from
 * stored scene 0 or built-in defaults, and updateSceneInfo overwrites them from a device report.
 * save and startPump send all four together through writeToBle, which also stores them under the
 * selected scene's value. switchSceneMode and the start and close actions send single settings
 * instead. getCacheData must run before any write, because writeToBle reads the selected scene
 * without a null check.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.view.View;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProductVO;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.Arrays;
import java.util.List;

public class BleProduct2502ViewModel extends BaseViewModel {
    public BleProductVO bleProductVO = BleProductVO.builder().build();

    /**
     * Returns the stored list, or four defaults in the fixed order light, EMS, pump, vibration.
     * getCacheData indexes this order and writeToBle saves it, so it must not change.
     */
    private List<GeneralModeVO> getSceneByIndex(int scene) {
        List<GeneralModeVO> sceneList = MainSpUtil.getSceneList(scene);
        if (sceneList == null) {
            sceneList = Arrays.asList(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.light_mode_red)).modeValue(0x01).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ems_mode_one)).modeValue(0x01).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one) + "—" + ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(BinaryUtils.mergeIntToByte(0, 1)).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.vibration_mode_one)).modeValue(0x01).build());
        }
        return sceneList;
    }

    private void syncSceneLists(int scene, List<GeneralModeVO> src) {
        DebugLog.e(TAG, "syncSceneLists() I ");
    }


    public void closeDevice(View v) {
        BluetoothHelper.getInstance().setSingleSetting(-79, 0);
    }

    public void disconnect(View v) {
        BluetoothHelper.getInstance().disconnectBle();
    }

    /**
     * Casts the view's context to Activity, so a view with a non-Activity context throws
     * ClassCastException here.
     */
    public void finish(View v) {
        Activity activity = (Activity) v.getContext();
        activity.finish();
    }
    public void getCacheData() {
        // Only scene 0 is loaded, which matches the 0x00 scene set below, so a later writeToBle
        // saves to the same index. A stored list with fewer than four entries makes the get calls
        // throw.
        List<GeneralModeVO> generalModeVOS = getSceneByIndex(0);
        this.bleProductVO.setSelectedScene(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.scene_mode_one)).modeValue(0x00).build());
        this.bleProductVO.setSelectedLight(generalModeVOS.get(0));
        this.bleProductVO.setSelectedEms(generalModeVOS.get(1));
        this.bleProductVO.setSelectedPump(generalModeVOS.get(2));
        this.bleProductVO.setSelectedVibration(generalModeVOS.get(3));

    }

    public void insertDeviceToDb(Activity activity, String mac, String name, String type, String connectTime) {
        AppDBUtils.insertDeviceToDB(activity, mac, name, type, connectTime);
    }

    /**
     * Guard for callers: while working it warns the user and returns true, meaning the caller
     * should drop its action.
     */
    public boolean isWorking() {
        if (bleProductVO.isWorking()) {
            ToastUtils.show(getContext().get().getString(R.string.toast_please_stop_working));
            return true;
        }
        return false;
    }

    public void save() {
        writeToBle();
    }
    /**
     * Replaces only the pump with mode value 0, labelled with the pump-off string. It then
     * rewrites the whole scene, so the other three selections are resent unchanged.
     */
    public void startPump() {
        ToastUtils.waitShow(getContext().get().getString(R.string.toast_setting), true);
        this.bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(0x00).name(ResourceUtils.getString(R.string.common_pump_off)).build());
        save();
    }

    public void startWork(boolean isStart) {
        if (isStart) {
            BluetoothHelper.getInstance().setSingleSetting(-78, 1);
        } else {
            BluetoothHelper.getInstance().setSingleSetting(-78, 0);
        }
    }

    /**
     * Keeps the previous scene as the original value and tags the change as setting -90 before
     * replacing the selection, so the VO holds both old and new scenes. The new scene goes out as
     * a single setting, not through writeToBle.
     */
    public void switchSceneMode(GeneralModeVO g) {
        this.bleProductVO.setInvalidSettingType(-90);
        this.bleProductVO.setOriginalValue(this.bleProductVO.getSelectedScene());
        this.bleProductVO.setSelectedScene(g);
        BluetoothHelper.getInstance().setSingleSetting(-90, g.getModeValue());
    }
    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        // The pump is rebuilt from the raw value and has no name, while the others are looked up
        // through BrushUtils. The selected scene is left unchanged.
        this.bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        this.bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        this.bleProductVO.setSelectedVibration(BrushUtils.getVibrationGMByValue(deviceInfo.getVibrationMode()));
        this.bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }
    public void writeToBle() {
        GeneralModeVO light =       this.bleProductVO.getSelectedLight();
        GeneralModeVO ems =         this.bleProductVO.getSelectedEms();
        GeneralModeVO pump =        this.bleProductVO.getSelectedPump();
        GeneralModeVO vibration =   this.bleProductVO.getSelectedVibration();
        List<GeneralModeVO>  sceneList = Arrays.asList(light, ems, pump, vibration);
        // Read before the null check, so a missing selected scene throws here. After getCacheData
        // the value is 0x00, so the selections go to scene 0 and are saved under key 0.
        int scene = this.bleProductVO.getSelectedScene().getModeValue();
        // If any one selection is null, nothing is sent or saved and a failure toast is shown.
        if (light != null && ems != null && pump != null && vibration != null) {
            BluetoothHelper.getInstance().sceneMode(scene, light.getModeValue(), ems.getModeValue(), pump.getModeValue(), vibration.getModeValue());
            MainSpUtil.saveSceneList(scene, sceneList);
        } else {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
        }
    }

}
