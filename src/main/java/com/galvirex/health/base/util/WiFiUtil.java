package com.galvirex.health.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

/**
 * Wi-Fi state and joining a device's access point through WifiManager.
 */
@SuppressWarnings("deprecation")
public class WiFiUtil {

    private static final String TAG = "WiFiUtil";

    /**
     * Security types for addWiFiNetwork.
     */
    public static final int TYPE_NO_PASSWORD = 1;
    public static final int TYPE_WEP = 2;
    public static final int TYPE_WPA = 3;

    /**
     * The connection is checked every half second, for at most 15 seconds.
     */
    private static final long CHECK_INTERVAL = 500L;
    private static final int CHECK_TIMES = 30;

    private static volatile WiFiUtil sInstance;
    private final WifiManager mWifiManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The result of joining a network, delivered on the main thread. On success message is the
     * BSSID joined, otherwise the reason.
     */
    public interface OnConnectCallback {
        void onResult(boolean isSuccess, String message);
    }

    private WiFiUtil(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WiFiUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WiFiUtil.class) {
                if (sInstance == null) {
                    sInstance = new WiFiUtil(context);
                }
            }
        }
        return sInstance;
    }

    public WifiManager getmWifiManager() {
        return mWifiManager;
    }

    public WifiInfo getWifiInfo() {
        return mWifiManager.getConnectionInfo();
    }

    public WifiInfo getCurrentWifiInfo() {
        return getWifiInfo();
    }

    /**
     * BSSID of the network joined now, or null when there is none.
     */
    public String getBSSID() {
        WifiInfo info = getWifiInfo();
        return info == null ? null : info.getBSSID();
    }

    /**
     * Id of the network joined now, -1 when there is none.
     */
    public int getNetworkId() {
        WifiInfo info = getWifiInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    /**
     * Since Android 10 an app may not switch Wi-Fi on itself, so the system's Wi-Fi panel is
     * opened for the user; before that Wi-Fi is switched on directly.
     */
    public void openWifi(Context context) {
        if (mWifiManager.isWifiEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Leaves the network and keeps the system from joining it again by itself.
     */
    public void disconnectWiFiNetWork(int netId) {
        DebugLog.d(TAG, "disconnectWiFiNetWork() netId = " + netId);
        mWifiManager.disableNetwork(netId);
        mWifiManager.disconnect();
    }

    /**
     * Strips the double quotes WifiInfo puts around an SSID: "\"KH-2313\"" gives "KH-2313".
     */
    public static String getSsidNoMark(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Adds the network (or reuses its saved configuration), asks the system to join it and waits
     * until the connection shows that BSSID, or that SSID when bssid is empty.
     *
     * @param type TYPE_NO_PASSWORD, TYPE_WEP or TYPE_WPA
     */
    public void addWiFiNetwork(Context context, String ssid, String bssid, String password, int type,
                               OnConnectCallback callback) {
        DebugLog.d(TAG, "addWiFiNetwork() ssid = " + ssid + ", bssid = " + bssid);
        int netId = mWifiManager.addNetwork(createWifiConfig(ssid, bssid, password, type));
        if (netId == -1) {
            WifiConfiguration saved = findConfiguredNetwork(ssid);
            if (saved != null) {
                netId = saved.networkId;
            }
        }
        if (netId == -1 || !mWifiManager.enableNetwork(netId, true)) {
            DebugLog.e(TAG, "addWiFiNetwork() cannot add or enable netId = " + netId);
            mMainHandler.post(() -> callback.onResult(false, "add network failed"));
            return;
        }
        mWifiManager.reconnect();
        checkConnected(ssid, bssid, callback, CHECK_TIMES);
    }

    private void checkConnected(String ssid, String bssid, OnConnectCallback callback, int timesLeft) {
        mMainHandler.postDelayed(() -> {
            WifiInfo info = getWifiInfo();
            if (info != null && info.getNetworkId() != -1 && isTarget(info, ssid, bssid)) {
                DebugLog.d(TAG, "checkConnected() joined " + info.getBSSID());
                callback.onResult(true, info.getBSSID());
            } else if (timesLeft > 1) {
                checkConnected(ssid, bssid, callback, timesLeft - 1);
            } else {
                DebugLog.e(TAG, "checkConnected() timeout, ssid = " + ssid);
                callback.onResult(false, "connect timeout");
            }
        }, CHECK_INTERVAL);
    }

    private boolean isTarget(WifiInfo info, String ssid, String bssid) {
        if (!TextUtils.isEmpty(bssid)) {
            return bssid.equalsIgnoreCase(info.getBSSID());
        }
        return TextUtils.equals(ssid, getSsidNoMark(info.getSSID()));
    }

    private WifiConfiguration findConfiguredNetwork(String ssid) {
        List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration config : list) {
                if (TextUtils.equals(config.SSID, "\"" + ssid + "\"")) {
                    return config;
                }
            }
        }
        return null;
    }

    private WifiConfiguration createWifiConfig(String ssid, String bssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (!TextUtils.isEmpty(bssid)) {
            config.BSSID = bssid;
        }
        if (type == TYPE_NO_PASSWORD) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TYPE_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }
}
