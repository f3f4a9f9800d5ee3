/*
 * Gives app code one process-wide entry point to the data service found under the route path
 * "/dataService/manager", passing reads, inserts, updates and cloud sync on to it. Callers pass a
 * MutableLiveData through which the service reports each outcome as a CommonBackBean, and this
 * class itself returns nothing. The service is looked up once, when the lazily created singleton
 * is built. If that lookup yields null, every method silently does nothing, so an observer would
 * then never receive a value.
 */
package com.galvirex.health.router.model;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IDataManager;

import java.util.List;

public class DataServiceHelper {
    private static final String TAG = "DataServiceHelper";
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DataServiceHelper sInstance;
    /**
     * Final and set only in the constructor, so a null lookup is never retried for the life of the
     * singleton.
     */
    private final IDataManager mDataManager;

    private DataServiceHelper() {
        mDataManager = (IDataManager) ARouterManager.getARouterObject("/dataService/manager");
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static DataServiceHelper getInstance() {
        if (sInstance == null) {
            synchronized (DataServiceHelper.class) {
                if (sInstance == null) {
                    sInstance = new DataServiceHelper();
                }
            }
        }
        return sInstance;
    }

    public void deleteAllUserInfo(MutableLiveData<CommonBackBean> liveData){
        if (mDataManager != null) {
            mDataManager.deleteAllUserInfo(liveData);
        }
    }

    public void insertBrushRecord(MutableLiveData<CommonBackBean> mLiveData, List<BrushRecord> insertList) {
        if (mDataManager != null) {
            mDataManager.insertBrushRecord( mLiveData,insertList);
        }
    }

    public void insertDeviceList(MutableLiveData<CommonBackBean> insertLiveData, List<DeviceInfoData> insertList) {
        if (mDataManager != null) {
            mDataManager.insertDeviceList(insertLiveData,insertList);
        }
    }

    public void insertUserInfo( MutableLiveData<CommonBackBean> insertLiveData,   UserDTO userDTO) {
        if (mDataManager != null) {
            mDataManager.insertUserInfo(insertLiveData,userDTO);
        }
    }

    public void readBrushRecord(MutableLiveData<CommonBackBean> liveData, DataReadOption dataReadOption){
        if (mDataManager != null) {
            mDataManager.readBrushRecord(liveData, dataReadOption);
        }
    }

    public void readDeviceList(MutableLiveData<CommonBackBean> readLiveData, DataReadOption dataReadOption) {
        if (mDataManager != null) {
            mDataManager.readDeviceList(readLiveData,dataReadOption);
        }
    }

    /**
     * Convenience overload that builds its own read option instead of taking one from the caller.
     */
    public void readDeviceList(MutableLiveData<CommonBackBean> readLiveData) {
        if (mDataManager != null) {
            DataReadOption dataReadOption = new DataReadOption();
            // The table id 1002 is fixed here; callers who need a different table use the
            // two-argument overload.
            dataReadOption.setDataTable(1002);
            // The user id comes from NetworkHelper, which may fall back to a cached or time-based
            // id when no network manager is available.
            dataReadOption.setUsmId(NetworkHelper.getInstance().getUserId());
            mDataManager.readDeviceList(readLiveData,dataReadOption);
        }
    }

    public void readUserInfo(MutableLiveData<CommonBackBean> readLiveData) {
        if (mDataManager != null) {
            mDataManager.readUserInfo(readLiveData);
        }
    }

    /**
     * The only call here with no LiveData, so the caller gets no result back through this path.
     */
    public void syncCloud(DataSyncOption dataSyncOption) {
        if (mDataManager != null) {
            mDataManager.syncCloud(dataSyncOption);
        }
    }

    public void updateBrushHeadRemindTime(MutableLiveData<CommonBackBean> updateLiveData, DeviceInfoData deviceInfoData) {
        if (mDataManager != null) {
            mDataManager.updateBrushHeadRemindTime(updateLiveData,deviceInfoData);
        }
    }

    public void updateDeviceName(MutableLiveData<CommonBackBean> updateLiveData, DeviceInfoData deviceInfoData) {
        if (mDataManager != null) {
            mDataManager.updateDeviceName(updateLiveData,deviceInfoData);
        }
    }
}
