/*
 * Reads and writes, through SPUtils, whether the user has agreed to the protocol, as a boolean
 * under key "key_protocol" in the "main_preference" store.
 */
package com.galvirex.health.model;

import com.galvirex.health.base.util.SPUtils;

/**
 * 应用配置信息 SP 存储
 */
public class AppSpUtil {

    private static final String TAG = "AppSpUtil";

    private AppSpUtil() {
    }
    /**
     * 是否已同意协议
     */
    public static boolean isAgreeProtocol() {
        return SPUtils.getBoolean("main_preference", "key_protocol");
    }

    /**
     * 保存同意协议状态
     *
     * @param agree 是否已同意协议
     */
    public static void saveAgreeProtocol(boolean agree) {
        SPUtils.putBoolean("main_preference", "key_protocol", agree);
    }

}
