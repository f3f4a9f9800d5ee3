/*
 * Serves device rows to the app through one lazily created instance, forwarding inserts, queries,
 * updates and deletes to a DevicesInfoDao taken from DBHelper's database. Each call holds
 * DB.sDBLock for the length of the DAO call, so it cannot overlap database work done through the
 * other helpers that lock the same object.
 */
package com.galvirex.health.database.helper;

import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.dao.DevicesInfoDao;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;
import com.galvirex.health.database.entity.DevicesInfoTable;

import java.util.List;

/**
 * 设备表
 */
public class DeviceInfoDBHelper {

    private static class Holder {
        private static final DeviceInfoDBHelper INSTANCE = new DeviceInfoDBHelper();
    }

    public static DeviceInfoDBHelper getInstance() {
        return Holder.INSTANCE;
    }

    private GalvirexHealthDB mDB;
    private DevicesInfoDao mDevicesInfoDao;

    /**
     * Unlike the helpers that call a DAO getter on each use, this class looks up the DAO once here
     * and reuses it in every method.
     */
    private DeviceInfoDBHelper() {
        mDB = DBHelper.getInstance().getDatabase();
        mDevicesInfoDao = mDB.devicesInfoDao();
    }

    public long insertDeviceInfo(DevicesInfoTable devicesInfoTable) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.insert(devicesInfoTable);
        }
    }

    public List<Long> insertDeviceInfo(List<DevicesInfoTable> devicesInfoTable) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.insert(devicesInfoTable);
        }
    }

    /**
     * 根据类型查询设备数据，
     *
     * @param shared true  只查询共享设备数据
     *               false 查询所有的设备，共享和非共享
     */
    public List<DevicesInfoTable> queryDeviceInfo(String userId, boolean shared) {
        // The shared flag is checked inside the lock, so both branches run under the same
        // exclusion as the rest of the class.
        synchronized (DB.sDBLock) {
            if (shared) {
                return mDevicesInfoDao.query(userId);
            } else {
                return mDevicesInfoDao.queryAll(userId);
            }

        }
    }

    /**
     * 查询用户的设备信息
     */
    public DevicesInfoTable queryDeviceInfo(String userId, String deviceId) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.query(userId, deviceId);
        }
    }

    public List<DevicesInfoTable> queryDeviceInfo() {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.query();
        }
    }

    /**
     * The single and list deletes both return the DAO's int result; deleteAll below takes no
     * filter and goes to a separate DAO method.
     */
    public int delete(DevicesInfoTable devicesInfoTable) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.delete(devicesInfoTable);
        }
    }

    public int delete(List<DevicesInfoTable> devicesInfoTables) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.delete(devicesInfoTables);
        }
    }

    public int updateDeviceInfo(DevicesInfoTable devicesInfoTable) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.update(devicesInfoTable);
        }
    }

    public int updateDeviceInfo(List<DevicesInfoTable> devicesInfoTables) {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.update(devicesInfoTables);
        }
    }

    public int deleteAll() {
        synchronized (DB.sDBLock) {
            return mDevicesInfoDao.deleteAll();
        }
    }
}
