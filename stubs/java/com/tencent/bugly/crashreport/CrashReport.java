/*
 * Stand-in for Bugly's crash-report service (com.tencent.bugly:crashreport), in the one call the app
 * makes. The served library uploads to its own hosts as soon as it starts, which no run may reach:
 * this keeps the reports on the phone instead. initCrashReport installs a handler for uncaught
 * exceptions that records each crash (app id, thread, stack) and then hands it on to the handler
 * that was there before, as the service does.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private static String sAppId;
    private static final List<String> sReports = new ArrayList<>();

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug) {
        if (sAppId != null) {
            sAppId = appId;
            return;
        }
        sAppId = appId;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            StringWriter stack = new StringWriter();
            error.printStackTrace(new PrintWriter(stack));
            synchronized (CrashReport.class) {
                sReports.add(sAppId + " " + thread.getName() + "\n" + stack);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** The app id the service was started with, or null before it starts. */
    public static synchronized String getAppId() {
        return sAppId;
    }

    /** The crashes recorded so far, oldest first. */
    public static synchronized List<String> getReports() {
        return new ArrayList<>(sReports);
    }
}
