/*
 * Owns the app's single Bluetooth LE link: it scans, opens and tears down the GATT connection, and
 * turns app actions into encoded command frames written to the device. Every command is built by
 * BtCommandManager and passed to doBleOperation. Operations of type 3 are applied at once; all
 * others are queued and written one at a time, each after a 500 ms pause. The current
 * BluetoothGatt is the shared state: it is stored only through setBluetoothGatt, and the connected
 * device, name and address are all read from it. Calls that expect a reply first point the shared
 * BtGattCallback at the caller's Handler.
 */
package com.galvirex.health.blesdk.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.BleOperation;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.blesdk.R;
import com.galvirex.health.blesdk.callback.BtGattCallback;
import com.galvirex.health.blesdk.callback.BtScanListener;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BleCommand;
import com.galvirex.health.blesdk.utils.BrushTypeUtils;
import com.galvirex.health.blesdk.utils.BtSpUtil;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class BtDeviceManager {

    private static final String TAG = "BtDeviceManager";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile BtDeviceManager sInstance;

    /**
     * 任务队列
     */
    private final ConcurrentLinkedQueue<BleOperation> mTask = new ConcurrentLinkedQueue<>();

    /**
     * 是否BLE搜索中
     */
    private boolean mIsDiscovering = false;

    /**
     * 是否BLE连接中
     */
    private boolean mIsConnecting = false;

    /**
     * Can be null on hardware without Bluetooth, which is why later methods check
     * getBluetoothAdapter() before use.
     */
    private final BluetoothAdapter mBluetoothAdapter;

    /**
     * BT连接GATT
     */
    private BluetoothGatt mBluetoothGatt;

    /**
     * Gatt回调Callback
     */
    private final BtGattCallback mBtGattCallback;

    private BtDeviceManager() {
        // Uses the application context so the singleton does not hold on to an Activity.
        BluetoothManager manager = (BluetoothManager) AppHolder.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager.getAdapter();
        mBtGattCallback = new BtGattCallback();
    }

    /**
     * 单例获取
     *
     * @return BtDeviceManager
     */
    public static BtDeviceManager getInstance() {
        if (sInstance == null) {
            synchronized (BtDeviceManager.class) {
                if (sInstance == null) {
                    sInstance = new BtDeviceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置Gatt，传null时释放连接
     */
    public synchronized void setBluetoothGatt(BluetoothGatt gatt) {
        if (gatt == null && mBluetoothGatt != null) {
            DebugLog.d(TAG, "setBluetoothGatt() gatt close");
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            refreshDeviceGattServiceCache(mBluetoothGatt);
            mBluetoothGatt = null;
        } else {
            DebugLog.d(TAG, "setBluetoothGatt() set gatt");
            mBluetoothGatt = gatt;
        }
    }

    /**
     * 设置正在搜索中
     */
    public void setDiscovering(boolean discovering) {
        mIsDiscovering = discovering;
    }

    /**
     * 设置正在连接中
     */
    public void setConnecting(boolean connecting) {
        mIsConnecting = connecting;
    }

    /**
     * 获取BluetoothAdapter
     */
    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /**
     * 获取Gatt
     */
    public BluetoothGatt getBluetoothGatt() {
        if (mBluetoothGatt == null) {
            DebugLog.d(TAG, "getBluetoothGatt() mBluetoothGatt is null");
            return null;
        }
        return mBluetoothGatt;
    }

    /**
     * @return 是否在搜索
     */
    public boolean isDiscovering() {
        return mIsDiscovering;
    }

    /**
     * @return 是否在连接中
     */
    public boolean isConnecting() {
        return mIsConnecting;
    }

    /**
     * 判断是否支持BLE
     */
    public boolean isSupportBle() {
        return AppHolder.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 判断是否启用蓝牙
     */
    public boolean isEnabledBluetooth() {
        return isSupportBle() && mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    /**
     * True only while a gatt is stored and its device reports a non-empty address; a gatt that has
     * been opened but not yet passed to setBluetoothGatt does not count.
     */
    public boolean isConnectedBt() {
        return getCurrentBluetoothDevice() != null && !TextUtils.isEmpty(getCurrentBleAddress());
    }

    /**
     * 当前设备
     */
    public BluetoothDevice getCurrentBluetoothDevice() {
        if (mBluetoothGatt != null) {
            return mBluetoothGatt.getDevice();
        }
        return null;
    }

    /**
     * 当前设备名称
     *
     * @return 名称
     */
    public String getCurrentBleName() {
        // Returns an empty string when there is no current device, so callers need no null check.
        String result = "";
        if (getCurrentBluetoothDevice() != null) {
            result = getCurrentBluetoothDevice().getName();
            DebugLog.d(TAG, "getCurrentBleName() name = " + result);
            // Falls back to a name saved against the MAC address in BtSpUtil when the device
            // reports an empty or null name.
            if (TextUtils.isEmpty(result)) {
                result = BtSpUtil.getAddressName(getCurrentBleAddress());
                DebugLog.d(TAG, "getCurrentBleName() address find name = " + result);
            }
        }
        return result;
    }

    /**
     * 当前设备MAC地址
     */
    public String getCurrentBleAddress() {
        String result = "";
        if (getCurrentBluetoothDevice() != null) {
            result = getCurrentBluetoothDevice().getAddress();
        }
        return result;
    }

    /**
     * 关闭蓝牙
     */
    public void disableBluetooth() {
        if (isEnabledBluetooth()) {
            getBluetoothAdapter().disable();
        }
    }

    /**
     * 连接蓝牙
     */
    public void connectBluetooth(String address, Handler handler) {
        DebugLog.d(TAG, "connectBluetooth(1) start");
        // getRemoteDevice rejects a malformed MAC string with IllegalArgumentException, which this
        // method does not catch.
        BluetoothDevice device = getBluetoothAdapter().getRemoteDevice(address);
        connectBluetooth(AppHolder.getAppContext(), device, handler);
    }

    public void autoConnect(Handler handler) {
        DebugLog.d(TAG, "autoConnect() start");
        //如果已连接,无需再次连接
        if (isConnectedBt()) {
            DebugLog.d(TAG, "autoConnect() isConnectedBt ");
            handler.sendMessage(handler.obtainMessage(601, 0));
            return;
        }

        // With no adapter the method returns without sending any message, so the handler hears
        // nothing in this case.
        if (getBluetoothAdapter() == null) {
            DebugLog.d(TAG, "autoConnect() AUTO_CONNECT_RESULT fail");
            return;
        }

        mBtGattCallback.setHandler(handler);
        //上次一成功连接的设备
        String lastDevice = SPUtils.getCacheMacAddress();
        DebugLog.d(TAG, "autoConnect() lastDevice = " + lastDevice);
        if (!TextUtils.isEmpty(lastDevice)) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_auto_connect));
            connectBluetooth(lastDevice, handler);
        } else {
            DebugLog.d(TAG, "autoConnect() lastDevice null");
        }
    }

    /**
     * 发送指令
     */
    public void sendCommandMessage(byte command, byte[] param) {
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand(command, param));
    }

    /**
     * 设置场景模式
     */
    public void sceneMode(int time, int deep, int mode1Left, int mode2Right, int mode3Rhythm) {
        // Nine bytes: time, then tag/value pairs. Every int keeps only its low byte, e.g. time 300
        // is sent as 0x2C (300 − 256 = 44). The last tag depends on the brush model (heat on 2507/2511).
        final byte[] param = new byte[]{
                (byte) time,
                (byte) 0xa1, (byte) deep,
                (byte) 0xa2, (byte) mode1Left,
                (byte) 0xa3, (byte) mode2Right,
                BrushTypeUtils.is_2507_BLE() || BrushTypeUtils.is_2511_BLE() ? (byte) 0xa5 : (byte) 0xa4, (byte) mode3Rhythm};
        // Goes through the same write queue as every other command, so it may be delayed behind
        // earlier writes.
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0xb0, param));
    }

    /**
     * 设置App时间
     */
    public void setTimeToDevice(Handler handler) {
        DebugLog.d(TAG, "setTimeToDevice() start");
        mBtGattCallback.setHandler(handler);
        byte[] timeBytes = BinaryUtils.getCurrentTimeParams();
        // Sent under the same 0xa0 command as singleSetting, whose first byte is the option, so
        // 0xd1 takes that option slot and the current-time bytes follow it.
        byte[] params = new byte[]{(byte) 0xd1};
        final byte[] send = BinaryUtils.combineByte(params, timeBytes);
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0xa0, send));
    }

    /**
     * 获取固件信息
     */
    public void getFirmwareInfo(Handler firmwareHandler) {
        mBtGattCallback.setHandler(firmwareHandler);
        // This call passes only a command byte and no parameters, and the reply comes back through
        // the handler set just above.
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0xa2));
    }

    /**
     * 单个设置项
     */
    public void singleSetting(int option, int param) {
        // Both ints are cut to their low byte, so option 0x1A1 goes out as 0xA1.
        final byte[] send = new byte[]{(byte) option, (byte) param};
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0xa0, send));
    }

    /**
     * 开始搜索蓝牙
     */
    public void startScanBluetooth(ScanCallback scanCallback) {
        //防止重复搜索
        if ((getBluetoothAdapter() == null) || mIsDiscovering || getBluetoothAdapter().getBluetoothLeScanner() == null || scanCallback == null) {
            DebugLog.d(TAG, "startScanBluetooth() mIsDiscovering is true");
            return;
        }
        DebugLog.d(TAG, "startScanBluetooth() start");
        // The flag is set after startScan so that a second call is rejected until
        // stopScanBluetooth clears it.
        getBluetoothAdapter().getBluetoothLeScanner().startScan(scanCallback);
        setDiscovering(true);
    }

    /**
     * 停止搜索蓝牙
     */
    public void stopScanBluetooth(BtScanListener listener) {
        if ((getBluetoothAdapter() != null) && getBluetoothAdapter().getBluetoothLeScanner() != null) {
            DebugLog.d(TAG, "stopScanBluetooth() start");
            getBluetoothAdapter().getBluetoothLeScanner().stopScan(listener);
            listener.clear();
            setDiscovering(false);
        }
    }

    /**
     * 连接蓝牙设备
     */
    public void connectBluetooth(Context context, BluetoothDevice device, Handler handler) {
        DebugLog.d(TAG, "connectBluetooth(2) start");
        // An open link is closed before the new one is made, so at most one gatt is kept at a
        // time.
        if (isConnectedBt()) {
            DebugLog.d(TAG, "connectBluetooth(2) isConnectedBt ");
            disconnectBluetooth();
        }
        mBtGattCallback.setHandler(handler);

        // Catches a gatt that is stored but not counted as connected, for example one whose device
        // has an empty address, and closes it too.
        if (mBluetoothGatt != null) {
            setBluetoothGatt(null);
        }

        BluetoothGatt bleGatt;
        DebugLog.d(TAG, "connectBluetooth(2) device.getType() = " + device.getType());
        // LE-only devices are forced onto the LE transport. Dual-mode or unknown types use the
        // default overload and let the system choose. autoConnect=false asks for a direct
        // connection attempt.
        if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
            DebugLog.d(TAG, "connectBluetooth(2) DEVICE_TYPE_LE");
            bleGatt = device.connectGatt(context, false, mBtGattCallback,
                    BluetoothDevice.TRANSPORT_LE);
        } else {
            bleGatt = device.connectGatt(context, false, mBtGattCallback);
        }
        // The new gatt is not stored here; mBluetoothGatt stays null until setBluetoothGatt is
        // called with a gatt.
        if (bleGatt != null) {
            //刷新gatt
            boolean ret = refreshDeviceGattServiceCache(bleGatt);
            DebugLog.d(TAG, "connectBluetooth(2) ret = " + ret);
        } else {
            DebugLog.d(TAG, "connectBluetooth(2) bleGatt is null");
        }
    }

    /**
     * 反射刷新Gatt服务缓存
     *
     * @return 是否刷新成功
     */
    private boolean refreshDeviceGattServiceCache(BluetoothGatt mBluetoothGatt) {
        // BluetoothGatt.refresh is a hidden method, so it is reached by reflection. A missing
        // method, a failed invoke or a null gatt all land in the catch block and give false.
        try {
            BluetoothGatt localBluetoothGatt = mBluetoothGatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
            return (Boolean) localMethod.invoke(localBluetoothGatt);
        } catch (Exception localException) {
            DebugLog.d(TAG, "refreshDeviceGattServiceCache() e = " + localException.getMessage());
        }
        return false;
    }

    /**
     * 断开蓝牙
     */
    public boolean disconnectBluetooth() {
        DebugLog.d(TAG, "disconnectBluetooth() start");
        // mBtGattCallback is final and set in the constructor, so in practice the result depends
        // only on whether a gatt is stored.
        if (mBtGattCallback != null && mBluetoothGatt != null) {
            //gatt为null，表示断开
            DebugLog.d(TAG, "disconnectBluetooth() true");
            setBluetoothGatt(null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The thread whose add leaves one item in the queue drains it. Each item costs a 500 ms sleep
     * before its write, so queuing three commands blocks that thread for about 1.5 s. Threads that
     * see more than one item only enqueue and return, leaving the send to the draining thread.
     */
    private void doBleOperation(BleOperation bleOperation) {
        //notify打开情况
        if (3 == bleOperation.getOperationType()) {
            //打开情况，直接执行
            DebugLog.i(TAG, "doBleOperation() notifyOrder start");
            notifyOrder(bleOperation);
        } else {
            DebugLog.i(TAG, "doBleOperation() enter, add");
            mTask.add(bleOperation);
            if (mTask.size() > 1) {
                DebugLog.i(TAG, "doBleOperation() mTask size = " + mTask.size());
                return;
            }
            synchronized (mTask) {
                while (!mTask.isEmpty()) {
                    DebugLog.i(TAG, "doBleOperation() start while");
                    try {
                        DebugLog.i(TAG, "doBleOperation() start sleep");
                        // An interrupt is only printed; the loop goes on and still sends the next
                        // operation.
                        TimeUnit.MILLISECONDS.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    BleOperation okBleOperation = mTask.poll();
                    if (okBleOperation != null) {
                        DebugLog.i(TAG, "doBleOperation() start send");
                        startSendMessage(okBleOperation);
                    } else {
                        DebugLog.i(TAG, "doBleOperation() task is null, size = " + mTask.size());
                        break;
                    }
                }
            }
        }
    }

    /**
     * 开启Notify
     */
    private void notifyOrder(BleOperation okBleOperation) {
        // Each lookup returns early with only a log line, so a missing service or characteristic
        // leaves notifications unchanged and reports nothing to the caller.
        if (mBluetoothGatt == null) {
            DebugLog.d(TAG, "notifyOrder() mBluetoothGatt is null");
            return;
        }
        if (mBluetoothGatt.getService(okBleOperation.getServiceUUID()) == null) {
            DebugLog.d(TAG, "notifyOrder() BluetoothGattService is null");
            return;
        }

        BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(okBleOperation.getServiceUUID()).getCharacteristic(okBleOperation.getCharUUID());
        if (characteristic == null) {
            DebugLog.d(TAG, "notifyOrder() characteristic is null");
            return;
        }
        // A characteristic that can neither notify nor indicate is only logged, and the method
        // still tries to change its notification state.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0 &&
                (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == 0) {
            DebugLog.i(TAG, "notifyOrder() setNotificationOrIndication failed, characteristic has no notification or indication function");
        }
        DebugLog.d(TAG, "notifyOrder() okBleOperation.isNotify() = " + okBleOperation.isNotify());
        // This only changes local delivery of updates. The peripheral starts sending them once the
        // descriptor below is written.
        boolean b = mBluetoothGatt.setCharacteristicNotification(characteristic, okBleOperation.isNotify());
        DebugLog.i(TAG, "notifyOrder() b = " + b);
        boolean success = false;
        if (b) {
            // This is the standard Client Characteristic Configuration descriptor, whose value
            // turns notifications or indications on or off at the peripheral.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                // When both properties are present, notification is chosen over indication.
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    boolean tmp = descriptor.setValue(okBleOperation.isNotify() ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    DebugLog.i(TAG, "notifyOrder() tmp = " + tmp);
                } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                    boolean tmp2 = descriptor.setValue(okBleOperation.isNotify() ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    DebugLog.i(TAG, "notifyOrder() tmp2 = " + tmp2);
                }
                success = mBluetoothGatt.writeDescriptor(descriptor);
                DebugLog.i(TAG, "notifyOrder() success = " + success);
            }
        }
    }

    /**
     * i stops before Byte.MAX_VALUE because incrementing 127 would wrap to -128 and never end the
     * loop. That gives 255 frames from -128 to 126, about 127.5 s of 500 ms delays on the draining
     * thread.
     */
    public void testAllCommand() {
        for (byte i = Byte.MIN_VALUE; i < Byte.MAX_VALUE; i++) {
            doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0x04, new byte[]{i}));
        }
    }

    /**
     * 询问手刷是否支持某个Command
     */
    public void supportResult(byte param) {
        final int support;
        if (BleCommand.isSupportCommand(param)) {
            support = 0x01;
        } else {
            support = 0x00;
        }
        doBleOperation(BtCommandManager.getInstance().encodeWriteCommand((byte) 0x04, new byte[]{param, (byte) support}));
    }

    /**
     * 发送数据
     */
    private void sendBroadcast(byte[] data) {
        // Carries the outgoing frame as a hex string in extra "data" under action "write", sent
        // just before the type 2 GATT write.
        Intent intent = new Intent();
        intent.setAction("write");
        intent.putExtra("data", BinaryUtils.bytes2HexString(data));
        AppHolder.getAppContext().sendBroadcast(intent);
    }

    /**
     * Type 2 is broadcast and then written. Type 1 is handed to sendMessage, which writes only for
     * type 2. Any other type is dropped without a log.
     */
    private void startSendMessage(BleOperation okBleOperation) {
        if (okBleOperation == null) {
            DebugLog.i(TAG, "startSendMessage() okBleOperation is null");
            return;
        }
        switch (okBleOperation.getOperationType()) {
            case 2:
                sendBroadcast(okBleOperation.getBytes());
                sendMessage(2, okBleOperation.getBytes());
                break;
            case 1:
                sendMessage(1, okBleOperation.getBytes());
                break;
            default:
        }
    }

    private void sendMessage(int characteristicType, byte[] bytes) {
        if (mBluetoothGatt == null) {
            DebugLog.d(TAG, "sendMessage() mBluetoothGatt is null");
            return;
        }
        DebugLog.d(TAG, "sendMessage() type = " + characteristicType);
        boolean success;
        // Writes only when service fee0 and the characteristic named by
        // BleCommand.SMILE_CHARACTER_UUID both exist; otherwise the frame is dropped without a
        // log.
        if (characteristicType == 2) {
            BluetoothGattService fee0 = mBluetoothGatt.getService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"));
            if (fee0 != null) {
                BluetoothGattCharacteristic characteristic = fee0.getCharacteristic(UUID.fromString(BleCommand.SMILE_CHARACTER_UUID));
                if (characteristic != null) {
                    characteristic.setValue(bytes);
                    success = mBluetoothGatt.writeCharacteristic(characteristic);
                    DebugLog.d(TAG, "sendMessage() writeCharacteristic, success = " + success);
                }
            }
        }
    }

    /**
     * Sets the handler first so any reply to the notify change reaches it, then sends an operation
     * built by encodeNotifyCommand through doBleOperation.
     */
    public void startNotify(boolean isNotify, Handler handler) {
        mBtGattCallback.setHandler(handler);
        doBleOperation(BtCommandManager.getInstance().encodeNotifyCommand(isNotify));
    }
}
