/*
 * Backs a test variant of the Wi-Fi product screen and matches WiFiProductViewModel except for its
 * option list. It saves recordings through Utilities.saveVideo on the main thread, formats
 * timestamps, loads pictures in the background into mImgListLiveData, and stores the connected
 * network after a location grant. Its option list is a three-entry camera light choice in place of
 * the EMS and light-effect lists.
 */
package com.galvirex.health.main.vm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.evtarix.health.wifisdk.utilities.Utilities;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.EmsOrLightVO;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WiFiTestProductViewModel extends BaseViewModel {
    public MutableLiveData<List<PictureItemVO>> mImgListLiveData = new MutableLiveData<>();
    /**
     * Locale.US fixes digits and separators; the output is 19 characters of year, month, day,
     * hour, minute and second separated by dashes.
     */
    private static final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    public void init(Context context) {
    }

    public void onRecordVideo(int resultCode, String fileName) {
        Log.d("onRecordVideo", " onRecordVideo resultCode:" + resultCode + "  fileName:" + fileName);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Zero or negative result codes are dropped; only a positive code triggers the
                // media save.
                if (resultCode < 0 || resultCode == 0) return;
                mediaScanVideo(new File(fileName));
            }
        });
    }

    /**
     * 添加视频到媒体库
     */
    private void mediaScanVideo(File videoFile) {
        // Failures are caught and logged here, so the posted runnable never throws.
        try {
            boolean success = Utilities.saveVideo(AppHolder.getAppContext(), videoFile.getAbsolutePath(), "video/mp4", videoFile.getName());
            Log.v("mediaScanVideo", "file was scanned successfully: " + success);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("mediaScanVideo", "file was scanned failed");
        }
    }

    /**
     * 获取当前日期时间字符串
     */
    public String getDateTimeString() {
        GregorianCalendar now = new GregorianCalendar();
        return mDateTimeFormat.format(now.getTime());
    }


    public List<EmsOrLightVO> getCameraLightList(Context context) {
        // Status bytes run 0x3, 0x2 and 0x1 in list order, and the first two entries share the
        // same purple icon. The list is fixed-size.
        List<EmsOrLightVO> list = Arrays.asList(
                EmsOrLightVO.builder().name(context.getString(R.string.camera_pi)).status((byte) 0x3).icon(R.mipmap.ic_ratio_led_purple).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.camera_purple)).status((byte) 0x2).icon(R.mipmap.ic_ratio_led_purple).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.camera_white)).status((byte) 0x1).icon(R.mipmap.ic_ratio_led_white).build()
        );
        return list;
    }

    public void addWatermarkToImage(String bssid) {
        FileUtils.addWatermarkToImage(bssid);
    }

    public void getImageList(Context context) {
        // Each call starts its own thread, which ends after the single load because shutdown
        // follows execute.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<PictureItemVO> list = FileUtils.getImageList(context);
            mImgListLiveData.postValue(list);
        });
        executor.shutdown();
    }

    public void saveDeviceInfo(Context context,String productName) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // The context must be a FragmentActivity, both for RxPermissions and for the insert below.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                WifiManager wifiManager = (WifiManager) AppHolder.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                String bssid = wifiInfo.getBSSID();
                String purename = WiFiUtil.getSsidNoMark(ssid);
                // Stores the BSSID as the mac and the SSID after WiFiUtil.getSsidNoMark as the
                // name, with version 1.0 and the given product name.
                insertDeviceToDb((FragmentActivity) context, bssid, purename, "1.0",productName);
            } else {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_permission_location));
            }
        });
    }

    public void insertDeviceToDb(Activity activity, String mac, String name, String version, String type) {
        AppDBUtils.insertDeviceToDB(activity, mac, name, version, type);
    }
}
