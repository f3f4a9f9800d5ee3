/*
 * Stateless singleton that reads and writes the logged-in user and the user id in the
 * "cache_preference" store through SPUtils. The two live under separate keys, key_user and
 * key_user_id. setUser leaves the stored id alone and setUserId leaves the stored user alone, so
 * each must be written on its own. setUser also hands the user's token to NetworkHelper.
 */
package com.galvirex.health.router.model;

import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SPUtils;

public class CacheHelper {

    private static final String TAG = "CacheHelper";
    private static volatile CacheHelper sInstance;

    /**
     * 单例模式
     *
     * @return CacheHelper
     */
    public static CacheHelper getInstance() {
        if (sInstance == null) {
            synchronized (CacheHelper.class) {
                if (sInstance == null) {
                    sInstance = new CacheHelper();
                }
            }
        }
        return sInstance;
    }

    private CacheHelper() {
    }

    /**
     * 读取登录缓存的 用户信息
     * @return UserDTO
     */
    public UserDTO getUser() {
        // The log records only whether a cached user was found, never its contents.
        UserDTO userDTO = SPUtils.getObject("cache_preference", "key_user", UserDTO.class );
        DebugLog.d(TAG,"getUser() cache = " + (userDTO != null));
        return userDTO;
    }

    /**
     * 读取登录缓存的 用户 id
     * @return String
     */
    public String getUserId() {
        String userId = SPUtils.getString("cache_preference", "key_user_id" );
        DebugLog.d(TAG,"getUserId() userId = " + userId);
        return userId;
    }

    /**
     * 设置当前用户信息
     * 并且更新缓存信息
     * @param userDTO UserDTO
     */
    public void setUser(UserDTO userDTO) {
        // A null userDTO is ignored entirely: neither the token nor the cache changes.
        if(userDTO != null){
            NetworkHelper.getInstance().setToken(userDTO.getToken());
            // 缓存
            DebugLog.d(TAG,"setUser()");
            SPUtils.putObject("cache_preference", "key_user", userDTO);
        }
    }

    /***
     * 设置用户id
     * @param userId userId
     */
    public void setUserId(String userId) {
        DebugLog.d(TAG,"setUserId() userId = " + userId);
        SPUtils.putString("cache_preference", "key_user_id", userId);
    }
}
