/*
 * Holds the control state for one device screen in a BleProductVO and sends it to the device
 * through BluetoothHelper. getCacheData fills the scene and four channel modes from saved data or
 * defaults, and updateSceneInfo overwrites the channels from a device report. writeToBle sends the
 * scene with all four mode values and then saves the list under the scene value. The list order
 * light, EMS, pump, vibration is shared by getSceneByIndex, getCacheData and writeToBle. Power,
 * start/stop and scene changes go out as single settings instead.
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

public class BleProduct2404AViewModel extends BaseViewModel {


    public BleProductVO bleProductVO;

    public BleProduct2404AViewModel() {
        bleProductVO = BleProductVO.builder().build();


    }

    /**
     * Returns the list saved under the given key, or a four-entry default. getCacheData reads
     * entries 0 to 3 by position, so any saved list must keep that length and order.
     */
    private List<GeneralModeVO> getSceneByIndex(int modelByte) {
        List<GeneralModeVO> sceneList = MainSpUtil.getSceneList(modelByte);
        if (sceneList == null) {
            int modeInt = 0;
            sceneList = Arrays.asList(
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.light_mode_red)).modeValue(1).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ems_mode_one)).modeValue(1).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one) + "—" + ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(BinaryUtils.mergeIntToByte(modeInt, 1)).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.vibration_mode_one)).modeValue(1).build()
            );
        }

        return sceneList;
    }


    private void syncSceneLists(int scene, List<GeneralModeVO> generalModeVOList) {
        DebugLog.e(TAG, "syncSceneLists() I ");
    }

    public void disconnect(View v) {
        BluetoothHelper.getInstance().disconnectBle();
    }

    public void finish(View v) {

        Activity activity = (Activity) v.getContext();
        activity.finish();
    }


    public void getCacheData() {
        List<GeneralModeVO> generalModeVOS = getSceneByIndex(0);

        // The scene is given value 0, the same key read above. writeToBle then saves under 0, and
        // a later getCacheData reads that saved list back.
        bleProductVO.setSelectedScene(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.scene_mode_one)).modeValue(0).build());
        bleProductVO.setSelectedLight(generalModeVOS.get(0));
        bleProductVO.setSelectedEms(generalModeVOS.get(1));
        bleProductVO.setSelectedPump(generalModeVOS.get(2));
        bleProductVO.setSelectedVibration(generalModeVOS.get(3));

    }


    public void insertDeviceToDb(Activity activity, String address, String serialNumber, String username, String productCode) {
        AppDBUtils.insertDeviceToDB(activity, address, serialNumber, username, productCode);
    }


    /**
     * This has a side effect: when the device is working it also shows a toast, so callers only
     * need to return.
     */
    public boolean isWorking() {
        if (bleProductVO.isWorking()) {
            ToastUtils.show(getContext().get().getString(R.string.toast_please_stop_working));
            return true;
        } else {
            return false;
        }

    }

    public void save() {
        writeToBle();
    }

    /**
     * The pump is set to the off entry with value 0, and then all four modes are written again,
     * not just the pump.
     */
    public void startPump() {
        ToastUtils.waitShow(getContext().get().getString(R.string.toast_setting),true);
        bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(0).name(ResourceUtils.getString(R.string.common_pump_off)).build());
        save();
    }


    /**
     * Sends the single setting -79 with value 0.
     */
    public void closeDevice(View view) {
        BluetoothHelper.getInstance().setSingleSetting(
                -79,
                0
        );
    }

    /**
     * Sends the single setting -78 with value 1 to start or 0 to stop.
     */
    public void startWork(boolean start) {
        if (start) {
            BluetoothHelper.getInstance().setSingleSetting(
                    -78,
                    1
            );
        } else {
            BluetoothHelper.getInstance().setSingleSetting(
                    -78,
                    0
            );
        }
    }


    /**
     * Before sending, the previous scene is stored as originalValue and -90 is recorded as the
     * setting type, alongside the new selection.
     */
    public void switchSceneMode(GeneralModeVO generalModeVO) {
        bleProductVO.setInvalidSettingType(-90);
        bleProductVO.setOriginalValue(bleProductVO.getSelectedScene());
        bleProductVO.setSelectedScene(generalModeVO);
        BluetoothHelper.getInstance().setSingleSetting(
                -90,
                generalModeVO.getModeValue()
        );
    }


    /**
     * Light, EMS and vibration are mapped through BrushUtils. The pump entry gets only the raw
     * value and no name.
     */
    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        bleProductVO.setSelectedVibration(BrushUtils.getVibrationGMByValue(deviceInfo.getVibrationMode()));
        bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }


    public void writeToBle() {
        // The selected scene must already be set, by getCacheData or switchSceneMode, because its
        // value is read before the null check.
        GeneralModeVO light = bleProductVO.getSelectedLight(), ems = bleProductVO.getSelectedEms(), pump = bleProductVO.getSelectedPump(), vibration = bleProductVO.getSelectedVibration();
        List<GeneralModeVO> generalModeVOList = Arrays.asList(
                light,
                ems,
                pump,
                vibration
        );
        int scene = bleProductVO.getSelectedScene().getModeValue();
        // If any channel is null, nothing is sent or saved and a failure toast appears.
        if (light == null || ems == null || pump == null || vibration == null) {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
        } else {
            BluetoothHelper.getInstance().sceneMode(scene,
                    light.getModeValue(),
                    ems.getModeValue(),
                    pump.getModeValue(),
                    vibration.getModeValue());
            // Saving under the scene value lets getSceneByIndex with that same value return this
            // list.
            MainSpUtil.saveSceneList(scene, generalModeVOList);

        }
    }

}
