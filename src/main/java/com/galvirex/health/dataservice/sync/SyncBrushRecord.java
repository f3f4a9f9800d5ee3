/*
 * Syncs brush records both ways for one user. pullDataByVersion sends the local maximum update
 * time, gets back a list of versions, and downloads each version's records. It merges those
 * records into the local table as synced. When that chain completes, it calls pushData, which
 * reads the unsynced local records and uploads them in batches of 300, writing back the server IDs
 * and timestamps. A history event is posted after the pull whether it completes or fails, but the
 * upload starts only on completion.
 */
package com.galvirex.health.dataservice.sync;

import android.annotation.SuppressLint;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.netRequest.RequestSaveBrushRecordBean;
import com.galvirex.health.base.bean.netRequest.RequestVersionListBean;
import com.galvirex.health.base.bean.netResponse.UploadRecordRspBody;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.dataservice.store.merge.BrushRecordMerge;
import com.galvirex.health.router.model.DatabaseHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @className SyncBrushRecord
 * @desc 刷牙记录数据同步
 */
public class SyncBrushRecord extends AbstractSyncBase {

    private DatabaseHelper mDatabaseHelper;
    private NetworkHelper mNetworkHelper;
    // 上传刷牙详情时分组大小
    private static final int UPLOAD_DETAIL_GROUP_SIZE = 300;

    public SyncBrushRecord(String userId) {
        mUserId = userId;
        mDatabaseHelper = DatabaseHelper.getInstance();
        mNetworkHelper = NetworkHelper.getInstance();
    }

    /**
     * 获取本地表中刷牙数据的最大版本号(update_time)
     */
    private long getLocalMaxVersion() {
        // Gives the largest update time stored locally for this user, which becomes the starting
        // point of the version query.
        return mDatabaseHelper.queryMaxUpdateTime(mUserId, 1001);
    }

    // 获取本地未同步数据
    private List<BrushRecord> getUploadData() {
        // pushData calls isEmpty on this result, so it expects a list, never null.
        List<BrushRecord> list = mDatabaseHelper.queryNoSyncBrushRecord(mUserId);
        DebugLog.d(TAG, "getUploadData list: " + list);
        return list;
    }

    private void onPushDataSuccess(
            List<BrushRecord> upData,
            List<UploadRecordRspBody> uploadRecordRspBodies) {
        // Matches each uploaded record to a server reply by device ID plus create time, where the
        // reply's create time is a string parsed as an int. A non-numeric value throws. The inner
        // loop has no break, so a later matching reply overwrites an earlier one. With 300 records
        // and 300 replies, this makes 90,000 comparisons.
        for (BrushRecord brushRecord : upData) {
            for (UploadRecordRspBody uploadRecord : uploadRecordRspBodies) {
                if (brushRecord.getDeviceId().equals(uploadRecord.getDeviceId())
                        && brushRecord.getCreateTime() == Integer.parseInt(uploadRecord.getCreateTime())) {
                    // Only matched records get the server id, the server timestamp and syncStatus
                    // 1.
                    brushRecord.setUserId(mUserId);
                    brushRecord.setSyncStatus(1L);
                    brushRecord.setId(uploadRecord.getId());
                    brushRecord.setUpdateTimestamp(uploadRecord.getUpdateTimestamp());
                }
            }
        }

        DebugLog.d(TAG, "onPushDataSuccess, list = " + upData.toString());
        // 更新表中字段
        mDatabaseHelper.updateBrushRecord(upData);
    }

    /**
     * 保存下载数据
     *
     * @param list 待保存数据
     */
    private void saveDownloadData(List<BrushRecord> list) {
        if (list == null || list.isEmpty()) {
            DebugLog.w(TAG, "saveDownloadData data is null or empty!");
            return;
        }
        // 刷牙记录表中添加字段 user_id 和 sync_status(1:已同步)
        for (BrushRecord brushRecord : list) {
            // 本地同步状态设成已同步
            brushRecord.setSyncStatus(1L);
            brushRecord.setUserId(mUserId);
        }
        new BrushRecordMerge().insertData(list);
        DebugLog.d(TAG, "saveDownloadData list: " + list);
    }

    /**
     * 从服务器拉取刷牙数据
     */
    @SuppressLint("CheckResult")
    public void pullDataByVersion() {
        DebugLog.i(TAG, "pullDataByVersion begin!");
        long version = getLocalMaxVersion();
        RequestVersionListBean versionListBean = new RequestVersionListBean();
        versionListBean.setUserId(mUserId);
        versionListBean.setUpdateTimestamp(version);
        mNetworkHelper.queryBrushRecordVersionList(versionListBean)
                .filter(new Func1<List<Long>, Boolean>() {
                    @Override
                    public Boolean call(List<Long> list) {
                        if (list != null && !list.isEmpty()) {
                            return true;
                        }
                        DebugLog.i(TAG, "version list body is null!");
                        return false;
                    }
                })
                .flatMap(new Func1<List<Long>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(List<Long> list) {
                        // Emits each version separately, so each version gets its own pull request
                        // below.
                        return Observable.from(list);
                    }
                })
                .flatMap(new Func1<Long, Observable<List<BrushRecord>>>() {
                    @Override
                    public Observable<List<BrushRecord>> call(Long cloudVersion) {

                        RequestVersionListBean requestVersionListBean = new RequestVersionListBean();
                        requestVersionListBean.setUserId(mUserId);
                        requestVersionListBean.setUpdateTimestamp(cloudVersion);
                        // flatMap merges these requests as they run, so downloaded lists may be
                        // saved in a different order than the versions.
                        return mNetworkHelper.pullBrushRecordDataByVersion(requestVersionListBean);
                    }
                })
                .doOnNext(new Action1<List<BrushRecord>>() {
                    @Override
                    public void call(List<BrushRecord> list) {
                        // 保存下载数据
                        saveDownloadData(list);
                    }
                })
                .subscribe(new Observer<List<BrushRecord>>() {
                    @Override
                    public void onCompleted() {
                        DebugLog.i(TAG, "onComplete enter!");
                        // The upload runs only after a complete download. An error in any version
                        // request ends the chain in onError, which skips the upload for this run.
                        pushData();

                        // 数据刷新结束，发送事件
                        EventRouter.postAllHistory();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e(TAG, "onError: " + e.getMessage());
                        e.printStackTrace();

                        // 数据刷新结束，发送事件
                        EventRouter.postAllHistory();
                    }

                    @Override
                    public void onNext(List<BrushRecord> dataList) {
                        DebugLog.d(TAG, "onNext pullSportDetailDataRspBody: " + dataList);
                    }
                });
    }

    /**
     * 发送本地数据
     */
    public void pushData() {
        DebugLog.i(TAG, "pushData() enter!");
        // 获取未同步数据，
        List<BrushRecord> upDataList = getUploadData();
        if (upDataList.isEmpty()) {
            DebugLog.i(TAG, "pushData() have not detail data to upload");
            return;
        }

        // 分组上传
        List<List<BrushRecord>> uploadList = splitList(upDataList, UPLOAD_DETAIL_GROUP_SIZE);
        for (List<BrushRecord> records : uploadList) {
            // Batches are sent independently. A failed batch only logs its error, and its records
            // are not marked synced here.
            pushData(records);
        }
    }

    private void pushData(List<BrushRecord> dataList) {
        DebugLog.i(TAG, "pushData start!");
        RequestSaveBrushRecordBean bean = new RequestSaveBrushRecordBean();
        bean.setData(dataList);

        mNetworkHelper.pushBrushRecordData(bean)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<UploadRecordRspBody>>() {
                    @Override
                    public void onCompleted() {
                        DebugLog.d(TAG, "pushData() onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.e(TAG, "pushData() onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<UploadRecordRspBody> uploadRecordRspBodies) {
                        // dataList is the exact batch that was sent, captured by this observer, so
                        // the replies are matched only against that batch.
                        onPushDataSuccess(dataList, uploadRecordRspBodies);
                    }
                });
    }
}
