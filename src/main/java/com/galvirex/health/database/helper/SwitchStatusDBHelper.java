/*
 * Keeps switch status rows for the app through one lazily created instance, forwarding each
 * insert, query, update and delete to switchStatusDao on DBHelper's database. Each call runs
 * inside a synchronized block on DB.sDBLock, the lock the other helpers share.
 */
package com.galvirex.health.database.helper;

import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;
import com.galvirex.health.database.entity.SwitchStatus;

import java.util.List;

public class SwitchStatusDBHelper {

    private static class Holder {
        private static final SwitchStatusDBHelper INSTANCE = new SwitchStatusDBHelper();
    }

    public static SwitchStatusDBHelper getInstance() {
        return Holder.INSTANCE;
    }

    private GalvirexHealthDB mDB;

    private SwitchStatusDBHelper() {
        // The database is fetched once, on the first getInstance call, so DBHelper must be ready
        // by then.
        mDB = DBHelper.getInstance().getDatabase();
    }

    public long insertSwitchStatus(SwitchStatus switchStatus) {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().insert(switchStatus);
        }
    }

    public List<Long> insertSwitchStatus(List<SwitchStatus> switchStatuses) {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().insert(switchStatuses);
        }
    }

    /**
     * The userId overload and the no-argument overload both return lists; the DAO decides which
     * rows each one covers.
     */
    public List<SwitchStatus> querySwitchStatus(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().query(userId);
        }
    }

    public List<SwitchStatus> querySwitchStatus() {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().query();
        }
    }

    public int updateSwitchStatus(SwitchStatus switchStatus) {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().update(switchStatus);
        }
    }

    public int deleteSwitchStatus(SwitchStatus switchStatus) {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().delete(switchStatus);
        }
    }

    public int deleteAll() {
        synchronized (DB.sDBLock) {
            return mDB.switchStatusDao().deleteAll();
        }
    }

}
