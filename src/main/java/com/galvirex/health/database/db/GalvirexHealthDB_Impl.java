/*
 * Implements the abstract Room database over five tables: user_info, brush_record, device_info,
 * device_status and switch_status. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates those tables, and records the open connection when the database
 * opens. createInvalidationTracker names the same five tables so observers can be told when they
 * change. clearAllTables empties every table in one transaction. Five accessors each create their
 * DAO lazily, once per database instance, and pass this database to it, so all DAOs share one open
 * helper and one transaction state.
 */
package com.galvirex.health.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.galvirex.health.database.dao.BrushRecordDao;
import com.galvirex.health.database.dao.BrushRecordDao_Impl;
import com.galvirex.health.database.dao.DeviceStatusDao;
import com.galvirex.health.database.dao.DeviceStatusDao_Impl;
import com.galvirex.health.database.dao.DevicesInfoDao;
import com.galvirex.health.database.dao.DevicesInfoDao_Impl;
import com.galvirex.health.database.dao.SwitchStatusDao;
import com.galvirex.health.database.dao.SwitchStatusDao_Impl;
import com.galvirex.health.database.dao.UserInfoDao;
import com.galvirex.health.database.dao.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The five DAO fields start null and are filled by their accessors; nothing else in this class
 * writes them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalvirexHealthDB_Impl extends GalvirexHealthDB {
  // Volatile so that a DAO set inside the synchronized block is seen fully built by threads
  // reading the field on the unlocked fast path of its accessor.
  private volatile BrushRecordDao _brushRecordDao;

  private volatile DeviceStatusDao _deviceStatusDao;

  private volatile DevicesInfoDao _devicesInfoDao;

  private volatile SwitchStatusDao _switchStatusDao;

  private volatile UserInfoDao _userInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 5, and two hash strings follow it. RoomOpenHelper
    // checks the first against the hash stored in room_master_table, and createAllTables writes
    // that same value. The second is accepted as a legacy hash. Any change to a table definition
    // below must match the create SQL, the validation in onValidateSchema and the stored hash
    // together, or opening fails validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is an auto-increment key, so inserts may leave it unset. Every other user_info
        // column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `register_day` TEXT, `has_child_pwd` TEXT, `head_Image_Url` TEXT, `nick_name` TEXT, `telephone` TEXT, `token` TEXT)");
        // _id is NOT NULL but is not part of the key. The key is (user_id, device_id,
        // create_time), so two records of one user and device with the same create_time collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brush_record` (`_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `standard_duration` INTEGER NOT NULL, `actual_duration` INTEGER NOT NULL, `light_mode` INTEGER NOT NULL, `ems_mode` INTEGER NOT NULL, `heat_mode` INTEGER NOT NULL, `pump_mode` INTEGER NOT NULL, `delete_status` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `device_id`, `create_time`))");
        // The key (user_id, device_id) allows one device_info row per user and device pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `model_id` TEXT, `origin_name` TEXT, `model_name` TEXT, `nick_name` TEXT, `firmware_Version` TEXT, `brush_head_Remaining_Days` TEXT, `registration_Days` TEXT, `create_Time` INTEGER NOT NULL, `head_replace_time` INTEGER NOT NULL, `bind_status` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `device_id`))");
        // Also keyed by (user_id, device_id), so each user and device pair has a single status row
        // that writes replace or update, not append to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_status` (`user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `motor_state` INTEGER NOT NULL, `brush_pattern` INTEGER NOT NULL, `brush_duration` INTEGER NOT NULL, `brush_efforts` INTEGER NOT NULL, `brush_head_status` INTEGER NOT NULL, `battery_percent` INTEGER NOT NULL, `brush_position` INTEGER NOT NULL, `brush_posture` INTEGER NOT NULL, `charge_status` INTEGER NOT NULL, `brush_start_position` INTEGER NOT NULL, `brush_direction` INTEGER NOT NULL, `history_count` INTEGER NOT NULL, `led_status` INTEGER NOT NULL, `handheld_awaken_status` INTEGER NOT NULL, `prevent_splash_status` INTEGER NOT NULL, `change_zone_reminder` INTEGER NOT NULL, `travel_lock` INTEGER NOT NULL, `pressure_status` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `device_id`))");
        // One status value per user and switch_id pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `switch_status` (`user_id` TEXT NOT NULL, `switch_id` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `switch_id`))");
        // room_master_table holds the identity hash that is checked when a connection opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, even when createAllTables runs
        // again after dropAllTables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c529ec882fcddb759e855cfe762b1898')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped. room_master_table stays, and createAllTables
        // overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `brush_record`");
        _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `device_status`");
        _db.execSQL("DROP TABLE IF EXISTS `switch_status`");
        // Callbacks hear of the destructive migration only after the drops. The null check skips
        // notification when no callback list exists.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once the tables exist, so callbacks may insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised on this connection. Callbacks
        // run last, so they see a database whose change tracking is already running.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text sync triggers before a migration changes tables. None of the tables
        // declared here is full-text.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after migration, because onPreMigrate removed no triggers that this
      // schema needs back.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, type, not-null, position in the primary key (0 means not in
        // the key), default value and origin. Here _id is key position 1 and not-null, as the
        // create SQL declares.
        _columnsUserInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The remaining user_info columns are nullable and outside the key, mirroring TEXT without
        // NOT NULL.
        _columnsUserInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("register_day", new TableInfo.Column("register_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("has_child_pwd", new TableInfo.Column("has_child_pwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("head_Image_Url", new TableInfo.Column("head_Image_Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected; adding either in SQL also needs
        // an entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and entity class, then prints the expected and found
          // descriptions so a mismatch can be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.galvirex.health.database.entity.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsBrushRecord = new HashMap<String, TableInfo.Column>(13);
        // _id is not-null with key position 0, because the create SQL declares it NOT NULL but
        // leaves it out of the primary key.
        _columnsBrushRecord.put("_id", new TableInfo.Column("_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1, 2 and 3 follow the order user_id, device_id, create_time in PRIMARY
        // KEY; reordering the key in SQL alone would fail validation.
        _columnsBrushRecord.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("standard_duration", new TableInfo.Column("standard_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("actual_duration", new TableInfo.Column("actual_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("light_mode", new TableInfo.Column("light_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("ems_mode", new TableInfo.Column("ems_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("heat_mode", new TableInfo.Column("heat_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("pump_mode", new TableInfo.Column("pump_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("delete_status", new TableInfo.Column("delete_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("update_timestamp", new TableInfo.Column("update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrushRecord.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrushRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrushRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrushRecord = new TableInfo("brush_record", _columnsBrushRecord, _foreignKeysBrushRecord, _indicesBrushRecord);
        final TableInfo _existingBrushRecord = TableInfo.read(_db, "brush_record");
        if (! _infoBrushRecord.equals(_existingBrushRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "brush_record(com.galvirex.health.database.entity.BrushRecordTable).\n"
                  + " Expected:\n" + _infoBrushRecord + "\n"
                  + " Found:\n" + _existingBrushRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(14);
        // Positions 1 and 2 mirror PRIMARY KEY(user_id, device_id).
        _columnsDeviceInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The descriptive TEXT columns of device_info are nullable, while its INTEGER columns
        // below are all not-null.
        _columnsDeviceInfo.put("model_id", new TableInfo.Column("model_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("origin_name", new TableInfo.Column("origin_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("firmware_Version", new TableInfo.Column("firmware_Version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("brush_head_Remaining_Days", new TableInfo.Column("brush_head_Remaining_Days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("registration_Days", new TableInfo.Column("registration_Days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("create_Time", new TableInfo.Column("create_Time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("head_replace_time", new TableInfo.Column("head_replace_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("bind_status", new TableInfo.Column("bind_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("update_timestamp", new TableInfo.Column("update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        if (! _infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info(com.galvirex.health.database.entity.DevicesInfoTable).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // The capacity of 21 equals the number of device_status columns put below.
        final HashMap<String, TableInfo.Column> _columnsDeviceStatus = new HashMap<String, TableInfo.Column>(21);
        // Same composite key layout as device_info: user_id first, device_id second.
        _columnsDeviceStatus.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // All 19 non-key status columns are INTEGER and not-null, matching the create SQL.
        _columnsDeviceStatus.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("motor_state", new TableInfo.Column("motor_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_pattern", new TableInfo.Column("brush_pattern", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_duration", new TableInfo.Column("brush_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_efforts", new TableInfo.Column("brush_efforts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_head_status", new TableInfo.Column("brush_head_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("battery_percent", new TableInfo.Column("battery_percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_position", new TableInfo.Column("brush_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_posture", new TableInfo.Column("brush_posture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("charge_status", new TableInfo.Column("charge_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_start_position", new TableInfo.Column("brush_start_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("brush_direction", new TableInfo.Column("brush_direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("history_count", new TableInfo.Column("history_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("led_status", new TableInfo.Column("led_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("handheld_awaken_status", new TableInfo.Column("handheld_awaken_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("prevent_splash_status", new TableInfo.Column("prevent_splash_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("change_zone_reminder", new TableInfo.Column("change_zone_reminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("travel_lock", new TableInfo.Column("travel_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceStatus.put("pressure_status", new TableInfo.Column("pressure_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceStatus = new TableInfo("device_status", _columnsDeviceStatus, _foreignKeysDeviceStatus, _indicesDeviceStatus);
        final TableInfo _existingDeviceStatus = TableInfo.read(_db, "device_status");
        if (! _infoDeviceStatus.equals(_existingDeviceStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "device_status(com.galvirex.health.database.entity.DeviceStatus).\n"
                  + " Expected:\n" + _infoDeviceStatus + "\n"
                  + " Found:\n" + _existingDeviceStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsSwitchStatus = new HashMap<String, TableInfo.Column>(3);
        // user_id and switch_id form the key in that order; status is a not-null integer.
        _columnsSwitchStatus.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitchStatus.put("switch_id", new TableInfo.Column("switch_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSwitchStatus.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSwitchStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSwitchStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSwitchStatus = new TableInfo("switch_status", _columnsSwitchStatus, _foreignKeysSwitchStatus, _indicesSwitchStatus);
        final TableInfo _existingSwitchStatus = TableInfo.read(_db, "switch_status");
        if (! _infoSwitchStatus.equals(_existingSwitchStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "switch_status(com.galvirex.health.database.entity.SwitchStatus).\n"
                  + " Expected:\n" + _infoSwitchStatus + "\n"
                  + " Found:\n" + _existingSwitchStatus);
        }
        // Reached only after all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c529ec882fcddb759e855cfe762b1898", "66c4611ae5109b712f6794273dd09eb8");
    // The open helper gets the context and database name from the configuration, and the
    // RoomOpenHelper callback that drives creation, migration, validation and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration chooses the SQLite implementation behind the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these five names can be observed for changes; a new table needs adding here as well as
    // in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","brush_record","device_info","device_status","switch_status");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all five back.
      super.beginTransaction();
      // DELETE keeps the tables and the room_master_table row, so the schema stays valid and only
      // data is lost.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `brush_record`");
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `device_status`");
      _db.execSQL("DELETE FROM `switch_status`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction, committing or rolling back, before the checkpoint and vacuum, which
      // must run outside it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller holds an outer transaction, endTransaction only closed the nested one and
      // the connection is still in a transaction. VACUUM cannot run inside a transaction, so it is
      // skipped then.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDao userInfoDataDao() {
    // Double-checked locking: a non-null field is returned without locking. Otherwise the check is
    // repeated under the lock on this database, so two threads racing here still create only one
    // UserInfoDao_Impl.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public BrushRecordDao brushRecordDao() {
    // Same pattern as userInfoDataDao: at most one BrushRecordDao_Impl per database, built with
    // this instance.
    if (_brushRecordDao != null) {
      return _brushRecordDao;
    } else {
      synchronized(this) {
        if(_brushRecordDao == null) {
          _brushRecordDao = new BrushRecordDao_Impl(this);
        }
        return _brushRecordDao;
      }
    }
  }

  @Override
  public DevicesInfoDao devicesInfoDao() {
    // Same pattern: the second null check under the lock stops a racing thread from replacing a
    // DAO already set.
    if (_devicesInfoDao != null) {
      return _devicesInfoDao;
    } else {
      synchronized(this) {
        if(_devicesInfoDao == null) {
          _devicesInfoDao = new DevicesInfoDao_Impl(this);
        }
        return _devicesInfoDao;
      }
    }
  }

  @Override
  public DeviceStatusDao deviceStatusDao() {
    // Same pattern: all DAOs lock this database, so creating one DAO briefly blocks the first
    // creation of the others.
    if (_deviceStatusDao != null) {
      return _deviceStatusDao;
    } else {
      synchronized(this) {
        if(_deviceStatusDao == null) {
          _deviceStatusDao = new DeviceStatusDao_Impl(this);
        }
        return _deviceStatusDao;
      }
    }
  }

  @Override
  public SwitchStatusDao switchStatusDao() {
    // Same pattern: the returned DAO is shared by every caller of this database instance.
    if (_switchStatusDao != null) {
      return _switchStatusDao;
    } else {
      synchronized(this) {
        if(_switchStatusDao == null) {
          _switchStatusDao = new SwitchStatusDao_Impl(this);
        }
        return _switchStatusDao;
      }
    }
  }
}
