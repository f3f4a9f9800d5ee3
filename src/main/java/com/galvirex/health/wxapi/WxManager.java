package com.galvirex.health.wxapi;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.wxlibrary.utils.WxShareUtils;

/**
 * Registers the app with WeChat, after which WxShareUtils.getApi() is set and WeChat login can
 * start.
 */
public class WxManager {
    private static final String TAG = "WxManager";

    /**
     * The app's id on the WeChat open platform.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static void initWxApi() {
        DebugLog.d(TAG, "initWxApi()");
        WxShareUtils.getInstance().init(AppHolder.getAppContext(), WX_APP_ID);
    }
}
