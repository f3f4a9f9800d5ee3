/*
 * Checks that home's device list reconnects a cached toothbrush on its own, and that tapping a
 * brush whose link dropped asks first, reconnects and opens its product screen. Before each test,
 * setUp points RetrofitManager at BackendServer's address and calls BleSdkTest.phone(). After each
 * test, tearDown drops the SDK singletons so the next test starts unlinked. Each test adds rows
 * through MainTestHost and caches a MAC through SPUtils before launch builds MainActivity, so that
 * data is present at start. Outcomes arrive after launch, so they are polled with
 * BtServiceHost.waitFor under millisecond timeouts.
 */
package com.galvirex.health.main.view.fragment;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.blesdk.BleSdkTest;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.BleProduct2507Activity;
import com.galvirex.health.main.view.MainActivity;
import com.galvirex.health.main.view.MainTestHost;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.stubs.backend.BackendServer;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;
import com.galvirex.health.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home's Bluetooth jobs against the toothbrush stand-in: auto-connect and tap-to-connect. */
@RunWith(RobolectricTestRunner.class)
public class HomeBleTest {

    @Before
    public void setUp() throws Exception {
        // Network calls must target BackendServer before MainActivity is built, and that happens
        // later inside each test.
        RetrofitManager.getInstance().setBaseUrl(BackendServer.shared().baseUrl());
        BleSdkTest.phone();
    }

    /** A new app process starts with no Bluetooth link: drop the connected SDK singletons. */
    @After
    public void tearDown() {
        BleSdkTest.dropSdk();
    }

    /**
     * The user id is set before building so it is already in place when setup() drives
     * MainActivity through create, start and resume.
     */
    private static MainActivity launch(String userId) {
        CacheHelper.getInstance().setUserId(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The label comes from resources so status checks do not depend on a hard-coded string.
     */
    private static String connected(MainActivity main) {
        return main.getString(R.string.common_connected);
    }

    @Test
    public void cachedBrushReconnectsShowsFirstAndGetsTheTime() {
        BleToothbrush brush = new BleToothbrush("KF-2507", "AA:BB:CC:DD:EE:07").inRange(-50);
        // The cached brush is added second, so finding it in the first row shows that ordering
        // puts the connected device ahead of insertion order.
        MainTestHost.addDevice("auto-user", "aa:bb:cc:dd:ee:10", "KH-2404A", "Other brush");
        MainTestHost.addDevice("auto-user", brush.address, "KF-2507", "Cached brush");
        // Only this brush's address is cached, so only this row is expected to link at start.
        SPUtils.putCacheMacAddress(brush.address);
        MainActivity main = launch("auto-user");
        // Waits up to 8000 ms for a non-empty list whose first row reads connected; the isEmpty
        // check keeps get(0) from throwing while rows are still loading.
        assertTrue(BtServiceHost.waitFor(() -> !MainTestHost.shown(main).isEmpty()
                && connected(main).equals(MainTestHost.shown(main).get(0).getStatus()), 8000));
        assertEquals("Cached brush", MainTestHost.shown(main).get(0).getName());
        assertTrue(brush.isConnected());
        // clock becoming non-null means the brush received the time after connecting.
        assertTrue(BtServiceHost.waitFor(() -> brush.clock != null, 3000));
        // The brush reports its address in capitals: a tap on the connected row opens its screen.
        MainTestHost.deviceList(main).getChildAt(0).findViewById(R.id.fl_content).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BleProduct2507Activity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void tapUnconnectedBrushConnectsAndOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        BleToothbrush brush = new BleToothbrush("KF-2507", "AA:BB:CC:DD:EE:27").inRange(-50);
        MainTestHost.addDevice("tapble-user", brush.address, "KF-2507", "Tap brush");
        SPUtils.putCacheMacAddress(brush.address);
        MainActivity main = launch("tapble-user");
        // Auto-connected at start; then the brush drops the link and home shows it unconnected.
        assertTrue(BtServiceHost.waitFor(brush::isConnected, 8000));
        // The result is not asserted; the wait only lets the time exchange finish before the link
        // is dropped, so the drop does not race it.
        BtServiceHost.waitFor(() -> brush.clock != null, 3000);
        brush.dropLink();
        // Expects exactly one row whose status is no longer the connected label; the child count
        // check also guards get(0).
        assertTrue(BtServiceHost.waitFor(() -> MainTestHost.deviceList(main).getChildCount() == 1
                && !connected(main).equals(MainTestHost.shown(main).get(0).getStatus()), 5000));
        MainTestHost.deviceList(main).getChildAt(0).findViewById(R.id.fl_content).performClick();
        // Tapping the unconnected row must show a CommonDialogFragment, whose confirm button
        // starts the reconnect.
        assertTrue(BtServiceHost.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(CommonDialogFragment.class::isInstance), 3000));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialogFragment) {
                f.requireView().findViewById(R.id.tv_confirm).performClick();
            }
        }
        // A one-element array lets the lambda record the matching intent, because captured locals
        // must be effectively final.
        Intent[] opened = new Intent[1];
        assertTrue(BtServiceHost.waitFor(() -> {
            Intent i;
            // Each poll drains every queued started activity and keeps only the
            // BleProduct2507Activity one, so other screens started along the way are skipped
            // instead of failing the check.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (BleProduct2507Activity.class.getName().equals(i.getComponent().getClassName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null;
        }, 8000));
        assertTrue(brush.isConnected());
        // Once the screen has opened, home's row must return to the connected label within 3000
        // ms.
        assertTrue(BtServiceHost.waitFor(() -> connected(main).equals(MainTestHost.shown(main).get(0).getStatus()), 3000));
    }
}
