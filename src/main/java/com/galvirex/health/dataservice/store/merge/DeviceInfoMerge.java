/*
 * Upserts device records for one user. The user's stored devices are loaded once, and each
 * incoming device whose id matches a stored id, ignoring case, gets sync status 0 and is updated.
 * The rest are inserted, and inserts run as one batch before the updates.
 */
package com.galvirex.health.dataservice.store.merge;

import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.model.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoMerge {

    public static final String TAG = "DeviceInfoMerge";

    private DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();

    public boolean insertData(List<DeviceInfoData> data) {
        // A null or empty list is the only case that returns false.
        if (null == data || data.isEmpty()) {
            DebugLog.d(TAG, "insertData() list is null");
            return false;
        }
        List<DeviceInfoData> insertList = new ArrayList<>();
        List<DeviceInfoData> syncList = new ArrayList<>();
        // Only the first element's user id is used, so every entry is compared against that user's
        // devices.
        List<DeviceInfoData> localList = mDatabaseHelper.queryDeviceInfo(data.get(0).getUserId(), false);
        if (localList == null || localList.isEmpty()) {
            insertList.addAll(data);
        } else {
            for (DeviceInfoData upsert : data) {
                boolean keep = false;
                for (DeviceInfoData old : localList) {
                    // Example: incoming "AB12" matches stored "ab12" and is updated, while an id
                    // with no stored match is inserted.
                    if (upsert.getDeviceId().equalsIgnoreCase(old.getDeviceId())) {
                        upsert.setSyncStatus(0);
                        syncList.add(upsert);
                        keep = true;
                        break;
                    }
                }
                if (!keep) {
                    insertList.add(upsert);
                }
            }
        }
        if (insertList.size() > 0) {
            mDatabaseHelper.insertDeviceInfo(insertList);
        }
        if (syncList.size() > 0) {
            mDatabaseHelper.updateDeviceInfo(syncList);
        }
        return true;
    }

}
