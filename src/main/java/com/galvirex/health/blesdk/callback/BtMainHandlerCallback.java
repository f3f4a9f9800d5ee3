/*
 * Fans out result messages arriving on the main handler to every registered IBtResultCallback,
 * passing msg.what as the state and msg.obj as the payload. Every code, whether or not it has a
 * branch, reaches callbackData with its original what. The explicit branches differ only in their
 * log text, except 604, whose list is copied first. Callbacks are kept in a plain ArrayList with
 * duplicates rejected by equals, so registration and delivery belong on one thread.
 */
package com.galvirex.health.blesdk.callback;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.common.IBtResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BtMainHandlerCallback implements Handler.Callback {

    private static final String TAG = "BtMainHandlerCallback";

    /**
     * A callback that registers or unregisters from inside onBtResult makes the for-each in
     * callbackData throw ConcurrentModificationException.
     */
    private final List<IBtResultCallback> mCallbacks = new ArrayList<>();

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (600 == msg.what) {
            DebugLog.d(TAG, "handleMessage() main SCAN_RESULT");
            callbackData(600, msg.obj);
        } else if (604 == msg.what) {
            DebugLog.d(TAG, "handleMessage() RESPONSE_LIST_RESULT");
            // Copying into a new CopyOnWriteArrayList keeps receivers independent of later
            // additions or removals in the sender's list; msg.obj must be a List of BleData.
            List<BleData> dataList = new CopyOnWriteArrayList<>();
            for (BleData bleData : (List<BleData>) msg.obj) {
                dataList.add(bleData);
            }
            callbackData(604, dataList);
        } else if (626 == msg.what) {
            DebugLog.d(TAG, "handleMessage() SCAN_LIST_END");
            callbackData(626, msg.obj);
        } else if (601 == msg.what) {
            DebugLog.d(TAG, "handleMessage() CONNECT_RESULT");
            callbackData(601, msg.obj);
        } else if (602 == msg.what) {
            DebugLog.d(TAG, "handleMessage() AUTO_CONNECT_RESULT");
            callbackData(602, msg.obj);
        } else if (603 == msg.what) {
            DebugLog.d(TAG, "handleMessage() DISCONNECT_BLE_RESULT");
            callbackData(603, msg.obj);
        } else if (609 == msg.what) {
            DebugLog.d(TAG, "handleMessage() ORDER_NORMAL_NOTIFY_RESULT");
            callbackData(609, msg.obj);
        } else if (608 == msg.what) {
            DebugLog.d(TAG, "handleMessage() NOTIFY_STATE_RESULT");
            callbackData(608, msg.obj);
        } else if (611 == msg.what) {
            DebugLog.d(TAG, "handleMessage() FIRMWARE_INFO_RESULT");
            callbackData(611, msg.obj);
        } else if (605 == msg.what) {
            DebugLog.d(TAG, "handleMessage() TOOTHBRUSH_STATE_RESULT");
            callbackData(605, msg.obj);
        } else if (614 == msg.what) {
            DebugLog.d(TAG, "handleMessage() GENERIC_SETTINGS_RESULT");
            callbackData(614, msg.obj);
        } else {
            DebugLog.d(TAG, "handleMessage() msg.what = " + msg.what);
            callbackData(msg.what, msg.obj);
        }
        return false;
    }

    /**
     * Calls callbacks in registration order; when none are registered the result is dropped.
     */
    private void callbackData(int state, Object obj) {
        for (IBtResultCallback callback : mCallbacks) {
            callback.onBtResult(state, obj);
        }
    }

    public void unregisterAllCallback() {
        DebugLog.d(TAG, "unregisterAllCallback() mCallbacks clear");
        mCallbacks.clear();
    }

    public void registerBtCallback(IBtResultCallback callback) {
        // An equal callback is added only once, so registering the same listener twice still
        // delivers each result once.
        for (IBtResultCallback resultCallback : mCallbacks) {
            if (resultCallback.equals(callback)) {
                DebugLog.d(TAG, "registerBtCallback() callback exist");
                return;
            }
        }
        mCallbacks.add(callback);
        DebugLog.d(TAG, "registerBtCallback() mCallbacks size = " + mCallbacks.size());
    }

    public void unregisterBtCallback(IBtResultCallback callback) {
        // Removing through the iterator avoids ConcurrentModificationException and drops every
        // equal entry, not just the first.
        Iterator<IBtResultCallback> iterator = mCallbacks.iterator();
        while (iterator.hasNext()) {
            IBtResultCallback next = iterator.next();
            if (next.equals(callback)) {
                iterator.remove();
                DebugLog.d(TAG, "unregisterBtCallback() remove iterator, mCallbacks size = " + mCallbacks.size());
            }
        }
    }

}
