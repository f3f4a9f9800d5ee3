/*
 * Loads one calendar month of records for the current user and delivers them to a LiveData
 * supplied by the caller. The date string is parsed to pick the month, and the first and last
 * instants of that month become second-based start and end times in a read option for table 1001.
 * A one-off LiveData observed with the given owner receives the service reply. Only a reply with
 * error code 0 is converted through AppDBUtils and posted to the caller's list.
 */
package com.galvirex.health.main.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoreHistoryViewModel  extends BaseViewModel {
    //更多历史数据
    public void fetchDataFromDB(LifecycleOwner owner, final MutableLiveData<List<HistoryData>> data, String date) {
        DebugLog.d(TAG, "queryDataFromDB() date" + date);

        // If parsing fails, parseTime keeps the current time, so the query falls back to the
        // current month instead of aborting.
        Date parseTime = new Date();

        SimpleDateFormat smdf_ym = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            parseTime = smdf_ym.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            DebugLog.d(TAG, "queryDataFromDB() parseTime = " + null);
        }
        // CalendarUtils returns milliseconds and the read option takes seconds, so both month
        // bounds are divided by 1000 before the int cast.
        int enDateTime = (int) (CalendarUtils.getEndDayOfMonth(parseTime) / 1000);
        int stDateTime = (int) (CalendarUtils.getBeginDayOfMonth(parseTime) / 1000);

        DebugLog.d(TAG, "queryDataFromDB() startTime:" + stDateTime);
        DebugLog.d(TAG, "queryDataFromDB() endTime:" + enDateTime);

        DataReadOption option = new DataReadOption();
        option.setDataTable(1001);
        option.setUsmId(NetworkHelper.getInstance().getUserId());
        option.setStartTime(stDateTime);
        option.setEndTime(enDateTime);


        MutableLiveData<CommonBackBean> liveData = new MutableLiveData<>();
        // The observer follows the owner's lifecycle. A reply with a nonzero error code is
        // dropped, and the caller's LiveData is then left unchanged.
        liveData.observe(owner, commonBackBean -> {
            DebugLog.d(TAG, "commonBackBean = " + commonBackBean.toString());
            if (commonBackBean.getErrorCode() == 0) {
                List modelList = (List) commonBackBean.getObj();
                data.postValue(AppDBUtils.DBRecordToList(modelList));
            }
        });
        DebugLog.d(TAG, "queryDataFromDB() option:" + new Gson().toJson(option));
        DataServiceHelper.getInstance().readBrushRecord(liveData, option);
    }

}
