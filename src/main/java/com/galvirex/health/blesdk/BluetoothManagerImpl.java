/*
 * Implements IBluetoothManager by forwarding to GalvirexBtService. Most calls build an intent with
 * an action string and extras and start the service. Connect calls and exclusion updates use the
 * bound service object directly, sendBtMessage goes through the AIDL view of the same binder, and
 * status queries read the BtDeviceManager singleton instead. init must run first because nearly
 * every method uses the stored context. A callback registered before the binding completes is kept
 * weakly and handed to the service in onServiceConnected.
 */
package com.galvirex.health.blesdk;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.permissions.RxPermissions;
import com.galvirex.health.base.IBtMessageAidl;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.manager.BtDeviceManager;
import com.galvirex.health.blesdk.service.GalvirexBtService;
import com.galvirex.health.blesdk.utils.BtSpUtil;
import com.galvirex.health.router.common.IBluetoothManager;
import com.galvirex.health.router.common.IBtResultCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Registered under this router path; callers reach it through IBluetoothManager. Most commands
 * become intents with an action for GalvirexBtService; a few call the bound service directly.
 */
@Route(path = "/bleSdk/manager")
public class BluetoothManagerImpl implements IBluetoothManager {
    private static final String TAG = "BluetoothManagerImpl";
    private Context mContext;
    /**
     * AIDL view of the service binder, used only by sendBtMessage.
     */
    private IBtMessageAidl mBtMessageAidl;
    private GalvirexBtService mService;
    /**
     * Weak so the manager does not keep the caller alive; it is held so a callback registered
     * before the service connects can be handed over once the connection arrives.
     */
    private WeakReference<IBtResultCallback> mCallbackRef;
    /**
     * True only after bindService has returned true and until unbindService runs, so unbinding is
     * not attempted for a failed bind.
     */
    private boolean mBound;
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            DebugLog.i(TAG, "onServiceConnected() componentName = " + componentName.getClassName());
            mBtMessageAidl = IBtMessageAidl.Stub.asInterface(iBinder);
            // The same binder is cast to the service's local binder class to reach the service
            // object directly, which requires the service to run in this process.
            GalvirexBtService.BtMessageBinder binder = (GalvirexBtService.BtMessageBinder) iBinder;
            mService = binder.getService();
            // Registration happens here only when registerCallback ran before the connection
            // existed; the callback itself may already have been collected, in which case null is
            // passed on.
            if (mService != null && mCallbackRef != null) {
                DebugLog.i(TAG, "onServiceConnected() set callback");
                mService.registerBtCallback(mCallbackRef.get());
                setNotifySwitch(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            DebugLog.e(TAG, "onServiceDisconnected()");
            // With the service gone, connect and exclusion calls become no-ops until a new
            // connection arrives.
            mService = null;
        }
    };


    @Override
    public void init(Context context) {
        DebugLog.d(TAG, "init()");
        this.mContext = context;
        bindBtService();
    }

    @Override
    public void bindBtService() {
        if (mContext != null) {
            DebugLog.d(TAG, "bindBtService()");
            Intent intent = new Intent(mContext, GalvirexBtService.class);
            // Starting the service as well as binding keeps it running after unbindService,
            // because a started service does not stop when its last client unbinds.
            commonStart(mContext, intent);
            if (mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
                mBound = true;
            }
        }
    }


    @Override
    public void setUserId(long userId) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_set_user_id");
        intent.putExtra("extra_set_user_id", userId);
        commonStart(mContext, intent);
    }

    @Override
    public void clean() {
        DebugLog.d(TAG, "clean()");
        // The disconnect command is sent before the stored device data is wiped.
        disconnectBle();
        BtSpUtil.clearSp();
    }

    @Override
    public void unbindService() {
        DebugLog.d(TAG, "unbindService()");
        // Unbinding is skipped when no binding was successfully requested.
        if (mBound) {
            DebugLog.d(TAG, "unregisterCallback() unbind Service");
            mContext.unbindService(mServiceConnection);
            mBound = false;
        }
        // Cleared even when no binding exists, so a later registerCallback triggers a fresh bind.
        mService = null;
        mCallbackRef = null;
    }

    @Override
    public void exitUI() {
        DebugLog.d(TAG, "exitUI()");
        // Scanning is stopped while the service connection and context are still in place.
        stopScan();
        unbindService();
    }

    @Override
    public void registerCallback(IBtResultCallback callback) {
        DebugLog.d(TAG, "registerCallback()");
        // Replaces any earlier callback. If the service is not connected yet, binding is started
        // and onServiceConnected registers this callback.
        mCallbackRef = new WeakReference<>(callback);
        if (mService != null) {
            DebugLog.i(TAG, "registerCallback() set callback");
            mService.registerBtCallback(callback);
        } else {
            bindBtService();
        }
    }

    @Override
    public void unregisterCallback(IBtResultCallback callback) {
        DebugLog.d(TAG, "unRegisterBtCallback()");
        // Without a bound service nothing is unregistered on the service side.
        if (mCallbackRef != null && mCallbackRef.get() == callback) {
            mCallbackRef = null;
        }
        if (mService != null) {
            WeakReference<IBtResultCallback> callbackRef;
            // A null callback is not passed on to the service.
            if (callback != null) {
                callbackRef = new WeakReference<>(callback);
                mService.unregisterBtCallback(callbackRef.get());
            }
        }
    }

    @Override
    public void startListScan() {
        // On Android 12 and later the call returns silently without BLUETOOTH_CONNECT; the caller
        // gets no error. The scan, connect and disconnect methods below follow the same rule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_start_scan");
        // This flag is the only difference from the plain startScan command.
        intent.putExtra("extra_is_scan_list", true);
        commonStart(mContext, intent);
    }


    @Override
    public void startScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startBtService(mContext, "action_start_scan");
    }

    @Override
    public void startScan(String deviceName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_start_scan");
        // The device name is sent under the extra key extra_appoint_address.
        intent.putExtra("extra_appoint_address", deviceName);
        commonStart(mContext, intent);
    }

    @Override
    public void stopScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startBtService(mContext, "action_stop_scan");
    }

    @Override
    public void connectBle(BleData bleData) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Without a bound service the request is dropped and nothing is saved; otherwise the
        // address and name are persisted before the connect starts.
        if (mService != null) {
            BtSpUtil.saveAddressAndName(bleData.getAddress(), bleData.getName());
            mService.connectBle(bleData);
        }
    }

    @Override
    public void connectBle(BleData bleData, boolean offLine) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mService != null) {
            BtSpUtil.saveAddressAndName(bleData.getAddress(), bleData.getName());
            mService.connectBle(bleData, offLine);
        }
    }

    @Override
    public void autoConnect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startBtService(mContext, "action_auto_connect");
    }

    @Override
    public void disconnectBle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startBtService(mContext, "action_disconnect_ble");
    }

    @Override
    public boolean isDiscovering() {
        // Reports true both while scanning and while a connection attempt is in progress.
        return BtDeviceManager.getInstance().isDiscovering() || BtDeviceManager.getInstance().isConnecting();
    }

    @Override
    public boolean isConnectedBle() {
        // Connection is judged only by whether a GATT object exists.
        return BtDeviceManager.getInstance().getBluetoothGatt() != null;
    }

    @Override
    public boolean isSupportBle() {
        return BtDeviceManager.getInstance().isSupportBle();
    }

    @Override
    public boolean isEnabledBluetooth() {
        return BtDeviceManager.getInstance().isEnabledBluetooth();
    }

    @Override
    public void enableBluetooth(Activity activity) {
        openBle(activity);
    }

    @Override
    public void disableBluetooth() {
        BtDeviceManager.getInstance().disableBluetooth();
    }

    @Override
    public void setTimeToDevice() {
        startBtService(mContext, "action_time_device");
    }

    @Override
    public void changeChannel(boolean is2Chanel) {

    }

    @Override
    public void getFirmwareInfo() {
        startBtService(mContext, "action_firmware_info");
    }

    @Override
    public void querySetGroup() {
        startBtService(mContext, "action_query_set_group");
    }

    @Override
    public String getCurrentBleName() {
        return BtDeviceManager.getInstance().getCurrentBleName();
    }

    @Override
    public String getCurrentBleAddress() {
        return BtDeviceManager.getInstance().getCurrentBleAddress();
    }

    @Override
    public BluetoothDevice getCurrentBluetoothDevice() {
        return BtDeviceManager.getInstance().getBluetoothGatt().getDevice();
    }

    @Override
    public void sceneMode(int defaultProgram, int lightProgram, int emsProgram, int pumpProgram, int vhProgram) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_scene_mode");
        intent.putExtra("extra_s_p_default", defaultProgram);
        intent.putExtra("extra_s_p_light", lightProgram);
        intent.putExtra("extra_s_p_ems", emsProgram);
        intent.putExtra("extra_s_p_pump", pumpProgram);
        intent.putExtra("extra_s_p_vibration_heat", vhProgram);
        commonStart(mContext, intent);
    }

    @Override
    public void singleSetting(int param, int value) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("single_setting");
        intent.putExtra("general_param", param);
        intent.putExtra("general_value", value);
        commonStart(mContext, intent);
    }

    @Override
    public void getToothbrushState() {
        startBtService(mContext, "action_toothbrush_state");
    }


    @Override
    public void isToothBrush(boolean isBrush) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_is_brush_tooth");
        intent.putExtra("extra_is_brush", isBrush);
        commonStart(mContext, intent);
    }


    @Override
    public void getToothbrushHistory() {
        startBtService(mContext, "action_toothbrush_history");
    }

    @Override
    public void testAllCmd() {
        startBtService(mContext, "action_test_all_command");
    }

    @Override
    public void sendBtMessage(byte cmd, byte[] playLoad) {
        if (mBtMessageAidl != null) {
            try {
                mBtMessageAidl.sendBtMessage(cmd, playLoad);
            } catch (RemoteException e) {
                DebugLog.d(TAG, "sendBtMessage() e = " + e.getMessage());
            }
        }
    }

    @Override
    public void setWifiPassword(String wifiPwd) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_set_wifi_pwd");
        intent.putExtra("extra_wifi_pwd", wifiPwd);
        commonStart(mContext, intent);
    }

    @Override
    public void setWifiMac(String wifiMac) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_set_wifi_mac");
        intent.putExtra("extra_wifi_mac", wifiMac);
        commonStart(mContext, intent);
    }


    @Override
    public void setExcludeMacAddress(String excludeMac) {
        DebugLog.d(TAG, "setExcludeMacAddress() macAddress = " + excludeMac);
        // Saved first so the exclusion is kept even when no service is bound to receive it.
        BtSpUtil.saveExcludeMacAddress(excludeMac);
        if (mService != null) {
            mService.setExcludeMacAddress(excludeMac);
        }
    }

    @Override
    public void setFilterDeviceName(String... names) {
        DebugLog.d(TAG, "setFilterDeviceName() deviceName = " + Arrays.toString(names));
        // Only persisted here; unlike setExcludeMacAddress, the running service is not contacted.
        BtSpUtil.saveFilterDeviceName(names);
    }

    @Override
    public void refreshFilterDeviceName() {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_filter_device_name");
        commonStart(mContext, intent);
    }

    @Override
    public void setNotifySwitch(boolean isOn) {
        Intent intent = new Intent(mContext, GalvirexBtService.class);
        intent.setAction("action_notify_state");
        // onServiceConnected calls this with true once a pending callback has been registered.
        intent.putExtra("extra_notify", isOn);
        commonStart(mContext, intent);
    }

    private void commonStart(Context context, Intent intent) {
        // From Android O the service must be started in the foreground form, which also obliges
        // the service to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void openBle(Activity activity) {
        // On Android 12 and later both Bluetooth permissions are requested first, and the enable
        // prompt appears only if they are granted; its result reaches the activity under request
        // code 10001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN).subscribe(granted -> {
                if (granted) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    activity.startActivityForResult(enableBtIntent, 10001);
                }
            });
        } else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, 10001);
        }
    }


    private void startBtService(Context context, String action) {
        // Commands are dropped when init has not stored a context.
        if (context != null) {
            Intent intent = new Intent(context, GalvirexBtService.class);
            intent.setAction(action);
            commonStart(mContext, intent);
        }
    }

}
