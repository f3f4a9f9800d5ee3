/*
 * Stand-in for the microphone and the offline speech recogniser (Vosk SpeechService + Recognizer,
 * not served here, nor is a model or a microphone on the host). What the "microphone" hears is the
 * text file named by the system property galvirex.stub.vosk.input: each line in it, including lines
 * appended while listening, is one utterance. The recogniser hands an utterance on as Vosk does:
 * a partial result per word heard ({"partial" : "打开 场景"}), then the result ({"text" : "打开 场景"});
 * stop() ends with the final result. Callbacks arrive on the main thread. While paused, nothing is
 * heard (the lines wait). A line is heard once, by whichever recogniser is listening then. Without
 * the property or the file the microphone hears nothing.
 */
package com.galvirex.stubs.vosk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class MicrophoneRecognizer {

    private static final String TAG = "MicrophoneRecognizer";

    /** Names the text file whose lines the microphone hears. */
    public static final String PROPERTY_INPUT = "galvirex.stub.vosk.input";

    private static final long POLL_MS = 100;

    public interface Listener {
        void onPartialResult(String hypothesis);

        void onResult(String hypothesis);

        void onFinalResult(String hypothesis);

        void onError(Exception exception);
    }

    private final Handler  mMainHandler = new Handler(Looper.getMainLooper());
    private final float    mSampleRate;
    private volatile boolean mPaused;
    private volatile boolean mRunning;
    private Thread         mThread;
    private Listener       mListener;
    /** The microphone is one device: a line once heard is not heard again by a later recogniser. */
    private static String  sHeardInput;
    private static int     sHeardLines;

    public MicrophoneRecognizer(float sampleRate) {
        mSampleRate = sampleRate;
    }

    public synchronized boolean startListening(Listener listener) {
        if (mThread != null) {
            return false;
        }
        Log.d(TAG, "startListening() sampleRate = " + mSampleRate + ", input = " + System.getProperty(PROPERTY_INPUT));
        mListener = listener;
        mRunning = true;
        mThread = new Thread(this::listen, TAG);
        mThread.setDaemon(true);
        mThread.start();
        return true;
    }

    public void setPause(boolean paused) {
        Log.d(TAG, "setPause() paused = " + paused);
        mPaused = paused;
    }

    /**
     * Stops listening; the listener then gets the final result, empty as nothing is half heard.
     */
    public synchronized boolean stop() {
        if (mThread == null) {
            return false;
        }
        Log.d(TAG, "stop()");
        mRunning = false;
        mThread.interrupt();
        mThread = null;
        Listener listener = mListener;
        mMainHandler.post(() -> listener.onFinalResult(text("text", "")));
        return true;
    }

    public synchronized void shutdown() {
        Log.d(TAG, "shutdown()");
        mRunning = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mListener = null;
    }

    private void listen() {
        Listener listener = mListener;
        while (mRunning) {
            if (!mPaused) {
                for (String utterance : newLines()) {
                    if (!mRunning) {
                        return;
                    }
                    hear(listener, utterance.trim());
                }
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private List<String> newLines() {
        String input = System.getProperty(PROPERTY_INPUT);
        if (input == null) {
            return List.of();
        }
        Path path = Paths.get(input);
        if (!Files.isRegularFile(path)) {
            return List.of();
        }
        try {
            List<String> lines = Files.readAllLines(path, StandardCharsets.UTF_8);
            synchronized (MicrophoneRecognizer.class) {
                if (!input.equals(sHeardInput)) {
                    sHeardInput = input;
                    sHeardLines = 0;
                }
                if (lines.size() <= sHeardLines) {
                    return List.of();
                }
                List<String> fresh = lines.subList(sHeardLines, lines.size());
                sHeardLines = lines.size();
                return fresh;
            }
        } catch (IOException e) {
            Listener listener = mListener;
            mMainHandler.post(() -> listener.onError(e));
            return List.of();
        }
    }

    private void hear(Listener listener, String utterance) {
        if (utterance.isEmpty()) {
            return;
        }
        Log.d(TAG, "heard: " + utterance);
        StringBuilder partial = new StringBuilder();
        for (String word : utterance.split("\\s+")) {
            if (partial.length() > 0) {
                partial.append(' ');
            }
            partial.append(word);
            String hypothesis = text("partial", partial.toString());
            mMainHandler.post(() -> listener.onPartialResult(hypothesis));
        }
        String hypothesis = text("text", utterance);
        mMainHandler.post(() -> listener.onResult(hypothesis));
    }

    private static String text(String key, String value) {
        return "{\n  \"" + key + "\" : " + JSONObject.quote(value) + "\n}";
    }
}
