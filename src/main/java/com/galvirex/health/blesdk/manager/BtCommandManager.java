/*
 * Builds BleOperation descriptors for one GATT service: a notify toggle (type 3) on a fixed
 * characteristic, and writes (type 2) to BleCommand.SMILE_CHARACTER_UUID. Write payloads are
 * packed by BinaryUtils.combineDataPackage. A single instance is created lazily and shared.
 */
package com.galvirex.health.blesdk.manager;

import com.galvirex.health.base.bean.BleOperation;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BleCommand;

import java.util.UUID;

public class BtCommandManager {
    private static final String TAG = "BtCommandManager";
    private static volatile BtCommandManager sInstance;

    private BtCommandManager() {
    }

    /**
     * Double-checked locking on the volatile field makes other threads see a fully constructed
     * instance.
     */
    public static BtCommandManager getInstance() {
        if (sInstance == null) {
            synchronized (BtCommandManager.class) {
                if (sInstance == null) {
                    sInstance = new BtCommandManager();
                }
            }
        }
        return sInstance;
    }

    public BleOperation encodeNotifyCommand(boolean notify) {
        BleOperation bleOperation = new BleOperation();

        bleOperation.setServiceUUID(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"));
        bleOperation.setCharUUID(UUID.fromString("0000fee4-0000-1000-8000-00805f9b34fb"));

        // 3: notify 操作
        bleOperation.setOperationType(3);

        bleOperation.setNotify(notify);

        return bleOperation;
    }

    public BleOperation encodeWriteCommand(byte commandType) {
        // The empty array lets commands without a payload share the array overload.
        return encodeWriteCommand(commandType, new byte[]{});
    }

    @SuppressWarnings("unused")
    public BleOperation encodeWriteCommand(byte commandType, byte data) {
        return encodeWriteCommand(commandType, new byte[]{data});
    }

    public BleOperation encodeWriteCommand(byte commandType, byte[] data) {
        DebugLog.i(TAG, "encodeWriteCommand() commandType = " + commandType);
        BleOperation bleOperation = new BleOperation();
        // 2: write 操作
        bleOperation.setOperationType(2);
        bleOperation.setServiceUUID(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"));
        bleOperation.setCharUUID(UUID.fromString(BleCommand.SMILE_CHARACTER_UUID));

        byte[] allDate;
        // Only -94 drops the supplied data and uses the one-argument packer; -96, -80 and every
        // other type pass data through the same call.
        switch (commandType) {
            case -96:
                allDate = BinaryUtils.combineDataPackage((byte) -96, data);
                break;
            case -94:
                allDate = BinaryUtils.combineDataPackage((byte) -94);
                break;
            case -80:
                allDate = BinaryUtils.combineDataPackage((byte) -80, data);
                break;
            default:
                allDate = BinaryUtils.combineDataPackage(commandType, data);
                break;
        }
        // Logs the final packet in hex before it is stored for writing.
        DebugLog.i(TAG, "encodeWriteCommand() all = " + BinaryUtils.bytes2HexString(allDate));
        bleOperation.setBytes(allDate);
        return bleOperation;
    }

}
