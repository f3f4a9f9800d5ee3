/*
 * Builds a version-4 database file by hand with raw SQL, then lets the app open it through
 * DatabaseHelper so the upgrade to version 5 runs on first access. The test checks that the single
 * brush record keeps its values, that a field the old table lacks reads 0, and that the version
 * stored in the file now reads 5.
 */
package com.galvirex.health.database;

import android.database.sqlite.SQLiteDatabase;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.router.model.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import static org.junit.Assert.*;

/**
 * A version-4 usm_health.db (brush_record keyed by _id) is opened by the app and migrated to 5. The
 * Config gives this class its own sandbox, so the app's database singleton opens this file first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.galvirex.health.database")
public class DatabaseMigrationTest {

    @Test
    public void version4DatabaseMigratesBrushRecords() {
        File file = AppHolder.getAppContext().getDatabasePath("usm_health.db");
        // The databases directory may not exist yet in a fresh sandbox, and the file cannot be
        // created without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `user_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `register_day` TEXT, `has_child_pwd` TEXT, `head_Image_Url` TEXT, `nick_name` TEXT, `telephone` TEXT, `token` TEXT)");
        old.execSQL("CREATE TABLE `device_info` (`user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `model_id` TEXT, `origin_name` TEXT, `model_name` TEXT, `nick_name` TEXT, `firmware_Version` TEXT, `brush_head_Remaining_Days` TEXT, `registration_Days` TEXT, `create_Time` INTEGER NOT NULL, `head_replace_time` INTEGER NOT NULL, `bind_status` INTEGER NOT NULL, `sync_status` INTEGER NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `device_id`))");
        old.execSQL("CREATE TABLE `device_status` (`user_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `motor_state` INTEGER NOT NULL, `brush_pattern` INTEGER NOT NULL, `brush_duration` INTEGER NOT NULL, `brush_efforts` INTEGER NOT NULL, `brush_head_status` INTEGER NOT NULL, `battery_percent` INTEGER NOT NULL, `brush_position` INTEGER NOT NULL, `brush_posture` INTEGER NOT NULL, `charge_status` INTEGER NOT NULL, `brush_start_position` INTEGER NOT NULL, `brush_direction` INTEGER NOT NULL, `history_count` INTEGER NOT NULL, `led_status` INTEGER NOT NULL, `handheld_awaken_status` INTEGER NOT NULL, `prevent_splash_status` INTEGER NOT NULL, `change_zone_reminder` INTEGER NOT NULL, `travel_lock` INTEGER NOT NULL, `pressure_status` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `device_id`))");
        old.execSQL("CREATE TABLE `switch_status` (`user_id` TEXT NOT NULL, `switch_id` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `switch_id`))");
        // Unlike the other tables, brush_record here has an autoincrement _id key; the row below
        // is inserted with bound arguments and takes its id from that column.
        old.execSQL("CREATE TABLE brush_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT NOT NULL, device_id TEXT NOT NULL, create_time INTEGER NOT NULL, standard_duration INTEGER NOT NULL, actual_duration INTEGER NOT NULL, delete_status INTEGER NOT NULL, update_timestamp INTEGER NOT NULL, sync_status INTEGER NOT NULL)");
        old.execSQL("INSERT INTO brush_record (user_id, device_id, create_time, standard_duration, actual_duration, delete_status, update_timestamp, sync_status) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"mig-user", "m1", 1200, 120, 95, 0, 77, 1});
        // setVersion writes SQLite's user_version, which the app's opener compares with its own
        // version to decide on an upgrade; closing releases the file before the app opens it.
        old.setVersion(4);
        old.close();

        // This first query through DatabaseHelper opens the file and runs the migration; the range
        // 0 to 5000 includes the row's create time of 1200.
        List<BrushRecord> records = DatabaseHelper.getInstance().queryRecord("mig-user", 0, 5000);
        assertEquals(1, records.size());
        assertEquals(95, records.get(0).getActualDuration());
        // The version-4 table has no light mode column, so the migrated row reads 0 for it.
        assertEquals(0, records.get(0).getLightMode());
        // 77 is the inserted row's update timestamp, kept across the migration.
        assertEquals(77, DatabaseHelper.getInstance().queryMaxUpdateTime("mig-user", 1001));
        // Reopening read-only after the queries shows the version stored in the file was raised to
        // 5.
        SQLiteDatabase migrated = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(5, migrated.getVersion());
        migrated.close();
    }
}
