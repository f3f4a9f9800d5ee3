/*
 * Supports a Wi-Fi product screen: it saves recorded videos to the media library, formats
 * timestamps, builds the EMS level and light-effect option lists, loads the picture list in the
 * background, and stores the connected device in the database. Recording results come in through
 * onRecordVideo and are handed to the main thread before Utilities.saveVideo runs. saveDeviceInfo
 * needs location permission first, then reads the current connection from WifiManager and passes
 * it to insertDeviceToDb.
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

public class WiFiProductViewModel extends BaseViewModel {
    public MutableLiveData<List<PictureItemVO>> mImgListLiveData = new MutableLiveData<>();
    /**
     * Locale.US keeps digits and separators fixed whatever the device language. The pattern yields
     * 19 characters: a four-digit year followed by two-digit month, day, hour, minute and second,
     * joined by dashes.
     */
    private static final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    public void init(Context context) {
    }

    public void onRecordVideo(int resultCode, String fileName) {
        Log.d("onRecordVideo", " onRecordVideo resultCode:" + resultCode + "  fileName:" + fileName);
        // The callback may arrive on any thread; posting to the main looper runs the check and the
        // save there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a positive result code saves the file; for zero or a negative value nothing
                // is added.
                if (resultCode < 0 || resultCode == 0) return;
                mediaScanVideo(new File(fileName));
            }
        });
    }

    /**
     * 添加视频到媒体库
     */
    private void mediaScanVideo(File videoFile) {
        // Any exception from saveVideo is caught and logged, so a failed save never reaches the
        // caller. The MIME type is always video/mp4 and the display name is the file name.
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


    public List<EmsOrLightVO> getEmsList(Context context) {
        // Entries run from high to off with status bytes 0x40, 0x30, 0x20 and 0x10, each step 0x10
        // lower. Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        List<EmsOrLightVO> list = Arrays.asList(
                EmsOrLightVO.builder().name(context.getString(R.string.ems_high)).status((byte) 0x40).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.ems_middle)).status((byte) 0x30).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.ems_low)).status((byte) 0x20).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.ems_off)).status((byte) 0x10).build()
        );
        return list;
    }

    public List<EmsOrLightVO> getLightEffectList(Context context) {
        // Same layout as the EMS list, with status 0x4 down to 0x1 and an icon for each effect.
        List<EmsOrLightVO> list = Arrays.asList(
                EmsOrLightVO.builder().name(context.getString(R.string.effect_purple)).status((byte) 0x4).icon(R.mipmap.ic_ratio_led_purple_2313).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.effect_blue)).status((byte) 0x3).icon(R.mipmap.ic_ratio_led_blue).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.effect_red)).status((byte) 0x2).icon(R.mipmap.ic_ratio_led_red).build()
                , EmsOrLightVO.builder().name(context.getString(R.string.effect_off)).status((byte) 0x1).icon(R.mipmap.ic_ratio_led_off).build()
        );
        return list;
    }

    public void addWatermarkToImage(String bssid) {
        FileUtils.addWatermarkToImage(bssid);
    }

    public void getImageList(Context context) {
        // A new single-thread executor is created per call. Calling shutdown after execute lets
        // the load finish and then frees the thread, and postValue delivers the list on the main
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<PictureItemVO> list = FileUtils.getImageList(context);
            mImgListLiveData.postValue(list);
        });
        executor.shutdown();
    }

    public void saveDeviceInfo(Context context,String productName) {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // The connection info is read only after the location grant; on denial nothing is stored
        // and a prompt is shown.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                WifiManager wifiManager = (WifiManager) AppHolder.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ssid = wifiInfo.getSSID();
                String bssid = wifiInfo.getBSSID();
                String purename = WiFiUtil.getSsidNoMark(ssid);
                // The BSSID is stored as the mac, the SSID after WiFiUtil.getSsidNoMark as the
                // name, and the version as the fixed text 1.0.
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
