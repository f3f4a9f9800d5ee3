/*
 * Gives the app one shared entry point for brush record rows, forwarding each insert, query,
 * update and delete to brushRecordDao on the database that DBHelper supplies. Every method wraps
 * its single DAO call in a synchronized block on DB.sDBLock. The other helpers here lock the same
 * object, so a call through any of them waits for database work already in progress on another
 * thread.
 */
package com.galvirex.health.database.helper;

import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;
import com.galvirex.health.database.entity.BrushRecordTable;

import java.util.List;

public class BrushRecordDBHelper {

    /**
     * Holder idiom: the JVM builds INSTANCE only when getInstance first touches Holder, and class
     * initialization guarantees the creation happens once even with concurrent callers.
     */
    private static class Holder {
        private static final BrushRecordDBHelper INSTANCE = new BrushRecordDBHelper();
    }

    public static BrushRecordDBHelper getInstance() {
        return Holder.INSTANCE;
    }

    private GalvirexHealthDB mDB;

    private BrushRecordDBHelper() {
        // Fetched once at construction, so DBHelper must already be able to supply the database
        // when getInstance is first called. Any later database that DBHelper hands out is not
        // picked up here.
        mDB = DBHelper.getInstance().getDatabase();
    }

    public long insertRecord(BrushRecordTable record) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().insert(record);
        }
    }

    public List<Long> insertRecord(List<BrushRecordTable> records) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().insert(records);
        }
    }

    /**
     * offset and count are forwarded unchanged to the DAO, so any paging rule lives in that query
     * and not here.
     */
    public List<BrushRecordTable> queryRecord(String userId, int offset, int count) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().query(userId, offset, count);
        }
    }

    /**
     * Takes the same arguments as the paged queryRecord but calls a different DAO query; this
     * method and queryRecordByCountDesc differ only in which DAO method they call.
     */
    public List<BrushRecordTable> queryRecordByCountAsc(String userId, int offset, int count) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().queryRecordByCountAsc(userId, offset, count);
        }
    }

    public List<BrushRecordTable> queryRecordByCountDesc(String userId, int offset, int count) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().queryRecordByCountDesc(userId, offset, count);
        }
    }

    public List<BrushRecordTable> queryRecord(String userId, String brushDay, int offset, int count) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().query(userId, brushDay, offset, count);
        }
    }

    public List<BrushRecordTable> queryRecord(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().query(userId);
        }
    }

    public List<BrushRecordTable> queryRecord() {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().query();
        }
    }

    public BrushRecordTable queryOneRecord(String userId, String brushDay, int brushTime) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().queryOneRecord(userId, brushDay, brushTime);
        }
    }

    public List<BrushRecordTable> queryNoSyncData(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().queryNoSyncData(userId);
        }
    }

    public long queryMaxUpdateTime(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().queryMaxUpdateTime(userId);
        }
    }

    public int updateRecord(BrushRecordTable brushRecordTable) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().update(brushRecordTable);
        }
    }

    public int updateRecord(List<BrushRecordTable> brushRecordTable) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().update(brushRecordTable);
        }
    }

    /**
     * Deletes by key values rather than by entity, so the caller needs no row object to remove a
     * record.
     */
    public int deleteRecord(String userId, String brushDay, int brushTime) {
        synchronized (DB.sDBLock) {
            return mDB.brushRecordDao().delete(userId, brushDay, brushTime);
        }
    }

}
