/*
 * Stand-in for the in-app debug tool (DoKit) that the debug build installs; no registry here serves
 * it. Installed on the application, it follows the activities as they come and go, as the tool
 * does to put its floating entry on the screen in front, and reports that screen.
 */
package com.galvirex.stubs.dokit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class DebugKit {
    private static Application sApp;
    private static Activity sFront;

    public static synchronized void install(Application app) {
        if (sApp == app) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { sFront = a; }
            @Override public void onActivityPaused(Activity a) { if (sFront == a) sFront = null; }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    public static synchronized boolean isInstalled() {
        return sApp != null;
    }

    /** The screen the tool's entry floats over now, or null. */
    public static synchronized Activity frontScreen() {
        return sFront;
    }
}
