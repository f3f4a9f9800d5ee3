/*
 * Tells brush models apart by a case-insensitive substring match on the BLE name. Each
 * one-argument check returns false and logs an error for a null or empty name; otherwise it logs
 * and returns the match. The no-argument overloads read the current device's name from
 * BtDeviceManager and feed it to the matching check. A name can pass more than one check, so
 * callers that branch on several of them depend on the order in which they test.
 */
package com.galvirex.health.blesdk.utils;

import android.text.TextUtils;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.manager.BtDeviceManager;

public class BrushTypeUtils {
    private static final String TAG = "BrushTypeUtils";

    public static boolean is_2503_BLE(String bleName) {
        boolean is_2503_BLE;
        if (TextUtils.isEmpty(bleName)) {
            DebugLog.e(TAG, "is_2503_BLE() name is null");
            return false;
        }

        // Either marker counts, so names containing mate-02 are treated as 2503 devices.
        is_2503_BLE = bleName.toLowerCase().contains(("OR-2503").toLowerCase())
                || bleName.toLowerCase().contains(("mate-02").toLowerCase());
        DebugLog.d(TAG, "is_2503_BLE() name = " + bleName + ", is_2503_BLE = " + is_2503_BLE);
        return is_2503_BLE;
    }

    /**
     * Private like is_2502_BLE, so other classes reach these two checks only through the
     * no-argument overloads.
     */
    private static boolean is_2412_BLE(String bleName) {
        boolean is_2412_BLE;
        if (TextUtils.isEmpty(bleName)) {
            DebugLog.e(TAG, "is_2412_BLE() name is null");
            return false;
        }

        is_2412_BLE = bleName.toLowerCase().contains("KH-2412".toLowerCase());
        DebugLog.d(TAG, "is_2412_BLE() name = " + bleName + ", is_2412_BLE = " + is_2412_BLE);
        return is_2412_BLE;
    }

    private static boolean is_2502_BLE(String bleName) {
        boolean is_2502_BLE;
        if (TextUtils.isEmpty(bleName)) {
            DebugLog.e(TAG, "is_2502_BLE() name is null");
            return false;
        }

        is_2502_BLE = bleName.toLowerCase().contains("KH-2502".toLowerCase());
        DebugLog.d(TAG, "is_2502_BLE() name = " + bleName + ", is_2502_BLE = " + is_2502_BLE);
        return is_2502_BLE;
    }

    public static boolean is_2404_BLE(String bleName) {
        boolean is_2404_BLE;
        if (TextUtils.isEmpty(bleName)) {
            DebugLog.e(TAG, "is_2404_BLE() name is null");
            return false;
        }

        is_2404_BLE = bleName.toLowerCase().contains("KH-2404".toLowerCase());
        DebugLog.d(TAG, "is_2404_BLE() name = " + bleName + ", is_2404_BLE = " + is_2404_BLE);
        return is_2404_BLE;
    }

    public static boolean is_2507_BLE(String bleName) {
        boolean is_2507_BLE;
        if (TextUtils.isEmpty(bleName)) {
            DebugLog.e(TAG, "is_2507_BLE() name is null");
            return false;
        }

        // The s1 marker matches anywhere in the name, so for example KH-2404S1 passes both this
        // check and is_2404_BLE.
        is_2507_BLE = bleName.toLowerCase().contains("KF-2507".toLowerCase()) ||
                bleName.toLowerCase().contains("S1".toLowerCase());
        DebugLog.d(TAG, "is_2507_BLE() name = " + bleName + ", is_2507_BLE = " + is_2507_BLE);
        return is_2507_BLE;
    }

    /**
     * Reads the current name on each call, so the answer follows whichever device BtDeviceManager
     * reports at that moment.
     */
    public static boolean is_2404_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        return is_2404_BLE(bleName);
    }

    public static boolean is_2412_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        return is_2412_BLE(bleName);
    }

    public static boolean is_2502_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        return is_2502_BLE(bleName);
    }

    public static boolean is_2503_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        return is_2503_BLE(bleName);
    }

    public static boolean is_2511_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        // Unlike the other checks this has no name-taking overload and logs nothing; a null or
        // empty name gives false.
        return !TextUtils.isEmpty(bleName) && bleName.toLowerCase().contains("KH-2511".toLowerCase());
    }

    public static boolean is_2507_BLE() {
        String bleName = BtDeviceManager.getInstance().getCurrentBleName();
        return is_2507_BLE(bleName);
    }
}
