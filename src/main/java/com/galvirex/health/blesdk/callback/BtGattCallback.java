/*
 * Receives Android GATT events for one connection and turns them into numbered messages on the
 * handler given to setHandler. A successful connect starts service discovery. Discovery then saves
 * the device address, gives the gatt to BtDeviceManager, starts notifications and reports code 601
 * with 0. Any other connection outcome closes the gatt, and a disconnected state also reports 601
 * with 1. Incoming notifications are routed by the message id byte at index 4 to
 * BtDataParseManager parsers, and each parsed result is posted under its own code; most paths use
 * the handler without a null check, so setHandler must be called before connecting.
 */
package com.galvirex.health.blesdk.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.text.TextUtils;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.blesdk.manager.BtDataParseManager;
import com.galvirex.health.blesdk.manager.BtDeviceManager;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BleCommand;
import com.galvirex.health.blesdk.utils.BtSpUtil;

import java.util.List;

public class BtGattCallback extends BluetoothGattCallback {

    private static final String TAG = "BtGattCallback";
    private Handler mMainHandler;
    private int mRetryCount = 0;

    public Handler getHandler() {
        return mMainHandler;
    }

    public void setHandler(Handler mMainHandler) {
        this.mMainHandler = mMainHandler;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        DebugLog.i(TAG, "onConnectionStateChange() enter, status = " + status
                + ", newState " + newState + ", address = " + gatt.getDevice().getAddress());
        // Only success together with STATE_CONNECTED moves on to discovery; a connected state with
        // an error status falls into the else branch and is closed without any message being sent.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            DebugLog.i(TAG, "onConnectionStateChange() discoverServices");
            gatt.discoverServices();//连接成功后，去发现服务
        } else {
            // A BluetoothGatt cannot be reused after close(), so the manager's reference is
            // cleared to null as well.
            gatt.disconnect();
            gatt.close();
            BtDeviceManager.getInstance().setBluetoothGatt(null);
            mRetryCount = 0;
            // The three branches differ only in status and all post 601 with 1, so receivers
            // cannot tell the causes apart; newState values other than disconnected post nothing.
            if (status == 8 && newState == BluetoothProfile.STATE_DISCONNECTED) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(601, 1));
            } else if (status == 133 && newState == BluetoothProfile.STATE_DISCONNECTED) {
                //gatt失败，连接失败
                mMainHandler.sendMessage(mMainHandler.obtainMessage(601, 1));
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //蓝牙断开连接
                mMainHandler.sendMessage(mMainHandler.obtainMessage(601, 1));
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        DebugLog.i(TAG, "onCharacteristicWrite() enter, status = " + status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        DebugLog.i(TAG, "onCharacteristicChanged() enter");
        characteristicChangedHandle(characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        DebugLog.i(TAG, "onCharacteristicRead() enter, status = " + status);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        DebugLog.i(TAG, "onServicesDiscovered() enter, status = " + status);
        mRetryCount = 0;
        if (mMainHandler != null) {
            String address = gatt.getDevice().getAddress();
            String name = gatt.getDevice().getName();
            DebugLog.i(TAG, "onServicesDiscovered() address = " + address + ", name = " + name);
            // A device can report a null or empty name, in which case the stored address-name pair
            // is left untouched, while the cached MAC address is written every time.
            if (!TextUtils.isEmpty(name)) {
                BtSpUtil.saveAddressAndName(address, name);
            }
            SPUtils.putCacheMacAddress(address);
            BtDeviceManager.getInstance().setBluetoothGatt(gatt);
            BtDeviceManager.getInstance().startNotify(true, mMainHandler);
            // Code 2 is queued before the 601 success report on the same handler, so it is
            // delivered first.
            mMainHandler.sendEmptyMessage(2);
            DebugLog.i(TAG, "onServicesDiscovered() CONNECT_RESULT ");
            mMainHandler.sendMessage(mMainHandler.obtainMessage(601, 0));
        } else {
            DebugLog.i(TAG, "onServicesDiscovered() , mMainHandler = null");
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        DebugLog.i(TAG, "onDescriptorWrite() enter, status = " + status);
        // Reports 608 with 0 for GATT_SUCCESS and 1 for any other status, e.g. status 133 gives 1.
        mMainHandler.sendMessage(mMainHandler.obtainMessage(608, status == BluetoothGatt.GATT_SUCCESS ? 0 : 1));
    }


    /**
     * Synchronized so overlapping calls are parsed one at a time; a packet needs at least five
     * bytes because the message id sits at index 4.
     */
    private synchronized void characteristicChangedHandle(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (value == null || value.length < 5) {
            DebugLog.i(TAG, "characteristicChangedHandle() value is invalid --" + BinaryUtils.bytes2HexString(value));
            return;
        }
        String strValue = BinaryUtils.bytes2HexString(value);
        byte msgId = value[4];
        DebugLog.i(TAG, "characteristicChangedHandle() strValue = " + strValue);
        // The casts are needed because byte is signed: value[4] holding 0xC0 reads as -64, and
        // comparing it with the int 0xC0 (192) would never match.
        if (msgId == (byte) 0xC0) {
            DebugLog.i(TAG, "characteristicChangedHandle() msgId =C0 ");
            DeviceInfo deviceInfo = BtDataParseManager.getInstance().parseNormalNotify(value);
            if (deviceInfo != null) {
                // Code 609 carries a DeviceInfo here but a Boolean in the D0 branch, so receivers
                // must check the object type.
                mMainHandler.sendMessage(mMainHandler.obtainMessage(609, deviceInfo));
            }
            return;
        }
        if (msgId == (byte) 0xD0) {
            DebugLog.i(TAG, "characteristicChangedHandle() D0 has data");
            List<HistoryData> historyData = BtDataParseManager.getInstance().parseHistory(value);
            int packIndex = BinaryUtils.byte2Int(value[5]);
            int receiveIndex = BinaryUtils.byte2Int(value[6]);
            // Reports 609 when the received index equals the pack index or equals 1. For example,
            // pack 3 with receive 3 posts false, and receive 1 posts true.
            if (packIndex == receiveIndex || receiveIndex == 0x01) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(609, receiveIndex == 0x01));
            }
            // History rows are posted under 613 separately from the index check, so a null parse
            // result can still have produced a 609 above.
            if (historyData != null) {
                mMainHandler.sendMessage(mMainHandler.obtainMessage(613, historyData));
            }
            return;
        }
        // The id is logged as a signed decimal, so 0xA0 appears as -96.
        DebugLog.i(TAG, "characteristicChangedHandle() msgId = " + msgId);
        if (msgId == (byte) 0xA0) {
            mMainHandler.sendMessage(mMainHandler.obtainMessage(624,
                    BtDataParseManager.getInstance().parseSingleSettingA0(value)));
        } else if (msgId == (byte) 0xB0) {
            boolean isS = BtDataParseManager.getInstance().parseSceneMode(value);
            mMainHandler.sendMessage(mMainHandler.obtainMessage(625, isS));
        } else if (msgId == (byte) 0xA2) {
            mMainHandler.sendMessage(mMainHandler.obtainMessage(611,
                    BtDataParseManager.getInstance().parseFirmwareInfo(value)));
        } else if (!BleCommand.isSupportCommand(msgId)) {
            DebugLog.e(TAG, "characteristicChangedHandle() no support MsgId = " + msgId);
        }
    }

}
