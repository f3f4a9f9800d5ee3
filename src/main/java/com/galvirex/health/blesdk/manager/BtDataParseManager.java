/*
 * Turns notification payloads from the device's Bluetooth characteristics into app objects: status
 * frames become DeviceInfo, firmware replies become FirmwareInfo, history replies become
 * HistoryData lists, and setting or Wi-Fi replies become a SingleSettingVO or a boolean. Each
 * public parse method first passes the raw frame through BinaryUtils.getValidData and then reads
 * fixed byte offsets from the result. Status frames go from parseNormalNotify to parseNotifyInfo
 * to getDeviceInfo, which picks a per-model parser using BrushTypeUtils. History records arrive
 * one per call and are collected in a list held by the single shared instance, so the calls for
 * one transfer must start at item 1 and end with the item equal to the total.
 */
package com.galvirex.health.blesdk.manager;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.bean.ble.FirmwareInfo;
import com.galvirex.health.base.bean.ble.SingleSettingVO;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BrushTypeUtils;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 功能：蓝牙 特征值发送数据 解析
 *
 */
public class BtDataParseManager {
    private static final String TAG = "BtDataParseManager";
    private static BtDataParseManager sInstance = null;
    /**
     * Collects history records across parseHistory calls. Callers receive this same list object,
     * so a later transfer that starts at item 1 or reports zero records also clears the list they
     * already hold.
     */
    private final List<HistoryData> mHistoryDataList = new ArrayList<>();

    /**
     * Returns null when the connected model is none of the six listed here.
     */
    private static DeviceInfo getDeviceInfo(byte[] validData) {
        DeviceInfo deviceInfo = null;
        // The model checks run in this order and the first match wins. Each branch hands the whole
        // payload to its parser, which reads fixed offsets.
        if (BrushTypeUtils.is_2503_BLE()) {
            deviceInfo = parse2503DeviceInfo(validData);
            return deviceInfo;
        } else if (BrushTypeUtils.is_2404_BLE()) {
            deviceInfo = parse2404DeviceInfo(validData);
            return deviceInfo;
        } else if (BrushTypeUtils.is_2412_BLE()) {
            deviceInfo = parse2412DeviceInfo(validData);
            return deviceInfo;
        } else if (BrushTypeUtils.is_2507_BLE() || BrushTypeUtils.is_2511_BLE()) {
            // The 2511 (advertised as "KH-2511") reports the 2507 layout: work state, heat.
            deviceInfo = parse2507DeviceInfo(validData);
            return deviceInfo;
        } else if (BrushTypeUtils.is_2502_BLE()) {
            deviceInfo = parse2502DeviceInfo(validData);
            return deviceInfo;
        }
        return deviceInfo;
    }	
	
	
    public static BtDataParseManager getInstance() {
        // The instance is created lazily. The null check is repeated inside the lock so that a
        // thread that waited on the lock does not build a second instance.
        if (sInstance == null) {
            synchronized (BtDataParseManager.class) {
                if (sInstance == null) {
                    sInstance = new BtDataParseManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * This layout is shared with 2412 and 2502. Bytes 0 to 5 are scene, light, EMS, pump,
     * vibration and battery. All of them go through byte2Int except the scene byte, which is
     * passed as the raw byte.
     */
    private static DeviceInfo parse2404DeviceInfo(byte[] validData) {
        DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setSceneMode(validData[0]);
            deviceInfo.setLightMode(BinaryUtils.byte2Int(validData[1]));
            deviceInfo.setEmsMode(BinaryUtils.byte2Int(validData[2]));

            deviceInfo.setPumpMode(BinaryUtils.byte2Int(validData[3]));
            deviceInfo.setVibrationMode(BinaryUtils.byte2Int(validData[4]));
            deviceInfo.setBatteryLevel(BinaryUtils.byte2Int(validData[5]));

            // Pump timing is optional and is read only when at least eight bytes are present. Byte
            // 6 packs two fields: its high nibble is the pump state, and its low nibble joins byte
            // 7 for the remaining time. For byte 6 = 0x25 and byte 7 = 0x10, the pump state is 2
            // and parseSignedTwoBytes receives 0x05 and 0x10.
            if(validData.length > 7){
                int tmp4 = BinaryUtils.parseSignedTwoBytes((byte) (validData[6] & 0x0f), validData[7]);
                deviceInfo.setRemainTime(tmp4);
                // Masking with 0xff before the shift keeps a byte such as 0xA5 from
                // sign-extending, so the state is 10 rather than negative.
                int pumpState = (validData[6] & 0xff) >> 4;
                deviceInfo.setPumpState(pumpState);
            }
            return deviceInfo;
    }

    /**
     * Uses the same offsets and the same optional eight-byte tail as parse2404DeviceInfo.
     */
    private static DeviceInfo parse2412DeviceInfo(byte[] validData) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSceneMode(validData[0]);
        deviceInfo.setLightMode(BinaryUtils.byte2Int(validData[1]));
        deviceInfo.setEmsMode(BinaryUtils.byte2Int(validData[2]));

        deviceInfo.setPumpMode(BinaryUtils.byte2Int(validData[3]));
        deviceInfo.setVibrationMode(BinaryUtils.byte2Int(validData[4]));
        deviceInfo.setBatteryLevel(BinaryUtils.byte2Int(validData[5]));

        if(validData.length > 7){
            int tmp4 = BinaryUtils.parseSignedTwoBytes((byte) (validData[6] & 0x0f), validData[7]);
            deviceInfo.setRemainTime(tmp4);
            int pumpState = (validData[6] & 0xff) >> 4;
            deviceInfo.setPumpState(pumpState);
        }
        return deviceInfo;
    }

    /**
     * Uses the same offsets and the same optional eight-byte tail as parse2404DeviceInfo.
     */
    private static DeviceInfo parse2502DeviceInfo(byte[] validData) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSceneMode(validData[0]);
        deviceInfo.setLightMode(BinaryUtils.byte2Int(validData[1]));
        deviceInfo.setEmsMode(BinaryUtils.byte2Int(validData[2]));

        deviceInfo.setPumpMode(BinaryUtils.byte2Int(validData[3]));
        deviceInfo.setVibrationMode(BinaryUtils.byte2Int(validData[4]));
        deviceInfo.setBatteryLevel(BinaryUtils.byte2Int(validData[5]));

        if(validData.length > 7){
            int tmp4 = BinaryUtils.parseSignedTwoBytes((byte) (validData[6] & 0x0f), validData[7]);
            deviceInfo.setRemainTime(tmp4);
            int pumpState = (validData[6] & 0xff) >> 4;
            deviceInfo.setPumpState(pumpState);
        }
        return deviceInfo;
    }

    /**
     * Differs from the 2404 layout only at byte 0, which becomes a work-state flag that is true
     * only for the value 1. Bytes 1 to 7 keep the same offsets and the same optional pump-timing
     * tail.
     */
    private static DeviceInfo parse2503DeviceInfo(byte[] data) {
        DeviceInfo notifyVO = new DeviceInfo();
        int tmp0 = BinaryUtils.byte2Int(data[0]);
        notifyVO.setWorkState(tmp0 == 1);

        int tmp1 = BinaryUtils.byte2Int(data[1]);
        notifyVO.setLightMode(tmp1);

        int tmp2 = BinaryUtils.byte2Int(data[2]);
        notifyVO.setEmsMode(tmp2);

        int tmp3 = BinaryUtils.byte2Int(data[3]);
        notifyVO.setPumpMode(tmp3);

        int tmp4 = BinaryUtils.byte2Int(data[4]);
        notifyVO.setVibrationMode(tmp4);

        int tmp5 = BinaryUtils.byte2Int(data[5]);
        notifyVO.setBatteryLevel(tmp5);

        if(data.length > 7){
            int tmp6 = BinaryUtils.parseSignedTwoBytes((byte) (data[6] & 0x0f), data[7]);
            notifyVO.setRemainTime(tmp6);
            int pumpState = (data[6] & 0xff) >> 4;
            notifyVO.setPumpState(pumpState);
        }
        return notifyVO;
    }

    /**
     * Byte 4 holds the heat mode instead of vibration, and byte 6 is skin moisture. Byte 6 is read
     * without a length check, so the payload needs at least seven bytes. No pump state or
     * remaining time is set.
     */
    private static DeviceInfo parse2507DeviceInfo(byte[] data) {

        DeviceInfo notifyVO = new DeviceInfo();
        int tmp0 = BinaryUtils.byte2Int(data[0]);
        notifyVO.setWorkState(tmp0 == 1);

        int tmp1 = BinaryUtils.byte2Int(data[1]);
        notifyVO.setLightMode(tmp1);

        int tmp2 = BinaryUtils.byte2Int(data[2]);
        notifyVO.setEmsMode(tmp2);

        int tmp3 = BinaryUtils.byte2Int(data[3]);
        notifyVO.setPumpMode(tmp3);

        int tmp4 = BinaryUtils.byte2Int(data[4]);
        notifyVO.setHeatMode(tmp4);

        int tmp5 = BinaryUtils.byte2Int(data[5]);
        notifyVO.setBatteryLevel(tmp5);

        // The byte is passed unmasked, unlike the fields above that go through byte2Int.
        notifyVO.setSkinMoisture(data[6]);
        return notifyVO;
    }

    /**
     * 解析系列正常通知数据
     */
    private DeviceInfo parseNotifyInfo(byte[] data) {
        DebugLog.i(TAG, "parseBrushInfoAuld() c0data");
        // The log text reads bytes 0 to 5 straight from the payload. Pump state, remaining time
        // and skin moisture come from the parsed object instead, so they show whatever DeviceInfo
        // holds when the model's parser did not set them.
        byte[] validData = BinaryUtils.getValidData(data);
        DeviceInfo notifyVO = getDeviceInfo(validData);
        // An unrecognised model stops here, before any log text is built.
        if (null == notifyVO) {
            return null;
        }
        String mModeDesc = "工作模式" + BinaryUtils.byte2HexString(validData[0]);  //工作模式
        String mLEDDesc = "灯光模式" + BinaryUtils.byte2HexString(validData[1]);
        String mEMSDesc = "Ems编号" + BinaryUtils.byte2HexString(validData[2]);
        String mPumpDesc = "出液模式" + BinaryUtils.byte2HexString(validData[3]);
        // Only the label for byte 4 depends on the model: on 2507 and 2511 that byte is the heat mode, on
        // every other model it is the motor mode. The values themselves are already set by the
        // model-specific parser.
        String mOtherDesc = "";
        if (BrushTypeUtils.is_2507_BLE() || BrushTypeUtils.is_2511_BLE()) {
            mOtherDesc = "加热模式" + BinaryUtils.byte2HexString(validData[4]);     // 加热模式
        } else {
            mOtherDesc = "马达模式" + BinaryUtils.byte2HexString(validData[4]);      // 马达模式
        }
        String mBatteryDesc = "剩余电量" + BinaryUtils.byte2HexString(validData[5]);         // 电量
        String mPumpStateDesc = "出液状态" + notifyVO.getPumpState();   // 出液状态
        String mPumpRaTimeDesc = "出液剩余时间" + notifyVO.getRemainTime();     // 剩余时间
        String mSkinMoistureDesc = "皮肤水分" + notifyVO.getSkinMoisture();       // 皮肤水分
        String desc = mModeDesc + ", " + mLEDDesc + ", " + mEMSDesc + ", " + mPumpDesc + ", " + mOtherDesc
                + "\n" + mBatteryDesc + ", " + mPumpStateDesc + ", " + mPumpRaTimeDesc + ", " + mSkinMoistureDesc;
        DebugLog.i(TAG, "parseNotifyInfoAuld()" +
                " data = " + desc);
        return notifyVO;
    }

    /**
     * 清空缓存
     */
    public void clearHistoryCache() {
        // The list is cleared in place rather than replaced, so references already returned by
        // parseHistory also become empty.
        if (!mHistoryDataList.isEmpty()) {
            mHistoryDataList.clear();
        }
    }

    /**
     * Logs every raw byte as bits, then slices three fixed ranges of the payload into strings for
     * version, protocol and a third field. new String decodes them with the platform default
     * charset.
     */
    public FirmwareInfo parseFirmwareInfo(byte[] value) {
        for (byte b : value) {
            DebugLog.i(TAG, "parseFirmwareInfo: " + BinaryUtils.byteToBitString(b));
        }
        DebugLog.i(TAG, "parseFirmwareInfo: value.length = " + value.length);
        byte[] validData = BinaryUtils.getValidData(value);
        DebugLog.i(TAG, "parseFirmwareInfo: validData.length = " + validData.length);
        byte[] subBytes1 = BinaryUtils.subBytes(validData, 0, 3);
        byte[] subBytes2 = BinaryUtils.subBytes(validData, 4, 7);
        byte[] subBytes3 = BinaryUtils.subBytes(validData, 8, 11);
        String value1 = new String(subBytes1);
        String value2 = new String(subBytes2);
        String value3 = new String(subBytes3);
        DebugLog.i(TAG, "parseFirmwareInfo: " + value1 + "." + value2 + "." + value3);
        FirmwareInfo firmwareInfo = new FirmwareInfo();
        firmwareInfo.setVersion(value1);
        firmwareInfo.setProtocol(value2);
        firmwareInfo.setTmp(value3);
        return firmwareInfo;
    }

    /**
     * 历史数据
     */
    public List<HistoryData> parseHistory(byte[] result) {
        byte[] validData = BinaryUtils.getValidData(result);
        DebugLog.i(TAG, "parseHistory() validData = " + BinaryUtils.bytes2HexString(validData));
        // A zero in byte 0 means the device has no records. Otherwise byte 0 is the total and byte
        // 1 is the 1-based index of this record.
        if (0 != BinaryUtils.byte2Int(validData[0])) {  //有数据
            // 历史记录总记录条数 0 idx
            int total = BinaryUtils.byte2Int(validData[0]);
            // 历史记录指定条数（从1开始）1 idx
            int item = BinaryUtils.byte2Int(validData[1]);
            DebugLog.i(TAG, "parseHistory() 0xD0: total = " + total + ", item = " + item);
            // Item 1 starts a new transfer, so records left from an earlier one are dropped here.
            if (item == 1) {
                clearHistoryCache();
            }
            HistoryData historyData = new HistoryData();
            // Bytes 7 to 10 hold light, EMS, pump and heat mode, and bytes 11 and 12 give the
            // duration. The creation time is derived from the whole payload by CalendarUtils.
            try {
                String createTime = CalendarUtils.parseCreateTime(validData);
                int createTimeSeconds = CalendarUtils.getCreateTimeSeconds(createTime); //将时间转换为时间戳
                int actualDuration = BinaryUtils.getActualDuration(validData[11], validData[12]);
                historyData.setCreateTime(createTimeSeconds);
                historyData.setLightMode(BinaryUtils.byte2Int(validData[7]));
                historyData.setEmsMode(BinaryUtils.byte2Int(validData[8]));
                historyData.setPumpMode(BinaryUtils.byte2Int(validData[9]));
                historyData.setHeatMode(BinaryUtils.byte2Int(validData[10]));
                historyData.setActualDuration(actualDuration);
                DebugLog.d(TAG, "parseHistory() 0xD0: createTime = " + createTime);
                DebugLog.d(TAG, "parseHistory() 0xD0: createTimeSeconds = " + createTimeSeconds);
                DebugLog.d(TAG, "parseHistory() 0xD0: actualDuration = " + actualDuration);
                DebugLog.d(TAG, "parseHistory() 0xD0: lightMode = " + BinaryUtils.byte2Int(validData[7]));
                DebugLog.d(TAG, "parseHistory() 0xD0: emsMode = " + BinaryUtils.byte2Int(validData[8]));
                DebugLog.d(TAG, "parseHistory() 0xD0: pumpMode = " + BinaryUtils.byte2Int(validData[9]));
                DebugLog.d(TAG, "parseHistory() 0xD0: heatMode = " + BinaryUtils.byte2Int(validData[10]));
                mHistoryDataList.add(historyData); //保存历史数据
            } catch (Exception e) {
                // A record that throws is logged and skipped, but the total check below still
                // runs, so the final list can hold fewer entries than total.
                DebugLog.d(TAG, "parseHistory() Exception" + e.getMessage());
            }
            //全部记录接收完毕后返回历史数据
            if (total == item) {
                // Example: with total 3, the calls for items 1 and 2 return null and the call for
                // item 3 returns the list of three records.
                DebugLog.i(TAG, "parseHistory() total == item : total = " + total + ", item = " + item);
                return mHistoryDataList;
            }
        } else { //无历史数据
            DebugLog.i(TAG, "parseHistory() no ");
            // 清空缓存
            clearHistoryCache();
            // Zero records yields the emptied shared list, not null, which lets callers tell "no
            // history" apart from "still receiving".
            return mHistoryDataList;
        }
        return null;
    }

    public DeviceInfo parseNormalNotify(byte[] values) {
        DebugLog.i(TAG, "parseNormalNotify() values = " + BinaryUtils.bytes2HexString(values));
        // The byte at index 4 is checked in the raw frame, before getValidData runs. Any other
        // value yields null, as does an unknown model further down.
        if (values[4] == (byte) 0xc0) {
            return parseNotifyInfo(values);
        }

        return null;
    }

    /**
     * 解析模式 设置结果
     */
    public boolean parseSceneMode(byte[] values) {
        byte[] validData = BinaryUtils.getValidData(values);
        DebugLog.d(TAG, "parseSceneMode()  validData = " + BinaryUtils.bytes2HexString(validData));
        // Byte 0 of the reply is ignored; only the value 1 at byte 1 counts as success.
        boolean success = validData[1] == 1;
        DebugLog.d(TAG, "parseSceneMode()  success = " + success);
        return success;
    }

    public SingleSettingVO parseSingleSettingA0(byte[] values) {
        DebugLog.i(TAG, "parseSingleSettingA0() values = " + BinaryUtils.bytes2HexString(values));
        byte[] validData = BinaryUtils.getValidData(values);
        // Replies with fewer than two payload bytes yield null instead of an index error.
        if(validData.length < 2)
        {
            DebugLog.i(TAG, "parseSingleSettingA0() validData is invalid ");
            return null;
        }
        SingleSettingVO singleSettingVO = new SingleSettingVO();
        singleSettingVO.param = validData[0];
        // The result is inverted: a reply byte of 1 gives result 0, and any other value, such as 0
        // or 2, gives 1.
        singleSettingVO.result = validData[1] == 1 ? 0 : 1;
        return singleSettingVO;
    }


    /**
     * Both Wi-Fi replies report success as 0 in the first payload byte, the reverse of
     * parseSceneMode, which treats 1 as success.
     */
    private static final byte WIFI_PARSE_SUCESS = 0X00;

    public boolean parseWiFiMacResult(byte[] values) {
        byte[] validData = BinaryUtils.getValidData(values);
        // The comparison uses the unsigned value from byte2Int, and only 0 matches.
        int resultResponse = BinaryUtils.byte2Int(validData[0]);
        return resultResponse == WIFI_PARSE_SUCESS;
    }

    public boolean parseWiFiPwdResult(byte[] values) {
        byte[] validData = BinaryUtils.getValidData(values);
        int resultResponse = BinaryUtils.byte2Int(validData[0]);
        return   resultResponse == WIFI_PARSE_SUCESS;
    }

}
