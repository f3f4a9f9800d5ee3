/*
 * Lazily created singleton that resolves the provider at ARouter path "/bugly/manager" once and
 * forwards init(Context) to it, doing nothing when the lookup gave null.
 */
package com.galvirex.health.router.model;

import android.content.Context;

import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IBuglyManager;

public class BuglyHelper {

    private static volatile BuglyHelper sInstance;
    private IBuglyManager mIBuglyManager;

    /**
     * 单例模式
     *
     * @return BuglyHelper
     */
    public static BuglyHelper getInstance() {
        if (sInstance == null) {
            synchronized (BuglyHelper.class) {
                if (sInstance == null) {
                    sInstance = new BuglyHelper();
                }
            }
        }
        return sInstance;
    }

    private BuglyHelper() {
        mIBuglyManager = (IBuglyManager) ARouterManager.getARouterObject("/bugly/manager");
    }
    public void init(Context context) {
        if(mIBuglyManager != null){
            // This is IProvider's init(Context); IBuglyManager.initBugly(int) is never called from
            // here, so no hour value is passed.
            mIBuglyManager.init(context);
        }
    }

}
