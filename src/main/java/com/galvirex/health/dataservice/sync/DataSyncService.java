/*
 * Runs one account's data sync as queued background work. Callers hand an Intent to enqueueWork,
 * and onHandleWork reads the user ID from its extras. startSync then starts the brush-record sync,
 * followed by the device-info sync. Any exception thrown while starting them is caught and logged,
 * so a failing work item does not end the service.
 */
package com.galvirex.health.dataservice.sync;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.util.DebugLog;

/**
 * @className DataSyncService
 */

public class DataSyncService extends JobIntentService {
    /**
     * JobIntentService needs one stable job ID per service class, and every enqueue call here
     * passes this value.
     */
    public static final int JOB_ID = 1000;

    public static final String TAG = "DataSyncService";
    public static final String DATA_SYNC_OPTION = "sync_option";
    public static final String DATA_SYNC_START_TIME = "sync_startTime";
    public static final String DATA_SYNC_END_TIME = "sync_endTime";
    public static final String DATA_SYNC_USER_ID = "sync_user_id";

    // 当前用户ID
    private String userId;
    private int syncDataType;

    /**
     * A null context or intent is logged and dropped instead of being passed on to
     * JobIntentService.enqueueWork.
     */
    public static void enqueueWork(Context context, Intent work) {
        if (context == null || work == null) {
            DebugLog.w(TAG, "enqueueWork context or work is null");
            return;
        }
        enqueueWork(context, DataSyncService.class, JOB_ID, work);
    }

    /**
     * 数据同步
     *
     * @param dataSyncOption 同步内容
     */
    private void startSync(DataSyncOption dataSyncOption, String userId) {
        // Both syncs get the same user ID, which is null if the intent lacked the
        // DATA_SYNC_USER_ID extra.
        DebugLog.d(TAG, "startSync() enter userId = " + userId);

        // brush record
        syncBrushRecord(userId);

        // owner or little device info
        syncDeviceInfo(userId);

    }

    /**
     * 开始同步刷牙记录
     */
    private void syncBrushRecord(String userId) {
        // Builds a new instance for each run, so no sync state carries over between work items.
        // pullDataByVersion also uploads unsynced local records once its download completes.
        new SyncBrushRecord(userId).pullDataByVersion();
    }

    private void syncDeviceInfo(String userId) {
        // Runs second. It fetches the server's device list for the account and reconciles it with
        // the local device table.
        new SyncDeviceInfo(userId).getAccountDevices();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // JobIntentService calls this on its own worker thread, one work item at a time.
        DebugLog.i(TAG, "onHandleIntent start! time: " + System.currentTimeMillis());
        DataSyncOption dataSyncOption = intent.getParcelableExtra(DATA_SYNC_OPTION);
        userId = intent.getStringExtra(DATA_SYNC_USER_ID);
        try {
            // Only exceptions thrown directly out of startSync reach this catch. Errors delivered
            // to the Rx observers are handled in those observers.
            startSync(dataSyncOption, userId);
        } catch (Exception e) {
            DebugLog.e(TAG, e.getMessage());
        }
    }


}
