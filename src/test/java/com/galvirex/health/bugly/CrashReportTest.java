package com.galvirex.health.bugly;

import android.app.Activity;

import com.galvirex.health.router.model.BuglyHelper;
import com.galvirex.health.router.model.DoKitHelper;
import com.galvirex.stubs.dokit.DebugKit;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** Bugly, started from the main screen through its provider, and the debug tool's provider. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void buglyStartsThroughItsRoute() {
        BuglyHelper.getInstance().init(RuntimeEnvironment.getApplication());   // as MainActivity.initData
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppId());
    }

    @Test
    public void debugToolOnlyThroughItsProvider() {
        // this build is a release one (DebugLog.isDebug() is false): BaseApp left the tool out
        assertFalse(DebugKit.isInstalled());
        DoKitHelper.getInstance().install(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(screen, DebugKit.frontScreen());
    }
}
