/*
 * Reads and writes UserInfo rows in the user_info table through Room. Each write runs one SQL
 * statement inside its own transaction: insert goes through a reusable insertion adapter, update
 * through an update adapter keyed by _id, and deleteAll through a shared prepared DELETE. Both
 * queries bind their arguments, open a cursor, look up the eight column indexes once, and copy
 * each row into a new UserInfo through its setters. Every method first asserts that it is not
 * inside a suspending transaction, and every cursor, pooled query and shared statement is closed
 * or released in a finally block.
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

import com.galvirex.health.database.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of UserInfoDao on the Room database. Rows are keyed by the generated _id, which
 * is the key that the update statement matches on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // Owns the connection and the transactions, and every method goes through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert. Its bind method fills bind positions
  // 1 to 8 from the entity's getters.
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  // handle binds the entity and returns the number of rows it changed.
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  // acquire hands out the compiled DELETE and release returns it, so deleteAll must release it
  // even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the three statement holders. No SQL runs here.
  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite generates the next _id for a new object.
        // Bind positions 1 to 8 follow this column list in order.
        return "INSERT OR REPLACE INTO `user_info` (`_id`,`user_id`,`register_day`,`has_child_pwd`,`head_Image_Url`,`nick_name`,`telephone`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // The id is a primitive long, so it is never null. An id of 7 that matches a stored row
        // makes REPLACE remove that row and write the new values.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable text field is bound with bindNull
        // instead.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getRegisterDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegisterDay());
        }
        if (value.getHasChildPwd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHasChildPwd());
        }
        if (value.getHeadImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImageUrl());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelephone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause takes the _id from the same entity as the SET clause. An entity whose
        // _id matches no row changes nothing and returns 0.
        return "UPDATE OR ABORT `user_info` SET `_id` = ?,`user_id` = ?,`register_day` = ?,`has_child_pwd` = ?,`head_Image_Url` = ?,`nick_name` = ?,`telephone` = ?,`token` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // The SET clause writes back the same id that the WHERE clause matches, so an update never
        // moves a row to another key.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getRegisterDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegisterDay());
        }
        if (value.getHasChildPwd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHasChildPwd());
        }
        if (value.getHeadImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadImageUrl());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickName());
        }
        if (value.getTelephone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTelephone());
        }
        if (value.getToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToken());
        }
        // Position 9 feeds the WHERE clause and carries the same value as position 1.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every stored user.
        final String _query = "DELETE FROM user_info";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UserInfo userInfo) {
    // Room throws here if the call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back before the exception propagates.
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written, which is the _id for this table.
      final long _result = __insertionAdapterOfUserInfo.insertAndReturnId(userInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and takes the count that handle returns, so an unmatched id returns 0.
    int _total = 0;
    // Under OR ABORT a constraint failure throws. The finally block then ends the transaction
    // without marking it successful, so nothing is kept.
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in that
    // order, whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserInfo query(final String userId) {
    final String _sql = "select * from user_info where user_id = ?";
    // Takes a query with one argument slot from Room's pool. It goes back to the pool at the
    // release call in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL. So query(null) returns
    // null even when rows with a null user_id exist.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Passes false and a null cancellation signal, so the cursor is not copied and the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before any row is read. A missing column throws
      // IllegalArgumentException instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRegisterDay = CursorUtil.getColumnIndexOrThrow(_cursor, "register_day");
      final int _cursorIndexOfHasChildPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "has_child_pwd");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_Image_Url");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final UserInfo _result;
      // Reading stops after the first row. No match gives null.
      if(_cursor.moveToFirst()) {
        // With several rows for one user_id, the one returned is whichever SQLite yields first,
        // since the query has no ORDER BY.
        _result = new UserInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        // getString returns null for a NULL column, so text fields stored as NULL come back as
        // null on the entity.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpRegisterDay;
        _tmpRegisterDay = _cursor.getString(_cursorIndexOfRegisterDay);
        _result.setRegisterDay(_tmpRegisterDay);
        final String _tmpHasChildPwd;
        _tmpHasChildPwd = _cursor.getString(_cursorIndexOfHasChildPwd);
        _result.setHasChildPwd(_tmpHasChildPwd);
        final String _tmpHeadImageUrl;
        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _result.setHeadImageUrl(_tmpHeadImageUrl);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _result.setTelephone(_tmpTelephone);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.setToken(_tmpToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserInfo> query() {
    final String _sql = "select * from user_info";
    // No arguments are bound, so the pooled query is taken with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRegisterDay = CursorUtil.getColumnIndexOrThrow(_cursor, "register_day");
      final int _cursorIndexOfHasChildPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "has_child_pwd");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_Image_Url");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      // An empty table gives an empty list and never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. The
      // list follows SQLite's row order, since the query has no ORDER BY.
      while(_cursor.moveToNext()) {
        final UserInfo _item;
        // Each row gets a new UserInfo, so no two list items share an object.
        _item = new UserInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpRegisterDay;
        _tmpRegisterDay = _cursor.getString(_cursorIndexOfRegisterDay);
        _item.setRegisterDay(_tmpRegisterDay);
        final String _tmpHasChildPwd;
        _tmpHasChildPwd = _cursor.getString(_cursorIndexOfHasChildPwd);
        _item.setHasChildPwd(_tmpHasChildPwd);
        final String _tmpHeadImageUrl;
        _tmpHeadImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.setHeadImageUrl(_tmpHeadImageUrl);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpTelephone;
        _tmpTelephone = _cursor.getString(_cursorIndexOfTelephone);
        _item.setTelephone(_tmpTelephone);
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.setToken(_tmpToken);
        // Rows are added only after all eight fields are set, so no item in the list is half
        // filled.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws, so a failed read does not leak the cursor or the
      // pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
