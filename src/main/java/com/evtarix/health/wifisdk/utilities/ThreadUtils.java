package com.evtarix.health.wifisdk.utilities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread. The pool grows as needed, so a task that blocks for long (the UDP
 * listener loop) never holds back the sends posted after it.
 */
public class ThreadUtils {

    private static final ExecutorService sBackgroundExecutor = Executors.newCachedThreadPool();

    public static void postOnBackgroundThread(Runnable runnable) {
        sBackgroundExecutor.execute(runnable);
    }
}
