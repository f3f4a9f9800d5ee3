/*
 * Maps device status codes (battery level, light, heat, EMS, vibration, pump) to drawable or
 * string resource ids or localized names, and builds the GeneralModeVO option lists (a name plus a
 * mode value) that screens offer. Each *GMByValue lookup rebuilds its list from the application
 * context on every call and returns the first entry with a matching mode value, or null. The pump
 * helpers translate between capacity values (1, 2, 5) and time indexes (0 to 4), and index 3
 * depends on which device type BrushTypeUtils reports. setDay and getRemindDay share a stored map
 * from address to a base date string under "key_remind_day_params": setDay writes a base date and
 * then calls getRemindDay, which recomputes and saves the day count.
 */
package com.galvirex.health.main.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.blesdk.utils.BinaryUtils;
import com.galvirex.health.blesdk.utils.BrushTypeUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.data.MainSpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @名称：牙刷工具类
 */
public class BrushUtils {
    /**
     * Log tag used by both DebugLog and Log calls in this class.
     */
    private final static String TAG = "BrushUtils";
    /**
     * The only battery string that isCharging treats as charging.
     */
    private static final String CHARGING = "1";

    /**
     * 根据 参数获取 电池图片资源
     *
     * @param battery
     * @return 图片id
     */
    public static int getBatteryImgRes(int battery) {
        //默认电量低

        switch (battery) {
            // Levels 0 to 5 each have their own image; any other value, including a negative one,
            // falls through to the level 0 image.
            case 0:
                return R.mipmap.ic_2503_battery_0;
            case 1:
                return R.mipmap.ic_2503_battery_1;
            case 2:
                return R.mipmap.ic_2503_battery_2;
            case 3:
                return R.mipmap.ic_2503_battery_3;
            case 4:
                return R.mipmap.ic_2503_battery_4;
            case 5:
                return R.mipmap.ic_2503_battery_5;


            default:
                return R.mipmap.ic_2503_battery_0;
        }
    }

    /**
     * Returns a string resource id, not text: codes 2, 3 and 4 give red, blue and purple, while 0,
     * 1 and every other code give the off label.
     */
    public static int get2313LightName(byte led) {

        switch (led) {
            case 2:
                return R.string.effect_red;
            case 3:
                return R.string.effect_blue;
            case 4:
                return R.string.effect_purple;
            default:
                return R.string.effect_off;
        }
    }

    /**
     * Codes 1 to 3 give their own label id; 0 and any other code give the off label.
     */
    public static int get2306CLightName(byte led) {

        switch (led) {
            case 1:
                return R.string.camera_white;
            case 2:
                return R.string.camera_purple;
            case 3:
                return R.string.camera_pi;
            default:
                return R.string.camera_off;
        }
    }

    /**
     * Codes 1 and 3 both give the white image and 0 gives the off image; any unknown code also
     * gives the white image, not the off one.
     */
    public static int getCameraLightImg(byte led) {

        switch (led) {
            case 1:
                return R.mipmap.ic_ratio_led_white;
            case 2:
                return R.mipmap.ic_ratio_led_purple;
            case 3:
                return R.mipmap.ic_ratio_led_white;
            case 0:
                return R.mipmap.ic_ratio_led_off;
            default:
                return R.mipmap.ic_ratio_led_white;
        }
    }

    /**
     * Levels 4 and 5 share the last image, so six input levels map onto five images; out-of-range
     * values give the battery0 image.
     */
    public static int getBattery2404ImgRes(int battery) {
        //默认电量低
        switch (battery) {
            case 0:
                return R.mipmap.ic_2404_battery0;
            case 1:
                return R.mipmap.ic_2404_battery1;
            case 2:
                return R.mipmap.ic_2404_battery2;
            case 3:
                return R.mipmap.ic_2404_battery3;
            case 4:
            case 5:
                return R.mipmap.ic_2404_battery4;


            default:
                return R.mipmap.ic_2404_battery0;
        }
    }

    /**
     * Modes up to 2 are shifted up by one (0 gives 1, 2 gives 3) and anything above 2 gives 1;
     * negative modes are still shifted, so -1 gives 0.
     */
    public static int getPowerParam(int mode) {
        if (mode <= 2) {
            return mode + 1;
        }
        return 1;
    }

    /**
     * 获取 今天之前的  days 天
     *
     * @param days
     * @return
     */
    public static Date getBeforeDay(int days) {
        // Calendar.add subtracts whole days from the current date and time, keeping the time of
        // day and rolling across month and year boundaries; a negative days value moves the date
        // forward.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTime();

    }

    public static String getMindTimeTip(int powerTime) {
        // Adds powerTime days to now and formats the result with the pattern held in the
        // common_day_format resource.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, powerTime);
        // The English locale keeps month and day names in the formatted text independent of the
        // device locale.
        return new SimpleDateFormat(ResourceUtils.getString(R.string.common_day_format), Locale.ENGLISH)
                .format(calendar.getTime());
    }

    /**
     * Heat levels 0 to 4 give their localized names; any other value gives the off name, using the
     * same labels as getHeatModeList.
     */
    public static String getHeatName(int tag) {

        switch (tag) {
            case 0:
                return ResourceUtils.getString(R.string.heat_mode_off);
            case 1:
                return ResourceUtils.getString(R.string.heat_mode_one);
            case 2:
                return ResourceUtils.getString(R.string.heat_mode_two);
            case 3:
                return ResourceUtils.getString(R.string.heat_mode_three);
            case 4:
                return ResourceUtils.getString(R.string.heat_mode_four);
            default:
                return ResourceUtils.getString(R.string.heat_mode_off);
        }
    }

    public static String getLightName(int tag) {
        // Concatenating an int always yields at least one character, so the isEmpty branch below
        // is never taken; for example 2 becomes "2" and selects blue.
        String substring = "" + (tag);
        if (TextUtils.isEmpty(substring)) {
            return ResourceUtils.getString(R.string.light_mode_off);
        }
        // Negative tags such as -1 become "-1" and fall to the default off label.
        switch (substring) {
            case "0":
                return ResourceUtils.getString(R.string.light_mode_off);
            case "1":
                return ResourceUtils.getString(R.string.light_mode_red);
            case "2":
                return ResourceUtils.getString(R.string.light_mode_blue);
            case "3":
                return ResourceUtils.getString(R.string.light_mode_purple);
            default:
                return ResourceUtils.getString(R.string.light_mode_off);
        }
    }

    /**
     * Levels 0 to 8 give the same labels that getEmsModeList builds; anything else gives the off
     * label.
     */
    public static String getEmsName(int level) {
        switch (level) {
            case 0:
                return ResourceUtils.getString(R.string.ems_mode_off);
            case 1:
                return ResourceUtils.getString(R.string.ems_mode_one);
            case 2:
                return ResourceUtils.getString(R.string.ems_mode_two);
            case 3:
                return ResourceUtils.getString(R.string.ems_mode_three);
            case 4:
                return ResourceUtils.getString(R.string.ems_mode_four);
            case 5:
                return ResourceUtils.getString(R.string.ems_mode_five);
            case 6:
                return ResourceUtils.getString(R.string.ems_mode_six);
            case 7:
                return ResourceUtils.getString(R.string.ems_mode_seven);
            case 8:
                return ResourceUtils.getString(R.string.ems_mode_eight);
            default:
                return ResourceUtils.getString(R.string.ems_mode_off);
        }
    }

    public static String getEmsString(Context context, byte ems) {
        // Only the byte values 16, 32, 48 and 64 have their own labels; 0 and every other value
        // give the off text, read through the given context.
        switch (ems) {
            case 16:
                return context.getResources().getString(R.string.ems_off);
            case 32:
                return context.getResources().getString(R.string.ems_low);
            case 48:
                return context.getResources().getString(R.string.ems_middle);
            case 64:
                return context.getResources().getString(R.string.ems_high);
            default:
                return context.getResources().getString(R.string.ems_off);
        }
    }

    public static String getVibrationName(Context context, int current) {
        // Values 0 to 3 give the same labels as getVibrationModeList; any other value gives the
        // off label.
        if (0 == current) {
            return context.getString(R.string.vibration_mode_off);
        } else if (1 == current) {
            return context.getString(R.string.vibration_mode_one);
        } else if (2 == current) {
            return context.getString(R.string.vibration_mode_two);
        } else if (3 == current) {
            return context.getString(R.string.vibration_mode_three);
        }
        return context.getString(R.string.vibration_mode_off);
    }

    public static int getLightImg(byte led) {
        // Unlike get2313LightName, code 1 here gives the off image, and any unknown code,
        // including 0, gives the red image.
        switch (led) {
            case 1:
                return R.mipmap.ic_ratio_led_off;
            case 2:
                return R.mipmap.ic_ratio_led_red;
            case 3:
                return R.mipmap.ic_ratio_led_blue;
            case 4:
                return R.mipmap.ic_ratio_led_purple_2313;
            default:
                return R.mipmap.ic_ratio_led_red;
        }
    }

    public static GeneralModeVO getVibrationGMByValue(int code) {
        // The list is rebuilt from the application context on each call, so the result is a new
        // object and codes outside 0 to 3 return null.
        List<GeneralModeVO> modeList = getVibrationModeList(AppHolder.getAppContext());
        return modeList.stream().filter(
                mode -> mode.getModeValue() == code)
                .findFirst().orElse(null);
    }

    public static List<GeneralModeVO> getVibrationModeList(Context context) {
        // List order is display order; mode values run 0 to 3, one per entry.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_three)).modeValue(3).build());
        return list;
    }

    public static List<GeneralModeVO> get2404EmsModeList(Context context) {
        // Nine entries with mode values 0 to 8, using the 2404-specific EMS labels.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_three)).modeValue(3).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_four)).modeValue(4).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_five)).modeValue(5).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_six)).modeValue(6).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_seven)).modeValue(7).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_2404_eight)).modeValue(8).build());

        return list;
    }

    public static List<GeneralModeVO> get2404LightModeList(Context context) {
        // Four entries with mode values 0 to 3, using the 2404-specific light labels.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_red)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_blue)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_purple)).modeValue(3).build());
        return list;
    }

    public static List<GeneralModeVO> get2404VibrationModeList(Context context) {
        // Four entries with mode values 0 to 3, using the 2404-specific vibration labels.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_2404_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_2404_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_2404_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.vibration_mode_2404_three)).modeValue(3).build());
        return list;
    }


    /**
     * 根据模式值获取 EMS 模式
     */
    public static GeneralModeVO getEmsGMByValue(int code) {
        // Searches the nine-entry list from getEmsModeList, so codes outside 0 to 8 return null.
        List<GeneralModeVO> emsModeList = getEmsModeList(AppHolder.getAppContext());
        return emsModeList.stream().filter(
                mode -> mode.getModeValue() == code)
                .findFirst().orElse(null);
    }


    public static List<GeneralModeVO> getEmsModeList(Context context) {
        // Mode values 0 to 8 match the labels returned by getEmsName for the same level.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_three)).modeValue(3).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_four)).modeValue(4).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_five)).modeValue(5).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_six)).modeValue(6).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_seven)).modeValue(7).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ems_mode_eight)).modeValue(8).build());
        return list;
    }

    public static GeneralModeVO getHeatGMByValue(int code) {
        // Codes outside 0 to 4 return null because only those values are in getHeatModeList.
        List<GeneralModeVO> modeList = getHeatModeList(AppHolder.getAppContext());
        return modeList.stream().filter(
                mode -> mode.getModeValue() == code)
                .findFirst().orElse(null);
    }

    public static List<GeneralModeVO> getHeatModeList(Context context) {
        // Mode values 0 to 4 match the labels returned by getHeatName.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.heat_mode_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.heat_mode_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.heat_mode_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.heat_mode_three)).modeValue(3).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.heat_mode_four)).modeValue(4).build());
        return list;
    }

    public static GeneralModeVO getLightGMByValue(int code) {
        // Codes outside 0 to 3 return null because only those values are in getLightModeList.
        List<GeneralModeVO> modeList = getLightModeList(AppHolder.getAppContext());
        return modeList.stream().filter(
                mode -> mode.getModeValue() == code)
                .findFirst().orElse(null);
    }

    public static List<GeneralModeVO> getLightModeList(Context context) {
        // Mode values 0 to 3 match the labels returned by getLightName.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_red)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_blue)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_purple)).modeValue(3).build());
        return list;
    }


    public static List<GeneralModeVO> getSceneModeList(Context context) {
        // The mode values are 0 and 2, not 0 and 1, so an entry's position in the list is not its
        // mode value.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.scene_mode_one)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.scene_mode_two)).modeValue(2).build());
        return list;
    }

    /**
     * 判断是否在充电
     *
     * @param battery
     * @return
     */
    public static boolean isCharging(String battery) {
        // Null, empty and any string other than exactly "1" give false.
        return !TextUtils.isEmpty(battery) && CHARGING.equals(battery);
    }

    /**
     * The base date is the stored date for this address, or now if none is stored; the day count
     * is whole days from base to now plus one, saved as a single value, and the base is written
     * back as a date-only string.
     */
    public static void getRemindDay(String address) throws ParseException {

        HashMap<String, String> params = MainSpUtil.getHashMapData("key_remind_day_params");
        Date now = null;
        // A missing stored map is replaced by an empty one so the first call for any address still
        // works.
        if (params == null) {
            params = new HashMap<>();
        }

        Date data = new Date();
        // Defaults the base to now, giving a count of 1 when no date is stored for this address.
        now = data;
        if (!TextUtils.isEmpty(params.get(address))) {
            // CalendarUtils.getDataFromStr may throw ParseException, which propagates to the
            // caller.
            now = CalendarUtils.getDataFromStr(params.get(address));
        }
        DebugLog.d(TAG, "params.get(address):" + params.get(address));
        DebugLog.d(TAG, "params.get(address):" + TextUtils.isEmpty(params.get(address)));
        long time = now.getTime();
        long diffms = data.getTime() - time;
        // Dividing by the 86400000 ms in a day truncates partial days; for example a base 3 days
        // and 10 hours ago gives 3, and the +1 makes the count 4.
        int diffDays = (int) (diffms / 86400000L) + 1;
        // 保存
        String remindDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).
                format(now);
        // For an address with no stored entry, this records today as its base date.
        params.put(address, remindDay);
        // The saved count is not keyed by address, so the last address processed determines it.
        MainSpUtil.saveRemindDay(String.valueOf(diffDays));
        MainSpUtil.putObject("key_remind_day_params", params);
    }

    /**
     * 设置 自定义 几天前 根据 用途 推出一个日期 作为提醒基准天数
     *
     * @param brushDay
     * @param address
     */
    public static void setDay(String brushDay, String address) throws ParseException {
        // Integer.parseInt throws NumberFormatException for a non-numeric brushDay before anything
        // is stored.
        int day = Integer.parseInt(brushDay);
        HashMap<String, String> params = MainSpUtil.getHashMapData("key_remind_day_params");
        if (params == null) {
            params = new HashMap<>();
        }
        Calendar calendar = Calendar.getInstance();
        // Subtracting the days puts the base date brushDay days back; a negative brushDay puts it
        // in the future.
        calendar.add(Calendar.DAY_OF_YEAR, -day);
        Date newDate = calendar.getTime();
        // 保存
        String remindDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).
                format(newDate);
        DebugLog.d(TAG, "setDay() format = " + remindDay);
        // Replaces any earlier base date stored for this address.
        params.put(address, remindDay);
        MainSpUtil.putObject("key_remind_day_params", params);
        // Must run after the map is saved so getRemindDay reads the new base date and recomputes
        // the count from it.
        getRemindDay(address);
    }


    /**
     * 根据时间挡位参数 获取 百威器容量挡位
     *
     * @param pumpMode
     * @return
     */
    public static List<GeneralModeVO> getPumpModeByTime(int pumpMode) {
        // Time indexes 0 and 1 both offer capacities 1 and 2, and index 2 offers 2 and 5; any
        // other index gives an empty list.
        List<GeneralModeVO> list = new ArrayList<>();
        if (pumpMode == 0) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one)).modeValue(1).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_two)).modeValue(2).build());
        } else if (pumpMode == 1) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one)).modeValue(1).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_two)).modeValue(2).build());
        } else if (pumpMode == 2) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_two)).modeValue(2).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_five)).modeValue(5).build());
        }

        return list;
    }

    /**
     * 获取百威器时间  根据映射后参数
     *
     * @param pumpMode
     * @return 秒数
     */
    public static int getPumpTimeByValue(int pumpMode) {
        // Maps a time index to seconds: 0 gives 30, 1 gives 60, 2 gives 120 and 4 gives 300. The
        // result for any other index is 30.
        if (pumpMode == 0) {
            return 30;

        } else if (pumpMode == 1) {
            return 60;

        } else if (pumpMode == 2) {
            return 120;

        } else if (BrushTypeUtils.is_2503_BLE() && pumpMode == 3) {
            return 150;
        } else if (BrushTypeUtils.is_2404_BLE() && pumpMode == 3) {
            return 180;
        } else if (BrushTypeUtils.is_2412_BLE() && pumpMode == 3) {
            return 180;
        } else if (pumpMode == 4) {
            return 300;
        }
        return 30;
    }

    /**
     * 根据挡位参数 获取 百威器时间挡位
     *
     * @param pumpMode
     * @return
     */
    public static List<GeneralModeVO> getPumpTimeByML(int pumpMode) {
        List<GeneralModeVO> list = new ArrayList<>();
        // Capacity 1 offers time indexes 0 and 1 (30s, 60s), 2 offers 1 and 2 (60s, 120s), and 5
        // offers 3 (labelled 180s) and 4; any other value gives an empty list.
        if (pumpMode == 1) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(0).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_60s)).modeValue(1).build());
        } else if (pumpMode == 2) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_60s)).modeValue(1).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_120s)).modeValue(2).build());
        } else if (pumpMode == 5) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_180s)).modeValue(3).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_300s)).modeValue(4).build());
        }

        return list;
    }

    /**
     * 根据挡位参数 获取 百威器时间挡位
     *
     * @param pumpMode
     * @return
     */
    public static List<GeneralModeVO> get2503PumpTimeByML(int pumpMode) {
        List<GeneralModeVO> list = new ArrayList<>();
        // Same as getPumpTimeByML, except index 3 is labelled 150s, matching the 150 seconds that
        // getPumpTimeByValue returns for 2503.
        if (pumpMode == 1) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_30s)).modeValue(0).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_60s)).modeValue(1).build());
        } else if (pumpMode == 2) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_60s)).modeValue(1).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_120s)).modeValue(2).build());
        } else if (pumpMode == 5) {
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_150s)).modeValue(3).build());
            list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_time_300s)).modeValue(4).build());
        }

        return list;
    }

    /**
     * 根据挡位参数 获取 百威器容量
     *
     * @param pumpMode
     * @return
     */
    public static String getPumpCapacityName(int pumpMode) {
        // Only capacities 1, 2 and 5 have their own labels; any other value gets the capacity-1
        // label.
        if (pumpMode == 1) {
            return ResourceUtils.getString(R.string.common_pump_one);

        } else if (pumpMode == 2) {
            return ResourceUtils.getString(R.string.common_pump_two);

        } else if (pumpMode == 5) {
            return ResourceUtils.getString(R.string.common_pump_five);
        }

        return ResourceUtils.getString(R.string.common_pump_one);
    }

    /**
     * 根据挡位参数 获取 百威器时间名称
     *
     * @param pumpTime
     * @return
     */
    public static String getPumpTimeName(int pumpTime) {
        // Mirrors getPumpTimeByValue branch for branch, returning a label instead of seconds, so
        // index 3 on any other device type gets the 30s label.
        if (pumpTime == 0) {
            return ResourceUtils.getString(R.string.common_pump_time_30s);

        } else if (pumpTime == 1) {
            return ResourceUtils.getString(R.string.common_pump_time_60s);

        } else if (pumpTime == 2) {
            return ResourceUtils.getString(R.string.common_pump_time_120s);

        } else if (BrushTypeUtils.is_2503_BLE() && pumpTime == 3) {
            return ResourceUtils.getString(R.string.common_pump_time_150s);
        } else if (BrushTypeUtils.is_2404_BLE() && pumpTime == 3) {
            return ResourceUtils.getString(R.string.common_pump_time_180s);
        } else if (BrushTypeUtils.is_2412_BLE() && pumpTime == 3) {
            return ResourceUtils.getString(R.string.common_pump_time_180s);
        } else if (pumpTime == 4) {
            return ResourceUtils.getString(R.string.common_pump_time_300s);

        }

        return ResourceUtils.getString(R.string.common_pump_time_30s);

    }

    /*****************2507 */

    /**
     * 2507 百威器挡位列表
     *
     * @return
     */
    public static List<GeneralModeVO> get2507PumpList() {
        // Builds a new two-entry list each call, with the low label first.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ble_2507_pump_low)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.ble_2507_pump_high)).modeValue(1).build());

        return list;
    }

    /**
     * 2507 挡位数据
     *
     * @param context
     * @return
     */
    public static List<GeneralModeVO> get2507PumpModeList(Context context) {
        List<GeneralModeVO> list = new ArrayList<>();
        // Off is 0, while low and high are built with BinaryUtils.mergeIntToByte from a status of
        // 1 and a time part of 1 or 2, which get2507PumpName splits apart again.
        list.add(GeneralModeVO.builder().name(context.getString(R.string.pump_mode_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ble_2507_pump_low)).modeValue(BinaryUtils.mergeIntToByte(1, 1)).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.ble_2507_pump_high)).modeValue(BinaryUtils.mergeIntToByte(1, 2)).build());
        return list;
    }

    public static String get2507PumpName(int statusTime) {
        try {
            // The cast keeps only the low 8 bits, so for example 256 becomes 0 and yields the off
            // label.
            int[] ints = BinaryUtils.splitByteToInts((byte) statusTime);
            int status = ints[0];
            int time = ints[1];
            // Off is returned only when both parts are 0.
            if (status == 0 && time == 0) {
                return ResourceUtils.getString(R.string.pump_mode_off);
            }

            // The time part alone selects low or high, whatever the status part holds.
            if (time == 1) {
                return ResourceUtils.getString(R.string.ble_2507_pump_low);
            } else if (time == 2) {
                return ResourceUtils.getString(R.string.ble_2507_pump_high);
            }

        } catch (Exception e) {
            // Any exception from the split is logged, and the method then falls through to the off
            // label.
            Log.d(TAG, e.getMessage());
        }
        // Time parts other than 1 or 2, unless both parts are 0, also end here.
        return ResourceUtils.getString(R.string.pump_mode_off);
    }


    /**
     * 2511 灯光模式数据
     *
     * @param context
     * @return
     */
    public static List<GeneralModeVO> get2511LightModeList(Context context) {
        // Only off (0) and red (1), reusing the 2404 light labels.
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(context.getString(R.string.light_mode_2404_red)).modeValue(1).build());
        return list;
    }

}
