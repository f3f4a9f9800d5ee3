/*
 * Wraps a speech-recognition manager, looked up once through the router at "/vosk/manager", in a
 * lazily created process-wide singleton. Every public method forwards to that manager and does
 * nothing when the lookup gave null, so isListening then reports false. The wrapper enforces no
 * call order of its own.
 */
package com.galvirex.health.router.model;

import android.content.Context;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IVoskCallback;
import com.galvirex.health.router.common.IVoskManager;

public class VoskHelper {
    private static final String TAG = "VoskHelper";
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance
     * from another thread.
     */
    private static volatile VoskHelper sInstance;

    private IVoskManager mIVoskManager;

    private VoskHelper() {
        // Looked up only here, and the field is never reassigned, so a null result leaves the
        // helper inert for the life of the process.
        mIVoskManager = (IVoskManager) ARouterManager.getARouterObject("/vosk/manager");
    }

    public static VoskHelper getInstance() {
        // Double-checked locking: only the first callers pay for the lock, and the second check
        // stops two racing threads from each creating an instance.
        if (null == sInstance) {
            synchronized (VoskHelper.class) {
                if (null == sInstance) {
                    sInstance = new VoskHelper();
                }
            }
        }
        return sInstance;
    }

    public boolean isListening() {
        if (null != mIVoskManager) {
            return mIVoskManager.isListening();
        }
        return false;
    }

    public void init(Context context) {
        if (mIVoskManager != null) {
            DebugLog.d(TAG, "init() start");
            mIVoskManager.init(context);
        }
    }

    public void setListener(IVoskCallback callback) {
        if (mIVoskManager != null) {
            mIVoskManager.setListener(callback);
        }
    }

    public void recognizeMicrophone() {
        if (mIVoskManager != null) {
            mIVoskManager.recognizeMicrophone();
        }
    }

    public void pause(boolean pause) {
        if (mIVoskManager != null) {
            mIVoskManager.pause(pause);
        }
    }

    public void destroy() {
        if (mIVoskManager != null) {
            mIVoskManager.destroy();
        }
    }
}
