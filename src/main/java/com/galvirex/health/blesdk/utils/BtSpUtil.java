/*
 * Keeps Bluetooth settings in the bt_preference store through SPUtils: a list of excluded MAC
 * addresses, a list of device names to filter by, and one saved name per device address. Each
 * getter reads back what the matching save wrote under the same key, and clearSp wipes this store
 * together with cache_preference.
 */
package com.galvirex.health.blesdk.utils;

import android.text.TextUtils;

import com.galvirex.health.base.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BtSpUtil {

    private static final String TAG = "BtSpUtil";

    private BtSpUtil() {
    }

    /**
     * mac address
     */
    private final static String EXCLUDE_MAC_ADDRESS = "exclude_mac_address";
    /**
     * filter device name SharedPreference key
     */
    private final static String FILTER_DEVICE_NAME = "filter_device_name";

    public static void clearSp() {
        SPUtils.clearSp("bt_preference");
        SPUtils.clearSp("cache_preference");
    }

    public static List<String> getExcludeMacAddress() {
        return SPUtils.getListData("bt_preference", EXCLUDE_MAC_ADDRESS);
    }

    public static void saveExcludeMacAddress(String macAddress) {
        // An empty or null address resets the stored exclusion list to empty rather than adding
        // anything.
        if (TextUtils.isEmpty(macAddress)) {
            SPUtils.putObject("bt_preference", EXCLUDE_MAC_ADDRESS, new ArrayList<>());
            return;
        }
        List<String> list = getExcludeMacAddress();
        // A list is written only when the address is new, so saving the same MAC twice leaves one
        // entry.
        if (list == null) {
            list = new ArrayList<>();
            list.add(macAddress);
            SPUtils.putObject("bt_preference", EXCLUDE_MAC_ADDRESS, list);
        } else if (!list.contains(macAddress)) {
            list.add(macAddress);
            SPUtils.putObject("bt_preference", EXCLUDE_MAC_ADDRESS, list);
        }
    }

    /**
     * get saved filter device name
     */
    public static List<String> getFilterDeviceName() {
        return SPUtils.getListData("bt_preference", FILTER_DEVICE_NAME);
    }

    /**
     * get saved name for a device address
     */
    public static String getAddressName(String address) {
        // The address string itself is the key, in the same store as the two list keys.
        return SPUtils.getString("bt_preference", address);
    }

    /**
     * save device address and name
     */
    public static void saveAddressAndName(String address, String name) {
        SPUtils.putString("bt_preference", address, name);
    }

    /**
     * save filter device names
     */
    public static void saveFilterDeviceName(final String... deviceNames) {
        // With no arguments this stores an empty list.
        saveFilterDeviceName(Arrays.asList(deviceNames));
    }

    /**
     * save filter device name
     */
    public static void saveFilterDeviceName(List<String> deviceNames) {
        SPUtils.putObject("bt_preference", FILTER_DEVICE_NAME, deviceNames);
    }


}
