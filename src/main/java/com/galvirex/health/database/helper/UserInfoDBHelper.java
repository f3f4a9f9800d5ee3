/*
 * Stores and reads UserInfo rows through one lazily created instance. Each call goes to
 * userInfoDataDao on DBHelper's database while holding DB.sDBLock, so it does not run at the same
 * time as work in the other helpers.
 */
package com.galvirex.health.database.helper;

import com.galvirex.health.database.DBHelper;
import com.galvirex.health.database.db.DB;
import com.galvirex.health.database.db.GalvirexHealthDB;
import com.galvirex.health.database.entity.UserInfo;

import java.util.List;

public class UserInfoDBHelper {
    private static class Holder {
        private static final UserInfoDBHelper INSTANCE = new UserInfoDBHelper();
    }

    public static UserInfoDBHelper getInstance() {
        return UserInfoDBHelper.Holder.INSTANCE;
    }

    private GalvirexHealthDB mDB;

    private UserInfoDBHelper() {
        mDB = DBHelper.getInstance().getDatabase();
    }

    public long insertUserInfo(UserInfo userInfo) {
        synchronized (DB.sDBLock) {
            return mDB.userInfoDataDao().insert(userInfo);
        }
    }

    /**
     * Returns a single UserInfo for the id, while the no-argument overload returns a list.
     */
    public UserInfo queryUserInfo(String userId) {
        synchronized (DB.sDBLock) {
            return mDB.userInfoDataDao().query(userId);
        }
    }

    public List<UserInfo> queryUserInfo() {
        synchronized (DB.sDBLock) {
            return mDB.userInfoDataDao().query();
        }
    }

    public int updateUserInfo(UserInfo userInfo) {
        synchronized (DB.sDBLock) {
            return mDB.userInfoDataDao().update(userInfo);
        }
    }

    /**
     * Takes no filter and returns the DAO's int result.
     */
    public int deleteAll() {
        synchronized (DB.sDBLock) {
            return mDB.userInfoDataDao().deleteAll();
        }
    }

}
