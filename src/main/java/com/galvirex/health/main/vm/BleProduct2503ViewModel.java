/*
 * Holds one device's screen state in a shared BleProduct2VO and turns UI and voice commands into
 * BluetoothHelper calls. getCacheData loads scene 0 into sceneListDefault and the light, EMS, pump
 * and vibration selections. asrCommand, startPump and save change those selections and push all
 * four through writeToBle. writeToBle sends the scene, refreshes sceneListDefault for scene 0 and
 * stores the list. Start, stop and close go out as single settings, and getCacheData must run
 * first so a selected scene exists.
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
import com.galvirex.health.main.model.bean.BleProduct2VO;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.util.VoskContent;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.Arrays;
import java.util.List;

public class BleProduct2503ViewModel extends BaseViewModel {
    public BleProduct2VO bleProductVO = BleProduct2VO.builder().build();
    /**
     * Cached scene 0 list, set by getCacheData and replaced by syncSceneLists after each
     * successful write. It is null until getCacheData runs.
     */
    List<GeneralModeVO> sceneListDefault;

    /**
     * Falls back to four defaults in the order light, EMS, pump, vibration. getCacheData and
     * writeToBle depend on this order.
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

    /**
     * Only scene 0 updates the cache. Any other scene value is logged and the cache keeps its
     * previous list.
     */
    private void syncSceneLists(int scene, List<GeneralModeVO> src) {
        if (scene != 0x00) {
            DebugLog.e(TAG, "syncSceneLists() Invalid SceneValue: " + scene);
        } else {
            sceneListDefault = src;
        }
    }

    /**
     * Dispatches on CMD_PARAM. For -79 the device is closed only when the value is 0, and the
     * method returns either way without a scene write. -78 only starts or stops work and then
     * returns without a scene write. Any param not listed still reaches the toast and full scene
     * write below.
     */
    public void asrCommand(final VoskContent voskContent) {
        // The -79 and -78 branches return early, so the toast and save below only run for other
        // parameters.
        int CMD_PARAM = voskContent.CMD_PARAM;
        if (CMD_PARAM == -79) {
            if (voskContent.CMD_VALUE == 0) {
                // closeDevice ignores its view, so passing null is allowed.
                closeDevice(null);
            }
            return;
        } else if (CMD_PARAM == -78) {
            if (voskContent.CMD_VALUE == 1) {
                startWork(true);
            } else {
                startWork(false);
            }
            return;
        }
        // Light, pump and EMS commands keep the replaced selection as the original value and
        // record the setting type, so the VO holds what the voice command overwrote. For example,
        // param -94 with value 3 keeps the old EMS selection, tags -94, and builds the new
        // selection named by the recognised text with mode value 3.
        if (voskContent.CMD_PARAM == -95) {
            this.bleProductVO.setOriginalValue(this.bleProductVO.getSelectedLight());
            this.bleProductVO.setInvalidSettingType(-95);
            this.bleProductVO.setSelectedLight(GeneralModeVO.builder().name(voskContent.content).modeValue(voskContent.CMD_VALUE).build());

        }

        if (voskContent.CMD_PARAM == -93) {
            this.bleProductVO.setOriginalValue(this.bleProductVO.getSelectedPump());
            this.bleProductVO.setInvalidSettingType(-93);
            this.bleProductVO.setSelectedPump(GeneralModeVO.builder().name(voskContent.content).modeValue(voskContent.CMD_VALUE).build());

        }
        if (voskContent.CMD_PARAM == -94) {
            this.bleProductVO.setOriginalValue(this.bleProductVO.getSelectedEms());
            this.bleProductVO.setInvalidSettingType(-94);
            this.bleProductVO.setSelectedEms(GeneralModeVO.builder().name(voskContent.content).modeValue(voskContent.CMD_VALUE).build());

        }
        // Unlike the three branches above, vibration leaves the original value and setting type as
        // the last command set them.
        if (voskContent.CMD_PARAM == -92) {
            this.bleProductVO.setSelectedVibration(GeneralModeVO.builder().name(voskContent.content).modeValue(voskContent.CMD_VALUE).build());

        }

        // Reached even when no branch matched, so the unchanged selections are still written.
        ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_setting), true);
        save();
    }

    public void closeDevice(View v) {
        BluetoothHelper.getInstance().setSingleSetting(-79, 0);
    }

    public void disconnect(View v) {
        BluetoothHelper.getInstance().disconnectBle();
    }

    public void finish(View v) {
        Activity activity = (Activity) v.getContext();
        activity.finish();
    }

    public void getCacheData() {
        // A stored list with fewer than four entries makes the get calls below throw.
        sceneListDefault = getSceneByIndex(0);
        this.bleProductVO.setSelectedScene(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.scene_mode_one)).modeValue(0x00).build());
        this.bleProductVO.setSelectedLight(sceneListDefault.get(0));
        this.bleProductVO.setSelectedEms(sceneListDefault.get(1));
        this.bleProductVO.setSelectedPump(sceneListDefault.get(2));
        this.bleProductVO.setSelectedVibration(sceneListDefault.get(3));
    }

    public void insertDeviceToDb(Activity activity, String mac, String name, String type, String connectTime) {
        AppDBUtils.insertDeviceToDB(activity, mac, name, type, connectTime);
    }


    public void save() {
        writeToBle();
    }
    /**
     * Sets the pump to mode value 0 with the pump-off label. It then rewrites the whole scene, so
     * light, EMS and vibration are resent unchanged.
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

    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        this.bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        this.bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        this.bleProductVO.setSelectedVibration(BrushUtils.getVibrationGMByValue(deviceInfo.getVibrationMode()));
        // The pump is built from the raw device value with no name, while the other three go
        // through BrushUtils lookups.
        this.bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }

    public void writeToBle() {
        GeneralModeVO light = this.bleProductVO.getSelectedLight();
        GeneralModeVO ems = this.bleProductVO.getSelectedEms();
        GeneralModeVO pump = this.bleProductVO.getSelectedPump();
        GeneralModeVO vibration = this.bleProductVO.getSelectedVibration();
        // Arrays.asList accepts nulls, so building the list before the check is fine. After a
        // successful write, sceneListDefault and the stored list are this same instance.
        List<GeneralModeVO> sceneList = Arrays.asList(light, ems, pump, vibration);
        // Throws when no scene is selected. getCacheData sets it to 0x00, which syncSceneLists
        // accepts.
        int scene = this.bleProductVO.getSelectedScene().getModeValue();
        // If any one selection is null, nothing is sent, cached or saved, and a failure toast is
        // shown.
        if (light != null && ems != null && pump != null && vibration != null) {
            BluetoothHelper.getInstance().sceneMode(scene, light.getModeValue(), ems.getModeValue(), pump.getModeValue(), vibration.getModeValue());
            syncSceneLists(scene, sceneList);
            MainSpUtil.saveSceneList(scene, sceneList);
        } else {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
        }
    }
}
