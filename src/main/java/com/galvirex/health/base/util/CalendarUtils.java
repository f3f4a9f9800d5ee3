/*
 * Collects static date and time helpers that work on the device's default time zone and the
 * current system clock: month bounds as millisecond timestamps, day-of-month and day-of-week
 * indexes, parsing and formatting of "yyyy-MM-dd" style strings, and hour-based greetings and
 * day/night flags. The methods are independent except for a shared index convention:
 * getCurrentDaysOfMonth and getCurrentDayOfWeek count from 0, and getDaysOfMonth, getMondayFormat
 * and getMondayDate take or use such indexes. Each call builds its own SimpleDateFormat, so no
 * formatter instance is shared between calls.
 */
package com.galvirex.health.base.util;

import com.galvirex.health.base.R;
import com.galvirex.health.base.application.AppHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

/**
 * 日期、时间处理工具类
 **/
public class CalendarUtils {

    private static final String TAG = "CalendarUtils";

    public static final String DATE_FORMAT = "yyyy/MM/dd";
    public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";
    public static final String DATE_FORMAT_MIN = "yyyy-MM-dd HH:mm";

    public static final int START_HOUR = 6;
    public static final int END_HOUR = 18;


    /**
     * 星期数
     */
    public static final int WEEK_DAY = 7;

    /**
     * 获取指定日期所在月第一天的0点时间
     *
     * @param its 指定日期
     * @return 毫秒时间戳
     */
    public static long getBeginDayOfMonth(Date its) {
        // Works on a copy of the input and a fresh Calendar in the default time zone, so the
        // caller's Date is left unchanged; the result is midnight of day 1 of that month.
        Date currentDate = new Date(its.getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string in the default time zone and returns epoch seconds; when
     * parsing fails or yields null it falls back to the current time in seconds, so callers never
     * see an exception from it.
     */
    public static int getCreateTimeSeconds(String dataStr) {

        int createTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);  //日期
        Date parse = null;
        try {
            parse = sdf.parse(dataStr);
            if (parse != null) {
                //将日期格式的时间转为数字
                createTime = (int) (parse.getTime() / 1000);
                DebugLog.d(TAG, "getCreateTimeSeconds() parse = " + parse.getTime() / 1000);
            } else {
                DebugLog.e(TAG, "getCreateTimeSeconds() parse = null");
                createTime = (int) (System.currentTimeMillis() / 1000);
            }
        } catch (ParseException e) {
            DebugLog.e(TAG, "getCreateTimeSeconds() e = " + e);
            createTime = (int) (System.currentTimeMillis() / 1000);
        }
        return createTime;
    }

    /**
     * 获取当前号数
     *
     * @return 当前号数
     */
    public static String getCurrentDayOfMonth() {
        return getDay() + "";
    }

    /**
     * 获取当前周的星期天数(星期一对应数字0)
     *
     * @return 星期天数
     */
    public static int getCurrentDayOfWeek() {
        // Calendar numbers Sunday 1 through Saturday 7; this maps Monday (2) to 0 and Saturday (7)
        // to 5, while Sunday (1) becomes 6, so the week is counted from Monday.
        int currentDays = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (currentDays > 1) {
            currentDays = currentDays - 2;
        } else {
            currentDays = 6;
        }
        return currentDays;
    }

    /**
     * 获取当前号数减一（从0开始计数）
     *
     * @return 当前号数减一
     */
    public static int getCurrentDaysOfMonth() {
        // Calendar.DATE is 1-based, so on the 15th this returns 14, the index that getDaysOfMonth
        // turns back into a date.
        return Calendar.getInstance().get(Calendar.DATE) - 1;
    }

    /**
     * 获取当前月份
     *
     * @return 当前月份
     */
    public static String getCurrentMonth() {
        return getStrMonth(getMonth());
    }

    //根据当前时间点获取问候语
    public static String getCurrentTime() {
        String greetingholder = "Good Morning";
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();//获取当前日期
        cal.setTimeInMillis(currentTimeMillis);
        int i = cal.get(Calendar.HOUR_OF_DAY);//获取小时数
        DebugLog.d(TAG, "getCurrentTime() i = " + i);

        // Hour 12 satisfies the first test, so noon still gives Good Morning; hours 0 to 4 and 18
        // to 23 both fall through to the evening greeting.
        if (5 <= i && i <= 12) {
            greetingholder = "Good Morning";
        } else if (12 <= i && i < 18) {
            greetingholder = "Good Afternoon";
        } else {
            greetingholder = "Good Evening";
        }
        return greetingholder;
    }

    public static String getCurrentTimeZH() {
        String greetingholder = AppHolder.getAppContext().getString(R.string.common_greet_early);
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();//获取当前日期
        cal.setTimeInMillis(currentTimeMillis);
        int hour = cal.get(Calendar.HOUR_OF_DAY);//获取小时数
        DebugLog.d(TAG, "getCurrentTimeZH() hour = " + hour);
        // Bands by 24-hour clock: 0–4 early, 5–11 morning, 12–17 afternoon, 18–23 evening, each
        // read from string resources through the application context.
        if (hour < 5) {
            greetingholder = AppHolder.getAppContext().getString(R.string.common_greet_early);
        } else if (hour < 12) {
            greetingholder = AppHolder.getAppContext().getString(R.string.common_greet_morning);
        } else if (hour < 18) {
            greetingholder = AppHolder.getAppContext().getString(R.string.common_greet_afternoon);
        } else {
            greetingholder = AppHolder.getAppContext().getString(R.string.common_greet_evening);
        }
        return greetingholder;
    }

    /**
     * 基于当前系统时间获取当前时间的字符串
     *
     * @param pattern 输出格式
     * @return 当前时间的字符串
     */
    public static String getCurrentTime(String pattern) {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String dateString = dateFormat.format(now);
        return dateString;
    }

    /**
     * Parses only "yyyy-MM-dd" text and lets ParseException reach the caller, unlike
     * getCreateTimeSeconds which catches it.
     */
    public static Date getDataFromStr(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_DAY, Locale.ENGLISH);
        Date dateObj = formatter.parse(date);
        return dateObj;
    }

    public static String getDataToStr(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取今天号数
     *
     * @return 当前号数
     */
    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * Takes a 0-based day index in the current month and formats it as "yyyy/MM/dd"; Calendar is
     * lenient by default, so an index past the last day rolls forward, e.g. index 30 in a 30-day
     * month gives the 1st of the next month.
     */
    public static String getDaysOfMonth(int days) {
        Calendar calendar = Calendar.getInstance();
        int index = days + 1;
        calendar.set(Calendar.DATE, index);
        return getDataToStr(calendar.getTime(), DATE_FORMAT);
    }

    /**
     * 获取指定日期所在月最后一天的最后一刻（23:59:59.999）
     *
     * @param its 指定日期
     * @return 毫秒时间戳
     */
    public static long getEndDayOfMonth(Date its) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(its);
        // getActualMaximum gives the real length of that month, including 29 for a leap February,
        // before the time is pushed to 23:59:59.999.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime().getTime();
    }

    public static String getFormatTime(int secondTime) {
        // Splits seconds into whole minutes and the remainder, e.g. 125 gives 2 and 5, each
        // followed by its localized unit string.
        int i = secondTime / 60;//分钟
        int j = secondTime % 60;//秒
        String format = i + AppHolder.getAppContext().getString(R.string.common_min) + j + AppHolder.getAppContext().getString(R.string.common_sec);
        return format;
    }

    public static Date getMondayDate() {
        // Moves back by the Monday-based index from getCurrentDayOfWeek, so on a Sunday it goes
        // back 6 days; the current time of day is kept, not reset to midnight.
        Calendar calendar = Calendar.getInstance();
        //获取当前日期是一周的第几天
        int dayOfWeek = getCurrentDayOfWeek();
        //根据天数获取周一的日期
        calendar.add(Calendar.DATE, -dayOfWeek);
        return calendar.getTime();
    }

    /**
     * Returns "month/day" only when day days+1 of the current month is a Monday, with the 0-based
     * MONTH raised by one, e.g. index 9 on a Monday in the fourth month gives "4/10"; any other
     * day gives an empty string.
     */
    public static String getMondayFormat(int days) {
        String mondayFormatStr = "";
        int index = days + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, index);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.MONDAY) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH) + 1;
            mondayFormatStr = month + "/" + index;
        }
        return mondayFormatStr;
    }

    /**
     * 获取当前月份(0表示1月份)
     *
     * @return 当前月份
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 获取当前时间时间所在月 月末日期
     * @return int
     */
    public static int getMonthDay() {
        Calendar calendar = Calendar.getInstance();
//将日期设置为当前月的第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
//在当月内向前滚动一天，得到当月的最后一天
        calendar.roll(Calendar.DATE, -1);
//获取当月天数
        int daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return daysInMonth;
    }

    /**
     * 获取指定月份对应的字符串
     *
     * @param month 月份ID
     * @return 指定月份对应的字符串
     */
    public static String getStrMonth(int month) {
        String strMonth = "";

        // Expects the 0-based Calendar.MONTH value that getMonth returns; any value outside 0 to
        // 11 yields an empty string.
        switch (month) {
            case 0:
                strMonth = "Jan.";// 一月
                break;
            case 1:
                strMonth = "Feb.";// 二月
                break;
            case 2:
                strMonth = "Mar.";// 三月
                break;
            case 3:
                strMonth = "Apr.";// 四月
                break;
            case 4:
                strMonth = "May.";// 五月
                break;
            case 5:
                strMonth = "Jun.";// 六月
                break;
            case 6:
                strMonth = "Jul.";// 七月
                break;
            case 7:
                strMonth = "Aug.";// 八月
                break;
            case 8:
                strMonth = "Sept.";// 九月
                break;
            case 9:
                strMonth = "Oct.";// 十月
                break;
            case 10:
                strMonth = "Nov.";// 十一月
                break;
            case 11:
                strMonth = "Dec.";// 十二月
                break;
            default:
                break;
        }

        return strMonth;
    }

    /**
     * 将时间戳转为自定义时间格式
     * @param time 毫秒
     * @param format 自定义格式
     * @return 格式化之后的时间
     */
    public static String getTimeString(long time, String format) {
        // Formats with Locale.CHINA, whereas the other helpers use Locale.ENGLISH, which matters
        // only for patterns containing month or weekday names or AM/PM markers.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * 获取当前年份
     *
     * @return 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A null date gives false; AM_PM is 1 for PM, so the result is true from 12:00 through 23:59.
     */
    public static boolean ifAfternoonByDate(Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        GregorianCalendar gregorianCalendar = (GregorianCalendar) calendar;
        int amPm = gregorianCalendar.get(Calendar.AM_PM);
        return amPm == 1;
    }

    public static boolean isDay() {
        boolean isDay = true;
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();//获取当前日期
        cal.setTimeInMillis(currentTimeMillis);
        int i = cal.get(Calendar.HOUR_OF_DAY);//获取小时数
        DebugLog.d(TAG, "isDay() i = " + i);
        // True for hours 5 to 17 inclusive; END_HOUR sets the upper bound while the lower bound is
        // a fixed 5.
        if (i >= 5 && i < END_HOUR) {
            isDay = true;
        } else {
            isDay = false;
        }
        return isDay;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string and returns "PM" for hours 1 to 4 and 19 to 22, "AM" for
     * every other hour, and "PM" when parsing fails; a null parse result throws
     * NullPointerException from requireNonNull, which is not caught.
     */
    public static String isNight(String dataStr) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            Date date = simpleDateFormat.parse(dataStr);

            Calendar rightNow = Calendar.getInstance();
            Objects.requireNonNull(date);
            rightNow.setTime(date);
            int hour = rightNow.get(Calendar.HOUR_OF_DAY);

            if (hour > 0 && hour < 5) {
                //当前时间为凌晨
                return "PM";
            }

            if (hour > 18 && hour < 23) {
                //当前时间为晚上
                return "PM";
            }

            return "AM";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "PM";
    }

    /**
     * Builds a year-a-b c:d string where the year is a literal "20" followed by the current year
     * modulo 100, and bytes 3 to 6 of value are read as unsigned 0–255 numbers without zero
     * padding; value needs at least 7 elements or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String parseCreateTime(byte[] value) {
        Calendar m_calendar = Calendar.getInstance();
        int year = m_calendar.get(Calendar.YEAR);
        String enSureYear = year % 100 + "";
        return "20" + enSureYear + "-" + (value[3] & 0xff) +
                "-" + (value[4] & 0xff) + " " + (value[5] & 0xff) +
                ":" + (value[6] & 0xff);
    }

}
