/*
 * Turns numbered command messages into calls on BtDeviceManager and the shared scan listener, then
 * posts any outcome to mMainHandler as a 600-range result code. Scanning is driven by codes 1 and
 * 2: code 1 reads the target address and list mode from an Intent before starting. Code 2 stops
 * the scan and, for a true payload with an empty device list, reports an empty result. Scan
 * results in codes 3 and 4 are copied and ordered by signal strength; code 3 keeps only the
 * strongest device and code 4 sends the whole list.
 */
package com.galvirex.health.blesdk.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.manager.BtDeviceManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BtHandlerCallback implements Handler.Callback {

    private static final String TAG = "BtHandlerCallback";
    private Handler mMainHandler;
    /**
     * Shared with the scanner; its target address, list mode and collected device list are set and
     * read by codes 1 and 2.
     */
    private final BtScanListener mBtScanListener;

    public BtHandlerCallback(Handler handler, BtScanListener btScanListener) {
        this.mBtScanListener = btScanListener;
        this.mMainHandler = handler;
    }

    /**
     * Returns a new list sorted by descending RSSI, or null when msg.obj is not a List or holds no
     * items. For example, RSSI -70, -40, -55 comes back as -40, -55, -70. Each element is cast to
     * BleData, so any other element type throws ClassCastException.
     */
    private List<BleData> sortData(Message msg) {
        List<BleData> bleDataList = null;
        if (!(msg.obj instanceof List)) {
            return bleDataList;
        }
        DebugLog.d(TAG, "sortData() is List");
        List<BleData> list = (List<BleData>) msg.obj;
        bleDataList = new CopyOnWriteArrayList<>();
        for (Object data : list) {
            DebugLog.d(TAG, "sortData() add bleDataList");
            BleData bleData = (BleData) data;
            bleDataList.add(bleData);
        }
        if (bleDataList.size() == 0) {
            DebugLog.d(TAG, "sortData() bleDataList size = 0");
            return null;
        }
        //按信号强度从强到弱排序
        Collections.sort(bleDataList, (o1, o2) -> o2.getRssi() - o1.getRssi());
        DebugLog.d(TAG, "sortData() bleDataList.size() = " + bleDataList.size());
        return bleDataList;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Requires msg.obj to be an Intent; a missing extra_is_scan_list gives false and a missing
        // address gives null.
        if (1 == msg.what) {
            if (mBtScanListener != null) {
                DebugLog.d(TAG, "handleMessage() START_SCAN_BT");
                Intent intent = (Intent) msg.obj;
                boolean isScanList = intent.getBooleanExtra("extra_is_scan_list", false);
                String appointAddress = intent.getStringExtra("extra_appoint_address");
                mBtScanListener.setAppointAddress(appointAddress);
                mBtScanListener.setScanList(isScanList);
                BtDeviceManager.getInstance().startScanBluetooth(mBtScanListener);
            }
        } else if (2 == msg.what) {
            // Only a Boolean true payload triggers the empty-result reports; any other payload
            // just stops the scan below.
            if (msg.obj instanceof Boolean && (Boolean) msg.obj) {
                DebugLog.d(TAG, "handleMessage() STOP_SCAN_BT");
                if (mBtScanListener != null && mBtScanListener.isScanList()) {
                    // In list mode an empty but non-null list is still delivered as 604, and 626
                    // follows whether or not any devices were found.
                    if (mBtScanListener.getmBleList() != null && mBtScanListener.getmBleList().isEmpty()) {
                        mMainHandler.sendMessage(mMainHandler.obtainMessage(604, mBtScanListener.getmBleList()));
                        DebugLog.d(TAG, "handleMessage() STOP_SCAN_BT isScanList()");

                    }
                    mMainHandler.sendMessage(mMainHandler.obtainMessage(626));
                }
                if (mBtScanListener != null && !mBtScanListener.isScanList()) {
                    // In single-device mode an empty list is reported as 600 with no object, so
                    // receivers get a null payload.
                    if (mBtScanListener.getmBleList() != null && mBtScanListener.getmBleList().isEmpty()) {
                        mMainHandler.sendMessage(mMainHandler.obtainMessage(600));
                    }
                }
            }
            // The scan is stopped for every code 2 message, after any result has been queued.
            if (mBtScanListener != null) {
                DebugLog.d(TAG, "handleMessage() STOP_SCAN_BT");
                BtDeviceManager.getInstance().stopScanBluetooth(mBtScanListener);
            }
        } else if (4 == msg.what) {
            DebugLog.d(TAG, "handleMessage() SCAN_LIST_RESULT");
            List<BleData> bleDataList = sortData(msg);
            if (mMainHandler != null && bleDataList != null) {
                DebugLog.d(TAG, "handleMessage() SCAN_LIST_RESULT, bleDataList size = "
                        + bleDataList.size());
                mMainHandler.sendMessage(mMainHandler.obtainMessage(604, bleDataList));
            }
        } else if (3 == msg.what) {
            DebugLog.d(TAG, "handleMessage() SCAN_RESULT");
            List<BleData> bleDataList = sortData(msg);
            // sortData puts the strongest signal first, so index 0 is the device with the highest
            // RSSI; from -70 and -40, the -40 device is posted as 600.
            if (mMainHandler != null && bleDataList != null && bleDataList.size() > 0) {
                BleData bleData = bleDataList.get(0);
                DebugLog.d(TAG, "handleMessage() SCAN_RESULT, bleData = " + bleData.toString());
                mMainHandler.sendMessage(mMainHandler.obtainMessage(600, bleData));
            }
        } else if (7 == msg.what) {
            DebugLog.d(TAG, "handleMessage() DISCONNECT_BLE");
            // 603 carries 0 when disconnectBluetooth returns true and 1 otherwise, the same 0/1
            // convention the GATT callback uses for 601 and 608.
            boolean isSuccess = BtDeviceManager.getInstance().disconnectBluetooth();
            if (mMainHandler != null)
                mMainHandler.sendMessage(mMainHandler.obtainMessage(603, isSuccess ? 0 : 1));
        } else if (5 == msg.what) {
            DebugLog.d(TAG, "handleMessage() CONNECT_BLE");
            if (msg.obj instanceof BleData) {
                BleData bleData = (BleData) msg.obj;
            }
        } else if (6 == msg.what) {
            DebugLog.d(TAG, "handleMessage() AUTO_CONNECT");
            BtDeviceManager.getInstance().autoConnect(mMainHandler);
        } else if (10 == msg.what) {
            DebugLog.d(TAG, "handleMessage() NOTIFY_STATE");
            // A payload that is not a Boolean is ignored, so callers must box the flag.
            if (msg.obj instanceof Boolean) {
                BtDeviceManager.getInstance().startNotify((Boolean) msg.obj, mMainHandler);
            }
        } else if (12 == msg.what) {
            DebugLog.d(TAG, "handleMessage() FIRMWARE_INFO");
            BtDeviceManager.getInstance().getFirmwareInfo(mMainHandler);
        } else if (13 == msg.what) {
            BtDeviceManager.getInstance().testAllCommand();
        } else if (14 == msg.what) {
            // Both extras default to 0 when absent, so a message without them still calls
            // singleSetting(0, 0).
            Intent intent = (Intent) msg.obj;
            int i = intent.getIntExtra("general_param", 0);
            int value = intent.getIntExtra("general_value", 0);
            BtDeviceManager.getInstance().singleSetting(i, value);
        } else if (15 == msg.what) {
            Intent intent = (Intent) msg.obj;
            int light = intent.getIntExtra("extra_s_p_light", 0);
            int ems = intent.getIntExtra("extra_s_p_ems", 0);
            int pump = intent.getIntExtra("extra_s_p_pump", 0);
            int vibrationHeat = intent.getIntExtra("extra_s_p_vibration_heat", 0);
            // The scene mode comes from extra_s_p_default and is passed first, ahead of the four
            // channel levels, each defaulting to 0.
            int mode = intent.getIntExtra("extra_s_p_default", 0);
            BtDeviceManager.getInstance().sceneMode(mode, light, ems, pump, vibrationHeat);
        } else if (11 == msg.what) {
            DebugLog.d(TAG, "handleMessage() TIME_TO_DEVICE");
            BtDeviceManager.getInstance().setTimeToDevice(mMainHandler);
        } else if (8 == msg.what) {
            DebugLog.d(TAG, "handleMessage() SCAN_NEW_BLE");
            // Forwards msg.obj unchanged as 627.
            mMainHandler.sendMessage(mMainHandler.obtainMessage(627, msg.obj));
        }

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

}
