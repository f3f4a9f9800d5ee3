/*
 * Room DAO for device_status. It offers an insert that replaces rows on conflict, entity-based
 * update and delete, a lookup by user and a full-table clear.
 */
package com.galvirex.health.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galvirex.health.database.entity.DeviceStatus;

import java.util.List;

/**
 * 设备状态数据库操作
 */
@Dao
public interface DeviceStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DeviceStatus deviceStatus);

    @Delete
    int delete(DeviceStatus deviceStatus);

    @Update
    int update(DeviceStatus deviceStatus);

    /**
     * It returns a single entity. If several rows match, Room uses the first one, and it returns
     * null if none match.
     */
    @Query("select * from device_status where user_id = :userId")
    DeviceStatus query(String userId);

    @Query("DELETE FROM device_status")
    int deleteAll();

    @Query("select * from device_status")
    List<DeviceStatus> query();
}
