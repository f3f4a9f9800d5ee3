/*
 * Reconciles the account's devices between the server and the local device table.
 * getAccountDevices fetches the server list and hands it to insertDeviceToDatabase. That method
 * converts every entry to a local row and matches rows by device ID. It inserts rows only the
 * server has, updates rows both sides have, and queues bind or unbind calls for unsynced local
 * changes. bindDeviceCloud and unBindDeviceCloud send those calls and, on success, write the row
 * back with syncStatus 1 and a fresh millisecond timestamp. The connected Bluetooth address, read
 * in the constructor, decides which rows may be rebound and which bind replies post UI events.
 */
package com.galvirex.health.dataservice.sync;

import android.text.TextUtils;

import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.network.AccountDevicesDTO;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observer;

/**
 * @className SyncDeviceInfo
 * @desc 设备信息同步
 */
public class SyncDeviceInfo extends AbstractSyncBase {
    /**
     * This static field hides the base class's instance TAG, so logs here use this fixed name.
     */
    private static final String TAG = "SyncDeviceInfo";
    DatabaseHelper databaseHelper;
    private NetworkHelper mNetworkHelper;
    private String mCurrentConnectAddress;

    public SyncDeviceInfo(String userId) {
        mUserId = userId;
        databaseHelper = DatabaseHelper.getInstance();
        mNetworkHelper = NetworkHelper.getInstance();
        // Read once per instance and lowercased, because it is compared with device IDs using
        // equals. If the connection changes later, this instance keeps the old address.
        mCurrentConnectAddress = BluetoothHelper.getInstance().getCurrentBleAddress().toLowerCase();
    }

    /**
     * 设备绑定云平台
     *
     * @param deviceInfoData（DeviceInfoData）数据库返回结果
     */
    private void bindDeviceCloud(DeviceInfoData deviceInfoData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("did", deviceInfoData.getDeviceId());
        params.put("name", deviceInfoData.getOriginName());
        params.put("model", deviceInfoData.getModelName());
        params.put("sourcePlatform", "");
        params.put("productId", deviceInfoData.getModelId());
        params.put("firmwareVersion", deviceInfoData.getFirmwareVersion());

        // The request fields come from the local row. That row's firmware version and origin name
        // were copied over during reconciliation when a server row matched.
        mNetworkHelper.saveLogin(params).subscribe(new Observer<IDeviceInfo>() {
            @Override
            public void onCompleted() {
                DebugLog.d(TAG, "bindDeviceCloud() onCompleted enter");
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.d(TAG, "bindDeviceCloud() onError: " + e.getMessage());
            }

            @Override
            public void onNext(IDeviceInfo deviceInfo) {
                DebugLog.d(TAG, "bindDeviceCloud() onNext deviceInfo: " + deviceInfo.toString());

                DeviceInfoDTO dto = deviceInfo.getData();

                // The server sends the used-day count as a string, and a non-numeric value throws
                // inside onNext.
                int usedDays = Integer.parseInt(dto.getBrushHeadUseDay());
                int num = 90;
                // Computes a replacement time in seconds: now minus (usedDays - 1) days. For
                // example, usedDays 1 gives now, and usedDays 3 gives now minus 172,800.
                int day = (int) (System.currentTimeMillis() / 1000 - (usedDays - 1) * 24 * 60 * 60);
                String firstTime = deviceInfo.getData().getFirstTime();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date time = new Date();
                try {
                    // If firstTime cannot be parsed, time keeps the current date from new Date(),
                    // so createTime becomes now.
                    time = simpleDateFormat.parse(firstTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int createTIme = (int) (time.getTime() / 1000);
                deviceInfoData.setCreateTime(createTIme);
                deviceInfoData.setHeadReplaceTime(day);
                // For example, usedDays 30 gives 60. usedDays 95 gives -5, which is raised to 1,
                // so the stored value is never below 1.
                int remainingDays = num - usedDays;
                if (remainingDays <= 0) {
                    remainingDays = 1;
                }
                deviceInfoData.setBrushHeadRemainingDays(String.valueOf(remainingDays));
                // UI events fire only when this row is the currently connected device. The
                // firmware upgrade event additionally requires the reply to report an update.
                if (!TextUtils.isEmpty(mCurrentConnectAddress) && mCurrentConnectAddress.equals(deviceInfoData.getDeviceId())) {
                    DebugLog.d(TAG, "bindDeviceCloud() refresh");
                    EventRouter.postInfoRefresh();
                    EventRouter.postIndexBleName(dto);
                    if (deviceInfo.isUpdate()) {
                        DebugLog.d(TAG, "bindDeviceCloud() update Firmware");
                        EventRouter.postUpgradeFirmware(deviceInfo);
                    }
                }

                // The server's name replaces the local nickname. The row is saved as synced with a
                // millisecond timestamp, while the create and replacement times above are in
                // seconds.
                deviceInfoData.setNickName(dto.getName());
                deviceInfoData.setSyncStatus(1);
                deviceInfoData.setUpdateTimestamp(System.currentTimeMillis());
                List<DeviceInfoData> upData = Collections.singletonList(deviceInfoData);
                databaseHelper.updateDeviceInfo(upData);
            }
        });
    }

    /**
     * 格式转换（云端数据 ——> 本地数据库）
     * <p>
     * 格式转换（网络请求返回的AccountDevicesDTO）
     *
     * @param dto 网络请求返回结果
     */
    private DeviceInfoData convertCloudFormatToDB(String userId, AccountDevicesDTO dto) {
        // Builds a local row from one server entry. Every numeric field arrives as a string, and a
        // non-numeric value throws NumberFormatException.
        DeviceInfoData deviceInfoLocal = new DeviceInfoData();
        deviceInfoLocal.setUserId(userId);      // 赋值UserId
        deviceInfoLocal.setDeviceId(dto.getDeviceId());
        deviceInfoLocal.setNickName(dto.getDeviceName());

        int num = 90;
        // For example, a server value of 60 gives 30, and a value of 90 or more gives 1 after the
        // lower bound.
        int remainingDays = num - Integer.parseInt(dto.getBrushheadRemainingDays());
        if (remainingDays <= 0) {
            remainingDays = 1;
        }
        // Subtracts (remainingDays - 1) days from the current second. For example, remainingDays
        // 30 gives now minus 2,505,600.
        int day = (int) (System.currentTimeMillis() / 1000) - ((remainingDays - 1) * 24 * 60 * 60);
        // The stored remaining-day value is the server's string unchanged, not the computed
        // remainingDays.
        deviceInfoLocal.setBrushHeadRemainingDays(dto.getBrushheadRemainingDays());
        deviceInfoLocal.setHeadReplaceTime(day);
        String registrationDays = dto.getRegistrationDays();
        deviceInfoLocal.setRegistrationDays(dto.getRegistrationDays());
        // registrationDays 1 gives now, and registrationDays 10 gives now minus 9 days.
        int dayU = (int) (System.currentTimeMillis() / 1000) - ((Integer.parseInt(registrationDays) - 1) * 24 * 60 * 60);
        deviceInfoLocal.setCreateTime(dayU);
        deviceInfoLocal.setModelName(dto.getModel());
        // Both model fields take the same server value.
        deviceInfoLocal.setModelId(dto.getModel());
        deviceInfoLocal.setBindStatus(dto.getStatus());
        deviceInfoLocal.setSyncStatus(1);
        // Server rows count as synced and carry the server's timestamp, which the local timestamps
        // are compared against below.
        deviceInfoLocal.setUpdateTimestamp(dto.getUpdateTimestamp());

        return deviceInfoLocal;
    }


    /**
     * 与本地表做对比
     * <p>
     * 将不同条目插入device_info表内
     *
     * @param list 网络请求返回结果
     */
    private void insertDeviceToDatabase(List<AccountDevicesDTO> list) {
        // 云端数据转换格式，存入deviceInfoClouds
        List<DeviceInfoData> deviceInfoClouds = new ArrayList<>();
        // All entries are converted before the database is touched, so a parse failure in any
        // entry throws before anything is written.
        for (AccountDevicesDTO accountDevicesDTO : list) {
            DeviceInfoData deviceInfo = convertCloudFormatToDB(mUserId, accountDevicesDTO);
            deviceInfoClouds.add(deviceInfo);
        }

        DebugLog.d(TAG, "insertDeviceToDatabase() deviceInfoClouds = " + deviceInfoClouds.toString());

        // 获取本地数据库内的反馈数据, 存入devicesInfoLocals
        List<DeviceInfoData> devicesInfoLocals = databaseHelper.queryDeviceInfo(mUserId, false);
        DebugLog.d(TAG, "insertDeviceToDatabase() devicesInfoLocals = " + devicesInfoLocals.toString());

        // Starts with every server row. Matched rows are removed below, so what remains exists
        // only on the server.
        List<DeviceInfoData> insertList = new ArrayList<>(deviceInfoClouds);

        // 云端已有的Device需更新，存入updateList
        List<DeviceInfoData> updateList = new ArrayList<>();
        List<DeviceInfoData> updateCloudList = new ArrayList<>();
        List<DeviceInfoData> bindCloudList = new ArrayList<>();
        List<DeviceInfoData> unBindCloudList = new ArrayList<>();

        // 本地未与云端同步的Device需更新或解绑（遍历）
        for (DeviceInfoData local : devicesInfoLocals) {
            // Rows without an ID can never match a server row, and they are never bound.
            if (TextUtils.isEmpty(local.getDeviceId())) {
                continue;
            }

            boolean isInCloud = false;

            // 获取云端同步的Device
            for (DeviceInfoData cloud : deviceInfoClouds) {
                if (TextUtils.isEmpty(cloud.getDeviceId())) {
                    continue;
                }
                // 本地与云端为同一Device
                if (local.getDeviceId().equals(cloud.getDeviceId())) {
                    // Firmware version and origin name come only from the local row. They are
                    // copied so the update keeps them and a bind request can send them.
                    cloud.setFirmwareVersion(local.getFirmwareVersion());
                    cloud.setOriginName(local.getOriginName());
                    // Only an unsynced local row (syncStatus 0) can change the server. Its bind
                    // status wins only if it differs from the server's and its timestamp is newer.
                    // For example, local status 1 at 200 against server status 0 at 100 sets the
                    // server row to 1 and queues an unbind.
                    if (local.getSyncStatus() == 0) {
                        if (local.getBindStatus() != cloud.getBindStatus() && local.getUpdateTimestamp() > cloud.getUpdateTimestamp()) {
                            // cloud update
                            cloud.setBindStatus(local.getBindStatus());
                            // Status 0 queues a bind and status 1 queues an unbind. Any other
                            // value changes the row but sends no request.
                            if (local.getBindStatus() == 0) {
                                // bind
                                bindCloudList.add(cloud);
                            } else if (local.getBindStatus() == 1) {
                                // unbind
                                unBindCloudList.add(cloud);
                            }
                        } else {
                            // 本地抄送失败补上 or 绑定未成功，重新绑定
                            if (local.getBindStatus() == 0 && !TextUtils.isEmpty(mCurrentConnectAddress) && mCurrentConnectAddress.equals(local.getDeviceId())) {
                                // Here the local row is sent, not the server row. Only the
                                // currently connected device is rebound.
                                bindCloudList.add(local);
                            }
                        }

                    }
                    // Every matched server row is written as an update, synced or not, carrying
                    // any bind status taken from the local row.
                    updateList.add(cloud);
                    // This is the same object added to insertList, so removing it keeps a device
                    // from being both inserted and updated.
                    insertList.remove(cloud);
                    isInCloud = true;
                    // The first match wins. A later server entry with the same ID stays in
                    // insertList and is inserted.
                    break;
                }
            }
            // Local rows missing from the server are never deleted here. Only an unsynced status-0
            // row for the connected device is bound.
            if (!isInCloud) {
                if (local.getBindStatus() == 0 && local.getSyncStatus() == 0) {
                    if (!TextUtils.isEmpty(mCurrentConnectAddress) && mCurrentConnectAddress.equals(local.getDeviceId())) {
                        bindCloudList.add(local);
                    }
                }

            }

        }


        // Database writes finish before any bind or unbind request is sent. Those requests rewrite
        // their rows only on success.
        if (insertList.size() > 0) {
            DebugLog.d(TAG, "insertDeviceToDatabase() insertList = " + insertList.toString());
            databaseHelper.insertDeviceInfo(insertList);
        }
        if (updateList.size() > 0) {
            DebugLog.d(TAG, "insertDeviceToDatabase() updateList = " + updateList.toString());
            databaseHelper.updateDeviceInfo(updateList);
        }

        if (bindCloudList.size() > 0) {
            DebugLog.d(TAG, "insertDeviceToDatabase() bindCloudList.size() = " + bindCloudList.toString());
            // 将本地Device绑定至云端
            for (DeviceInfoData bindList : bindCloudList) {
                // Each device gets its own request, so replies may arrive in any order.
                bindDeviceCloud(bindList);
            }

        }
        if (unBindCloudList.size() > 0) {
            DebugLog.d(TAG, "insertDeviceToDatabase() unBindCloudList.size() = " + unBindCloudList.toString());
            // 将本地Device解绑
            for (DeviceInfoData unBindList : unBindCloudList) {
                unBindDeviceCloud(unBindList);
            }
        }

    }

    /**
     * 设备解绑
     *
     * @param deviceInfoData 待解绑设备
     */
    private void unBindDeviceCloud(DeviceInfoData deviceInfoData) {
        HashMap<String, String> params = new HashMap<>();
        // The account's user ID goes in as mebId, alongside a fixed bindType value.
        params.put("deviceId", deviceInfoData.getDeviceId());
        params.put("mebId", mUserId);
        params.put("bindType", "2");

        mNetworkHelper.bindAndUnbind(params).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
                DebugLog.d(TAG, "unBindDeviceCloud() onCompleted enter");
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.d(TAG, "unBindDeviceCloud() onError enter");
            }

            @Override
            public void onNext(Object o) {
                DebugLog.d(TAG, "unBindDeviceCloud() success");
                // Only a successful reply marks the row synced. onError only logs and writes
                // nothing.
                deviceInfoData.setSyncStatus(1);
                deviceInfoData.setUpdateTimestamp(System.currentTimeMillis());
                List<DeviceInfoData> upData = Collections.singletonList(deviceInfoData);
                databaseHelper.updateDeviceInfo(upData);

            }
        });
    }

    /**
     * 云端绑定设备拉取
     */
    public void getAccountDevices() {
        // onCompleted posts the device-list event after onNext has run the reconciliation. onError
        // logs only and posts no event.
        mNetworkHelper.getAccountDevices().subscribe(new Observer<List<AccountDevicesDTO>>() {
            @Override
            public void onCompleted() {
                DebugLog.d(TAG, "getAccountDevices() onCompleted enter");
                EventRouter.postOwnerLittleUList();
            }

            @Override
            public void onError(Throwable e) {
                DebugLog.e(TAG, "getAccountDevices() onError: " + e.getMessage());
            }

            @Override
            public void onNext(List<AccountDevicesDTO> accountDevicesDTOS) {
                DebugLog.d(TAG, "getAccountDevices() onNext enter");
                insertDeviceToDatabase(accountDevicesDTOS);
            }
        });
    }

}
