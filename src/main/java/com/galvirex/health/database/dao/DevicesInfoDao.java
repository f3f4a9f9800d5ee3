/*
 * Declares the device_info table operations as annotated methods whose SQL and conflict rules Room
 * implements.
 */
package com.galvirex.health.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galvirex.health.database.entity.DevicesInfoTable;

import java.util.List;

@Dao
public interface DevicesInfoDao {
    // insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DevicesInfoTable devicesInfo);

    /**
     * REPLACE swaps in any row that breaks a unique constraint; the returned ids follow the order
     * of the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<DevicesInfoTable> struct);

    // update
    @Update()
    int update(DevicesInfoTable devicesInfo);

    /**
     * Returns the total number of rows changed across the list.
     */
    @Update()
    int update(List<DevicesInfoTable> struct);

    // delete
    @Delete
    int delete(final DevicesInfoTable struct);

    // delete
    @Delete
    int delete(final List<DevicesInfoTable> struct);

    // delete
    @Query("DELETE FROM device_info")
    int deleteAll();

    // query
    @Query("select * from device_info where user_id = :userId and bind_status = 0 order by update_timestamp desc")
    List<DevicesInfoTable> query(String userId);

    /**
     * Returns every stored device, whatever its user_id or bind_status.
     */
    @Query("select * from device_info")
    List<DevicesInfoTable> query();

    /**
     * Room returns null when no row has both ids and bind_status 0.
     */
    @Query("select * from device_info where user_id = :userId and device_id = :deviceId and bind_status = 0")
    DevicesInfoTable query(String userId, String deviceId);

    @Query("select * from device_info where user_id = :userId")
    List<DevicesInfoTable> queryAll(String userId);
}
