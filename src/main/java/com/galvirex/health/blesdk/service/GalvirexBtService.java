/*
 * Keeps a foreground service with a worker-thread handler and a main-thread handler, both wired in
 * onCreate before any start intent or binder call arrives. Each scan start queues a delayed
 * STOP_SCAN_BT tagged with Boolean.TRUE as its time-out, and a new start or onDestroy removes that
 * tagged message first. A connect begun through the binder's service object marks BtDeviceManager
 * as connecting, and the 601 result clears the mark and, if asked, the scan list once. Teardown
 * unregisters callbacks, flushes the main handler, stops a live scan, then quits the worker.
 */
package com.galvirex.health.blesdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.galvirex.health.base.IBtMessageAidl;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.blesdk.R;
import com.galvirex.health.blesdk.callback.BtHandlerCallback;
import com.galvirex.health.blesdk.callback.BtMainHandlerCallback;
import com.galvirex.health.blesdk.callback.BtScanListener;
import com.galvirex.health.blesdk.manager.BtDeviceManager;
import com.galvirex.health.blesdk.utils.BleCommand;
import com.galvirex.health.blesdk.utils.BtConstants;
import com.galvirex.health.router.common.IBtResultCallback;

/**
 * Runs the Bluetooth work. Start intents (actions in BtConstants.Action) become BtConstants.Message
 * codes on a worker thread, where BtHandlerCallback scans, connects and writes; results go to the
 * main thread, where BtMainHandlerCallback hands them to the registered IBtResultCallbacks.
 */
public class GalvirexBtService extends Service {
    private static final String TAG = "GalvirexBtService";
    private static final String CHANNEL_ID = "bt_channel";
    /**
     * Ongoing notification id, shared by onCreate and every onStartCommand, so each
     * startForeground call updates the same notification.
     */
    private static final int NOTIFICATION_ID = 2;
    /**
     * With no device found in this time, a scan stops and reports: 604 and 626 in list mode, an
     * empty 600 otherwise.
     */
    private static final long SCAN_TIME_OUT = 10000L;

    private final BtMessageBinder mBinder = new BtMessageBinder();
    private final BtMainHandlerCallback mMainHandlerCallback = new BtMainHandlerCallback();
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private Handler mMainHandler;
    private BtScanListener mBtScanListener;
    /**
     * Set by connectBle and read by the main handler when 601 arrives; a later connectBle before
     * that result replaces it.
     */
    private boolean mClearListOnConnect = false;

    /**
     * Returned from onBind. In the same process asInterface gives this object back, so
     * BluetoothManagerImpl can also reach the service through getService().
     */
    public class BtMessageBinder extends IBtMessageAidl.Stub {

        public GalvirexBtService getService() {
            return GalvirexBtService.this;
        }

        @Override
        public void sendBtMessage(byte cmd, byte[] playLoad) {
            DebugLog.d(TAG, "sendBtMessage() cmd = " + cmd);
            // Writes wait 500 ms each in BtDeviceManager, so they run on the worker thread.
            mHandler.post(() -> BtDeviceManager.getInstance().sendCommandMessage(cmd, playLoad));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.d(TAG, "onCreate()");
        startForeground(NOTIFICATION_ID, createNotification());
        // The callback gets each message first; this overridden handleMessage runs only for
        // messages the callback returns false for, as Handler.dispatchMessage does.
        mMainHandler = new Handler(Looper.getMainLooper(), mMainHandlerCallback) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 601) {
                    // Cleared on both success and failure, pairing the true set in connectBle.
                    BtDeviceManager.getInstance().setConnecting(false);
                    // Integer.valueOf(0).equals stays null-safe against obj; only a successful
                    // result (0) clears the list, and resetting the flag keeps later results from
                    // clearing it again.
                    if (Integer.valueOf(0).equals(msg.obj) && mClearListOnConnect) {
                        mClearListOnConnect = false;
                        mBtScanListener.clear();
                    }
                } else if (msg.what == BtConstants.Message.STOP_SCAN_BT) {
                    // BtGattCallback posts this here once a device is connected: the scan stops.
                    mHandler.sendEmptyMessage(BtConstants.Message.STOP_SCAN_BT);
                }
            }
        };
        // The listener is built before the worker callback, which takes it, and receives the two
        // handlers only at the end, once both exist.
        mBtScanListener = new BtScanListener(this);
        mHandlerThread = new HandlerThread("bt_service");
        // The thread must be started before getLooper, which otherwise gives no looper.
        mHandlerThread.start();
        BtHandlerCallback handlerCallback = new BtHandlerCallback(mMainHandler, mBtScanListener);
        // Same dispatch as the main handler: this override runs after BtHandlerCallback only when
        // the callback returns false.
        mHandler = new Handler(mHandlerThread.getLooper(), handlerCallback) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // A stopped scan drops its pending time-out, so it reports nothing later.
                if (msg.what == BtConstants.Message.STOP_SCAN_BT) {
                    // removeMessages with an object matches by identity; the time-out carries the
                    // Boolean.TRUE constant, so only that tagged message is dropped.
                    removeMessages(BtConstants.Message.STOP_SCAN_BT, Boolean.TRUE);
                }
            }
        };
        mBtScanListener.setHandler(mHandler);
        mBtScanListener.setMainHandler(mMainHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService every time, so every start goes foreground again.
        startForeground(NOTIFICATION_ID, createNotification());
        String action = intent == null ? null : intent.getAction();
        DebugLog.d(TAG, "onStartCommand() action = " + action);
        if (action == null) {
            // A sticky restart may deliver a null intent; there is nothing to do then, and the
            // service stays sticky.
            return START_STICKY;
        }
        switch (action) {
            case BtConstants.Action.START_SCAN:
                // Drops an earlier scan's time-out so this scan gets the full 10 s: started at 0 s
                // and again at 8 s, the old time-out would otherwise stop the new scan at 10 s,
                // after only 2 s.
                mHandler.removeMessages(BtConstants.Message.STOP_SCAN_BT, Boolean.TRUE);
                mHandler.sendMessage(mHandler.obtainMessage(BtConstants.Message.START_SCAN_BT, intent));
                // Queued after the start message on the same looper, so the time-out always
                // follows the start; Boolean.TRUE sets it apart from the plain stop of STOP_SCAN,
                // whose obj is null.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(BtConstants.Message.STOP_SCAN_BT, Boolean.TRUE), SCAN_TIME_OUT);
                break;
            case BtConstants.Action.STOP_SCAN:
                mHandler.sendEmptyMessage(BtConstants.Message.STOP_SCAN_BT);
                break;
            case BtConstants.Action.AUTO_CONNECT:
                mHandler.sendEmptyMessage(BtConstants.Message.AUTO_CONNECT);
                break;
            case BtConstants.Action.DISCONNECT_BLE:
                mHandler.sendEmptyMessage(BtConstants.Message.DISCONNECT_BLE);
                break;
            case BtConstants.Action.NOTIFY_STATE:
                // The boolean extra is boxed as obj; a missing extra counts as false.
                mHandler.sendMessage(mHandler.obtainMessage(BtConstants.Message.NOTIFY_STATE,
                        intent.getBooleanExtra("extra_notify", false)));
                break;
            case BtConstants.Action.TOOTHBRUSH_STATE:
                mHandler.sendEmptyMessage(BtConstants.Message.TOOTHBRUSH_STATE);
                break;
            case BtConstants.Action.TIME_TO_DEVICE:
                mHandler.sendEmptyMessage(BtConstants.Message.TIME_TO_DEVICE);
                break;
            case BtConstants.Action.FIRMWARE_INFO:
                mHandler.sendEmptyMessage(BtConstants.Message.FIRMWARE_INFO);
                break;
            case BtConstants.Action.TEST_ALL_COMMAND:
                mHandler.sendEmptyMessage(BtConstants.Message.TEST_ALL_COMMAND);
                break;
            case BtConstants.Action.SINGLE_SETTING:
                mHandler.sendMessage(mHandler.obtainMessage(BtConstants.Message.SingleSettingA0, intent));
                break;
            case BtConstants.Action.SCENE_MODE:
                mHandler.sendMessage(mHandler.obtainMessage(BtConstants.Message.SCENE_MODE, intent));
                break;
            case BtConstants.Action.TOOTHBRUSH_HISTORY:
                // The device answers with its records as 0xD0 frames (613).
                mHandler.post(() -> BtDeviceManager.getInstance()
                        .sendCommandMessage(BleCommand.SYNC_HISTORY_CMD_ID, new byte[]{}));
                break;
            case BtConstants.Action.REFRESH_FILTER_DEVICE_NAME:
                // Runs at once on the main thread, where onStartCommand is called, not queued on
                // the worker.
                mBtScanListener.refreshFilterDeviceName();
                break;
            default:
                // SET_USER_ID, SET_WIFI_PWD, SET_WIFI_MAC, QUERY_SET_GROUP and IS_BRUSH_TOOTH have
                // no command on these toothbrushes.
                DebugLog.d(TAG, "onStartCommand() no command for action = " + action);
                break;
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.d(TAG, "onBind()");
        return mBinder;
    }

    @Override
    public void onDestroy() {
        DebugLog.d(TAG, "onDestroy()");
        // Callbacks go first so nothing reaches clients during teardown, then every pending
        // main-thread message and runnable is dropped.
        mMainHandlerCallback.unregisterAllCallback();
        mMainHandler.removeCallbacksAndMessages(null);
        if (mHandler.hasMessages(BtConstants.Message.STOP_SCAN_BT, Boolean.TRUE)) {
            // A scan is still running: stop it now, before the worker thread quits.
            mHandler.removeMessages(BtConstants.Message.STOP_SCAN_BT, Boolean.TRUE);
            mHandler.sendEmptyMessage(BtConstants.Message.STOP_SCAN_BT);
        }
        // quitSafely still handles messages already due, such as the stop just sent, and discards
        // delayed ones.
        mHandlerThread.quitSafely();
        super.onDestroy();
    }

    /**
     * onDestroy unregisters every callback, so clients must register again with a new service
     * instance.
     */
    public void registerBtCallback(IBtResultCallback callback) {
        mMainHandlerCallback.registerBtCallback(callback);
    }

    public void unregisterBtCallback(IBtResultCallback callback) {
        mMainHandlerCallback.unregisterBtCallback(callback);
    }

    public void connectBle(BleData bleData) {
        connectBle(bleData, false);
    }

    /**
     * Connects to a scanned device; the result comes back as 601 (0 connected, 1 failed).
     *
     * @param clearList true: the scan list is cleared once the connection succeeds
     */
    public void connectBle(BleData bleData, boolean clearList) {
        DebugLog.d(TAG, "connectBle() address = " + bleData.getAddress() + ", clearList = " + clearList);
        mClearListOnConnect = clearList;
        // Marked before the connect is queued, so the state is set even while the worker is busy
        // with earlier messages; 601 clears it.
        BtDeviceManager.getInstance().setConnecting(true);
        // mMainHandler goes along so the result 601 lands on the main thread.
        mHandler.post(() -> BtDeviceManager.getInstance()
                .connectBluetooth(this, bleData.getBluetoothDevice(), mMainHandler));
    }

    /**
     * Forwarded at once to the scan listener, on the caller's thread.
     */
    public void setExcludeMacAddress(String excludeMac) {
        mBtScanListener.setExcludeMacAddress(excludeMac);
    }

    private Notification createNotification() {
        // Channels exist only from Android 8; recreating one with the same id, as each start does,
        // adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // IMPORTANCE_LOW keeps it silent and setOngoing keeps it from being swiped away.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.icon_launcher)
                .setOngoing(true)
                .build();
    }
}
