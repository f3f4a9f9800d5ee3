/*
 * Routes push-service calls to the manager at "/jpush/manager" through a lazily created,
 * double-checked singleton. The manager is looked up once in the constructor and never again. If
 * it is null, every method here is a silent no-op and jgLogin never reaches its LoginCallback. No
 * call order is enforced: init, initJPush and the login calls reach the manager exactly as the
 * caller issues them.
 */
package com.galvirex.health.router.model;

import android.content.Context;

import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IJPushManager;
import com.galvirex.health.router.common.LoginCallback;

public class JPushHelper {
    private static volatile JPushHelper sInstance;
    private IJPushManager mIJPushManager;

    private JPushHelper() {
        mIJPushManager = (IJPushManager) ARouterManager.getARouterObject("/jpush/manager");
    }

    public static JPushHelper getInstance() {
        if (sInstance == null) {
            synchronized (JPushHelper.class) {
                if (sInstance == null) {
                    sInstance = new JPushHelper();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        if (mIJPushManager != null) {
            mIJPushManager.init(context);
        }
    }

    /**
     * The callback is handed to the manager; this class never calls it itself.
     */
    public void jgLogin(Context mContext, LoginCallback loginCallback) {
        if (mIJPushManager != null) {
            mIJPushManager.jgLogin(mContext,loginCallback);
        }
    }

    public void jgPrLogin(Context mContext) {
        if (mIJPushManager != null) {
            mIJPushManager.jgPrLogin(mContext);
        }
    }

    public void initJPush() {
        if (mIJPushManager != null) {
            mIJPushManager.initJPush();
        }
    }

    public void setAlias(String alias) {
        if (mIJPushManager != null) {
            mIJPushManager.setAlias(alias);
        }
    }


}
