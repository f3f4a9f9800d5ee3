package com.evtarix.health.wifisdk;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.evtarix.health.wifisdk.UdpProtocol.StatusInfo;
import com.evtarix.health.wifisdk.UdpProtocol.UdpControllerManager;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;

/**
 * Light, EMS and status control of the Wi-Fi camera. It speaks UdpControllerManager's frames over
 * that class's socket and hands the device's answers on through UdpCallback: the camera light reply
 * as onLightStatusReceived, the C0 status report as battery and device status.
 */
public class UdpLightController {
    private static final String TAG = "UdpLightController";

    private final UdpControllerManager mManager = new UdpControllerManager();

    public interface UdpCallback {
        void onLightStatusReceived(byte lightStatus);

        void onBatteryStatusReceived(byte battery);

        /**
         * wifiSignal is the RSSI (dBm) of the phone's link to the device's access point.
         */
        void onDeviceStatusReceived(byte battery, byte lightStatus, int wifiSignal);

        default void onDeviceStatusReceived(byte ems, byte light) {
        }

        void onPhotoCommandReceived();
    }

    /**
     * Where the device is: its address (replies from any other address are dropped) and the port
     * commands go to. Both are shared by every controller.
     */
    public static void setDeviceIp(String deviceIp) {
        UdpControllerManager.setDeviceIp(deviceIp);
    }

    public static void setDevicePort(int devicePort) {
        UdpControllerManager.setDevicePort(devicePort);
    }

    /**
     * Asks for the camera light; the answer comes in onLightStatusReceived.
     */
    public void getLightStatus() {
        mManager.getStatus(UdpControllerManager.A0_LIST.CMD_GET_CAMERA_LIGHT);
    }

    /**
     * Asks for the C0 status report; the answer comes in onBatteryStatusReceived and both
     * onDeviceStatusReceived.
     */
    public void getDeviceStatus() {
        mManager.getDeviceStatus();
    }

    /**
     * The camera light: 1 white, 2 purple.
     */
    public void setLightStatus(byte status) {
        mManager.setCameraLightStatus(status);
    }

    /**
     * The light-therapy effect.
     */
    public void setLightEffectStatus(byte status) {
        mManager.setLightStatus(status);
    }

    public void setEmsStatus(byte status) {
        mManager.setEmsStatus(status);
    }

    /**
     * The callback runs on the listener thread.
     */
    public void startListening(UdpCallback callback) {
        mManager.startListening(new UdpControllerManager.UdpCallback() {
            @Override
            public void onCameraLightStatusReceived(byte t) {
                callback.onLightStatusReceived(t);
            }

            @Override
            public void onLightStatusReceived(byte t) {
                DebugLog.d(TAG, "onLightStatusReceived() light effect = " + t);
            }

            @Override
            public void onShutdownStatusReceived() {
                DebugLog.d(TAG, "onShutdownStatusReceived()");
            }

            @Override
            public void onPhotoCommandReceived() {
                callback.onPhotoCommandReceived();
            }

            @Override
            public void onDeviceStatusReceived(StatusInfo statusInfo) {
                callback.onBatteryStatusReceived(statusInfo.battery);
                callback.onDeviceStatusReceived(statusInfo.emsMode, statusInfo.cameraLight);
                callback.onDeviceStatusReceived(statusInfo.battery, statusInfo.cameraLight, getWifiSignal());
            }
        });
    }

    public void stopListening() {
        mManager.stopListening();
    }

    private static int getWifiSignal() {
        WifiManager wifiManager = (WifiManager) AppHolder.getAppContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getRssi();
    }
}
