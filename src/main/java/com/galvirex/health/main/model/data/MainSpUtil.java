/*
 * Stores main-app settings as static reads and writes on the "main_preference" store through
 * SPUtils. These include upgrade texts, device info, auto-connect and protocol flags, and the
 * first installed version. Scene mode lists are kept per connected device: the Bluetooth address,
 * without colons, is appended to one of four keys chosen by an index from 0 to 3. clearSp removes
 * every value kept here at once.
 */
package com.galvirex.health.main.model.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.router.model.BluetoothHelper;

import java.util.HashMap;
import java.util.List;

public class MainSpUtil {

    private static final String TAG = "MainSpUtil";

    /**
     * Only static helpers; no instances are made.
     */
    private MainSpUtil() {
    }

    /**
     * Wipes the whole store, including the scene lists saved for every device and the protocol
     * agreement.
     */
    public static void clearSp() {
        SPUtils.clearSp("main_preference");

    }


    public static void setUpgradeAboutUs(String data) {
        SPUtils.putString("main_preference", "key_upgrade_about_us", data);
    }

    public static String getUpgradeAboutUs() {
        return SPUtils.getString("main_preference", "key_upgrade_about_us");
    }

    public static void setUpgradeVersionUpdate(String data) {
        SPUtils.putString("main_preference", "key_upgrade_version_update", data);
    }

    public static String getUpgradeVersionUpdate() {
        return SPUtils.getString("main_preference", "key_upgrade_version_update");
    }


    //保存设备实体类
    public static void saveDeviceInfo(DeviceInfo deviceInfo) {
        SPUtils.putObject("main_preference", "key_brush_device_info", deviceInfo);
    }

    //获取设备实体类
    public static DeviceInfo getDeviceInfo() {
        return SPUtils.getObject("main_preference", "key_brush_device_info", DeviceInfo.class);
    }

    /**
     * Writes under any caller-given key in the same store, so a key used by the other methods here
     * would be overwritten.
     */
    public static <T> void putObject(String key, T object) {
        SPUtils.putObject("main_preference", key, object);
    }

    /**
     * 通过key获取情景模式
     */
    public static List<GeneralModeVO> getSceneList(int key) {
        String address = BluetoothHelper.getInstance().getCurrentBleAddress();
        DebugLog.d(TAG, "getSceneList() currentBleAddress is " + address);
        // With no connected device there is no key to look up, so null is returned.
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        // An address of "AA:BB:CC:11:22:33" becomes "AABBCC112233", so index 0 reads
        // "key_sm_list_1_AABBCC112233".
        address = address.replace(":", "");
        // Indexes 0 to 3 map to key suffixes 1 to 4; the anonymous TypeToken keeps the List
        // element type so the stored value can be read back as GeneralModeVO items.
        if (key == 0) {
            TypeToken<List<GeneralModeVO>> typeToken = new TypeToken<List<GeneralModeVO>>() {
            };
            return SPUtils.getObject("main_preference", "key_sm_list_1_" + address, typeToken);
        } else if (key == 1) {
            TypeToken<List<GeneralModeVO>> typeToken = new TypeToken<List<GeneralModeVO>>() {
            };
            return SPUtils.getObject("main_preference", "key_sm_list_2_" + address, typeToken);
        } else if (key == 2) {
            TypeToken<List<GeneralModeVO>> typeToken = new TypeToken<List<GeneralModeVO>>() {
            };
            return SPUtils.getObject("main_preference", "key_sm_list_3_" + address, typeToken);
        } else if (key == 3) {
            TypeToken<List<GeneralModeVO>> typeToken = new TypeToken<List<GeneralModeVO>>() {
            };
            return SPUtils.getObject("main_preference", "key_sm_list_4_" + address, typeToken);
        }

        // Any other index returns null, the same as when there is no device, so callers cannot
        // tell the two cases apart.
        return null;
    }

    /**
     * 通过key保存情景模式
     */
    public static void saveSceneList(int key, List<GeneralModeVO> modeVOS) {
        String address = BluetoothHelper.getInstance().getCurrentBleAddress();
        // With no connected device, or an index outside 0 to 3, the list is silently not saved.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        address = address.replace(":", "");
        if (key == 0) {
            SPUtils.putObject("main_preference", "key_sm_list_1_" + address, modeVOS);
        } else if (key == 1) {
            SPUtils.putObject("main_preference", "key_sm_list_2_" + address, modeVOS);
        } else if (key == 2) {
            SPUtils.putObject("main_preference", "key_sm_list_3_" + address, modeVOS);
        } else if (key == 3) {
            SPUtils.putObject("main_preference", "key_sm_list_4_" + address, modeVOS);
        }
    }

    /*** 获取第一次安装APP之后的版本号 */
    public static String getFirstInstall() {
        return SPUtils.getString("main_preference", "key_first_install");
    }

    /*** 保存第一次安装APP之后的版本号 */
    public static void saveFirstInstall(String version) {
        SPUtils.putString("main_preference", "key_first_install", version);
    }

    /*** 是否自动连接 */
    public static boolean isAutoConnect() {
        return SPUtils.getBoolean("main_preference", "key_is_auto_connect");
    }

    /*** 设置是否需要自动连接 */
    public static void setAutoConnect(boolean isAutoConnect) {
        SPUtils.putBoolean("main_preference", "key_is_auto_connect", isAutoConnect);
    }

    /*** 是否修整过旧的记录*/
    public static boolean getRectifyOldBrushRecord() {
        return SPUtils.getBoolean("main_preference", "key_is_rectified_brush_record");
    }

    /*** 设置是否修整过旧的记录*/
    public static void setRectifyOldBrushRecord(boolean isRectify) {
        SPUtils.putBoolean("main_preference", "key_is_rectified_brush_record", isRectify);
    }

    /**
     * Reads any caller-given key from this store as a string map.
     */
    public static HashMap<String, String> getHashMapData(String key) {
        return SPUtils.getHashMapData("main_preference", key);
    }

    /*** 保存过滤的设备信息*/
    public static void saveFilterDevice(List<String> list) {
        SPUtils.putObject("main_preference", "key_filter_params", list);
    }

    /*** 获取过滤的设备信息*/
    public static String getFilterDevice() {
        // The list is written with putObject but read back with getString, so callers receive a
        // String and must turn it back into a list themselves.
        return SPUtils.getString("main_preference", "key_filter_params");
    }


    /*** 保存提醒日期*/
    public static void saveRemindDay(String day) {
        SPUtils.putString("main_preference", "key_remind_day", day);
    }


    /**
     * Read on its own with no fallback value given here; saveAgreeProtocol writes the same key.
     */
    public static boolean isAgreeProtocol() {
        return SPUtils.getBoolean("main_preference", "key_protocol");
    }

    public static void saveAgreeProtocol(boolean isAgree) {
        SPUtils.putBoolean("main_preference", "key_protocol", isAgree);
    }
}
