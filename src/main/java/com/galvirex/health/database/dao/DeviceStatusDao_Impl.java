/*
 * Persists DeviceStatus objects in the device_status table through Room and reads them back. The
 * constructor builds four statement holders on the one RoomDatabase: an insert-or-replace, a
 * delete and an update that both match on user_id plus device_id, and a shared parameterless
 * delete-all. Each write method runs its statement inside its own transaction and refuses to run
 * inside a suspending transaction. The two reads run "select *", look each column up by name, and
 * copy every column into a new DeviceStatus through its setters.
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

import com.galvirex.health.database.entity.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-written Room-style implementation of DeviceStatusDao; every member goes through the same
 * __db, so all work shares that database's connection and transaction state.
 */
public final class DeviceStatusDao_Impl implements DeviceStatusDao {
  /**
   * Database that owns the connection; the adapters and statements below are created against it,
   * and every method opens and ends its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DeviceStatus row; it is used by insert, and its bind order must follow the
   * column list in its SQL.
   */
  private final EntityInsertionAdapter<DeviceStatus> __insertionAdapterOfDeviceStatus;

  /**
   * Removes the row whose user_id and device_id equal those of the given object; the other fields
   * of the object are not read.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceStatus> __deletionAdapterOfDeviceStatus;

  /**
   * Rewrites every column of the row found by the object's user_id and device_id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceStatus> __updateAdapterOfDeviceStatus;

  /**
   * Compiled once and reused: deleteAll borrows it with acquire and must hand it back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders; no SQL runs until a DAO method is called.
   */
  public DeviceStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceStatus = new EntityInsertionAdapter<DeviceStatus>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique constraint replaces the existing row instead
        // of failing. The 21 placeholders map by position to the 21 columns listed, so a new
        // column must be added to this list and to bind at the same index.
        return "INSERT OR REPLACE INTO `device_status` (`user_id`,`device_id`,`update_time`,`motor_state`,`brush_pattern`,`brush_duration`,`brush_efforts`,`brush_head_status`,`battery_percent`,`brush_position`,`brush_posture`,`charge_status`,`brush_start_position`,`brush_direction`,`history_count`,`led_status`,`handheld_awaken_status`,`prevent_splash_status`,`change_zone_reminder`,`travel_lock`,`pressure_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceStatus value) {
        // The two string keys are checked for null first because bindString does not accept null;
        // a null key is written as SQL NULL.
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
        // Indexes 3 to 21 follow the column list above one-to-one, e.g. index 9 is
        // battery_percent. All of these getters are bound as integers, so a wrong index silently
        // stores a value in the wrong column rather than failing.
        stmt.bindLong(3, value.getUpdateTime());
        stmt.bindLong(4, value.getMotorState());
        stmt.bindLong(5, value.getBrushPattern());
        stmt.bindLong(6, value.getBrushDuration());
        stmt.bindLong(7, value.getBrushEfforts());
        stmt.bindLong(8, value.getBrushHeadStatus());
        stmt.bindLong(9, value.getBatteryPercent());
        stmt.bindLong(10, value.getBrushPosition());
        stmt.bindLong(11, value.getBrushPosture());
        stmt.bindLong(12, value.getChargeStatus());
        stmt.bindLong(13, value.getBrushStartPosition());
        stmt.bindLong(14, value.getBrushDirection());
        stmt.bindLong(15, value.getHistoryCount());
        stmt.bindLong(16, value.getLEDStatus());
        stmt.bindLong(17, value.getHandheldAwakenStatus());
        stmt.bindLong(18, value.getPreventSplashStatus());
        stmt.bindLong(19, value.getChangeZoneReminder());
        stmt.bindLong(20, value.getTravelLock());
        stmt.bindLong(21, value.getPressureStatus());
      }
    };
    this.__deletionAdapterOfDeviceStatus = new EntityDeletionOrUpdateAdapter<DeviceStatus>(__db) {
      @Override
      public String createQuery() {
        // Under SQL comparison rules, "= NULL" is never true, so an object with a null user_id or
        // device_id deletes nothing and delete returns 0.
        return "DELETE FROM `device_status` WHERE `user_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceStatus value) {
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
    this.__updateAdapterOfDeviceStatus = new EntityDeletionOrUpdateAdapter<DeviceStatus>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its change. The SET
        // list also rewrites user_id and device_id, with the same values the WHERE clause matches
        // on, so the keys of the row are left as they were.
        return "UPDATE OR ABORT `device_status` SET `user_id` = ?,`device_id` = ?,`update_time` = ?,`motor_state` = ?,`brush_pattern` = ?,`brush_duration` = ?,`brush_efforts` = ?,`brush_head_status` = ?,`battery_percent` = ?,`brush_position` = ?,`brush_posture` = ?,`charge_status` = ?,`brush_start_position` = ?,`brush_direction` = ?,`history_count` = ?,`led_status` = ?,`handheld_awaken_status` = ?,`prevent_splash_status` = ?,`change_zone_reminder` = ?,`travel_lock` = ?,`pressure_status` = ? WHERE `user_id` = ? AND `device_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceStatus value) {
        // Indexes 1 to 21 fill the SET list in the same order as the insert binding; indexes 22
        // and 23 fill the WHERE clause.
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
        stmt.bindLong(3, value.getUpdateTime());
        stmt.bindLong(4, value.getMotorState());
        stmt.bindLong(5, value.getBrushPattern());
        stmt.bindLong(6, value.getBrushDuration());
        stmt.bindLong(7, value.getBrushEfforts());
        stmt.bindLong(8, value.getBrushHeadStatus());
        stmt.bindLong(9, value.getBatteryPercent());
        stmt.bindLong(10, value.getBrushPosition());
        stmt.bindLong(11, value.getBrushPosture());
        stmt.bindLong(12, value.getChargeStatus());
        stmt.bindLong(13, value.getBrushStartPosition());
        stmt.bindLong(14, value.getBrushDirection());
        stmt.bindLong(15, value.getHistoryCount());
        stmt.bindLong(16, value.getLEDStatus());
        stmt.bindLong(17, value.getHandheldAwakenStatus());
        stmt.bindLong(18, value.getPreventSplashStatus());
        stmt.bindLong(19, value.getChangeZoneReminder());
        stmt.bindLong(20, value.getTravelLock());
        stmt.bindLong(21, value.getPressureStatus());
        // The keys are bound a second time for the WHERE clause, taken from the same object, so
        // the row to change is found by the object's current user_id and device_id.
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeviceId());
        }
      }
    };
    // Has no placeholders, so one compiled statement can be reused for every deleteAll call
    // without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_status";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id produced by insertAndReturnId. setTransactionSuccessful runs only
   * after the insert returns, so if the insert throws, the finally block ends the transaction
   * without it and the write is rolled back.
   */
  @Override
  public long insert(DeviceStatus status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceStatus.insertAndReturnId(status);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows handle removed: 0 when no row has that key pair, otherwise the count
   * SQLite reports.
   */
  @Override
  public int delete(DeviceStatus status) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and gets one handle result, so the value returned is exactly this
      // single statement's change count.
      _total +=__deletionAdapterOfDeviceStatus.handle(status);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, 0 when no row matches the object's keys. A constraint
   * failure throws out of handle before setTransactionSuccessful, so nothing is committed.
   */
  @Override
  public int update(DeviceStatus status) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeviceStatus.handle(status);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction opens and released in the finally block after
   * endTransaction, so it goes back to the shared holder even when the delete throws.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows becomes the return value; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads every row with no filter; the statement takes 0 arguments and is returned to Room's pool
   * in the finally block.
   */
  @Override
  public List<DeviceStatus> query() {
    final String _sql = "select * from device_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal, so the read cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, rather than per row;
      // getColumnIndexOrThrow throws at once if the table lacks any of the 21 columns.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMotorState = CursorUtil.getColumnIndexOrThrow(_cursor, "motor_state");
      final int _cursorIndexOfBrushPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_pattern");
      final int _cursorIndexOfBrushDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_duration");
      final int _cursorIndexOfBrushEfforts = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_efforts");
      final int _cursorIndexOfBrushHeadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_status");
      final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_percent");
      final int _cursorIndexOfBrushPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_position");
      final int _cursorIndexOfBrushPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_posture");
      final int _cursorIndexOfChargeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_status");
      final int _cursorIndexOfBrushStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_start_position");
      final int _cursorIndexOfBrushDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_direction");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "history_count");
      final int _cursorIndexOfLEDStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "led_status");
      final int _cursorIndexOfHandheldAwakenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handheld_awaken_status");
      final int _cursorIndexOfPreventSplashStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "prevent_splash_status");
      final int _cursorIndexOfChangeZoneReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "change_zone_reminder");
      final int _cursorIndexOfTravelLock = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_lock");
      final int _cursorIndexOfPressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure_status");
      // The list is sized from the cursor's row count, so an empty table yields an empty list,
      // never null.
      final List<DeviceStatus> _result = new ArrayList<DeviceStatus>(_cursor.getCount());
      // Each pass builds a fresh DeviceStatus and sets all 21 fields from the current row before
      // adding it, so rows keep the order the cursor returns them in.
      while (_cursor.moveToNext()) {
        final DeviceStatus _item;
        _item = new DeviceStatus();
        final String _tmpUserId;
        // getString returns null for a NULL column, so a row written with a null key comes back
        // with a null key.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final int _tmpMotorState;
        _tmpMotorState = _cursor.getInt(_cursorIndexOfMotorState);
        _item.setMotorState(_tmpMotorState);
        final int _tmpBrushPattern;
        _tmpBrushPattern = _cursor.getInt(_cursorIndexOfBrushPattern);
        _item.setBrushPattern(_tmpBrushPattern);
        final int _tmpBrushDuration;
        _tmpBrushDuration = _cursor.getInt(_cursorIndexOfBrushDuration);
        _item.setBrushDuration(_tmpBrushDuration);
        final int _tmpBrushEfforts;
        _tmpBrushEfforts = _cursor.getInt(_cursorIndexOfBrushEfforts);
        _item.setBrushEfforts(_tmpBrushEfforts);
        final int _tmpBrushHeadStatus;
        _tmpBrushHeadStatus = _cursor.getInt(_cursorIndexOfBrushHeadStatus);
        _item.setBrushHeadStatus(_tmpBrushHeadStatus);
        final int _tmpBatteryPercent;
        _tmpBatteryPercent = _cursor.getInt(_cursorIndexOfBatteryPercent);
        _item.setBatteryPercent(_tmpBatteryPercent);
        final int _tmpBrushPosition;
        _tmpBrushPosition = _cursor.getInt(_cursorIndexOfBrushPosition);
        _item.setBrushPosition(_tmpBrushPosition);
        final int _tmpBrushPosture;
        _tmpBrushPosture = _cursor.getInt(_cursorIndexOfBrushPosture);
        _item.setBrushPosture(_tmpBrushPosture);
        final int _tmpChargeStatus;
        _tmpChargeStatus = _cursor.getInt(_cursorIndexOfChargeStatus);
        _item.setChargeStatus(_tmpChargeStatus);
        final int _tmpBrushStartPosition;
        _tmpBrushStartPosition = _cursor.getInt(_cursorIndexOfBrushStartPosition);
        _item.setBrushStartPosition(_tmpBrushStartPosition);
        final int _tmpBrushDirection;
        _tmpBrushDirection = _cursor.getInt(_cursorIndexOfBrushDirection);
        _item.setBrushDirection(_tmpBrushDirection);
        final int _tmpHistoryCount;
        _tmpHistoryCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        _item.setHistoryCount(_tmpHistoryCount);
        final int _tmpLEDStatus;
        _tmpLEDStatus = _cursor.getInt(_cursorIndexOfLEDStatus);
        _item.setLEDStatus(_tmpLEDStatus);
        final int _tmpHandheldAwakenStatus;
        _tmpHandheldAwakenStatus = _cursor.getInt(_cursorIndexOfHandheldAwakenStatus);
        _item.setHandheldAwakenStatus(_tmpHandheldAwakenStatus);
        final int _tmpPreventSplashStatus;
        _tmpPreventSplashStatus = _cursor.getInt(_cursorIndexOfPreventSplashStatus);
        _item.setPreventSplashStatus(_tmpPreventSplashStatus);
        final int _tmpChangeZoneReminder;
        _tmpChangeZoneReminder = _cursor.getInt(_cursorIndexOfChangeZoneReminder);
        _item.setChangeZoneReminder(_tmpChangeZoneReminder);
        final int _tmpTravelLock;
        _tmpTravelLock = _cursor.getInt(_cursorIndexOfTravelLock);
        _item.setTravelLock(_tmpTravelLock);
        final int _tmpPressureStatus;
        _tmpPressureStatus = _cursor.getInt(_cursorIndexOfPressureStatus);
        _item.setPressureStatus(_tmpPressureStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when column lookup or
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most one row. If several rows share the user_id, only the first one the cursor
   * returns is mapped; a null userId binds SQL NULL, which "=" never matches, so the result is
   * null.
   */
  @Override
  public DeviceStatus query(String userId) {
    final String _sql = "select * from device_status where user_id = ?";
    // The 1 reserves one argument slot; _argIndex 1 below fills the single placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The suspending-transaction check is made after binding but before the cursor is opened, so a
    // misuse fails before any database read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfMotorState = CursorUtil.getColumnIndexOrThrow(_cursor, "motor_state");
      final int _cursorIndexOfBrushPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_pattern");
      final int _cursorIndexOfBrushDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_duration");
      final int _cursorIndexOfBrushEfforts = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_efforts");
      final int _cursorIndexOfBrushHeadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_head_status");
      final int _cursorIndexOfBatteryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_percent");
      final int _cursorIndexOfBrushPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_position");
      final int _cursorIndexOfBrushPosture = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_posture");
      final int _cursorIndexOfChargeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_status");
      final int _cursorIndexOfBrushStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_start_position");
      final int _cursorIndexOfBrushDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "brush_direction");
      final int _cursorIndexOfHistoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "history_count");
      final int _cursorIndexOfLEDStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "led_status");
      final int _cursorIndexOfHandheldAwakenStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "handheld_awaken_status");
      final int _cursorIndexOfPreventSplashStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "prevent_splash_status");
      final int _cursorIndexOfChangeZoneReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "change_zone_reminder");
      final int _cursorIndexOfTravelLock = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_lock");
      final int _cursorIndexOfPressureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure_status");
      final DeviceStatus _result;
      // moveToFirst returns false when no row matches, which leads to the null return; any later
      // rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new DeviceStatus();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
        final int _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final int _tmpMotorState;
        _tmpMotorState = _cursor.getInt(_cursorIndexOfMotorState);
        _result.setMotorState(_tmpMotorState);
        final int _tmpBrushPattern;
        _tmpBrushPattern = _cursor.getInt(_cursorIndexOfBrushPattern);
        _result.setBrushPattern(_tmpBrushPattern);
        final int _tmpBrushDuration;
        _tmpBrushDuration = _cursor.getInt(_cursorIndexOfBrushDuration);
        _result.setBrushDuration(_tmpBrushDuration);
        final int _tmpBrushEfforts;
        _tmpBrushEfforts = _cursor.getInt(_cursorIndexOfBrushEfforts);
        _result.setBrushEfforts(_tmpBrushEfforts);
        final int _tmpBrushHeadStatus;
        _tmpBrushHeadStatus = _cursor.getInt(_cursorIndexOfBrushHeadStatus);
        _result.setBrushHeadStatus(_tmpBrushHeadStatus);
        final int _tmpBatteryPercent;
        _tmpBatteryPercent = _cursor.getInt(_cursorIndexOfBatteryPercent);
        _result.setBatteryPercent(_tmpBatteryPercent);
        final int _tmpBrushPosition;
        _tmpBrushPosition = _cursor.getInt(_cursorIndexOfBrushPosition);
        _result.setBrushPosition(_tmpBrushPosition);
        final int _tmpBrushPosture;
        _tmpBrushPosture = _cursor.getInt(_cursorIndexOfBrushPosture);
        _result.setBrushPosture(_tmpBrushPosture);
        final int _tmpChargeStatus;
        _tmpChargeStatus = _cursor.getInt(_cursorIndexOfChargeStatus);
        _result.setChargeStatus(_tmpChargeStatus);
        final int _tmpBrushStartPosition;
        _tmpBrushStartPosition = _cursor.getInt(_cursorIndexOfBrushStartPosition);
        _result.setBrushStartPosition(_tmpBrushStartPosition);
        final int _tmpBrushDirection;
        _tmpBrushDirection = _cursor.getInt(_cursorIndexOfBrushDirection);
        _result.setBrushDirection(_tmpBrushDirection);
        final int _tmpHistoryCount;
        _tmpHistoryCount = _cursor.getInt(_cursorIndexOfHistoryCount);
        _result.setHistoryCount(_tmpHistoryCount);
        final int _tmpLEDStatus;
        _tmpLEDStatus = _cursor.getInt(_cursorIndexOfLEDStatus);
        _result.setLEDStatus(_tmpLEDStatus);
        final int _tmpHandheldAwakenStatus;
        _tmpHandheldAwakenStatus = _cursor.getInt(_cursorIndexOfHandheldAwakenStatus);
        _result.setHandheldAwakenStatus(_tmpHandheldAwakenStatus);
        final int _tmpPreventSplashStatus;
        _tmpPreventSplashStatus = _cursor.getInt(_cursorIndexOfPreventSplashStatus);
        _result.setPreventSplashStatus(_tmpPreventSplashStatus);
        final int _tmpChangeZoneReminder;
        _tmpChangeZoneReminder = _cursor.getInt(_cursorIndexOfChangeZoneReminder);
        _result.setChangeZoneReminder(_tmpChangeZoneReminder);
        final int _tmpTravelLock;
        _tmpTravelLock = _cursor.getInt(_cursorIndexOfTravelLock);
        _result.setTravelLock(_tmpTravelLock);
        final int _tmpPressureStatus;
        _tmpPressureStatus = _cursor.getInt(_cursorIndexOfPressureStatus);
        _result.setPressureStatus(_tmpPressureStatus);
      } else {
        // A caller must handle null here, because "no matching user_id" is signalled this way
        // rather than by an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the bound query to Room's pool; the statement must not be used after
      // this point.
      _statement.release();
    }
  }
}
