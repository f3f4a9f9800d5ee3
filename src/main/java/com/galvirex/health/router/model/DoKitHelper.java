/*
 * Passes debugging-tool setup to the service at "/test/DoKit" through a lazily created singleton,
 * logging each call it passes on. If the lookup yields null, both init and install do nothing.
 */
package com.galvirex.health.router.model;

import android.app.Application;
import android.content.Context;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IDoKit;

public class DoKitHelper {
    private static final String TAG = "DoraemonKitHelper";
    private static volatile DoKitHelper sInstance;

    private IDoKit mIDoKit;

    private DoKitHelper() {
        mIDoKit = (IDoKit) ARouterManager.getARouterObject("/test/DoKit");
    }

    public static DoKitHelper getInstance() {
        if (sInstance == null) {
            synchronized (DoKitHelper.class) {
                if (sInstance == null) {
                    sInstance = new DoKitHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Skipped, with no log line, when the context is null as well as when there is no service.
     */
    public void init(Context context) {
        if (mIDoKit != null && context != null) {
            DebugLog.d(TAG, "init() start");
            mIDoKit.init(context);
        }
    }

    /**
     * Unlike init, this method does not null-check its application argument; it is passed through
     * as given.
     */
    public void install(Application application) {
        if (mIDoKit != null) {
            DebugLog.d(TAG, "registerCallback() start");
            mIDoKit.install(application);
        }
    }


}
