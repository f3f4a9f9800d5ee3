/*
 * Starts Bugly crash reporting; the route path lets the router create this class by path as the
 * IBuglyManager implementation.
 */
package com.galvirex.health.bugly;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.bugly.crashreport.CrashReport;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.common.IBuglyManager;

@Route(path = "/bugly/manager")
public class BuglyManagerImpl implements IBuglyManager {

    protected final String TAG = "BuglyManagerImpl";
    private Context mContext;

    public BuglyManagerImpl() {
        //nothing
    }

    @Override
    public void init(Context context) {
        mContext = context;
        initBugly(0);
    }

    @Override
    public void initBugly(int channel) {
        DebugLog.d(TAG, "initBugly()");
        // Bugly is started with the application context from AppHolder rather than the stored
        // context, and with its debug flag off.
        CrashReport.initCrashReport(AppHolder.getAppContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
