/*
 * Declares the Room operations on the switch_status table: replacing inserts, entity updates and
 * deletes, a clear-all, and reads of every row or of one user's rows.
 */
package com.galvirex.health.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galvirex.health.database.entity.SwitchStatus;

import java.util.List;

/**
 * Inserts return the new row ids, while update, delete and deleteAll return changed-row counts; a
 * null userId in query matches no rows under SQL equality.
 */
@Dao
public interface SwitchStatusDao {

    /**
     * 插入一条数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SwitchStatus switchStatus);

    /**
     * 插入一组数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<SwitchStatus> switchStatus);

    /**
     * 更新一条数据
     */
    @Update
    int update(SwitchStatus switchStatus);

    /**
     * 更新多条数据
     */
    @Update
    int update(List<SwitchStatus> switchStatus);

    /**
     * 删除一条数据
     */
    @Delete
    int delete(SwitchStatus switchStatus);

    /**
     * 删除所有数据
     */
    @Query("DELETE FROM switch_status")
    int deleteAll();

    /**
     * 查询所有表中的数据
     */
    @Query("select * from switch_status")
    List<SwitchStatus> query();

    /**
     * 查询表中的数据
     */
    @Query("select * from switch_status where user_id = :userId")
    List<SwitchStatus> query(String userId);

}
