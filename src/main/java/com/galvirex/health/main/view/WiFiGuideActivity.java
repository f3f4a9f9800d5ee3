/*
 * Screen that guides the user through joining a device's WiFi hotspot for the device type passed
 * in the launch intent. initView reads the type and sets the title, logo, guide video and
 * instruction link, and observes the view model's connection result. initData registers a receiver
 * for WiFi scan results. The receiver filters SSIDs by the current type and hands matches to the
 * view model's popup. A successful connection routes to the matching product screen and finishes.
 * The receiver registered in initData is unregistered in onDestroy, and the video player follows
 * onPause, onResume and onDestroy.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evtarix.health.wifisdk.utilities.SystemValue;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityWifiGuideBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.vm.WiFiGuideViewModel;

import java.util.ArrayList;
import java.util.List;

public class WiFiGuideActivity extends BaseMvvmActivity<WiFiGuideViewModel, ActivityWifiGuideBinding> {

    /**
     * Taken from the application context in initView; the scan receiver reads results from it, so
     * it must be set before a scan broadcast arrives.
     */
    WifiManager wifiManager;

    // 接收WiFi扫描结果，按设备类型过滤出对应设备的热点
    public BroadcastReceiver mReceiverWiFi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without fine location permission the broadcast is ignored silently: nothing is
            // filtered, no toast is dismissed and no popup is shown.
            if (ContextCompat.checkSelfPermission(WiFiGuideActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "onReceive ()  =no Permission--> Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            String action = intent.getAction();// 获取要执行的动作
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                List<ScanResult> scanResults = wifiManager.getScanResults();// 得到扫描结果
                if (scanResults != null) {
                    List<ScanResult> filterList = new ArrayList<>();
                    // 循环打印列表
                    for (ScanResult scanResult : scanResults) {
                        String SSID = scanResult.SSID;
                        String BSSID = scanResult.BSSID; // 这里是mac地址
                        String capabilities = scanResult.capabilities;
                        Log.d(TAG, "ssid :" + SSID + " BSSID :" + BSSID + " capabilities :" + capabilities);
                        // The device type stored in wiFiGuideVO.mType picks which SSID names count
                        // as a match. A type none of the branches know leaves filterList empty, so
                        // the user sees the no-result toast.
                        if (getViewModel().wiFiGuideVO.mType.equals("KH-2313")) {
                            if (SystemValue.filterWifiByName(SSID, "KH-2313")) {
                                Log.d(TAG, "deviceinfo Search device SSID = " + scanResult.SSID + "==============");
                                filterList.add(scanResult);
                            }
                        } else if (getViewModel().wiFiGuideVO.mType.equals("KH-2306A")) {
                            // The KH-2306A type accepts any of four name patterns, so one scan can
                            // match hotspots of several variants.
                            if (SystemValue.filterWifiByName(SSID, "KH-2306")
                                    || SystemValue.filterWifiByName(SSID, "SY-230A")
                                    || SystemValue.filterWifiByName(SSID, "mriya-2306A")
                                    || SystemValue.filterWifiByName(SSID, "SY-230B")) {
                                Log.d(TAG, "deviceinfo Search device SSID = " + scanResult.SSID + "==============");
                                filterList.add(scanResult);
                            }
                        } else if (getViewModel().wiFiGuideVO.mType.equals("KH-2306C")) {
                            if (SystemValue.filterWifiByName(SSID, "KH-2306C")) {
                                Log.d(TAG, "deviceinfo Search device SSID = " + scanResult.SSID + "==============");
                                filterList.add(scanResult);
                            }
                        }
                    }
                    Log.d(TAG, "manager >>>>>>>>  filterList size: " + filterList.size());
                    // Runs for every scan result broadcast, whether or not the results are then
                    // shown.
                    ToastUtils.dismiss();
                    // Scan broadcasts can arrive while isReceive is false; they are logged and
                    // dropped, with no popup or error toast.
                    if (getViewModel().isReceive) {
                        DebugLog.d(TAG, "getViewModel().isReceive=true");
                        if (filterList.isEmpty()) {
                            ToastUtils.showError(getString(R.string.toast_search_noresult));
                        } else {
                            // Only matching hotspots reach the popup, anchored at the root view of
                            // this screen's layout.
                            getViewModel().showPop(getBinding().getRoot(), filterList);
                        }
                    } else {
                        DebugLog.d(TAG, "getViewModel().isReceive=false");
                    }
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_guide;
    }


    @Override
    protected void initData() {
        super.initData();
        getBinding().setLayoutViewModel(getViewModel());
        // The binding receives the view model before init is given this activity. The scan
        // receiver is registered last, so it is unregistered in onDestroy.
        getViewModel().init(this);

        this.registerReceiver(mReceiverWiFi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    @Override
    protected void initView() {
        // The launch intent must carry a Crital under the "crital" extra whose params hold the
        // device type under "type".
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");

        String type = (String) crital.getParams().get("type");
        // With an empty type, mType is not set from the intent and the title, logo and guide video
        // are left unchanged, so the video area is never made visible.
        if (!TextUtils.isEmpty(type)) {
            getViewModel().wiFiGuideVO.mType = type;
            getBinding().commonToolbar.setTitle(type);
            changeLogo(type);
            switchVideoPath(type);
        }

        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());

        // Connection results arrive from the view model. On success, the route is picked by mType.
        // On failure, the observer stays attached so a later attempt is still reported.
        getViewModel().WifiConnectLiveData.observe(this, isSuccess -> {
            if (isSuccess) {
                ToastUtils.showSuccess(getString(R.string.toast_connect_success));
                // The KH-2306A and KH-2313 types reset SystemValue.PREVIEW_ADDRESS to
                // DEFAULT_ADDRESS before routing. KH-2306C routes without touching it.
                if (getViewModel().wiFiGuideVO.mType.equals("KH-2306A")) {
                    SystemValue.PREVIEW_ADDRESS = SystemValue.DEFAULT_ADDRESS;
                    IntentRouter.toWiFiProduct(this);
                }else if (getViewModel().wiFiGuideVO.mType.equals("KH-2313")) {
                    SystemValue.PREVIEW_ADDRESS = SystemValue.DEFAULT_ADDRESS;
                    IntentRouter.to2313WiFiProduct(this);
                }else if (getViewModel().wiFiGuideVO.mType.equals("KH-2306C")) {
                    IntentRouter.to2306CWiFiProduct(this);
                }
                // Removing the observers before finish keeps a later success value from starting a
                // second product screen.
                getViewModel().WifiConnectLiveData.removeObservers(this);
                finish();
            } else {
                ToastUtils.showError(getString(R.string.toast_connect_error));
            }
        });

        // Only the KH-2306A and KH-2313 types open an instruction image, so a click for any other
        // type does nothing.
        getBinding().llIns.setOnClickListener(view -> {
            if ("KH-2306A".equals(getViewModel().wiFiGuideVO.mType)) {
                IntentRouter.toImg(this, "https://www.api.vendor.example/download/ins_2306A_zh.png");
            } else if ("KH-2313".equals(getViewModel().wiFiGuideVO.mType)) {
                IntentRouter.toImg(this, "https://www.api.vendor.example/download/ins_2313_zh.png");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData. The player is also released here
        // because the activity owns it.
        unregisterReceiver(mReceiverWiFi);
        getBinding().gsYVideoPlayer.release();
    }


    /**
     * Shows the video area and configures the player for every non-empty type, but setUp is called
     * only for KH-2306A and KH-2313. Other types, such as KH-2306C, get a visible player with no
     * source.
     */
    private void switchVideoPath(String type) {
        getBinding().llVideo.setVisibility(View.VISIBLE);
        // Selects the system media player through PlayerFactory's static setting, which affects
        // players created after this call.
        PlayerFactory.setPlayManager(SystemPlayerManager.class);
        getBinding().gsYVideoPlayer.setThumbPlay(true);
        getBinding().gsYVideoPlayer.setReleaseWhenLossAudio(false);
        getBinding().gsYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding().gsYVideoPlayer.startWindowFullscreen(WiFiGuideActivity.this, false, true);
            }
        });


        if (type.equals("KH-2306A")) {
            String url="https://www.api.vendor.example/download/KH-2306A-zh.mp4";

            DebugLog.d(TAG, "url=" + url);
            // The video address is also used as the thumbnail image source, loaded through
            // setThumbImage.
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2306A");
        } else if (type.equals("KH-2313")) {
            String url="https://www.api.vendor.example/download/KH-2313-zh.mp4";

            DebugLog.d(TAG, "url=" + url);
            setThumbImage(url);
            getBinding().gsYVideoPlayer.setUp(url, true, "KH-2313");
        }
    }

    /**
     * A new ImageView is built on each call and loaded from the given address. It replaces the
     * player's current thumbnail view.
     */
    private void setThumbImage(String text) {
        // 创建一个网络图片加载对象
        ImageView imageView = new ImageView(this);
        ImageLoaderUtils.loadImage(imageView, text);
        getBinding().gsYVideoPlayer.setThumbImageView(imageView);
    }

    /**
     * Any type other than KH-2313 shows the 2306A logo, KH-2306C included.
     */
    private void changeLogo(String type) {
        if ("KH-2313".equals(type)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2313a_logo);
        } else if ("KH-2306A".equals(type)) {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2306a_logo);
        } else {
            getBinding().imgLogo.setImageResource(R.mipmap.ic_2306a_logo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the player with the activity stops playback while the screen is in
        // the background.
        getBinding().gsYVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().gsYVideoPlayer.onVideoResume();

    }
}
