/*
 * Logs each received system broadcast action. Screen-on and screen-off actions are recognised but
 * trigger no work. Any action is dropped early when no Handler was supplied at construction.
 */
package com.galvirex.health.main.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.galvirex.health.base.util.DebugLog;

/**
 * 系统广播
 */
public class SystemStateReceiver extends BroadcastReceiver {

    private static final String TAG = "SystemStateReceiver";
    /**
     * Handler supplied by the creator; in this class it is only checked for null.
     */
    private final Handler mHandler;
    public SystemStateReceiver(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.d(TAG,"onReceive() action = " + action);
        // The null check comes before the switch, so with no Handler even screen actions are
        // ignored after logging.
        if (mHandler == null) {
            DebugLog.d(TAG, "onReceive() mHandler is null!");
            return;
        }
        switch (action) {
            case Intent.ACTION_SCREEN_OFF:
                break;
            case Intent.ACTION_SCREEN_ON:
                break;
        }
    }
}
