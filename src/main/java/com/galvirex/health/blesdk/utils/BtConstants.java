/*
 * Shared keys for the Bluetooth layer: integer message codes and string action names, kept as
 * constants so that sender and receiver compare the same values.
 */
package com.galvirex.health.blesdk.utils;

public interface BtConstants {

    interface Message {
        /**
         * Codes run from 1 to 15 with no repeats; a new one must take an unused value, or it will
         * be mistaken for an existing one.
         */
        int START_SCAN_BT = 1;
        int STOP_SCAN_BT = 2;
        int SCAN_RESULT = 3;
        int SCAN_LIST_RESULT = 4;
        int CONNECT_BLE = 5;
        int AUTO_CONNECT = 6;
        int DISCONNECT_BLE = 7;
        int SCAN_NEW_BLE = 8;
        int TOOTHBRUSH_STATE = 9;
        int NOTIFY_STATE = 10;
        int TIME_TO_DEVICE = 11;
        int FIRMWARE_INFO = 12;
        int TEST_ALL_COMMAND = 13;
        int SingleSettingA0 = 14;
        int SCENE_MODE = 15;
    }

    interface Action {
        String SET_WIFI_MAC = "action_set_wifi_mac";
        String SET_USER_ID = "action_set_user_id";
        String START_SCAN = "action_start_scan";
        String STOP_SCAN = "action_stop_scan";
        String CONNECT_BLE = "action_connect_ble";
        String AUTO_CONNECT = "action_auto_connect";
        String DISCONNECT_BLE = "action_disconnect_ble";
        String SET_WIFI_PWD = "action_set_wifi_pwd";
        String TOOTHBRUSH_STATE = "action_toothbrush_state";
        String TIME_TO_DEVICE = "action_time_device";
        String NOTIFY_STATE = "action_notify_state";
        String TOOTHBRUSH_HISTORY = "action_toothbrush_history";
        /**
         * This value lacks the word refresh, and SINGLE_SETTING lacks the action_ prefix, so match
         * these by value, not by a pattern built from the constant name.
         */
        String REFRESH_FILTER_DEVICE_NAME = "action_filter_device_name";
        String FIRMWARE_INFO = "action_firmware_info";
        String QUERY_SET_GROUP = "action_query_set_group";
        String TEST_ALL_COMMAND = "action_test_all_command";
        String SINGLE_SETTING = "single_setting";
        String SCENE_MODE = "action_scene_mode";
        String IS_BRUSH_TOOTH = "action_is_brush_tooth";
    }

}
