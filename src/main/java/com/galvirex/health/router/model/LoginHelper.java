/*
 * Passes login-related calls to the manager at "/login/manager", held by a lazily created
 * singleton that looks it up once. With no manager, every void method does nothing and isLogin
 * reports false.
 */
package com.galvirex.health.router.model;

import android.content.Context;

import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.ILoginManager;

public class LoginHelper {
    private static volatile LoginHelper sInstance;
    private ILoginManager mLoginManager;

    private LoginHelper() {
        mLoginManager = (ILoginManager) ARouterManager.getARouterObject("/login/manager");
    }

    public static LoginHelper getInstance() {
        if (sInstance == null) {
            synchronized (LoginHelper.class) {
                if (sInstance == null) {
                    sInstance = new LoginHelper();
                }
            }
        }
        return sInstance;
    }

    public void initJPush() {
        if (mLoginManager != null) {
            mLoginManager.initJPush();
        }
    }

    /**
     * The String overload only sets the push alias to the given user name, while the Context
     * overload runs the manager's automatic login.
     */
    public void jgLoginAuto(String userName) {
        if (mLoginManager != null) {
            mLoginManager.setJPushAlias(userName);
        }
    }

    public void jgLoginAuto(Context mContext) {
        if (mLoginManager != null) {
            mLoginManager.jgLoginAuto(mContext);
        }
    }

    public void initWxApi() {
        if (mLoginManager != null) {
            mLoginManager.initWxApi();
        }
    }

    /**
     * Short-circuits, so a missing manager counts as logged out rather than causing a null
     * dereference.
     */
    public boolean isLogin() {
        return mLoginManager != null && mLoginManager.isLogin();
    }
}
