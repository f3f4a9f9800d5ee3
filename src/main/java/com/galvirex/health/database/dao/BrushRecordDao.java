/*
 * Room DAO for the brush_record table, whose implementation Room generates from these annotations.
 * Deleting by key is a soft delete: it sets delete_status to 1, and most reads keep only rows with
 * delete_status 0. deleteAll removes every row for real. Inserts replace any existing row with the
 * same primary key.
 */
package com.galvirex.health.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galvirex.health.database.entity.BrushRecordTable;

import java.util.List;

@Dao
public interface BrushRecordDao {

    /**
     * With REPLACE, a row that has the same primary key is deleted and the new one inserted, and
     * the new rowid is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(BrushRecordTable record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<BrushRecordTable> records);

    @Delete
    int delete(BrushRecordTable record);

    /**
     * A soft delete that marks the row and does not remove it. It returns the number of rows
     * changed, which is 0 if none match.
     */
    @Query("UPDATE brush_record SET delete_status = 1 WHERE user_id = :userId AND device_id = :deviceId AND create_time = :createTime")
    int delete(String userId, String deviceId, int createTime);

    @Query("DELETE FROM brush_record")
    int deleteAll();

    @Update
    int update(BrushRecordTable record);

    @Update
    int update(List<BrushRecordTable> records);

    /**
     * BETWEEN includes both ends of the range, so records at exactly startTime or endTime are
     * returned, newest first.
     */
    @Query("select * from brush_record where user_id = :userId and (create_time between :startTime and :endTime) and delete_status = 0 order by create_time desc")
    List<BrushRecordTable> query(String userId, int startTime, int endTime);

    @Query("select * from brush_record where user_id = :userId and device_id = :macId and (create_time between :startTime and :endTime) and delete_status = 0 order by create_time desc")
    List<BrushRecordTable> query(String userId, String macId, int startTime, int endTime);

    /**
     * There is no delete_status filter here, so rows that were soft-deleted but not yet synced are
     * returned too.
     */
    @Query("select * from brush_record where user_id = :userId and sync_status = 0")
    List<BrushRecordTable> queryNoSyncData(String userId);

    /**
     * There is no delete_status filter, so a soft-deleted record is still found. Room returns null
     * when no row matches.
     */
    @Query("select * from brush_record where user_id = :userId and device_id = :macId and create_time = :createTime ")
    BrushRecordTable queryOneRecord(String userId, String macId, int createTime);

    /**
     * Returns rows strictly after the timestamp, oldest first. For example, with timestamp 100,
     * count 2 and rows at 100, 150, 200 and 250, it returns 150 and 200.
     */
    @Query("select * from brush_record where user_id = :userId and create_time > :timestamp and delete_status = 0 order by create_time asc limit :count")
    List<BrushRecordTable> queryRecordByCountAsc(String userId, int timestamp, int count);

    /**
     * Returns rows strictly before the timestamp, newest first, capped at count rows.
     */
    @Query("select * from brush_record where user_id = :userId and create_time < :timestamp and delete_status = 0 order by create_time desc limit :count")
    List<BrushRecordTable> queryRecordByCountDesc(String userId, int timestamp, int count);

    @Query("select * from brush_record")
    List<BrushRecordTable> query();

    @Query("select * from brush_record where user_id = :userId and delete_status = 0")
    List<BrushRecordTable> query(String userId);

    /**
     * The maximum covers soft-deleted rows as well, because there is no delete_status filter.
     */
    @Query("select max(update_timestamp) from brush_record where user_id = :userId")
    long queryMaxUpdateTime(String userId);
}
