package com.galvirex.health.base.util;

import android.content.Context;

import com.galvirex.health.base.R;
import com.galvirex.health.base.application.AppHolder;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Resource lookups through the application context held by AppHolder, which carries the app
 * language.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context getContext() {
        return AppHolder.getAppContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Rounds to the nearest pixel with the display density of the app context.
     */
    public static int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Short weekday name in the app language for a column index, Monday 0 to Sunday 6 (as
     * CalendarUtils.getCurrentDayOfWeek counts). Any other index gives "".
     */
    public static String getWeekText(int index) {
        if (index < 0 || index > 6) {
            return "";
        }
        int calendarDay = index == 6 ? Calendar.SUNDAY : index + Calendar.MONDAY;
        Locale locale = getContext().getResources().getConfiguration().getLocales().get(0);
        return DateFormatSymbols.getInstance(locale).getShortWeekdays()[calendarDay];
    }

    /**
     * Battery icon for the camera's battery byte, whose low seven bits are the level in percent.
     * Below 6 % (where the screens start blinking) shows the empty icon; above that each fifth of
     * the range shows one more bar.
     */
    public static int getLiveBatteryImg(int battery) {
        int level = battery & 0x7F;
        if (level < 6) {
            return R.mipmap.ic_2503_battery_0;
        }
        return getBatteryBarsImg(Math.min(5, (level + 19) / 20));
    }

    /**
     * Battery icon for the 2306C status byte, whose low seven bits are a bar count 0 to 5. Larger
     * counts show full bars.
     */
    public static int getNewBatteryImg(int batteryState) {
        return getBatteryBarsImg(Math.min(5, batteryState & 0x7F));
    }

    private static int getBatteryBarsImg(int bars) {
        switch (bars) {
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
}
