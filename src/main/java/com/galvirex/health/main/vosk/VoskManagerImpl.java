/*
 * Recognises speech from the microphone behind the IVoskManager interface. recognizeMicrophone
 * toggles a MicrophoneRecognizer on and off, and this object is its listener, passing each result
 * string unchanged to the IVoskCallback. The only state is the recogniser, whose presence means
 * listening, and the callback, which may be set or cleared at any time.
 */
package com.galvirex.health.main.vosk;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.router.common.IVoskCallback;
import com.galvirex.health.router.common.IVoskManager;
import com.galvirex.stubs.vosk.MicrophoneRecognizer;

/**
 * Registered under "/vosk/manager". Listens to the microphone and hands the recogniser's JSON
 * hypotheses ({"partial" : ...} while speaking, {"text" : ...} per segment) to the listener as they
 * come.
 */
@Route(path = "/vosk/manager")
public class VoskManagerImpl implements IVoskManager, MicrophoneRecognizer.Listener {
    private static final String TAG = "VoskManagerImpl";

    private static final float SAMPLE_RATE = 16000.0f;

    private MicrophoneRecognizer mSpeechService;
    private IVoskCallback        mCallback;

    @Override
    public void init(Context context) {
        // Only logs; the recogniser is created later, by recognizeMicrophone.
        DebugLog.d(TAG, "init()");
    }

    @Override
    public boolean isListening() {
        // True whenever a recogniser exists: also while paused, and after onError, which does not
        // clear it.
        return mSpeechService != null;
    }

    @Override
    public void pause(boolean bPause) {
        if (mSpeechService != null) {
            mSpeechService.setPause(bPause);
        }
    }

    /**
     * Starts listening; called while listening, it stops instead.
     */
    @Override
    public void recognizeMicrophone() {
        if (mSpeechService != null) {
            mSpeechService.stop();
            // Cleared so that the next call starts a new recogniser rather than stopping again.
            mSpeechService = null;
            return;
        }
        DebugLog.d(TAG, "recognizeMicrophone() start listening");
        mSpeechService = new MicrophoneRecognizer(SAMPLE_RATE);
        mSpeechService.startListening(this);
    }

    @Override
    public void destroy() {
        if (mSpeechService != null) {
            mSpeechService.stop();
            // Unlike the toggle in recognizeMicrophone, which only stops the recogniser, this also
            // shuts it down.
            mSpeechService.shutdown();
            mSpeechService = null;
        }
    }

    @Override
    public void setListener(IVoskCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPartialResult(String hypothesis) {
        // Results that arrive before setListener, or after it is given null, are dropped.
        if (mCallback != null) {
            mCallback.onPartialResult(hypothesis);
        }
    }

    @Override
    public void onResult(String hypothesis) {
        if (mCallback != null) {
            mCallback.onResult(hypothesis);
        }
    }

    @Override
    public void onFinalResult(String hypothesis) {
        if (mCallback != null) {
            mCallback.onFinalResult(hypothesis);
        }
    }

    @Override
    public void onError(Exception exception) {
        DebugLog.e(TAG, "onError() e = " + exception.getMessage());
    }
}
