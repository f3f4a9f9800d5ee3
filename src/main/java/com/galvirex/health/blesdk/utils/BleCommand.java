/*
 * Holds the identifiers for talking to the brush over BLE: service, characteristic and descriptor
 * UUIDs, one-byte command ids and two-byte device ids. isSupportCommand checks a command byte
 * against a fixed set, getDefaultHeadIdx hands out a rolling one-byte sequence index kept in
 * shared static state, and getValuesHeadIdStr pulls a head id string out of a received packet.
 */
package com.galvirex.health.blesdk.utils;

public class BleCommand {
    private static final String TAG = "BleCommand";

    public static final byte SUPPORT_RESULT = 4;
    //set notify
    public static final byte NOTIFY_INFO_CMD_IG = (byte) 0xC0;
    /**
     * Ids accepted by isSupportCommand; the qualified references to constants declared further
     * down are allowed and resolve to their values because those are compile-time constants.
     */
    private static final byte[] COMMAND_ID_ARRAY = {BleCommand.SingleSettingA0_CMD_ID, 4, BleCommand.HARDWARE_INFO_CMD_ID, NOTIFY_INFO_CMD_IG};

    //time lock support
    public static final byte TIME_LOCK_MSG_ID = -47;

    public static final String SMILE_SERVICE_UUID = "0000fee0-0000-1000-8000-00805f9b34fb";
    public static String SMILE_CHARACTER_UUID = "0000fee2-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_SERVICE_UUID = "0000fee0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_CHARACTER_UUID = "0000fee4-0000-1000-8000-00805f9b34fb";
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, the one that switches
     * notifications on.
     */
    public static final String NOTIFY_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    public static final byte SingleSettingA0_CMD_ID = (byte) 0xa0;

    public static final byte HARDWARE_INFO_CMD_ID = (byte) 0xA2;

    //清洁模式
    public static final byte SceneModeBO_CMD_ID = (byte) 0xb0;

    //2404a DEVICE_ID
    public static final byte[] DEVICE_ID_2404A_BLE = {0x24, 0x04};

    //2503 DEVICE_ID
    public static final byte[] DEVICE_ID_2503_BLE = {0x25, 0x03};

    //2412 DEVICE_ID
    public static final byte[] DEVICE_ID_2412_BLE = {0x24, 0x12};

    //2507 DEVICE_ID
    public static final byte[] DEVICE_ID_2507_BLE = {0x25, 0x07};

    //2502 DEVICE_ID
    public static final byte[] DEVICE_ID_2502_BLE = {0x25, 0x02};

    //历史记录
    public static final byte SYNC_HISTORY_CMD_ID = (byte) 0xd0;

    public static int sDefaultHeadIdx = 0;

    /**
     * Walks 1, 2, up to 255, then 0, then 1 again: the value is bumped before it is returned, so
     * the first call gives 1.
     */
    public static byte getDefaultHeadIdx() {
        if (sDefaultHeadIdx < 255) {
            sDefaultHeadIdx++;
        } else {
            sDefaultHeadIdx = 0;
        }
        return BinaryUtils.int2byte(sDefaultHeadIdx);
    }

    public static String getValuesHeadIdStr(byte[] values) {
        // Packets of two bytes or fewer yield an empty string.
        if (values.length > 2) {
            return BinaryUtils.getHeadId(values);
        } else {
            return "";
        }
    }

    public static boolean isSupportCommand(byte commandId) {
        for (byte b : COMMAND_ID_ARRAY) {
            if (b == commandId) {
                return true;
            }
        }
        return false;
    }

}
