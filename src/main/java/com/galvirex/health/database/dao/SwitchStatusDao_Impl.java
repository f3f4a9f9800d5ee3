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

import com.galvirex.health.database.entity.SwitchStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of SwitchStatusDao on the Room database. Rows are keyed by the pair user_id and
 * switch_id, which is the key that the delete and update statements match on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SwitchStatusDao_Impl implements SwitchStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SwitchStatus> __insertionAdapterOfSwitchStatus;

  private final EntityDeletionOrUpdateAdapter<SwitchStatus> __deletionAdapterOfSwitchStatus;

  private final EntityDeletionOrUpdateAdapter<SwitchStatus> __updateAdapterOfSwitchStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SwitchStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSwitchStatus = new EntityInsertionAdapter<SwitchStatus>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites the row of the same user and switch.
        return "INSERT OR REPLACE INTO `switch_status` (`user_id`,`switch_id`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwitchStatus value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSwitchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwitchId());
        }
        stmt.bindLong(3, value.getStatus());
      }
    };
    this.__deletionAdapterOfSwitchStatus = new EntityDeletionOrUpdateAdapter<SwitchStatus>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `switch_status` WHERE `user_id` = ? AND `switch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwitchStatus value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSwitchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwitchId());
        }
      }
    };
    this.__updateAdapterOfSwitchStatus = new EntityDeletionOrUpdateAdapter<SwitchStatus>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause takes the key from the same entity as the SET clause, so this call
        // cannot move a row to a new key.
        return "UPDATE OR ABORT `switch_status` SET `user_id` = ?,`switch_id` = ?,`status` = ? WHERE `user_id` = ? AND `switch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SwitchStatus value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSwitchId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSwitchId());
        }
        stmt.bindLong(3, value.getStatus());
        // Positions 4 and 5 feed the WHERE clause. They carry the same values as positions 1 and
        // 2.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getSwitchId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSwitchId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes the switch rows of every user.
        final String _query = "DELETE FROM switch_status";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SwitchStatus switchStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSwitchStatus.insertAndReturnId(switchStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<SwitchStatus> switchStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction. The ids come back in the order of the input list.
      List<Long> _result = __insertionAdapterOfSwitchStatus.insertAndReturnIdsList(switchStatus);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SwitchStatus switchStatus) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSwitchStatus.handle(switchStatus);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<SwitchStatus> switchStatus) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSwitchStatus.handleMultiple(switchStatus);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SwitchStatus switchStatus) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfSwitchStatus.handle(switchStatus);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public List<SwitchStatus> query() {
    final String _sql = "select * from switch_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<SwitchStatus> _result = new ArrayList<SwitchStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SwitchStatus _item;
        _item = new SwitchStatus();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpSwitchId;
        _tmpSwitchId = _cursor.getString(_cursorIndexOfSwitchId);
        _item.setSwitchId(_tmpSwitchId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SwitchStatus> query(final String userId) {
    final String _sql = "select * from switch_status where user_id = ?";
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
      final int _cursorIndexOfSwitchId = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<SwitchStatus> _result = new ArrayList<SwitchStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SwitchStatus _item;
        _item = new SwitchStatus();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpSwitchId;
        _tmpSwitchId = _cursor.getString(_cursorIndexOfSwitchId);
        _item.setSwitchId(_tmpSwitchId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
