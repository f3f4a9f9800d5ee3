/*
 * Local store for brush records. Reads choose one of four DatabaseHelper queries based on the read
 * option, and saves go through BrushRecordMerge, which splits the records into updates and
 * inserts.
 */
package com.galvirex.health.dataservice.store;

import android.text.TextUtils;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.option.DataDeleteOption;
import com.galvirex.health.base.bean.option.DataReadOption;
import com.galvirex.health.dataservice.store.merge.BrushRecordMerge;
import com.galvirex.health.router.model.DatabaseHelper;

import java.util.List;

public class BrushRecordStore extends HealthDataStore<BrushRecord> {

    private DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();
    private final BrushRecordMerge mRecordMerge = new BrushRecordMerge();

    public BrushRecordStore() {
        super(BrushRecord.class);
    }

    @Override
    public int delete(DataDeleteOption deleteOption) {
        return super.delete(deleteOption);
    }

    @Override
    public List<BrushRecord> read(DataReadOption readOption) {
        String userId = readOption.getUsmId();
        String deviceId = readOption.getDeviceUniqueId();
        int startTime = readOption.getStartTime();
        int endTime = readOption.getEndTime();
        int count = readOption.getCount();
        int sort = readOption.getSortOrder();
        List<BrushRecord> result;
        // A positive count selects a count-limited query starting at startTime and ignores endTime
        // and the device id. Sort order 0 picks the Asc query and any other value picks the Desc
        // query.
        if (count > 0) {
            if (sort == 0) {
                result = mDatabaseHelper.queryRecordByCountAsc(userId, startTime, count);
            } else {
                result = mDatabaseHelper.queryRecordByCountDesc(userId, startTime, count);
            }
        } else {
            // With no count, records between startTime and endTime are queried, filtered to one
            // device only when a device id is given; TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(deviceId)) {
                result = mDatabaseHelper.queryRecord(userId, startTime, endTime);
            } else {
                result = mDatabaseHelper.queryRecord(userId, deviceId, startTime, endTime);
            }
        }
        return result;
    }

    @Override
    public int save(List<BrushRecord> list) {
        // Maps the merge result to 0 for true and 2 for false. BrushRecordMerge either returns
        // true or throws, so this path only yields 0.
        return mRecordMerge.insertData(list) ? 0 : 2;
    }

}
