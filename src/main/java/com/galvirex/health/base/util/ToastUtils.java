package com.galvirex.health.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galvirex.health.base.application.AppHolder;

/**
 * Toasts on the application context. Callers may be on any thread (BLE and UDP callbacks), so each
 * toast is made and shown on the main thread. A new toast replaces the one still on screen.
 */
public class ToastUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showNormal(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showNormalLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    public static void showSuccess(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showWarn(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a waiting message that stays until dismiss() or the next toast, at most the long
     * duration. A toast takes no touches, so cancelable changes nothing here.
     */
    public static void waitShow(String msg, boolean cancelable) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * Takes the current toast off the screen.
     */
    public static void dismiss() {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    private static void showToast(String msg, int duration) {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(AppHolder.getAppContext(), msg, duration);
            sToast.show();
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
