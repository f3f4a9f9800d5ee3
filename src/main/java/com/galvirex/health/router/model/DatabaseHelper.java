/*
 * Wraps the database service found under "/database/manager" in a lazily created singleton,
 * passing device, brushing-record and user-info calls straight through and returning their results
 * synchronously. When the service is absent, each method returns a neutral value instead: 0 for
 * counts, a fresh empty ArrayList for lists, and null for single records or the user. Callers must
 * therefore null-check queryOneRecord, readUserInfo and the MAC-address form of queryDeviceInfo.
 * Unlike the other methods, insertBrushRecord retries the service lookup before giving up.
 */
package com.galvirex.health.router.model;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    private static final String TAG = "DatabaseHelper";
    private static volatile DatabaseHelper sInstance;
    /**
     * Not final, because insertBrushRecord may assign it later if the constructor's lookup came
     * back null.
     */
    private IDatabaseManager mDatabaseManager;

    private DatabaseHelper() {
        mDatabaseManager = (IDatabaseManager) ARouterManager.getARouterObject("/database/manager");
    }

    public static DatabaseHelper getInstance() {
        if (sInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the service's count, or 0 when there is no service, so a 0 cannot tell nothing
     * deleted apart from no database.
     */
    public int deleteAllDeviceInfo() {
        if (mDatabaseManager != null) {
            return mDatabaseManager.deleteAllDeviceInfo();
        }
        return 0;
    }

    public void deleteAllUserInfo(){
        if (mDatabaseManager != null) {
            mDatabaseManager.deleteAllUserInfo();
        }
    }

    public int deleteDeviceInfo(List<DeviceInfoData> deviceList) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.deleteDeviceInfo(deviceList);
        }
        return 0;
    }

    /**
     * If the lookup at construction yielded null, a call here tries it again. A successful retry
     * is stored in the field, so it also serves every later call on this instance.
     */
    public List<Long> insertBrushRecord(List<BrushRecord> insertBrushList) {
        if (mDatabaseManager == null) {
            mDatabaseManager = (IDatabaseManager) ARouterManager.getARouterObject("/database/manager");
        }
        if (mDatabaseManager != null) {
            return mDatabaseManager.insertBrushRecord(insertBrushList);
        }
        // A new list on each call, so a caller may add to it without touching shared state.
        return new ArrayList<>();
    }

    public List<Long> insertDeviceInfo(List<DeviceInfoData> deviceList) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.insertDeviceInfo(deviceList);
        }
        return new ArrayList<>();
    }

    public void insertUserInfo(UserDTO userDTO) {
        if (mDatabaseManager != null) {
            mDatabaseManager.insertUserInfo(userDTO);
        }
    }

    /**
     * Overloaded by argument types: this form takes a boolean flag and returns a list, while the
     * other takes a MAC address string and returns one record or null.
     */
    public List<DeviceInfoData> queryDeviceInfo(String user, boolean queryPair) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryDeviceInfo(user,queryPair);
        }
        return new ArrayList<>();
    }

    public long queryMaxUpdateTime(String user, int dataType) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryMaxUpdateTime(user,dataType);
        }
        // With no service the result is 0, the same value a user with no stored rows would give.
        return 0;
    }

    public List<BrushRecord> queryNoSyncBrushRecord(String userId) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryNoSyncBrushRecord(userId);
        }
        return new ArrayList<>();
    }

    public BrushRecord queryOneRecord(String user, String brushTime, int brushType) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryOneRecord(user, brushTime, brushType);
        }
        // Returns null rather than an empty object, so callers must check before reading fields.
        return null;
    }

    /**
     * Overloaded with the four-argument form below, which also takes a MAC address string and a
     * device type.
     */
    public List<BrushRecord> queryRecord(String userId, int orderBy, int limit) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryRecord(userId, orderBy, limit);
        }
        return new ArrayList<>();
    }

    public List<BrushRecord> queryRecordByCountAsc(String userId, int deviceType, int count) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryRecordByCountAsc(userId, deviceType, count);
        }
        return new ArrayList<>();
    }

    public List<BrushRecord> queryRecordByCountDesc(String userId, int deviceType, int count) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryRecordByCountDesc(userId, deviceType, count);
        }
        return new ArrayList<>();
    }

    public UserDTO readUserInfo() {
        if (mDatabaseManager != null) {
            return mDatabaseManager.readUserInfo();
        }
        // null here when no database service is available.
        return null;
    }

    public int updateBrushRecord(List<BrushRecord> updateBrushList) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.updateBrushRecord(updateBrushList);
        }
        return 0;
    }

    public int updateDeviceInfo(List<DeviceInfoData> deviceList) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.updateDeviceInfo(deviceList);
        }
        return 0;
    }

    public DeviceInfoData queryDeviceInfo(String user, String macAddress) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryDeviceInfo(user, macAddress);
        }
        return null;
    }

    public List<BrushRecord> queryRecord(String userId, String macAddressStr, int deviceType, int limit) {
        if (mDatabaseManager != null) {
            return mDatabaseManager.queryRecord(userId,macAddressStr, deviceType, limit);
        }
        return new ArrayList<>();
    }
}
