/*
 * Holds one device's screen state in a shared BleProduct2507VO and turns UI actions into
 * BluetoothHelper commands and history storage. Light, EMS, pump and heat selections are loaded by
 * getCacheData, refreshed by updateSceneInfo, and sent together by writeToBle, always as scene 0.
 * Single settings pass through saveSingleSet, which refuses them while the device is working.
 * finish stops work first if needed, and updateHistory hands device history to the database with a
 * logging observer.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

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
import com.galvirex.health.main.model.bean.BleProduct2507VO;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.Arrays;
import java.util.List;

public class BleProduct2507ViewModel extends BaseViewModel {
    public BleProduct2507VO bleProductVO = BleProduct2507VO.builder().build();
    List<GeneralModeVO> sceneListDefault;

    /**
     * The fourth slot is heat, not vibration, and its default comes from
     * BrushUtils.getHeatGMByValue(0x01). The order must match getCacheData and writeToBle.
     */
    private List<GeneralModeVO> getSceneByIndex(int scene) {
        List<GeneralModeVO> sceneList = MainSpUtil.getSceneList(scene);
        if (sceneList == null) {
            sceneList = Arrays.asList(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.light_mode_red)).modeValue(0x01).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ems_mode_one)).modeValue(0x01).build(),
                    GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one) + "—" + ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(BinaryUtils.mergeIntToByte(0, 1)).build(),
                    BrushUtils.getHeatGMByValue(0x01));
        }
        return sceneList;
    }

    /**
     * writeToBle always passes 0, so this branch always replaces the cache.
     */
    private void syncSceneLists(int scene, List<GeneralModeVO> src) {
        if (scene != 0x00) {
            DebugLog.e(TAG, "syncSceneLists() Invalid SceneValue: " + scene);
        } else {
            sceneListDefault = src;
        }
    }


    public void closeDevice(View v) {
        BluetoothHelper.getInstance().setSingleSetting(-79, 0);
    }

    public void disconnect(View v) {
        BluetoothHelper.getInstance().disconnectBle();
    }

    /**
     * While working, the first call only sends the stop command and the screen stays open. A later
     * call after work has stopped closes it.
     */
    public void finish(View v) {
        if (bleProductVO.isWorking()) {
            stop(v);
        } else {
            Activity activity = (Activity) v.getContext();
            activity.finish();
        }
    }

    public void getCacheData() {
        sceneListDefault = getSceneByIndex(0);
        this.bleProductVO.setSelectedScene(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.scene_mode_one)).modeValue(0x00).build());
        this.bleProductVO.setSelectedLight(sceneListDefault.get(0));
        this.bleProductVO.setSelectedEms(sceneListDefault.get(1));
        this.bleProductVO.setSelectedPump(sceneListDefault.get(2));
        this.bleProductVO.setSelectedHeat(sceneListDefault.get(3));
    }

    public void insertDeviceToDb(Activity activity, String mac, String name, String type, String connectTime) {
        AppDBUtils.insertDeviceToDB(activity, mac, name, type, connectTime);
    }


    public void save() {
        writeToBle();
    }

    /**
     * Blocks every single setting while working and shows a toast asking the user to stop first.
     */
    public void saveSingleSet(int type, int value) {
        if (bleProductVO.isWorking()) {
            ToastUtils.show(getContext().get().getString(R.string.toast_please_stop_working));
        } else {
            BluetoothHelper.getInstance().setSingleSetting(type, value);
        }


    }

    public void startWork(boolean isStart) {
        if (isStart) {
            BluetoothHelper.getInstance().setSingleSetting(-78, 1);
        } else {
            BluetoothHelper.getInstance().setSingleSetting(-78, 0);
        }
    }

    /**
     * Shows a waiting toast before sending setting -78 with value 0.
     */
    public void stop(View v) {
        ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_setting), true);
        startWork(false);
    }

    public void updateHistory(Activity activity, List<HistoryData> historyDataList) {
        // A null list throws here, before anything is inserted.
        DebugLog.d(TAG, "updateHistory list size =" + historyDataList.size());
        MutableLiveData<CommonBackBean> backBeanMutableLiveData = new MutableLiveData<>();
        // The activity must implement LifecycleOwner or the cast throws. The observer only logs
        // the insert result and is removed when that lifecycle is destroyed.
        backBeanMutableLiveData.observe((LifecycleOwner) activity, new Observer<CommonBackBean>() {
            @Override
            public void onChanged(CommonBackBean commonBackBean) {
                DebugLog.d(TAG, "commonBackBean = " + commonBackBean.toString());
            }
        });
        AppDBUtils.insertRecords(historyDataList, backBeanMutableLiveData);
    }

    public void updateSceneInfo(DeviceInfo deviceInfo) {
        DebugLog.d(TAG, "updateSceneInfo() " + GsonUtil.getGson().toJson(deviceInfo));
        this.bleProductVO.setSelectedLight(BrushUtils.getLightGMByValue(deviceInfo.getLightMode()));
        this.bleProductVO.setSelectedEms(BrushUtils.getEmsGMByValue(deviceInfo.getEmsMode()));
        this.bleProductVO.setSelectedHeat(BrushUtils.getHeatGMByValue(deviceInfo.getHeatMode()));
        // The pump keeps only the raw value and has no name. Heat is looked up from the device's
        // heat mode.
        this.bleProductVO.setSelectedPump(GeneralModeVO.builder().modeValue(deviceInfo.getPumpMode()).build());
    }

    public void writeToBle() {
        GeneralModeVO light = this.bleProductVO.getSelectedLight();
        GeneralModeVO ems = this.bleProductVO.getSelectedEms();
        GeneralModeVO pump = this.bleProductVO.getSelectedPump();
        GeneralModeVO heat = this.bleProductVO.getSelectedHeat();
        List<GeneralModeVO> sceneList = Arrays.asList(light, ems, pump, heat);
        if (light != null && ems != null && pump != null && heat != null) {
            // The scene is fixed at 0 here, so the selected scene is neither read nor able to
            // throw. The values are sent, cached and saved under key 0.
            BluetoothHelper.getInstance().sceneMode(0, light.getModeValue(), ems.getModeValue(), pump.getModeValue(), heat.getModeValue());
            syncSceneLists(0, sceneList);
            MainSpUtil.saveSceneList(0, sceneList);
        } else {
            DebugLog.d(TAG, "writeToBle() Invalid ModeVO");
            ToastUtils.show(getContext().get().getString(R.string.common_set_fail));
        }
    }
}
