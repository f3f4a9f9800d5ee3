package com.galvirex.health.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvirex.health.base.application.AppHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * The runtime permission sets the screens ask for, by Android version, and checks against them.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * From Android 12, Bluetooth scanning and connecting need their own permissions; before
     * that, scanning needs fine location alone.
     */
    public static String[] getBlePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Photos and videos: the media permissions from Android 13, external storage before.
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * The storage set plus the microphone, for voice control.
     */
    public static String[] getStorageAndAudioPermissions() {
        String[] storage = getStoragePermissions();
        String[] permissions = new String[storage.length + 1];
        System.arraycopy(storage, 0, permissions, 0, storage.length);
        permissions[storage.length] = Manifest.permission.RECORD_AUDIO;
        return permissions;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the activity for the permissions; emits true once all are granted, false otherwise.
     */
    public static Observable<Boolean> requestPermissions(FragmentActivity activity, String... permissions) {
        return new RxPermissions(activity).request(permissions);
    }

    public static boolean isGranted(String permission) {
        return checkPermissions(AppHolder.getAppContext(), permission);
    }
}
