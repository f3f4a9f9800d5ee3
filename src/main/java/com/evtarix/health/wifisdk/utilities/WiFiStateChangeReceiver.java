package com.evtarix.health.wifisdk.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;

/**
 * Hears the phone joining or leaving a Wi-Fi network and has the home device list rebuilt, so a
 * Wi-Fi device shows as connected only while the phone is on its access point.
 */
public class WiFiStateChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "WiFiStateChangeReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo == null) {
            return;
        }
        NetworkInfo.State state = networkInfo.getState();
        DebugLog.d(TAG, "onReceive() state = " + state);
        // The steps in between (connecting, obtaining an address) change nothing on the list.
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.DISCONNECTED) {
            EventRouter.postRefreshMainDevicesList();
        }
    }
}
