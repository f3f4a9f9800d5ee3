/*
 * Forwards device status inserts, queries and updates to deviceStatusDao on DBHelper's database
 * through one shared instance, holding DB.sDBLock around each call. There is no delete here, so a
 * row can only be added or changed.
 */
package com.galvirex.health.database.helper;

import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;
import com.galvirex.health.database.entity.DeviceStatus;

import java.util.List;

public class DeviceStatusDBHelper {

    private static class Holder {
        private static final DeviceStatusDBHelper INSTANCE = new DeviceStatusDBHelper();
    }

    public static DeviceStatusDBHelper getInstance() {
        return Holder.INSTANCE;
    }

    private GalvirexHealthDB mDB;

    private DeviceStatusDBHelper() {
        mDB = DBHelper.getInstance().getDatabase();
    }

    public long insertDeviceStatus(DeviceStatus deviceStatus) {
        synchronized (DB.sDBLock) {
            return mDB.deviceStatusDao().insert(deviceStatus);
        }
    }

    /**
     * Returns a single DeviceStatus for the user, whereas the no-argument overload below returns a
     * list.
     */
    public DeviceStatus queryDeviceStatus(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.deviceStatusDao().query(userId);
        }
    }

    public List<DeviceStatus> queryDeviceStatus() {
        synchronized (DB.sDBLock) {
            return mDB.deviceStatusDao().query();
        }
    }

    public int updateDeviceStatus(DeviceStatus deviceStatus) {
        synchronized (DB.sDBLock) {
            return mDB.deviceStatusDao().update(deviceStatus);
        }
    }

}
