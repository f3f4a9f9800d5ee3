/*
 * Stands in for the part of Android's activity manager that runs the app's Bluetooth service
 * (blesdk.service.GalvirexBtService), which Robolectric doesn't do: bindService would hand a null
 * binder and startForegroundService only records its intent. install() creates the service and lets
 * bindService hand out its onBind binder; pump() passes each recorded start intent for it to
 * onStartCommand, as the system would, and runs the main looper's work of the next 10 ms (the clock
 * that the app's delayed messages, also those of its worker threads, wait for).
 *
 * Use: BtServiceHost.install() before the app binds (before MainActivity starts), then
 * BtServiceHost.waitFor(() -> condition, ms) wherever the test waits for Bluetooth work.
 */
package com.galvirex.stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.galvirex.health.blesdk.service.GalvirexBtService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.BooleanSupplier;

public final class BtServiceHost {
    private static GalvirexBtService service;
    private static final Set<Intent> delivered = Collections.newSetFromMap(new IdentityHashMap<>());
    private static int startId;

    private BtServiceHost() {
    }

    public static GalvirexBtService install() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(GalvirexBtService.class).create().get();
        ComponentName name = new ComponentName(app, GalvirexBtService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(app, GalvirexBtService.class)));
        delivered.clear();
        return service;
    }

    public static GalvirexBtService service() {
        return service;
    }

    /** Hands new start intents to the service and runs the main looper for the next 10 ms. */
    public static void pump() {
        if (service != null) {
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                if (intent.getComponent() != null && GalvirexBtService.class.getName().equals(intent.getComponent().getClassName())
                        && delivered.add(intent)) {
                    service.onStartCommand(intent, 0, ++startId);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // A sleeping worker thread doesn't notice the host's clock moving on: wake each one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                new Handler(looper).post(() -> { });
            }
        }
    }

    /** Pumps until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }
}
