/*
 * Declares the Room database over five entity classes at schema version 5. Room generates the
 * concrete subclass and the body of each abstract DAO getter. Because exportSchema is false, no
 * schema JSON is written at build time.
 */
package com.galvirex.health.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galvirex.health.database.dao.BrushRecordDao;
import com.galvirex.health.database.dao.DeviceStatusDao;
import com.galvirex.health.database.dao.DevicesInfoDao;
import com.galvirex.health.database.dao.SwitchStatusDao;
import com.galvirex.health.database.dao.UserInfoDao;
import com.galvirex.health.database.entity.BrushRecordTable;
import com.galvirex.health.database.entity.DeviceStatus;
import com.galvirex.health.database.entity.DevicesInfoTable;
import com.galvirex.health.database.entity.SwitchStatus;
import com.galvirex.health.database.entity.UserInfo;

/**
 * 数据库入口
 */
@Database(entities = {UserInfo.class, BrushRecordTable.class, DevicesInfoTable.class, DeviceStatus.class, SwitchStatus.class}, version = 5, exportSchema = false)
public abstract class GalvirexHealthDB extends RoomDatabase {
    // 用户信息
    public abstract UserInfoDao userInfoDataDao();

    // 刷牙数据存储
    public abstract BrushRecordDao brushRecordDao();

    // If a listed entity changes without a version bump, Room rejects an existing database whose
    // stored schema hash no longer matches.
    public abstract DevicesInfoDao devicesInfoDao();

    // Room implements this getter, returning the DAO for the DeviceStatus entity.
    public abstract DeviceStatusDao deviceStatusDao();

    // Room implements this getter, returning the DAO for the SwitchStatus entity.
    public abstract SwitchStatusDao switchStatusDao();
}
