/*
 * Merges incoming brush records into the database. Each record is looked up by user id, device id
 * and create time. Records that already exist get sync status 1 and are updated in one batch, and
 * new ones are inserted in another batch, with updates running first.
 */
package com.galvirex.health.dataservice.store.merge;

import android.content.Context;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.router.model.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class BrushRecordMerge {

    private static final String TAG = "BrushRecordMerge";
    private Context mContext = AppHolder.getAppContext();
    private DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();

    public boolean insertData(List<BrushRecord> data) {
        List<BrushRecord> syncList = new ArrayList<>();
        List<BrushRecord> insertList = new ArrayList<>();
        for (BrushRecord datum : data) {
            String userId = datum.getUserId();
            String sn = datum.getDeviceId();
            int startTime = datum.getCreateTime();
            // A record that matches a stored row updates it instead of adding a second copy.
            if (mDatabaseHelper.queryOneRecord(userId, sn, startTime) == null) {
                insertList.add(datum);
            } else {
                datum.setSyncStatus(1L);
                syncList.add(datum);
            }
        }
        if (!syncList.isEmpty()) {
            mDatabaseHelper.updateBrushRecord(syncList);
        }
        if (!insertList.isEmpty()) {
            mDatabaseHelper.insertBrushRecord(insertList);
        }
        // Returns true whenever the method finishes; a null list throws at the loop before any
        // write.
        return true;
    }

}
