package com.galvirex.health.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galvirex.health.database.entity.UserInfo;

import java.util.List;

/**
 * 用户信息数据库操作
 */
@Dao
public interface UserInfoDao {

    /**
     * A row with an existing _id is overwritten. An id of 0 gets a new generated _id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(UserInfo userInfo);

    /**
     * Matches the row by _id.
     */
    @Update
    int update(UserInfo userInfo);

    /**
     * Returns null when nothing matches. If several rows match, only the first is returned.
     */
    @Query("select * from user_info where user_id = :userId")
    UserInfo query(String userId);

    @Query("select * from user_info")
    List<UserInfo> query();

    @Query("DELETE FROM user_info")
    int deleteAll();
}
