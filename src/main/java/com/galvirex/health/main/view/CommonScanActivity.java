/*
 * Scans codes through the zxingview camera view. A result containing the expected wifi link prefix
 * has its parameters parsed by StringUtils.getParams and handed to IntentRouter.toWifi, then the
 * screen finishes. Any other result shows an error toast and restarts scanning. onStart and onStop
 * start and stop the camera preview, and onDestroy releases the view and stops the UdpManager send
 * loop and its work.
 */
package com.galvirex.health.main.view;

import android.os.Vibrator;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityComQrBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.util.StringUtils;
import com.galvirex.health.main.util.udp.UdpManager;

/**
 *  扫码Activity
 */
public class CommonScanActivity extends BaseMvvmActivity<BaseViewModel, ActivityComQrBinding> implements QRCodeView.Delegate {

    private static final String TAG = "CommonScanActivity";


    @Override
    public int getLayoutId() {
        return R.layout.activity_com_qr;
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());
        // The activity is its own delegate, so decoded results and camera errors arrive in the
        // overridden callbacks below.
        getBinding().zxingview.setDelegate(this);
        startScan();
    }

    /**
     * 识别二维码
     *
     * @param qrCode 二维码
     */
    private void identifyQR(String qrCode) {
        // finish runs right after routing, so returning from the next screen does not land back on
        // the scanner.
        IntentRouter.toWifi(this,  StringUtils.getParams(qrCode));
        finish();
    }

    /**
     * 打开手电筒
     */
    private void openLight() {
        getBinding().zxingview.openFlashlight();
    }

    private void startScan() {
        getBinding().zxingview.changeToScanQRCodeStyle();
        // BarcodeType.ALL with no hint map lets the view report any supported code type. The link
        // check in onScanQRCodeSuccess does the filtering.
        getBinding().zxingview.setType(BarcodeType.ALL, null);
        getBinding().zxingview.startCamera();
        getBinding().zxingview.startSpotAndShowRect();
    }

    private void stopLight() {
        getBinding().zxingview.closeFlashlight();
    }

    private void stopScan() {
        getBinding().zxingview.stopSpot();
        getBinding().zxingview.showScanRect();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration signals each decoded code, whether or not it is accepted.
        vibrator.vibrate(200);
    }

    // ==================二维码Delegate=================

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    protected void onDestroy() {
        getBinding().zxingview.onDestroy();      // 销毁二维码扫描控件
        super.onDestroy();
        // Both cancel calls go to the shared UdpManager singleton after the scan view is torn
        // down.
        UdpManager.getInstance().cancelSendLooper();
        UdpManager.getInstance().cancel();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showNormalLong("摄像头打开失败");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        DebugLog.d(TAG, "onScanQRCodeSuccess() result = " + result);
        vibrate();
        // Recognition pauses before the result is checked. The reject branch resumes it through
        // startScan, while the accept branch leaves it stopped and finishes.
        getBinding().zxingview.stopSpot();
        if (result.contains("https://www.brushapp.example/app/?wifi")) {
            identifyQR(result);
        } else {
            startScan();
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_centercontrol_wifi_qr_error));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so scanning resumes after onStop has closed
        // the preview.
        getBinding().zxingview.startCamera();        // 打开摄像头预览
        getBinding().zxingview.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        getBinding().zxingview.stopCamera();         // 关闭摄像头预览
        super.onStop();
    }
}
