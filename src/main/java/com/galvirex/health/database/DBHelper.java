/*
 * Builds the app's Room database once and hands out that single instance. The private constructor
 * runs init, which opens the database file with the application context, lets queries run on the
 * main thread and registers the migration from schema version 4 to 5. That migration rebuilds
 * brush_record with four mode columns and a composite primary key, then copies the existing rows
 * across. getDatabase reads the instance while holding a lock object that the DB class also holds.
 */
package com.galvirex.health.database;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;

public class DBHelper {

    private static final String TAG = "DBHelper";
    private GalvirexHealthDB mDB;
    private static final String DB_NAME = "usm_health.db";

    /**
     * The table is rebuilt instead of altered, because SQLite's ALTER TABLE cannot change a
     * primary key in place.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4,5) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE brush_record_new (" +
                    "_id INTEGER NOT NULL DEFAULT 0, " +
                    "user_id TEXT NOT NULL, " +
                    "device_id TEXT NOT NULL, " +
                    "create_time INTEGER NOT NULL, " +
                    "standard_duration INTEGER NOT NULL DEFAULT 0, " +
                    "actual_duration INTEGER NOT NULL DEFAULT 0, " +
                    "light_mode INTEGER NOT NULL DEFAULT 0, " +
                    "ems_mode INTEGER NOT NULL DEFAULT 0, " +
                    "heat_mode INTEGER NOT NULL DEFAULT 0, " +
                    "pump_mode INTEGER NOT NULL DEFAULT 0, " +
                    "delete_status INTEGER NOT NULL DEFAULT 0, " +
                    "update_timestamp INTEGER NOT NULL DEFAULT 0, " +
                    "sync_status INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(user_id, device_id, create_time))");
            // The four mode columns are left out of the copy, so every migrated row gets their
            // default of 0. Two old rows with the same user_id, device_id and create_time would
            // break the new primary key and make this insert fail.
            database.execSQL("INSERT INTO brush_record_new (_id, user_id, device_id, create_time, standard_duration, actual_duration, delete_status, update_timestamp, sync_status) " +
                    "SELECT _id, user_id, device_id, create_time,standard_duration, actual_duration, delete_status, update_timestamp, sync_status FROM brush_record");
            // The old table is dropped only after the copy has finished. The new table then takes
            // the old name, so the queries Room generates still find brush_record.
            database.execSQL("DROP TABLE brush_record");
            database.execSQL("ALTER TABLE brush_record_new RENAME TO brush_record");
        }
    };

    /**
     * The JVM initializes Holder on the first getInstance call, so DBHelper is built lazily and
     * only once, even if several threads make that first call at the same time.
     */
    private static class Holder {
        private static final DBHelper INSTANCE = new DBHelper();
    }

    public static DBHelper getInstance() {
        return DBHelper.Holder.INSTANCE;
    }

    private void init() {
        // allowMainThreadQueries stops Room from throwing when a DAO is called on the UI thread.
        // The addMigrations call with no arguments registers nothing.
        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(AppHolder.getAppContext(), GalvirexHealthDB.class, DB_NAME)
                .addMigrations()
                .allowMainThreadQueries();

        databaseBuilder.addMigrations(MIGRATION_4_5);
        // A cast is needed because the builder is held as a raw RoomDatabase.Builder, so build
        // returns a plain RoomDatabase.
        mDB = (GalvirexHealthDB) databaseBuilder.build();
    }

    public GalvirexHealthDB getDatabase() {
        // The lock only guards reading the field. mDB is already assigned in the constructor,
        // before any caller can reach this method.
        synchronized (DB.sDBLock) {
            return mDB;
        }
    }

    private DBHelper() {
        init();
    }
}
