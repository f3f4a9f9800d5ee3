package com.galvirex.health.main.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The phone side of the product-screen tests: Bluetooth on, a brush connected as the app connects it. */
class BleProductRig {

    /** Held here: the SDK keeps its callbacks only weakly. */
    static IBtResultCallback phone;
    /** The last state heard, as home keeps it (HomeViewModel.lastDeviceInfo) for the screen it opens. */
    static com.galvirex.health.base.bean.DeviceInfo last;

    /** Bluetooth on, permissions granted, the SDK's singletons fresh, the brush found and connected. */
    static BleToothbrush connect(String name, String filter) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        com.galvirex.health.blesdk.BleSdkTest.dropSdk();
        BtServiceHost.install();
        BleToothbrush brush = new BleToothbrush(name, "AA:BB:CC:DD:EE:0" + name.charAt(name.length() - 1)).inRange(-50);
        brush.battery = 3;
        AtomicReference<BleData> found = new AtomicReference<>();
        last = null;
        BluetoothHelper bt = BluetoothHelper.getInstance();
        bt.init(app);
        bt.registerCallback(phone = new IBtResultCallback() {
            @Override
            public void onBtResult(int code, Object data) {
                if (code == 604 && data instanceof List && !((List<?>) data).isEmpty()) {
                    found.set((BleData) ((List<?>) data).get(0));
                }
                if (code == 609 && data instanceof com.galvirex.health.base.bean.DeviceInfo) {
                    last = (com.galvirex.health.base.bean.DeviceInfo) data;
                }
            }
        });
        bt.setFilterDeviceName(filter);   // as BleGuideActivity sets it for the model
        bt.startListScan();
        waitFor(() -> found.get() != null);
        bt.connectBle(found.get());
        waitFor(() -> last != null);   // connected (601) and its first state heard, as home keeps it
        return brush;
    }

    /** Opens the screen the way home does for a connected brush (IntentRouter with the last state), as the system would. */
    static Activity open(java.util.function.BiConsumer<android.content.Context, com.galvirex.health.base.bean.DeviceInfo> route) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        route.accept(Robolectric.buildActivity(Activity.class).setup().get(), last);   // from a screen, as home calls it
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        BtServiceHost.pump();
        return a;
    }

    private static TimerService timer;
    private static final java.util.Set<Intent> timerIntents = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** As the system does: runs TimerService and hands it each start intent PumpUtils sent, then runs the main looper. */
    static void runTimerService(long ms) {
        if (timer == null) {
            timer = Robolectric.buildService(TimerService.class).create().get();
            timerIntents.clear();
        }
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (TimerService.class.getName().equals(i.getComponent().getClassName()) && timerIntents.add(i)) {
                timer.onStartCommand(i, 0, timerIntents.size());
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The device reports a state the stand-in holds no field for (pump running, time left): its C0 frame. */
    static void deviceSends(BleToothbrush brush, int msgId, int... payload) throws Exception {
        byte[] p = new byte[payload.length];
        for (int i = 0; i < p.length; i++) {
            p[i] = (byte) payload[i];
        }
        java.lang.reflect.Method send = BleToothbrush.class.getDeclaredMethod("send", int.class, byte[].class);
        send.setAccessible(true);
        send.invoke(brush, msgId, p);
        BtServiceHost.pump();
    }

    /** Runs every live looper until the brush's answers so far have reached the screen (one hop per round). */
    static void settle() {
        for (int round = 0; round < 6; round++) {
            for (android.os.Looper l : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
                if (l.getThread().isAlive()) {
                    shadowOf(l).idle();
                }
            }
        }
    }

    static void waitFor(BooleanSupplier condition) {
        assertTrue(BtServiceHost.waitFor(condition, 5000));
    }

    /** The last frame the app wrote with this message id, as unsigned payload bytes. */
    static int[] lastFrame(BleToothbrush brush, int msgId) {
        for (int i = brush.received.size() - 1; i >= 0; i--) {
            byte[] f = brush.received.get(i);
            if ((f[4] & 0xFF) == msgId) {
                int[] p = new int[f.length - 5];
                for (int k = 0; k < p.length; k++) {
                    p[k] = f[5 + k] & 0xFF;
                }
                return p;
            }
        }
        return null;
    }

    /** Waits until the app has written a frame with this id and payload start. */
    static void awaitFrame(BleToothbrush brush, int msgId, int... start) {
        waitFor(() -> {
            int[] p = lastFrame(brush, msgId);
            return p != null && p.length >= start.length && Arrays.equals(Arrays.copyOf(p, start.length), start);
        });
    }

    static void tap(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        BtServiceHost.pump();
    }

    static float field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return ((Number) f.get(o)).floatValue();
    }
}
