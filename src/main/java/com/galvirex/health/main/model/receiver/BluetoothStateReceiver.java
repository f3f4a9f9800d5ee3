/*
 * Turns system Bluetooth broadcasts into app events. When the ACL link to the device whose MAC
 * address is cached drops, it asks for the main device list to refresh and posts a disconnect.
 * When the adapter switches off, it posts a Bluetooth-off refresh, then history, disconnect and
 * device-list events. Every ACL disconnect that carries an address also sets the shared static
 * HomeViewModel.isFirstReceiveNotify flag. ACL connects and other adapter states cause no work.
 */
package com.galvirex.health.main.model.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.main.vm.HomeViewModel;

/**
 * 蓝牙连接状态广播
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    private static final String TAG = "BluetoothStateReceive";
    private static final int RECONNECT_DELAY_TIME = 20000;
    public BluetoothStateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.d(TAG, "onReceive() action = " + action);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        switch (action) {
            case BluetoothDevice.ACTION_ACL_CONNECTED:
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // A disconnect without a device or address cannot be matched to the cached device,
                // so it returns before the shared flag is touched.
                if (device == null || TextUtils.isEmpty(device.getAddress())) {
                    return;
                }
                DebugLog.d(TAG, "onReceive() bt device name: " + device.getAddress() + " DISCONNECTED");
                final String lastDevice = SPUtils.getCacheMacAddress();
                // Set for any disconnected device with an address, not only the cached one.
                HomeViewModel.isFirstReceiveNotify = true;
                DebugLog.d(TAG, "onReceive() lastDevice = " + lastDevice);
                // Matching is exact, case-sensitive string equality against the cached MAC. If
                // nothing is cached, nothing matches and no events are posted.
                if (device.getAddress().equals(lastDevice)) {
                    EventRouter.postRefreshMainDevicesList();
                    EventRouter.postBleDisconnect();
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing extra reads as 0, which matches no handled state and falls to default.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                DebugLog.d(TAG, "onReceive() blueState = " + blueState);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        // On STATE_OFF the four events are posted in this fixed order: Bluetooth
                        // off, history, disconnect, then device list.
                        EventRouter.postRefreshBle(false);
                        EventRouter.postAllHistory();
                        EventRouter.postBleDisconnect();
                        EventRouter.postOwnerLittleUList();
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }
}
