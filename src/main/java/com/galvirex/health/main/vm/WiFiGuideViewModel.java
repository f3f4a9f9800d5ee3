/*
 * Drives Wi-Fi device discovery and connection. startScan checks location permission and GPS,
 * startWiFiScan asks WifiManager for a scan with a six-second throttle, and showPop lists the
 * results in a bottom popup. A tap on an item connects through WiFiUtil and posts the outcome to
 * WifiConnectLiveData. init must run before showPop, since the popup is built there, and
 * lastScanTime is state shared by all scans of one instance.
 */
package com.galvirex.health.main.vm;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.WiFiGuideVO;
import com.galvirex.health.main.util.DialogUtils;
import com.galvirex.health.main.util.LocationUtils;
import com.galvirex.health.main.view.pop.WiFiScanBlePop;

import java.util.List;

public class WiFiGuideViewModel extends BaseViewModel {
    public WiFiGuideVO wiFiGuideVO = WiFiGuideVO.builder().build();
    public MutableLiveData<Boolean> WifiConnectLiveData = new MutableLiveData<>();
    /**
     * Created by init and tied to popContext; a different context rebuilds it with a new callback.
     */
    WiFiScanBlePop scanPop;
    private Context popContext;
    /**
     * Set true at the start of every startWiFiScan call, even when Wi-Fi is off or the scan is
     * throttled, and reset to false when the user picks a network.
     */
    public boolean isReceive = false;

    // 防止过于频繁扫描，所以在搜索上增加频率限制
    private long lastScanTime = 0;//记录上次扫描时间
    /**
     * The window is inclusive: with lastScanTime 10000, a call at 16000 (difference 6000) is
     * rejected and one at 16001 proceeds.
     */
    private static final long MIN_SCAN_INTERVAL = 6000;//6秒，单位毫秒


    /**
     * Builds the popup once per context; later calls with the same context keep the popup and its callback.
     */
    public void init(Context context) {
        if (scanPop == null || popContext != context) {
            popContext = context;
            scanPop = WiFiScanBlePop.newInstance(context);
            scanPop.setCallback(new WiFiScanBlePop.ICallback() {
                @Override
                public void onClick(ScanResult scanResult) {
                    // 处理 Item 点击事件
                    isReceive = false;
                    ToastUtils.showNormal(ResourceUtils.getString(R.string.ble_guide_connecting));
                    Log.d(TAG, "Item clicked: " + scanResult.SSID);
                    WiFiUtil instance = WiFiUtil.getInstance(context);
                    // 连接网络
                    instance.addWiFiNetwork(context, scanResult.SSID, scanResult.BSSID, "12345678", 3, (success, message) -> {
                        if (success) {
                            WifiConnectLiveData.postValue(true);
                        } else {
                            ToastUtils.showError(context.getString(R.string.toast_connect_error));
                            WifiConnectLiveData.postValue(false);
                        }
                    });
                }
            }).setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }


    public void showPop(View view, List<ScanResult> list) {
        // Does nothing if init was never called.
        if (scanPop != null) {
            scanPop.setNewData(list);
            scanPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    public void startScan(View view) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) view.getContext());
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // With permission already held, a disabled location service stops the scan and prompts
            // the user to switch it on.
            if (!LocationUtils.isGpsEnabled()) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_switch_location));
                return;
            }
            DebugLog.d(TAG, "startScan() ");
            startWiFiScan(view.getContext());
        } else {
            DialogUtils.showDialog(view.getContext(),view.getContext().getString(R.string.wifi_permission_location), new DialogUtils.DialogListener() {
                @Override
                public void onConfirm() {
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                // Check GPS after the permission request
                                if (!LocationUtils.isGpsEnabled()) {
                                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_switch_location));
                                    return;
                                }

                                if (granted) { // 这里单独处理定位权限
                                    startWiFiScan(view.getContext());
                                } else {
                                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_permission_location));
                                }
                            });
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    public void startWiFiScan(Context context) {
        WifiManager wifiManager = (WifiManager) AppHolder.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Set before the Wi-Fi and throttle checks, so it stays true even when no scan is started.
        isReceive = true;
        // If Wi-Fi is off, WiFiUtil is asked to turn it on and this call returns without scanning
        // or touching lastScanTime; the user must start the scan again.
        if (!wifiManager.isWifiEnabled()) {
            DebugLog.d(TAG, "WiFi is disabled");
            // 提示用户打开 Wi-Fi
            WiFiUtil.getInstance(context).openWifi(context);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Zero means no successful scan yet, so the first call always passes this check.
        if (lastScanTime != 0 && (currentTime - lastScanTime) <= MIN_SCAN_INTERVAL) {
            DebugLog.d(TAG, "WiFi scan too frequent, skipped");
            ToastUtils.showError(ResourceUtils.getString(R.string.toast_re_operate));
            return;
        }

        boolean scanStarted = wifiManager.startScan();
        DebugLog.d(TAG, "WiFi scan started: " + scanStarted);

        // Only an accepted scan starts the throttle window, so a refused startScan can be retried
        // at once; both branches show the same searching toast.
        if (scanStarted) {
            lastScanTime = currentTime;
            ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_searching), true);
        } else {
            DebugLog.d(TAG, "Failed to start WiFi scan");
            ToastUtils.waitShow(ResourceUtils.getString(R.string.toast_searching), true);
        }
    }



}
