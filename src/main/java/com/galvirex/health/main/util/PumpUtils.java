package com.galvirex.health.main.util;

import android.content.Context;
import android.content.Intent;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.view.TimerService;

/**
 * Drives the pump countdown in TimerService. Each call is a start intent carrying one action; the
 * service answers with TIMER_UPDATE, TIMER_COMPLETE and TIMER_PROGRESS_RESPONSE broadcasts.
 */
public class PumpUtils {
    private static final String TAG = "PumpUtils";

    /**
     * Sets the remaining seconds the countdown starts from.
     */
    public static void initServiceRemainProgress(Context context, int progress) {
        DebugLog.d(TAG, "initServiceRemainProgress() progress = " + progress);
        Intent intent = getIntent(context, TimerService.ACTION_UPDATE);
        intent.putExtra(TimerService.PROGRESS, progress);
        context.startService(intent);
    }

    /**
     * Counts down once per second from the progress set last.
     */
    public static void startTimer(Context context) {
        DebugLog.d(TAG, "startTimer()");
        context.startService(getIntent(context, TimerService.ACTION_START));
    }

    /**
     * Pauses the countdown; the remaining progress is kept.
     */
    public static void stopTimer(Context context) {
        DebugLog.d(TAG, "stopTimer()");
        context.startService(getIntent(context, TimerService.ACTION_STOP));
    }

    /**
     * Asks for the remaining progress, answered by a TIMER_PROGRESS_RESPONSE broadcast.
     */
    public static void getServiceProgress(Context context) {
        DebugLog.d(TAG, "getServiceProgress()");
        context.startService(getIntent(context, TimerService.ACTION_QUERY_PROGRESS));
    }

    private static Intent getIntent(Context context, String action) {
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra(TimerService.ACTION, action);
        return intent;
    }
}
