/*
 * Stores and reads brush_record rows through a RoomDatabase, implementing BrushRecordDao. The
 * constructor compiles five write statements once: insert-or-replace, removal by key, full-row
 * update, a soft delete that only sets delete_status to 1, and a table wipe. The write methods run
 * those statements inside a transaction that commits only if no exception is thrown. The read
 * methods build a pooled RoomSQLiteQuery and bind arguments in placeholder order. They then map
 * each cursor row to a BrushRecordTable through column indexes looked up by name, and release the
 * cursor and query in finally blocks. Five reads keep only rows with delete_status 0; query(),
 * queryMaxUpdateTime, queryNoSyncData and queryOneRecord do not filter on it.
 */
package com.galvirex.health.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvirex.health.database.entity.BrushRecordTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase and five prepared writers, all final and built in the constructor. Each
 * method below uses one of those writers or a fresh pooled query, so no per-call state is kept
 * between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrushRecordDao_Impl implements BrushRecordDao {
  // Database that every statement runs against; it also supplies the begin/success/end transaction
  // calls that wrap each write.
  private final RoomDatabase __db;

  // Writer behind insert and insert(list). Because of INSERT OR REPLACE, a row that collides with
  // an existing one on a uniqueness constraint replaces it instead of raising an error.
  private final EntityInsertionAdapter<BrushRecordTable> __insertionAdapterOfBrushRecordTable;

  // Writer behind delete(entity). It physically removes rows whose user_id, device_id and
  // create_time equal the entity's, unlike delete(String, String, int), which only flags them.
  private final EntityDeletionOrUpdateAdapter<BrushRecordTable> __deletionAdapterOfBrushRecordTable;

  // Writer behind update and update(list). It overwrites all thirteen columns of rows matched by
  // the same three columns the delete adapter uses.
  private final EntityDeletionOrUpdateAdapter<BrushRecordTable> __updateAdapterOfBrushRecordTable;

  // Shared compiled statement for the soft delete. acquire and release must be paired, which
  // delete(String, String, int) does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared compiled statement for deleteAll, acquired and released around each call in the same
  // way as the soft delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrushRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrushRecordTable = new EntityInsertionAdapter<BrushRecordTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below. Position 1 is
        // _id, 2 and 3 are user_id and device_id, 4 is create_time and 13 is sync_status.
        return "INSERT OR REPLACE INTO `brush_record` (`_id`,`user_id`,`device_id`,`create_time`,`standard_duration`,`actual_duration`,`light_mode`,`ems_mode`,`heat_mode`,`pump_mode`,`delete_status`,`update_timestamp`,`sync_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushRecordTable value) {
        stmt.bindLong(1, value.getId());
        // Nullable text columns get an explicit bindNull, because Android statements reject a null
        // string passed to bindString. The same pattern guards every String argument in this
        // class.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        // create_time is an int on the entity and is widened to long for binding. The remaining
        // numeric columns follow in table order up to position 13.
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStandardDuration());
        stmt.bindLong(6, value.getActualDuration());
        stmt.bindLong(7, value.getLightMode());
        stmt.bindLong(8, value.getEmsMode());
        stmt.bindLong(9, value.getHeatMode());
        stmt.bindLong(10, value.getPumpMode());
        stmt.bindLong(11, value.getDeleteStatus());
        stmt.bindLong(12, value.getUpdateTimestamp());
        stmt.bindLong(13, value.getSyncStatus());
      }
    };
    this.__deletionAdapterOfBrushRecordTable = new EntityDeletionOrUpdateAdapter<BrushRecordTable>(__db) {
      @Override
      public String createQuery() {
        // In SQL a comparison with NULL is never true. An entity with a null user_id or device_id
        // therefore matches no row, and the delete reports 0.
        return "DELETE FROM `brush_record` WHERE `user_id` = ? AND `device_id` = ? AND `create_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushRecordTable value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        // Placeholder 3 is the last key column; its number must stay in step with the order of the
        // WHERE clause above.
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__updateAdapterOfBrushRecordTable = new EntityDeletionOrUpdateAdapter<BrushRecordTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 carry the new column values and 14 to 16 the WHERE key. OR ABORT
        // makes a constraint violation throw, which leaves the surrounding transaction unmarked so
        // it rolls back.
        return "UPDATE OR ABORT `brush_record` SET `_id` = ?,`user_id` = ?,`device_id` = ?,`create_time` = ?,`standard_duration` = ?,`actual_duration` = ?,`light_mode` = ?,`ems_mode` = ?,`heat_mode` = ?,`pump_mode` = ?,`delete_status` = ?,`update_timestamp` = ?,`sync_status` = ? WHERE `user_id` = ? AND `device_id` = ? AND `create_time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrushRecordTable value) {
        // _id is bound into the SET list as well, so an update also writes the entity's _id into
        // the matched row.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStandardDuration());
        stmt.bindLong(6, value.getActualDuration());
        stmt.bindLong(7, value.getLightMode());
        stmt.bindLong(8, value.getEmsMode());
        stmt.bindLong(9, value.getHeatMode());
        stmt.bindLong(10, value.getPumpMode());
        stmt.bindLong(11, value.getDeleteStatus());
        stmt.bindLong(12, value.getUpdateTimestamp());
        stmt.bindLong(13, value.getSyncStatus());
        // The WHERE values are read from the same entity as the SET values at positions 2 to 4.
        // The three key columns are therefore rewritten with the values they already hold and
        // cannot be changed through this statement.
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceId());
        }
        stmt.bindLong(16, value.getCreateTime());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with delete_status 1, so it drops out of the
        // reads that require delete_status = 0. It still appears in query(), queryOneRecord,
        // queryNoSyncData and queryMaxUpdateTime, and its sync_status and update_timestamp are
        // left as they were.
        final String _query = "UPDATE brush_record SET delete_status = 1 WHERE user_id = ? AND device_id = ? AND create_time = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of every user is removed, soft-deleted ones included.
        final String _query = "DELETE FROM brush_record";
        return _query;
      }
    };
  }

  // Physically removes the rows matching the entity's user_id, device_id and create_time, and
  // returns the count the adapter reports. 0 means nothing matched.
  @Override
  public int delete(final BrushRecordTable t) {
    // Throws if the calling thread is inside a suspending transaction, so this blocking call is
    // not mixed into one; every public method below starts the same way.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfBrushRecordTable.handle(t);
      // Marking success is what makes endTransaction commit. If handle throws, this line is
      // skipped and the finally block rolls the change back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one row inside a transaction and returns the row ID reported for the
  // inserted row.
  @Override
  public long insert(final BrushRecordTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBrushRecordTable.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table for all users with no filter, order or soft-delete check. The mapping
  // loop below is repeated unchanged in the other list queries.
  @Override
  public List<BrushRecordTable> query() {
    final String _sql = "select * from brush_record";
    // The second argument is the number of placeholders, 0 here. The query object comes from a
    // pool and goes back to it through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per call. A missing column throws here, so a
      // renamed column fails loudly instead of mapping values into the wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      // The list is pre-sized from getCount; an empty table yields an empty list, never null.
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        // create_time, the durations and the mode columns are read with getInt, while
        // update_timestamp and sync_status use getLong. This matches the int create_time
        // parameters the other methods take.
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest update_timestamp among one user's rows, soft-deleted rows included.
  @Override
  public long queryMaxUpdateTime(final String user_id) {
    final String _sql = "select max(update_timestamp) from brush_record where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate with no GROUP BY returns one row. When the user has no rows, that row holds
      // NULL, which getLong reads as 0, so an empty result gives 0 here or through the else
      // branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists a user's rows with sync_status 0, in no defined order. delete_status is not checked, so
  // soft-deleted rows that are not yet synced are returned too.
  @Override
  public List<BrushRecordTable> queryNoSyncData(final String user_id) {
    final String _sql = "select * from brush_record where user_id = ? and sync_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one record by user_id, device_id and create_time without checking delete_status. It
  // returns the mapped row, or null when nothing matches.
  @Override
  public BrushRecordTable queryOneRecord(final String user_id, final String device_id,
      final int create_time) {
    final String _sql = "select * from brush_record where user_id = ? and device_id = ? and create_time = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    if (device_id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, device_id);
    }
    // create_time goes last, matching the third placeholder; user_id and device_id fill positions
    // 1 and 2 above.
    _statement.bindLong(3, create_time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final BrushRecordTable _result;
      // Only the first row is mapped, so any further rows sharing the three values are ignored. A
      // null user_id or device_id bound above never matches, so that case returns null.
      if(_cursor.moveToFirst()) {
        _result = new BrushRecordTable();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _result.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _result.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _result.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _result.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _result.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _result.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _result.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _result.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _result.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages forward through live rows (delete_status 0) of one user created strictly after
  // create_time, oldest first, capped at count. With rows at 900, 1100, 1200 and 1300, create_time
  // 1000 and count 2 give 1100 then 1200. Passing 1200 next gives 1300, so the last create_time
  // returned works as the next starting point.
  @Override
  public List<BrushRecordTable> queryRecordByCountAsc(final String user_id, final int create_time,
      final int count) {
    final String _sql = "select * from brush_record where user_id = ? and create_time > ? and delete_status = 0 order by create_time asc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    _statement.bindLong(2, create_time);
    // count fills LIMIT. 0 returns no rows, and in SQLite a negative limit removes the cap.
    _statement.bindLong(3, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Pages backward through live rows of one user created strictly before create_time, newest
  // first, capped at count. With rows at 900, 1100, 1200 and 1300, create_time 1250 and count 2
  // give 1200 then 1100. A row whose create_time equals the argument is excluded.
  @Override
  public List<BrushRecordTable> queryRecordByCountDesc(final String user_id,
      final int create_time, final int count) {
    final String _sql = "select * from brush_record where user_id = ? and create_time < ? and delete_status = 0 order by create_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    _statement.bindLong(2, create_time);
    _statement.bindLong(3, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites every column of the row matched by the entity's user_id, device_id and create_time,
  // and returns how many rows changed. 0 means no match, not an error.
  @Override
  public int update(final BrushRecordTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfBrushRecordTable.handle(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Soft-deletes the matching rows by setting delete_status to 1 and returns how many rows the
  // UPDATE touched. A row already flagged still matches and is counted again.
  @Override
  public int delete(final String user_id, final String device_id, final int create_time) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Binding happens before the transaction opens, and
    // release in the finally block lets the next call reuse the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // _argIndex steps through 1, 2 and 3, the order of user_id, device_id and create_time in the
    // UPDATE.
    int _argIndex = 1;
    if (user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, user_id);
    }
    _argIndex = 2;
    if (device_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, device_id);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, create_time);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties the table for every user and returns how many rows were removed, soft-deleted ones
  // included.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Inserts every entity in one transaction, so if any insert throws, none of them are kept. The
  // returned IDs follow the order of the list.
  @Override
  public List<Long> insert(final List<BrushRecordTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfBrushRecordTable.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement for each entity in one transaction and returns the summed row
  // counts. For three entities where one matches no row, the result is 2. An exception from any
  // entity rolls back all of them.
  @Override
  public int update(final List<BrushRecordTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfBrushRecordTable.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every live row of one user, in no defined order; rows with delete_status 1 are left
  // out.
  @Override
  public List<BrushRecordTable> query(final String user_id) {
    final String _sql = "select * from brush_record where user_id = ? and delete_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns live rows of one user whose create_time lies between start_time and end_time, newest
  // first. BETWEEN includes both ends, so 100 and 200 return rows at 100 and at 200. If start_time
  // is greater than end_time, nothing matches.
  @Override
  public List<BrushRecordTable> query(final String user_id, final int start_time,
      final int end_time) {
    final String _sql = "select * from brush_record where user_id = ? and (create_time between ? and ?) and delete_status = 0 order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    _statement.bindLong(2, start_time);
    _statement.bindLong(3, end_time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same inclusive range query narrowed to one device_id, newest first. A null device_id binds
  // NULL and matches no row.
  @Override
  public List<BrushRecordTable> query(final String user_id, final String device_id,
      final int start_time, final int end_time) {
    final String _sql = "select * from brush_record where user_id = ? and device_id = ? and (create_time between ? and ?) and delete_status = 0 order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    if (device_id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, device_id);
    }
    // The range bounds take placeholders 3 and 4 here, one position later than in the
    // three-argument query, because device_id occupies position 2.
    _statement.bindLong(3, start_time);
    _statement.bindLong(4, end_time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStandardDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_duration");
      final int _cursorIndexOfActualDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_duration");
      final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "light_mode");
      final int _cursorIndexOfEmsMode = CursorUtil.getColumnIndexOrThrow(_cursor, "ems_mode");
      final int _cursorIndexOfHeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "heat_mode");
      final int _cursorIndexOfPumpMode = CursorUtil.getColumnIndexOrThrow(_cursor, "pump_mode");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final List<BrushRecordTable> _result = new ArrayList<BrushRecordTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrushRecordTable _item;
        _item = new BrushRecordTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setCreateTime(_cursor.getInt(_cursorIndexOfCreateTime));
        _item.setStandardDuration(_cursor.getInt(_cursorIndexOfStandardDuration));
        _item.setActualDuration(_cursor.getInt(_cursorIndexOfActualDuration));
        _item.setLightMode(_cursor.getInt(_cursorIndexOfLightMode));
        _item.setEmsMode(_cursor.getInt(_cursorIndexOfEmsMode));
        _item.setHeatMode(_cursor.getInt(_cursorIndexOfHeatMode));
        _item.setPumpMode(_cursor.getInt(_cursorIndexOfPumpMode));
        _item.setDeleteStatus(_cursor.getInt(_cursorIndexOfDeleteStatus));
        _item.setUpdateTimestamp(_cursor.getLong(_cursorIndexOfUpdateTimestamp));
        _item.setSyncStatus(_cursor.getLong(_cursorIndexOfSyncStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
