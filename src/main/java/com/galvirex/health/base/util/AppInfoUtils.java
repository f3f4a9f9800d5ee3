package com.galvirex.health.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {

    private static final String TAG = "AppInfoUtils";

    private AppInfoUtils() {
    }

    /**
     * The versionCode of this app's package, or 0 when the package manager cannot find it.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.e(TAG, "getVersionCode() e = " + e.getMessage());
            return 0;
        }
    }
}
