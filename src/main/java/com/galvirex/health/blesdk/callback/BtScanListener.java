/*
 * Handles BLE scan callbacks and decides for each result whether to connect at once or to collect
 * the device. If an appointed address is set, only that address is handled. Otherwise, in specify
 * mode, a result matching the cached MAC starts a connection through BtDeviceManager with the main
 * handler. All other results go through name filtering, address de-duplication and an RSSI-sorted
 * list. New devices are posted to mHandler as what-8 messages, and list snapshots as what-3 or
 * what-4 depending on the scan-list flag. No message is posted while mHandler is null.
 */
package com.galvirex.health.blesdk.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.GsonUtil;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.blesdk.manager.BtDeviceManager;
import com.galvirex.health.blesdk.utils.BtSpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BtScanListener extends ScanCallback {
    private static final String TAG = "BtScanListener";

    /**
     * The copy-on-write list lets the scan callback and callers like setExcludeMacAddress iterate
     * and remove without ConcurrentModificationException.
     */
    private final List<BleData> mBleList;
    private final Context mContext;
    /**
     * Receives messages 2, 3, 4 and 8 from this class; mMainHandler is only forwarded to
     * connectBluetooth.
     */
    private             Handler mHandler; // 发送消息
    private             Handler mMainHandler; // 连接蓝牙

    /**
     * Delay before a what-3 snapshot is delivered.
     */
    private static final int RESPONSE_TIME         = 500;
    private static final int AGAIN_TIME            = 3000;
    /**
     * Delay for what-4 snapshots when the list holds more than one device.
     */
    private static final int RESPONSE_LIST_TIME = 500;

    /**
     * Chooses between the what-3 path and the what-4 path in addBleDevice.
     */
    private boolean mIsScanList = false;

    private boolean mIsSpecify = false; // 是否指定 address 进行连接

    private String mAppointAddress = ""; // 指定的设备 mac 地址

    private List<String> mFiltersName; // 需要过滤的 ble 名

    public BtScanListener(Context context) {
        this.mContext = context;
        this.mBleList = new CopyOnWriteArrayList<>();

        // With no stored names, the list falls back to one default entry, so it is never empty and
        // no named device passes unfiltered.
        mFiltersName = BtSpUtil.getFilterDeviceName();
        if (mFiltersName == null || mFiltersName.isEmpty()) {
            mFiltersName = new ArrayList<>();
            mFiltersName.add("OR-2503");
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();
        String address = device.getAddress();

        // The "null" placeholder is only for logging; handleBleDevice reads the name again and
        // drops nameless devices.
        String name = TextUtils.isEmpty(device.getName()) ? "null" : device.getName();
        DebugLog.i(TAG, "onScanResult() address = " + address + "  name = " + name);
        // An appointed address takes priority over specify mode, and results from any other
        // address are ignored entirely.
        if (!TextUtils.isEmpty(mAppointAddress)) {
            DebugLog.i(TAG, "onScanResult() mAppointAddress = " + mAppointAddress);
            if (address.equalsIgnoreCase(mAppointAddress)) {
                handleBleDevice(device, result.getRssi(), result.getScanRecord().getBytes());
            }
        } else {
            if (mIsSpecify) {
                // The cached MAC is read from preferences on every scan result while specify mode
                // is on.
                String lastDevice = SPUtils.getCacheMacAddress();
                DebugLog.i(TAG, "onScanResult() lastDevice: " + lastDevice);
                if (device.getAddress().equalsIgnoreCase(lastDevice)) {
                    BtDeviceManager.getInstance().connectBluetooth(mContext, device, mMainHandler);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                    // Turning specify off sends later results, including repeats from this same
                    // device, through handleBleDevice instead of connecting again.
                    setSpecify(false);
                }
            } else {
                handleBleDevice(device, result.getRssi(), result.getScanRecord().getBytes());
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        DebugLog.i(TAG, "onScanFailed() errorCode = " + errorCode);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        DebugLog.i(TAG, "onBatchScanResults() enter");

    }

    /**
     * Drops results with no address or no name, keeps names containing a filter entry, skips
     * addresses already listed, and otherwise notifies and stores the device.
     */
    private void handleBleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String address;
        String name;
        // 如果设备为空
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            DebugLog.d(TAG, "handleBleDevice() address is null");
            return;
        }

        name = device.getName();

        // 如果设备名称为空
        if (TextUtils.isEmpty(name)) {

            DebugLog.d(TAG, "handleBleDevice() name is null, return");
            return;
        }

        boolean isFilter = false;

        // This is a case-insensitive substring match. For example, a device named "galvirex or-2503
        // x" matches the default filter.
        for (String filterName : mFiltersName) {
            if (name.toLowerCase().contains(filterName.toLowerCase())) {
                isFilter = true;
                break;
            }
        }

        if (!isFilter) {
            return;
        }

        DebugLog.d(TAG, "handleBleDevice(1) name = " + name);
        address = device.getAddress();

        DebugLog.d(TAG, "handleBleDevice(1) address = " + address);
        // 如果保存集合无数据，则直接添加
        if (mBleList.isEmpty()) {

            handleNewDevice(device, name, address, rssi, scanRecord);
            // 添加集合
            addBleDevice(device, name, address, rssi, scanRecord);
            return;
        }
        for (BleData data : mBleList) {
            // Because the match ignores case, each device is reported at most once until clear()
            // empties the list.
            if (data.getBluetoothDevice().getAddress().equalsIgnoreCase(address)) {
                DebugLog.d(TAG, "handleBleDevice() address is exist ble list");
                return;
            }
        }

        handleNewDevice(device, name, address, rssi, scanRecord);
        addBleDevice(device, name, address, rssi, scanRecord);
    }

    /**
     * Builds its own BleData, separate from the one addBleDevice stores, and posts it as what-8
     * after 500 ms.
     */
    private void handleNewDevice(BluetoothDevice bluetoothDevice,
                                 String name,
                                 String address,
                                 int rssi,
                                 byte[] scanRecord) {
        // 构建数据模型
        BleData bleData = new BleData();
        bleData.setBluetoothDevice(bluetoothDevice);
        bleData.setName(name);
        bleData.setAddress(address);
        bleData.setRssi(rssi);
        bleData.setScanRecord(scanRecord);
        // 通知发现新设备
        if (mHandler != null) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(8, bleData), 500L);
        }
    }

    private void addBleDevice(BluetoothDevice bluetoothDevice,
                              String name,
                              String address,
                              int rssi,
                              byte[] scanRecord) {

        // 构建数据模型
        BleData bleData = new BleData();
        bleData.setBluetoothDevice(bluetoothDevice);
        bleData.setName(name);
        bleData.setAddress(address);
        bleData.setRssi(rssi);
        bleData.setScanRecord(scanRecord);


        DebugLog.d(TAG, "addBleDevice() bleData = " + bleData.toString());

        // 添加进集合
        mBleList.add(bleData);

        // 集合按 rssi 排序
        Collections.sort(mBleList, (lhs, rhs) -> {
            return rhs.getRssi() - lhs.getRssi();
        });

        if (!mIsScanList) {
            if (mHandler != null) {
                // A what-3 is posted only when none is pending. Its snapshot is taken now, so
                // devices added during the 500 ms wait appear only in a later message.
                if (!mHandler.hasMessages(3)) {
                    List<BleData> samples = new ArrayList<>(mBleList);
                    DebugLog.d(TAG, "addBleDevice(1) SCAN_RESULT data size = " + samples.size());
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(3, samples), RESPONSE_TIME);
                    // 当前如果存在无设备超时，则移除
                    if (mHandler.hasMessages(2)) {
                        mHandler.removeMessages(2);
                    }

                    // Each new what-3 restarts a 10-second what-2 timer, so what-2 fires only
                    // after 10 s with no newly posted snapshot.
                    mHandler.sendEmptyMessageDelayed(2, 10000L);
                }
            }
        }

        if (mIsScanList) {
            // 发送处理
            if (mHandler != null) {
                if (!mHandler.hasMessages(4)) {
                    List<BleData> samples = new ArrayList<>(mBleList);
                    DebugLog.d(TAG, "addBleDevice(2) SCAN_LIST_RESULT data size = " + samples.size());
                    // A one-device list is delivered immediately. Larger lists wait 500 ms, and
                    // further devices are skipped for messaging while one is pending.
                    if (samples.size() <= 1) {
                        mHandler.sendMessage(mHandler.obtainMessage(4, samples));
                    } else {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(4, samples), RESPONSE_LIST_TIME);
                    }
                }
            }
        }
    }

    /**
     * Resets the list, the appointed address and specify mode; of the pending messages, only
     * what-4 is removed.
     */
    public void clear() {
        DebugLog.d(TAG, "clearBleList() mBleList clear");
        mBleList.clear();
        clearMessage();
        mIsSpecify = false;
        mAppointAddress = "";
    }

    private void clearMessage() {
        DebugLog.d(TAG, "clearMessage() clear message");
        if (mHandler != null) {
            if (mHandler.hasMessages(4)) {
                mHandler.removeMessages(4);
            }
        }
    }

    public List<BleData> getmBleList() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList<>(mBleList);
    }

    public boolean isScanList() {
        return mIsScanList;
    }

    public void setScanList(boolean scanList) {
        this.mIsScanList = scanList;
    }

    public void setSpecify(boolean specify) {
        this.mIsSpecify = specify;
    }

    public void setMainHandler(Handler mainHandler) {
        this.mMainHandler = mainHandler;
    }

    public void setAppointAddress(String address) {
        this.mAppointAddress = address;
    }

    public void refreshFilterDeviceName() {
        // Same fallback as the constructor, so updated preferences take effect without recreating
        // the listener.
        mFiltersName = BtSpUtil.getFilterDeviceName();
        if (mFiltersName == null || mFiltersName.isEmpty()) {
            mFiltersName = new ArrayList<>();
            mFiltersName.add("OR-2503");
        }
        DebugLog.d(TAG, "refreshFilterDeviceName() mFiltersName = " + GsonUtil.getGson().toJson(mFiltersName));
    }

    /**
     * 从扫描列表中移除指定地址的设备
     */
    public void setExcludeMacAddress(String excludeAddress) {
        // Removing inside the loop works because the iterator walks a snapshot. The comparison
        // here is case-sensitive, unlike the duplicate check.
        for (BleData bleData : mBleList) {
            if (bleData.getBluetoothDevice().getAddress().equals(excludeAddress)) {
                DebugLog.d(TAG, "setExcludeMacAddress() mBleList, remove address = " + excludeAddress);
                mBleList.remove(bleData);
            }
        }

    }


    public void setHandler(Handler handler) {
        mHandler = handler;
    }
}
