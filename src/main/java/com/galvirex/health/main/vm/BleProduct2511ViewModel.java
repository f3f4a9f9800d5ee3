/*
 * Keeps the chosen light, EMS, pump and vibration modes for one device screen in bleProductVO,
 * fills them from a cached scene list or from a device report, and writes them back over
 * Bluetooth. getCacheData loads scene 0 from preferences, or a built-in list of four defaults, and
 * assigns its entries by position. writeToBle sends the four mode values as scene 0 and then
 * stores the same list as the new cache. Start, stop and single settings go through
 * BluetoothHelper with fixed ids, and saveSingleSet refuses to send while the device is working.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProduct2511VO;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.Arrays;
import java.util.List;

public class BleProduct2511ViewModel extends BaseViewModel {

    public BleProduct2511VO bleProductVO = BleProduct2511VO.builder().build();

    /**
     * Cached list for scene 0 in the order light, EMS, pump, vibration; getCacheData reads indices
     * 0 to 3, so it must hold at least four entries.
     */
    List<GeneralModeVO> sceneListDefault;

    private List<GeneralModeVO> getSceneByIndex(int sceneIndex) {
        // A null result means nothing is stored for this index; the defaults below are the same
        // for every sceneIndex and come as a fixed-size list.
        List<GeneralModeVO> generalModeVOList = MainSpUtil.getSceneList(sceneIndex);
        if (generalModeVOList == null) {
            // The pump default's mode value comes from BinaryUtils.mergeIntToByte(0, 0x01) rather
            // than a plain 1 like the other three entries.
            return Arrays.asList(
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.light_mode_red)).modeValue(1).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ems_mode_one)).modeValue(1).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one) + "—" + ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(BinaryUtils.mergeIntToByte(0, 0x01)).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.vibration_mode_one)).modeValue(1).build()
            );
        } else {
            return generalModeVOList;
        }
    }

    private void syncSceneLists(int sceneValue, List<GeneralModeVO> generalModeVOList) {
        // Only scene 0 is accepted; any other value is logged and the cache stays unchanged.
        if (sceneValue != 0) {
            DebugLog.e(TAG, "syncSceneLists() Invalid SceneValue: " + sceneValue);
            return;
        }

        sceneListDefault = generalModeVOList;
    }

    public void closeDevice(View view) {
        BluetoothHelper.getInstance().setSingleSetting(-79, 0);
    }

    public void disconnect(View view) {
        BluetoothHelper.getInstance().disconnectBle();
    }

    public void finish(View view) {
        // While working, the back action only sends the stop command and leaves the screen open;
        // otherwise the view's context is cast to Activity, so the view must sit in an Activity.
        if (bleProductVO.isWorking()) {
            stop(view);
        } else {
            ((Activity) view.getContext()).finish();
        }
    }

    public void getCacheData() {
        sceneListDefault = getSceneByIndex(0);

        // The selected scene is always a fresh scene-one entry with value 0, whatever the cache
        // holds.
        bleProductVO.setSelectedScene(GeneralModeVO.builder()
                .name(ResourceUtils.getString(R.string.scene_mode_one))
                .modeValue(0)
                .build());
        bleProductVO.setSelectedLight(sceneListDefault.get(0));
        bleProductVO.setSelectedEms(sceneListDefault.get(1));
        bleProductVO.setSelectedPump(sceneListDefault.get(2));
        bleProductVO.setSelectedVibration(sceneListDefault.get(3));
    }

    public void insertDeviceToDb(Activity activity, String bluetoothMac, String productName, String typeId, String productId) {
        AppDBUtils.insertDeviceToDB(activity, bluetoothMac, productName, typeId, productId);
    }

    public void save() {
        writeToBle();
    }

    public void saveSingleSet(int singleId, int value) {
        // While working, only a toast is shown and nothing is sent to the device.
        if (bleProductVO.isWorking()) {
            ToastUtils.show(getContext().get().getString(R.string.toast_please_stop_working));
        } else {
            BluetoothHelper.getInstance().setSingleSetting(singleId, value);
        }
    }

    public void startWork(boolean startWork) {
        // The same setting id -78 carries 1 to start and 0 to stop.
        if (startWork) {
            BluetoothHelper.getInstance().setSingleSetting(-78, 1);
        } else {
            BluetoothHelper.getInstance().setSingleSetting(-78, 0);
        }
    }

    public void stop(View view) {
        // Shows a waiting toast before sending stop; isWorking is not changed here.
        ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_setting), true);
        startWork(false);
    }

    public void updateHistory(Activity activity, List<HistoryData> historyDataList) {
        DebugLog.d(TAG, "updateHistory list size =" + historyDataList.size());
        MutableLiveData<CommonBackBean> callData = new MutableLiveData<>();
        // The activity is cast to LifecycleOwner, so it must be one; the observer is attached
        // before insertRecords runs and only logs the result.
        callData.observe((LifecycleOwner) activity, (commonBackBean -> {
            DebugLog.d(TAG, "commonBackBean = " + commonBackBean.toString());
        }));
        AppDBUtils.insertRecords(historyDataList, callData);
    }

    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        // The vibration slot is filled from the device's heat mode, and the pump entry below
        // carries only a mode value with no name.
        bleProductVO.setSelectedVibration(BrushUtils.getHeatGMByValue(deviceInfo.getHeatMode()));
        bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }

    public void writeToBle() {
        GeneralModeVO light = bleProductVO.getSelectedLight();
        GeneralModeVO ems = bleProductVO.getSelectedEms();
        GeneralModeVO pump = bleProductVO.getSelectedPump();
        GeneralModeVO vibration = bleProductVO.getSelectedVibration();
        // The list is built before the null check; Arrays.asList accepts null elements.
        List<GeneralModeVO> changedModeList = Arrays.asList(light, ems, pump, vibration);
        // If any slot is missing, a failure toast is shown and nothing is sent or saved.
        if (light == null || ems == null || pump == null || vibration == null) {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
            return;
        }
        // Sends to the device first, then updates the in-memory cache and preferences; the send's
        // outcome is not checked before caching.
        BluetoothHelper.getInstance().sceneMode(0, light.getModeValue(), ems.getModeValue(), pump.getModeValue(), vibration.getModeValue());
        syncSceneLists(0, changedModeList);
        MainSpUtil.saveSceneList(0, changedModeList);
    }

}
