/*
 * Singleton facade over the local stores and cloud sync. Each read or write is wrapped in an
 * Observable whose work is queued, once per subscription, on a static executor. A single insert
 * thread serializes writes, a cached pool lets reads overlap, and a single sync thread orders sync
 * requests before they become intents for DataSyncService. Stores come from HealthDataStoreFactory
 * by number: 1001 is cast to BrushRecordStore and 1002 to DeviceInfoStore.
 */
package com.galvirex.health.dataservice.api;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.NetWorkUtils;
import com.galvirex.health.dataservice.store.BrushRecordStore;
import com.galvirex.health.dataservice.store.DeviceInfoStore;
import com.galvirex.health.dataservice.store.HealthDataStoreFactory;
import com.galvirex.health.dataservice.sync.DataSyncService;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.LoginHelper;
import com.galvirex.health.router.model.NetworkHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HealthDataApi implements IHealthDataApi {

    private static final String TAG = "HealthDataApi";

    private Context mContext;

    /**
     * These are static but are assigned in the private constructor, so they exist from the moment
     * the singleton is first built.
     */
    private static ExecutorService mInsertThread; //写入线程
    private static ExecutorService mSyncThread; //同步线程
    private static ExecutorService mReadThread; //读取线程

    /**
     * Holder idiom: the JVM creates api once, on the first getInstance call.
     */
    private static class Instance {
        private final static HealthDataApi api = new HealthDataApi();
    }

    public static HealthDataApi getInstance() {
        return getSportHealthDataApi();
    }

    private static synchronized HealthDataApi getSportHealthDataApi() {
        return Instance.api;
    }

    private HealthDataApi() {
        mContext = AppHolder.getAppContext();
        mInsertThread = Executors.newSingleThreadExecutor();
        mSyncThread = Executors.newSingleThreadExecutor();
        mReadThread = Executors.newCachedThreadPool();
    }

    @Override
    public void updateBrushHeadRemindTime(MutableLiveData<CommonBackBean> backBean, DeviceInfoData deviceInfoData) {
        String userId = NetworkHelper.getInstance().getUserId();
        // Starts from the current user's stored record, so any field the caller did not set keeps
        // its saved value. Only the replace time and the remaining days are copied in, and the
        // bind status is set to 0.
        DeviceInfoData deviceInfo = DatabaseHelper.getInstance().queryDeviceInfo(userId,deviceInfoData.getDeviceId());
        deviceInfo.setHeadReplaceTime(deviceInfoData.getHeadReplaceTime());
        deviceInfo.setBrushHeadRemainingDays(deviceInfoData.getBrushHeadRemainingDays());
        deviceInfo.setBindStatus(0);
        // The offline check runs after the in-memory patch. When offline, code 5 is posted and the
        // store is never called.
        if (!NetWorkUtils.isNetwork(AppHolder.getAppContext())) {
            backBean.postValue(new CommonBackBean(5, null));
            return;
        }
        ((DeviceInfoStore) HealthDataStoreFactory.getStore(1002)).modifyBrushHeadRemindTime(backBean,deviceInfo);

    }

    @Override
    public void updateDeviceName(MutableLiveData<CommonBackBean> backBean, DeviceInfoData deviceInfoData) {
        String userId = NetworkHelper.getInstance().getUserId();
        // Same pattern as above, but only the nickname is copied.
        DeviceInfoData deviceInfo = DatabaseHelper.getInstance().queryDeviceInfo(userId,deviceInfoData.getDeviceId());
        deviceInfo.setNickName(deviceInfoData.getNickName());
        deviceInfo.setBindStatus(0);
        if (!NetWorkUtils.isNetwork(AppHolder.getAppContext())) {
            backBean.postValue(new CommonBackBean(5, null));
            return;
        }
        ((DeviceInfoStore) HealthDataStoreFactory.getStore(1002)).modifyDeviceName(backBean,deviceInfo);

    }

    /**
     * 写入设备列表
     */
    @Override
    public Observable<CommonBackBean> insertDeviceList(List<DeviceInfoData> deviceList) {
        Observable <CommonBackBean> result = Observable.<CommonBackBean>create(
                emitter -> mInsertThread.execute(() -> {
                    try {
                        int ret = ((DeviceInfoStore) HealthDataStoreFactory.getStore(1002)).save(deviceList);
                        emitter.onNext(new CommonBackBean(ret, null));
                    } catch (Exception e) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(e);
                    }
                })
        ).onTerminateDetach();
        return result;
    }

    /**
     * 读取设备列表
     */
    @Override
    public Observable<CommonBackBean> readDeviceList(DataReadOption option) {
        Observable <CommonBackBean> result = Observable.<CommonBackBean>create(
                emitter -> mReadThread.execute(() -> {
                    try {
                        List<DeviceInfoData> deviceList = ((DeviceInfoStore) HealthDataStoreFactory.getStore(1002)).read(option);
                        // Code 0 marks success, and the list itself is the data.
                        emitter.onNext(new CommonBackBean(0, deviceList));
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                })
        ).onTerminateDetach();
        return result;
    }

    /**
     * 同步到云端
     */
    @Override
    public void syncCloud(DataSyncOption options) {
        DebugLog.d(TAG, "syncCloud");
        // A null option is logged and ignored, and no task is queued.
        if (options == null) {
            DebugLog.w(TAG, "syncCloud options is null");
            return;
        }
        mSyncThread.execute(() -> {
            // Login is evaluated when the task runs on the sync thread, not when it was queued.
            if (LoginHelper.getInstance().isLogin()) {
                String userId = options.getUserId();
                Intent intent = new Intent();
                intent.putExtra("sync_option", options);
                intent.putExtra("sync_user_id", userId);
                // The option and its user id travel as intent extras keyed sync_option and
                // sync_user_id.
                DataSyncService.enqueueWork(AppHolder.getAppContext(), intent);
            }
        });
    }

    private void startSyncCloud(String userId) {
        // Builds an option holding only the user id, then goes through syncCloud's null and login
        // checks.
        DataSyncOption options = new DataSyncOption();
        options.setUserId(userId);
        syncCloud(options);
    }

    /**
     * 写入数据
     */
    @Override
    public Observable<CommonBackBean> insertBrushRecord(List<BrushRecord> brushRecordList) {
        Observable <CommonBackBean> result = Observable.<CommonBackBean>create(
                emitter -> mInsertThread.execute(() -> {
                    try {
                        // Store 1001 handles brush records, and its writes wait behind any
                        // device-list write on the same thread.
                        int ret = ((BrushRecordStore) HealthDataStoreFactory.getStore(1001)).save(brushRecordList);
                        emitter.onNext(new CommonBackBean(ret, null));
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                })
        ).onTerminateDetach();
        return result;
    }

    /**
     * 读取数据
     */
    @Override
    public Observable<CommonBackBean> readBrushRecord(DataReadOption option) {
        Observable <CommonBackBean> result = Observable.<CommonBackBean>create(
                emitter -> mReadThread.execute(() -> {
                    try {
                        // Same read flow as readDeviceList, but against store 1001.
                        List<BrushRecord> beanList = ((BrushRecordStore) HealthDataStoreFactory.getStore(1001)).read(option);
                        emitter.onNext(new CommonBackBean(0, beanList));
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                })
        ).onTerminateDetach();
        return result;
    }


}
