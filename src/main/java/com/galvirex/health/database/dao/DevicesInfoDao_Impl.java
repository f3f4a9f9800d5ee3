/*
 * Maps DevicesInfoTable objects to and from rows of the device_info table through Room. Writes use
 * prebuilt statements held in fields. There is a replacing insert of all fourteen columns, plus a
 * delete and an update that both find a row by the pair user_id and device_id. A fourth shared
 * statement clears the whole table. Every write runs inside a transaction on the shared
 * RoomDatabase, so a list write is rolled back if any element throws. Reads take a pooled query,
 * copy each cursor row into a new DevicesInfoTable column by column, and close the cursor and
 * release the query in a finally block, even when mapping throws.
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

import com.galvirex.health.database.entity.DevicesInfoTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Dao层操作
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DevicesInfoDao_Impl implements DevicesInfoDao {
  // Database that every adapter and statement below is bound to; it opens and ends the
  // transactions and runs the read queries.
  private final RoomDatabase __db;

  // Replacing insert: when a new row clashes with an existing row's key or unique constraint,
  // SQLite removes the old row and stores the new one, so insert also works as an upsert.
  private final EntityInsertionAdapter<DevicesInfoTable> __insertionAdapterOfDevicesInfoTable;

  // Delete that matches on user_id and device_id only; every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<DevicesInfoTable> __deletionAdapterOfDevicesInfoTable;

  // Update that rewrites all fourteen columns of the row whose user_id and device_id match the
  // passed object; OR ABORT makes a constraint violation fail the statement instead of skipping
  // the row.
  private final EntityDeletionOrUpdateAdapter<DevicesInfoTable> __updateAdapterOfDevicesInfoTable;

  // Shared compiled DELETE with no WHERE clause; each acquire must be paired with a release so the
  // statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three entity adapters and the shared statement once, all bound to the same
  // database, so later calls reuse them instead of rebuilding the SQL each time.
  public DevicesInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevicesInfoTable = new EntityInsertionAdapter<DevicesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow the column order listed here, and the bind method below must
        // keep exactly this order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `device_info` (`user_id`,`device_id`,`model_id`,`origin_name`,`model_name`,`nick_name`,`firmware_Version`,`brush_head_Remaining_Days`,`registration_Days`,`create_Time`,`head_replace_time`,`bind_status`,`sync_status`,`update_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicesInfoTable value) {
        // Absent strings are bound as SQL NULL, so a null field stores NULL instead of failing the
        // bind; the same pattern repeats for the other eight text columns.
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
        if (value.getModelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelId());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getBrushHeadRemainingDays() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrushHeadRemainingDays());
        }
        if (value.getRegistrationDays() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegistrationDays());
        }
        // Columns 10 to 14 are bound with bindLong straight from the getters, with no null branch,
        // so these five fields are always written as numbers.
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getHeadReplaceTime());
        stmt.bindLong(12, value.getBindStatus());
        stmt.bindLong(13, value.getSyncStatus());
        stmt.bindLong(14, value.getUpdateTimestamp());
      }
    };
    this.__deletionAdapterOfDevicesInfoTable = new EntityDeletionOrUpdateAdapter<DevicesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are needed to pick one row; a null user or device id binds NULL, and
        // because NULL never equals anything in SQL, such an object deletes nothing.
        return "DELETE FROM `device_info` WHERE `user_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicesInfoTable value) {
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
      }
    };
    this.__updateAdapterOfDevicesInfoTable = new EntityDeletionOrUpdateAdapter<DevicesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 take the new column values and 15 and 16 take the WHERE key, all
        // read from the same object. The key columns are therefore rewritten with the values they
        // already hold, so this statement cannot move a row to another user or device id.
        return "UPDATE OR ABORT `device_info` SET `user_id` = ?,`device_id` = ?,`model_id` = ?,`origin_name` = ?,`model_name` = ?,`nick_name` = ?,`firmware_Version` = ?,`brush_head_Remaining_Days` = ?,`registration_Days` = ?,`create_Time` = ?,`head_replace_time` = ?,`bind_status` = ?,`sync_status` = ?,`update_timestamp` = ? WHERE `user_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicesInfoTable value) {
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
        if (value.getModelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModelId());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginName());
        }
        if (value.getModelName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModelName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getBrushHeadRemainingDays() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrushHeadRemainingDays());
        }
        if (value.getRegistrationDays() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegistrationDays());
        }
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getHeadReplaceTime());
        stmt.bindLong(12, value.getBindStatus());
        stmt.bindLong(13, value.getSyncStatus());
        stmt.bindLong(14, value.getUpdateTimestamp());
        // The WHERE key comes from the same getters as placeholders 1 and 2; an object whose key
        // has no stored row updates nothing and adds 0 to the count.
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_info";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the stored row; when the replacing insert hits a clash, the old
  // row is removed first and the id returned is that of the newly written row.
  @Override
  public long insert(final DevicesInfoTable devicesInfo) {
    // Throws if the current thread is inside a suspending Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDevicesInfoTable.insertAndReturnId(devicesInfo);
      // Marking success must come after the write and before the return; if the adapter throws,
      // this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, so no call leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<DevicesInfoTable> devicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDevicesInfoTable.insertAndReturnIdsList(devicesInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the keyed UPDATE changed, 0 when no row has the object's user and
  // device ids.
  @Override
  public int update(final DevicesInfoTable devicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDevicesInfoTable.handle(devicesInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed for the object's user and device ids, 0 when none matched.
  @Override
  public int delete(final DevicesInfoTable devicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfDevicesInfoTable.handle(devicesInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the keyed update once per element inside one transaction and sums the affected counts.
  // For example, three objects of which two exist in the table return 2. If any element aborts,
  // none of the updates are kept.
  @Override
  public int update(final List<DevicesInfoTable> devicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfDevicesInfoTable.handleMultiple(devicesInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by its key inside one transaction and returns the summed count; elements
  // with no matching row add 0.
  @Override
  public int delete(final List<DevicesInfoTable> devicesInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfDevicesInfoTable.handleMultiple(devicesInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of device_info, for all users, and returns how many were deleted.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins, and the finally block hands it back
    // only after endTransaction, so the shared statement is never released while it is still in
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed; an already empty table
      // yields 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns every stored device regardless of user or bind status, in whatever order SQLite yields
  // the rows; an empty table gives an empty list, never null.
  @Override
  public List<DevicesInfoTable> query() {
    final String _sql = "select * from device_info";
    // Takes a pooled query object with zero arguments; it must be released in the finally block so
    // the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database; the null argument means this read takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of select *; a missing column throws instead of filling the
      // wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_Version");
      final int _cursorIndexOfBrushHeadRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_Remaining_Days");
      final int _cursorIndexOfRegistrationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_Days");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_Time");
      final int _cursorIndexOfHeadReplaceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "head_replace_time");
      final int _cursorIndexOfBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_status");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      // Sized to the row count up front so the list does not grow while it is filled.
      final List<DevicesInfoTable> _result = new ArrayList<DevicesInfoTable>(_cursor.getCount());
      // Each row becomes a fresh DevicesInfoTable filled through its setters; a NULL text column
      // comes back as a null string.
      while(_cursor.moveToNext()) {
        final DevicesInfoTable _item;
        _item = new DevicesInfoTable();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpModelId;
        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        _item.setModelId(_tmpModelId);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        _item.setModelName(_tmpModelName);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpBrushHeadRemainingDays;
        _tmpBrushHeadRemainingDays = _cursor.getString(_cursorIndexOfBrushHeadRemainingDays);
        _item.setBrushHeadRemainingDays(_tmpBrushHeadRemainingDays);
        final String _tmpRegistrationDays;
        _tmpRegistrationDays = _cursor.getString(_cursorIndexOfRegistrationDays);
        _item.setRegistrationDays(_tmpRegistrationDays);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpHeadReplaceTime;
        _tmpHeadReplaceTime = _cursor.getInt(_cursorIndexOfHeadReplaceTime);
        _item.setHeadReplaceTime(_tmpHeadReplaceTime);
        final int _tmpBindStatus;
        _tmpBindStatus = _cursor.getInt(_cursorIndexOfBindStatus);
        _item.setBindStatus(_tmpBindStatus);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final long _tmpUpdateTimestamp;
        _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        _item.setUpdateTimestamp(_tmpUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws, in reverse
      // order of acquisition.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every device row for one user, bound and unbound alike; a null userId binds NULL,
  // which matches no row, so the result is an empty list.
  @Override
  public List<DevicesInfoTable> queryAll(final String userId) {
    final String _sql = "select * from device_info where user_id = ?";
    // One argument slot: placeholder 1 carries the user id, and the same index is used for the
    // bind just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_Version");
      final int _cursorIndexOfBrushHeadRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_Remaining_Days");
      final int _cursorIndexOfRegistrationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_Days");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_Time");
      final int _cursorIndexOfHeadReplaceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "head_replace_time");
      final int _cursorIndexOfBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_status");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final List<DevicesInfoTable> _result = new ArrayList<DevicesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevicesInfoTable _item;
        _item = new DevicesInfoTable();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpModelId;
        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        _item.setModelId(_tmpModelId);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        _item.setModelName(_tmpModelName);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpBrushHeadRemainingDays;
        _tmpBrushHeadRemainingDays = _cursor.getString(_cursorIndexOfBrushHeadRemainingDays);
        _item.setBrushHeadRemainingDays(_tmpBrushHeadRemainingDays);
        final String _tmpRegistrationDays;
        _tmpRegistrationDays = _cursor.getString(_cursorIndexOfRegistrationDays);
        _item.setRegistrationDays(_tmpRegistrationDays);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpHeadReplaceTime;
        _tmpHeadReplaceTime = _cursor.getInt(_cursorIndexOfHeadReplaceTime);
        _item.setHeadReplaceTime(_tmpHeadReplaceTime);
        final int _tmpBindStatus;
        _tmpBindStatus = _cursor.getInt(_cursorIndexOfBindStatus);
        _item.setBindStatus(_tmpBindStatus);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final long _tmpUpdateTimestamp;
        _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        _item.setUpdateTimestamp(_tmpUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only this user's rows whose bind_status is 0, newest update_timestamp first. For
  // stored timestamps 100, 300 and 200, the list order is 300, 200, 100. Rows with any other
  // bind_status are left out.
  @Override
  public List<DevicesInfoTable> query(final String userId) {
    final String _sql = "select * from device_info where user_id = ? and bind_status = 0 order by update_timestamp desc";
    // Same pooled-query pattern as the other reads; the bind_status filter and the ORDER BY are
    // applied by SQLite, not in Java.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_Version");
      final int _cursorIndexOfBrushHeadRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_Remaining_Days");
      final int _cursorIndexOfRegistrationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_Days");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_Time");
      final int _cursorIndexOfHeadReplaceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "head_replace_time");
      final int _cursorIndexOfBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_status");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final List<DevicesInfoTable> _result = new ArrayList<DevicesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DevicesInfoTable _item;
        _item = new DevicesInfoTable();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpModelId;
        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        _item.setModelId(_tmpModelId);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _item.setOriginName(_tmpOriginName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        _item.setModelName(_tmpModelName);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _item.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpBrushHeadRemainingDays;
        _tmpBrushHeadRemainingDays = _cursor.getString(_cursorIndexOfBrushHeadRemainingDays);
        _item.setBrushHeadRemainingDays(_tmpBrushHeadRemainingDays);
        final String _tmpRegistrationDays;
        _tmpRegistrationDays = _cursor.getString(_cursorIndexOfRegistrationDays);
        _item.setRegistrationDays(_tmpRegistrationDays);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpHeadReplaceTime;
        _tmpHeadReplaceTime = _cursor.getInt(_cursorIndexOfHeadReplaceTime);
        _item.setHeadReplaceTime(_tmpHeadReplaceTime);
        final int _tmpBindStatus;
        _tmpBindStatus = _cursor.getInt(_cursorIndexOfBindStatus);
        _item.setBindStatus(_tmpBindStatus);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSyncStatus(_tmpSyncStatus);
        final long _tmpUpdateTimestamp;
        _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        _item.setUpdateTimestamp(_tmpUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one device of one user with bind_status 0 and returns it. It returns null when no
  // such row exists, including when the row exists but has another bind_status.
  @Override
  public DevicesInfoTable query(final String userId, final String deviceId) {
    final String _sql = "select * from device_info where user_id = ? and device_id = ? and bind_status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Moves to the second placeholder for the device id; both arguments are bound before the query
    // runs.
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "model_id");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_name");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_Version");
      final int _cursorIndexOfBrushHeadRemainingDays = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_Remaining_Days");
      final int _cursorIndexOfRegistrationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_Days");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_Time");
      final int _cursorIndexOfHeadReplaceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "head_replace_time");
      final int _cursorIndexOfBindStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_status");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_status");
      final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "update_timestamp");
      final DevicesInfoTable _result;
      // Only the first row is read; if several rows match, the rest are ignored, and the query
      // does not fix which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new DevicesInfoTable();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpModelId;
        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
        _result.setModelId(_tmpModelId);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        _result.setOriginName(_tmpOriginName);
        final String _tmpModelName;
        _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        _result.setModelName(_tmpModelName);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpFirmwareVersion;
        _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        _result.setFirmwareVersion(_tmpFirmwareVersion);
        final String _tmpBrushHeadRemainingDays;
        _tmpBrushHeadRemainingDays = _cursor.getString(_cursorIndexOfBrushHeadRemainingDays);
        _result.setBrushHeadRemainingDays(_tmpBrushHeadRemainingDays);
        final String _tmpRegistrationDays;
        _tmpRegistrationDays = _cursor.getString(_cursorIndexOfRegistrationDays);
        _result.setRegistrationDays(_tmpRegistrationDays);
        final int _tmpCreateTime;
        _tmpCreateTime = _cursor.getInt(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpHeadReplaceTime;
        _tmpHeadReplaceTime = _cursor.getInt(_cursorIndexOfHeadReplaceTime);
        _result.setHeadReplaceTime(_tmpHeadReplaceTime);
        final int _tmpBindStatus;
        _tmpBindStatus = _cursor.getInt(_cursorIndexOfBindStatus);
        _result.setBindStatus(_tmpBindStatus);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSyncStatus(_tmpSyncStatus);
        final long _tmpUpdateTimestamp;
        _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
        _result.setUpdateTimestamp(_tmpUpdateTimestamp);
      } else {
        // null, not an empty object, signals no match, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
