/*
 * Wraps android.util.Log so that all app output goes under the single tag APPBRAND, with the
 * caller's tag and the current thread name moved into the message. IS_DEBUG is read once from
 * isDebug() when the class loads, and isDebug() returns false. As a result d, i and v write
 * nothing, while e and w always write.
 */
package com.galvirex.health.base.util;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {
    private static final boolean IS_DEBUG = isDebug();
    private static final String TAG = "APPBRAND";
    private static final String DEBUG = "debug";
    private static final String RELEASE = "release";

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(TAG, appendTag(tag, msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, appendTag(tag, msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(TAG, appendTag(tag, msg), throwable);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (IS_DEBUG) {
            Log.d(TAG, appendTag(tag, msg), throwable);
        }
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(TAG, appendTag(tag, msg));
        }
    }

    public static void v(String tag, String msg) {
        if (IS_DEBUG) {
            Log.v(TAG, appendTag(tag, msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(TAG, appendTag(tag, msg));
    }

    /**
     * For example, tag "Scan" on thread "main" with msg "ok" yields "[Scan] (main)ok"; no space
     * separates the thread name from the message.
     */
    private static String appendTag(String tag, String msg) {
        String logTag = "[" + limitTagLength(tag) + "] ";
        return logTag + "(" + Thread.currentThread().getName() + ")"+msg;
    }

    /**
     * Caps the tag at 23 characters, so a 30-character tag keeps its first 23; a null or empty tag
     * passes through unchanged, so a null tag prints as "[null] ".
     */
    private static String limitTagLength(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return tag;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }
}
