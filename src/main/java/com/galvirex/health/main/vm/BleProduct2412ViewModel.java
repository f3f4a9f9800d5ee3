/*
 * Backs a device screen whose scene and four channel modes (light, EMS, pump, vibration) live in
 * one BleProductVO. getCacheData loads saved or default modes for scene 1, and updateSceneInfo
 * replaces them with values reported by the device. Each show…Dialog opens a dropdown anchored to
 * the tapped view, stores the picked mode and calls save. save rewrites all four channels through
 * writeToBle, which also persists them under the scene value. The dialogs are refused while
 * isWorking reports the device busy.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
import com.galvirex.health.main.view.pop.ModePumpSelectBlePop;
import com.galvirex.health.main.view.pop.ModeSelectBlePop;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.Arrays;
import java.util.List;

public class BleProduct2412ViewModel extends BaseViewModel {


    List<GeneralModeVO> sceneListDefault;
    public BleProductVO bleProductVO;

    public BleProduct2412ViewModel() {
        bleProductVO = BleProductVO.builder().build();


    }

    /**
     * Returns the saved list for the key, or a four-entry default in light, EMS, pump, vibration
     * order. getCacheData and writeToBle both rely on that order.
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


    /**
     * The channel modes come from saved key 1, the same mode value the scene is set to.
     * writeToBle saves under the scene value, so this key matches it.
     */
    public void getCacheData() {
        List<GeneralModeVO> generalModeVOS = getSceneByIndex(1);

        bleProductVO.setSelectedScene(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.scene_mode_one)).modeValue(1).build());
        bleProductVO.setSelectedLight(generalModeVOS.get(0));
        bleProductVO.setSelectedEms(generalModeVOS.get(1));
        bleProductVO.setSelectedPump(generalModeVOS.get(2));
        bleProductVO.setSelectedVibration(generalModeVOS.get(3));

    }


    public void insertDeviceToDb(Activity activity, String address, String serialNumber, String username, String productCode) {
        AppDBUtils.insertDeviceToDB(activity, address, serialNumber, username, productCode);
    }


    /**
     * Shows the "please stop working" toast as well as returning true, so each dialog opener just
     * returns.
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
     * The dropdown is as wide as the tapped view. Picking an entry replaces only the EMS mode, but
     * save sends every channel again.
     */
    public void showEmsDialog(View v) {
        if (isWorking()) {
            return;
        }
        ModeSelectBlePop.newInstance(v.getContext())
                .setData(BrushUtils.getEmsModeList(v.getContext()))
                .setCallback(modeSpVO -> {
                    DebugLog.d(TAG, "showEmsDialog() mCurrentMode = " + modeSpVO.getName());
                    bleProductVO.setSelectedEms(modeSpVO);
                    save();
                })
                .setMeasure(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(v);


    }


    public void showLightDialog(View v) {

        if (isWorking()) {
            return;
        }

        // Light choices come from the 2404 light list.
        ModeSelectBlePop.newInstance(v.getContext())
                .setData(BrushUtils.get2404LightModeList(v.getContext()))
                .setCallback(modeSpVO -> {
                    DebugLog.d(TAG, "showLightDialog() mCurrentMode = " + modeSpVO.getName());
                    bleProductVO.setSelectedLight(modeSpVO);
                    save();
                })
                .setMeasure(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(v);
    }

    public void showPumpDialog(View v) {

        if (isWorking()) {
            return;
        }
        // This popup returns a volume choice and a time choice, which are combined into one pump
        // value.
        ModePumpSelectBlePop
                .newInstance(v.getContext())
                .setCallback((modePumpMlVO, modePumpTimeVO) -> {
                    DebugLog.d(TAG, "showPumpDialog() pumpTime = " + modePumpTimeVO.getName());
                    DebugLog.d(TAG, "showPumpDialog() pumpML = " + modePumpMlVO.getName());


                    // The value merges time first and volume second through
                    // BinaryUtils.mergeIntToByte. The name is the volume name alone when it equals
                    // the pump-off text, otherwise "volume—time", the same form as the default
                    // pump entry.
                    bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(
                            BinaryUtils.mergeIntToByte(modePumpTimeVO.getModeValue(), modePumpMlVO.getModeValue())
                    ).name(modePumpMlVO.getName().equals(ResourceUtils.getString(R.string.common_pump_off)) ? modePumpMlVO.getName() : modePumpMlVO.getName() + "—" + modePumpTimeVO.getName()).build());

                    save();

                })
                .setMeasure(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(v);

    }


    public void showVibrationDialog(View v) {
        if (isWorking()) {
            return;
        }

        // The same dropdown pattern is used as for EMS, with the vibration list.
        ModeSelectBlePop.newInstance(v.getContext())
                .setData(BrushUtils.getVibrationModeList(v.getContext()))
                .setCallback(modeSpVO -> {
                    DebugLog.d(TAG, "showPumpDialog() mCurrentMode = " + modeSpVO.getName());

                    bleProductVO.setSelectedVibration(modeSpVO);

                    save();
                })
                .setMeasure(v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(v);
    }

    /**
     * The pump is switched to the off entry with value 0, and then the whole set of channels is
     * written.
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
     * Sends the single setting -78 with 1 when start is true and 0 otherwise.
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
     * The previous scene is stored as originalValue and -90 as the setting type before the new
     * scene goes out as a single setting.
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
     * The pump entry is built from the raw reported value with no name, unlike the entries the
     * pump dialog creates.
     */
    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        bleProductVO.setSelectedVibration(BrushUtils.getVibrationGMByValue(deviceInfo.getVibrationMode()));
        bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }


    /**
     * getSelectedScene must be non-null here, because its value is read before the channel null
     * check.
     */
    public void writeToBle() {
        GeneralModeVO light = bleProductVO.getSelectedLight(), ems = bleProductVO.getSelectedEms(), pump = bleProductVO.getSelectedPump(), vibration = bleProductVO.getSelectedVibration();
        List<GeneralModeVO> generalModeVOList = Arrays.asList(
                light,
                ems,
                pump,
                vibration
        );
        int scene = bleProductVO.getSelectedScene().getModeValue();
        // If any channel is missing, the device is not contacted and nothing is saved.
        if (light == null || ems == null || pump == null || vibration == null) {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
        } else {
            BluetoothHelper.getInstance().sceneMode(scene,
                    light.getModeValue(),
                    ems.getModeValue(),
                    pump.getModeValue(),
                    vibration.getModeValue());
            // The modes are saved under the scene value, for example 1 after getCacheData, which
            // is the key getCacheData reads.
            MainSpUtil.saveSceneList(scene, generalModeVOList);

        }
    }

}
