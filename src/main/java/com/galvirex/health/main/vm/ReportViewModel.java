/*
 * Builds second-based time ranges and reads records for the current user from table 1001 through
 * DataServiceHelper.readBrushRecord. Replies land in two public LiveData fields.
 * mEarlyTimeLiveData receives the single-record lookup, and mBrushRecordLiveData receives week,
 * month and custom ranges. The remaining methods format yyyy-MM-dd strings relative to a given
 * date or to the start of the current month.
 */
package com.galvirex.health.main.vm;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReportViewModel extends BaseViewModel {
    /**
     * Returns the current month's 1st plus day days. Day 0 gives the 1st, and day 30 in a 30-day
     * month rolls over to the next month's 1st.
     */
    public String getMonthNextDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 设为本月1号 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE, day);// 该月的第一天,日加天数，返回下一个日期
        Date Firstday = calendar.getTime();
        SimpleDateFormat smdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String FirstDay = smdf.format(Firstday);
        return FirstDay;
    }


    public final MutableLiveData<CommonBackBean> mBrushRecordLiveData = new MutableLiveData<>();
    public final MutableLiveData<CommonBackBean> mEarlyTimeLiveData = new MutableLiveData<>();

    /**
     * Adds day to the date, which may be negative. Calendar carries the result across month and
     * year boundaries.
     */
    public String getNextDay(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);// 日加天数，返回下一个日期
        Date Firstday = calendar.getTime();
        SimpleDateFormat smdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String FirstDay = smdf.format(Firstday);
        return FirstDay;
    }


    //获取最早的时间
    public void readEarliestTime() {
        DataReadOption dataReadOption = new DataReadOption();
        dataReadOption.setDataTable(1001);
        dataReadOption.setUsmId(NetworkHelper.getInstance().getUserId());
        dataReadOption.setStartTime(0);
        int endTime = (int) (System.currentTimeMillis() / 1000);
        dataReadOption.setEndTime(endTime);
        dataReadOption.setCount(1);
        dataReadOption.setSortOrder(0);
        DataServiceHelper.getInstance().readBrushRecord(mEarlyTimeLiveData, dataReadOption);
    }

    /**
     * Times are in seconds. Each reply replaces the value of mBrushRecordLiveData, so week and
     * month queries share one observer.
     */
    public void queryDataFromDB(int stDateTime, int enDateTime) {
        DebugLog.d(TAG, "queryDataFromDB() startTime = " + stDateTime + ", endTime = " + enDateTime);

        DataReadOption option = new DataReadOption();
        option.setDataTable(1001);
        option.setUsmId(NetworkHelper.getInstance().getUserId());
        option.setStartTime(stDateTime);
        option.setEndTime(enDateTime);

        DataServiceHelper.getInstance().readBrushRecord(mBrushRecordLiveData, option);
    }

    public void queryMonthDataFromDB() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);// 设为本月1号 00:00:00
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        // Milliseconds are not cleared, but dividing by 1000 below drops them.
        calendar.set(Calendar.SECOND,0);
        Date Firstday = calendar.getTime();// 该月的第一天

        calendar.add(Calendar.MONTH, 1); // 加一个月，变为下月的1号
        Date nextMonthStart = calendar.getTime();

        DebugLog.d(TAG, "queryMonthDataFromDB() startDate = " + Firstday+", endDate = "+nextMonthStart);

        int startTime = (int) (Firstday.getTime() / 1000);
        // One second is subtracted so the range ends on the month's last second. For a 30-day
        // month without a DST shift, the end is start + 2,591,999.
        int endTime = (int) (nextMonthStart.getTime() / 1000 - 1);
        DebugLog.d(TAG, "queryMonthDataFromDB() startTime = " + startTime+", endTime = "+endTime);
        queryDataFromDB(startTime, endTime);
    }

    public void queryWeekDataFromDB() {
        Date date = CalendarUtils.getMondayDate();
        DebugLog.d(TAG, "queryWeekDataFromDB() date = " + date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);

        Date startDate = calendar.getTime();
        calendar.add(Calendar.DATE, 7);
        Date endDate = calendar.getTime();

        DebugLog.d(TAG, "queryWeekDataFromDB() startDate = " + startDate+", endDate = "+endDate);
        int stDateTime = (int) (startDate.getTime() / 1000);
        // The week runs from Monday midnight for 7 days minus one second. Without a DST shift, the
        // end is start + 604,799.
        int enDateTime = (int) (endDate.getTime() / 1000 - 1);
        DebugLog.d(TAG, "queryWeekDataFromDB() startTime = " + stDateTime+", endTime = "+enDateTime);

        queryDataFromDB(stDateTime, enDateTime);
    }
}
