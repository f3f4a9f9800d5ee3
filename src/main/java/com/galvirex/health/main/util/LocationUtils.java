/*
 * Checks and changes the device location state through the application context from AppHolder, so
 * neither method needs an Activity.
 */
package com.galvirex.health.main.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.galvirex.health.base.application.AppHolder;

public class LocationUtils {


    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) AppHolder.getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, and a missing LocationManager counts as disabled.
        boolean isGpsProvider = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsProvider;
    }

    /**
     * 打开定位设置页面，无法打开时打开系统设置页面
     */
    public static void openGPS() {
        Intent intent = new Intent();
        Context context = AppHolder.getAppContext();
        if (Build.VERSION.SDK_INT >= 29){
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }else {
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity handles the location settings action, the same intent is pointed at the
        // general settings screen and started without a second check.
        if (intent.resolveActivity(context.getPackageManager()) != null){
            context.startActivity(intent);
        } else{
            intent.setAction(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }


    }
}
