/*
 * Converts between stored brushing records and the HistoryData objects the UI shows, and saves
 * device info and records through the DataServiceHelper singleton. insertDeviceToDB chains two
 * asynchronous steps with LiveData: it reads the current device list, then either updates the
 * matching entry or builds a new one, and writes that single entry back. After the write it posts
 * a refresh of the main device list. Record saves take the user id from NetworkHelper and the
 * device id from the Bluetooth address connected at the time of the call, not from the UI objects.
 */
package com.galvirex.health.main.model.data;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 主App数据格式转化
 */
public class AppDBUtils {

    private static final String TAG = "AppDBUtils";

    /*** DB Obj转UI Obj 1 */
    public static List<HistoryData> DBRecordToList(List<BrushRecord> brushRecordList) {
        List<HistoryData> historyDataList = new ArrayList<>();
        // Output keeps the input order, and an empty input gives an empty list.
        for (BrushRecord brushRecord : brushRecordList) {
            historyDataList.add(DBToUI(brushRecord));
        }
        // Serializes the whole converted list to JSON only for the debug log, so the cost grows
        // with the number of records.
        DebugLog.d(TAG, "DBRecordToList:" + new Gson().toJson(historyDataList));
        return historyDataList;
    }

    /*** DB Obj转UI Obj 2 */
    public static HistoryData DBToUI(BrushRecord brushRecord) {
        // Copies the mode fields, duration, creation time and device id, but not the user id,
        // which HistoryData does not receive here.
        HistoryData historyData = new HistoryData();
        historyData.setCreateTime(brushRecord.getCreateTime());
        historyData.setActualDuration(brushRecord.getActualDuration());
        historyData.setLightMode(brushRecord.getLightMode());
        historyData.setEmsMode(brushRecord.getEmsMode());
        historyData.setHeatMode(brushRecord.getHeatMode());
        historyData.setPumpMode(brushRecord.getPumpMode());
        historyData.setDeviceId(brushRecord.getDeviceId());
        return historyData;
    }

    /*** UI Obj转DB Obj 1 */
    public static List<BrushRecord> UIToDBRecord(List<HistoryData> historyDataList) {
        List<BrushRecord> brushRecordList = new ArrayList<>();
        for (HistoryData historyData : historyDataList) {
            brushRecordList.add(UIToDB(historyData));
        }
        return brushRecordList;
    }

    /*** UI Obj转DB Obj 2 */
    public static BrushRecord UIToDB(HistoryData historyData) {
        BrushRecord brushRecord = new BrushRecord();
        // User and device ids come from the current session and connection, so any device id
        // already in historyData is dropped and the record is tied to whichever device is
        // connected now.
        brushRecord.setUserId(NetworkHelper.getInstance().getUserId());
        brushRecord.setDeviceId(BluetoothHelper.getInstance().getCurrentBleAddress());
        brushRecord.setCreateTime(historyData.getCreateTime());
        brushRecord.setLightMode(historyData.getLightMode());
        brushRecord.setEmsMode(historyData.getEmsMode());
        brushRecord.setPumpMode(historyData.getPumpMode());
        brushRecord.setHeatMode(historyData.getHeatMode());
        brushRecord.setActualDuration(historyData.getActualDuration());

        return brushRecord;
    }

    /*** 将获取到的设备信息插入数据库 */
    public static void insertDeviceToDB(Activity context, String address, String model, String firmVers, String deviceName) {
        // An empty model name returns before any read or write, so no refresh event is posted
        // either.
        if (TextUtils.isEmpty(model)) {
            DebugLog.d(TAG, "insertDeviceToDB() name isEmpty return");
            return;
        }

        DebugLog.d(TAG, "insertDeviceToDB() ");


        String userId = NetworkHelper.getInstance().getUserId();
        MutableLiveData<CommonBackBean> mutableLiveData = new MutableLiveData<>();
        // The cast means context must be a LifecycleOwner; observers are dropped when it is
        // destroyed, and LiveData requires this call on the main thread.
        mutableLiveData.observe((LifecycleOwner) context, commonBackBean -> {
            // A null result or a non-zero error code ends the chain with nothing written.
            if (commonBackBean != null && commonBackBean.getErrorCode() == 0) {
                boolean hasDeviceInfo = false;
                List<DeviceInfoData> list = (List<DeviceInfoData>) commonBackBean.getObj();
                DeviceInfoData deviceInfoData = null;
                for (DeviceInfoData info : list) {
                    // Ids are compared ignoring case, which matches records created below because
                    // those store the address lowercased.
                    if (info.getDeviceId().equalsIgnoreCase(address)) {
                        DebugLog.d(TAG, "insertDeviceToDB() has device info");
                        hasDeviceInfo = true;
                        deviceInfoData = info;
                        deviceInfoData.setBindStatus(0);
                        // 如果固件更换了，需要更新
                        deviceInfoData.setSyncStatus(0);
                        deviceInfoData.setFirmwareVersion(firmVers);
                        deviceInfoData.setOriginName(model);
                        deviceInfoData.setModelId(deviceName);
                        deviceInfoData.setModelName(deviceName);

                        // Both fields were just set to deviceName, so this is true only when
                        // deviceName itself is empty or "unknown".
                        if (TextUtils.isEmpty(deviceInfoData.getModelId()) || TextUtils.isEmpty(deviceInfoData.getModelName()) ||
                                "unknown".equals(deviceInfoData.getModelId()) || "unknown".equals(deviceInfoData.getModelName())) {
                            // 获取到unknown，需要替换为设备名
                            deviceInfoData.setNickName(deviceName);
                        }
                        break;
                    }
                }
                // No stored entry matched the address, so a new entry is built for the current
                // user with creation and head-replacement times set to the current epoch seconds.
                if (!hasDeviceInfo) {
                    int currentTimestamp = (int) (System.currentTimeMillis() / 1000);
                    int replaceTimestamp = (int) (System.currentTimeMillis() / 1000);

                    DebugLog.d(TAG, "insertDeviceToDB() no device info  ");
                    deviceInfoData = new DeviceInfoData();
                    deviceInfoData.setUserId(userId);
                    // An empty address is stored as "", and any other address is stored
                    // lowercased, e.g. "AA:BB" becomes "aa:bb".
                    deviceInfoData.setDeviceId(TextUtils.isEmpty(address) ? "" : address.toLowerCase());
                    deviceInfoData.setFirmwareVersion(firmVers);
                    deviceInfoData.setCreateTime(currentTimestamp);
                    deviceInfoData.setHeadReplaceTime(replaceTimestamp);
                    deviceInfoData.setRegistrationDays(String.valueOf(89));
                    deviceInfoData.setBrushHeadRemainingDays(String.valueOf(1));
                    deviceInfoData.setModelName(deviceName);
                    deviceInfoData.setModelId(deviceName);
                    deviceInfoData.setNickName(deviceName);
                    deviceInfoData.setOriginName(model);

                }

                // Stamped in milliseconds, unlike createTime, which is in seconds.
                deviceInfoData.setUpdateTimestamp(System.currentTimeMillis());
                List<DeviceInfoData> deviceInfoDataList = Collections.singletonList(deviceInfoData);
                MutableLiveData<CommonBackBean> inserMutable = new MutableLiveData<>();
                // Fires for any insert result, including an error, so the device list refresh is
                // posted whatever the outcome.
                inserMutable.observe((LifecycleOwner) context, insertCommon -> {
                    DebugLog.d(TAG, "insertDeviceToDB() insert success");
                    EventRouter.postRefreshMainDevicesList();
                });
                DataServiceHelper dataServiceHelper = DataServiceHelper.getInstance();
                DebugLog.d(TAG, "insertDeviceToDB() insert data" + GsonUtil.getGson().toJson(deviceInfoDataList));
                dataServiceHelper.insertDeviceList(inserMutable, deviceInfoDataList);
            }
        });

        // Starts the chain; the observer above must be registered before the read result is posted
        // back into mutableLiveData.
        DataServiceHelper.getInstance().readDeviceList(mutableLiveData);
    }

    /*** 将每次的刷牙记录更新到数据库 */
    public static void insertRecords(List<HistoryData> historyDataList, MutableLiveData<CommonBackBean> commonLiveData) {
        // Without a connected device the method returns without posting anything to
        // commonLiveData, so the caller's observer is never called.
        if (TextUtils.isEmpty(BluetoothHelper.getInstance().getCurrentBleAddress())) {
            DebugLog.d(TAG, "updateHistory() address is null");
            return;
        }

        // An empty list also skips the insert and leaves commonLiveData untouched.
        if (!historyDataList.isEmpty()) {
            DataServiceHelper.getInstance().insertBrushRecord(commonLiveData, AppDBUtils.UIToDBRecord(historyDataList));
        }
    }

    /**
     * Inserts one record created now with duration 100 and device id "123" for the current user;
     * nothing observes the result.
     */
    public static void test() {
        MutableLiveData<CommonBackBean> mutableLiveData = new MutableLiveData<>();
        List<BrushRecord> list = new ArrayList<>();
        BrushRecord brushRecord = new BrushRecord();
        brushRecord.setCreateTime((int) (System.currentTimeMillis() / 1000));
        brushRecord.setActualDuration(100);
        brushRecord.setDeviceId("123");
        brushRecord.setUserId(NetworkHelper.getInstance().getUserId());
        list.add(brushRecord);
        DataServiceHelper.getInstance().insertBrushRecord(mutableLiveData, list);

    }
}
