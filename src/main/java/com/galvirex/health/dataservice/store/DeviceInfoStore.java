/*
 * Local store for device records that also sends two device edits to the server. Each edit builds
 * a request map and observes a new MutableLiveData that NetworkHelper fills with its reply. When
 * the reply has the expected DTO type, the record gets sync status 1, is written to the database,
 * and code 0 is posted to the caller's live data. Any other reply posts 5, and the database is
 * left untouched. Reads go straight to DatabaseHelper, and saves go through DeviceInfoMerge.
 */
package com.galvirex.health.dataservice.store;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.network.BrushHeadInfoDTO;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.bean.option.DataDeleteOption;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.dataservice.store.merge.DeviceInfoMerge;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeviceInfoStore extends HealthDataStore<DeviceInfoData> {

    private final DeviceInfoMerge mDeviceInfoMerge = new DeviceInfoMerge();
    private DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();

    public DeviceInfoStore() {
        super(DeviceInfoData.class);
    }

    @Override
    public int delete(DataDeleteOption deleteOption) {
        return super.delete(deleteOption);
    }

    public void modifyBrushHeadRemindTime(MutableLiveData<CommonBackBean> liveData, DeviceInfoData infoData) {
        DebugLog.d(TAG, "modifyBrushHeadRemindTime() enter");
        MutableLiveData<Object> data = new MutableLiveData<>();
        // LiveData.observeForever must be called on the main thread, so this method has to be
        // called from it too.
        data.observeForever(request -> {
            // The local row changes only after a BrushHeadInfoDTO reply, so a failed request
            // leaves the database as it was.
            if (request instanceof BrushHeadInfoDTO) {
                DebugLog.d(TAG, "modifyBrushHeadRemindTime success");
                infoData.setSyncStatus(1);
                mDatabaseHelper.updateDeviceInfo(Collections.singletonList(infoData));
                liveData.postValue(new CommonBackBean(0, null));
            } else {
                liveData.postValue(new CommonBackBean(5, null));
            }
        });
        // A brush head lasts 90 days; the server expects the days already used
        long useDays = 90 - Integer.parseInt(infoData.getBrushHeadRemainingDays());
        HashMap<String, String> map = new HashMap<>();
        map.put("did", infoData.getDeviceId());
        map.put("brushheadUseDay", String.valueOf(useDays));
        DebugLog.d(TAG, "modifyBrushHeadRemindTime() brushheadUseDay = " + useDays);
        // Sends did and brushheadUseDay. The caller learns the outcome only through liveData, not
        // from this method.
        NetworkHelper.getInstance().modifyBrushheadUseDay(data, map);
    }

    public void modifyDeviceName(MutableLiveData<CommonBackBean> liveData, DeviceInfoData infoData) {
        DebugLog.d(TAG, "modifyDeviceName() enter");
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.observeForever(request -> {
            // Same flow as the brush head edit, except that a DeviceInfoDTO reply counts as
            // success.
            if (request instanceof DeviceInfoDTO) {
                DebugLog.d(TAG, "modifyDeviceName success");
                infoData.setSyncStatus(1);
                mDatabaseHelper.updateDeviceInfo(Collections.singletonList(infoData));
                liveData.postValue(new CommonBackBean(0, null));
            } else {
                liveData.postValue(new CommonBackBean(5, null));
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("did", infoData.getDeviceId());
        // The nickname already set on infoData is sent as the new name, and it is stored locally
        // once the server accepts it.
        map.put("name", infoData.getNickName());
        NetworkHelper.getInstance().modifyDeviceName(data, map);
    }

    @Override
    public List<DeviceInfoData> read(DataReadOption readOption) {
        String userId = readOption.getUsmId();
        String deviceId = readOption.getDeviceUniqueId();
        List<DeviceInfoData> result = new ArrayList<>();
        // With no device id, all the user's devices come from queryDeviceInfo(userId, true). With
        // a device id, the list holds exactly one element: whatever the single lookup returns.
        if (TextUtils.isEmpty(deviceId)) {
            result = mDatabaseHelper.queryDeviceInfo(userId, true);
        } else {
            result.add(mDatabaseHelper.queryDeviceInfo(userId, deviceId));
        }
        return result;
    }

    @Override
    public int save(List<DeviceInfoData> list) {
        // DeviceInfoMerge returns false only for a null or empty list, which becomes 2; otherwise
        // the result is 0.
        return mDeviceInfoMerge.insertData(list) ? 0 : 2;
    }

}
