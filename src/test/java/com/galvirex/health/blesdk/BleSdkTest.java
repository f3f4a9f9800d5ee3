/*
 * Drives the BLE SDK through BluetoothHelper against simulated toothbrushes and checks the result
 * codes it hands back. setUp prepares the phone, resets the SDK singletons and registers one
 * callback that appends every (code, data) pair to results. Each test then calls the helper and
 * takes results out with await(), which waits on BtServiceHost until a pair with the wanted code
 * is present and removes it. Because await() consumes the oldest matching pair, a code expected
 * twice must be awaited twice, in arrival order.
 */
package com.galvirex.health.blesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;

import com.galvirex.health.base.bean.DeviceInfo;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.bean.ble.FirmwareInfo;
import com.galvirex.health.base.bean.ble.SingleSettingVO;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.router.common.IBtResultCallback;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The BLE SDK, as the app calls it through BluetoothHelper, against the toothbrush stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleSdkTest {
    static final String ADDRESS = "AA:BB:CC:DD:EE:01";
    /**
     * Filled by the SDK's callback, oldest first; await() removes entries, so what remains are
     * results no assertion has taken yet.
     */
    final List<Object[]> results = new ArrayList<>();
    final IBtResultCallback callback = new IBtResultCallback() {
        @Override
        public void onBtResult(int msg, Object data) {
            results.add(new Object[]{msg, data});
        }
    };

    /** Phone with BLE on and permissions granted, the service host installed; resets the SDK's singletons. */
    public static void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(BluetoothManager.class)).getAdapter()).setEnabled(true);
        // The static fields are cleared before the service host is installed and before setUp
        // calls getInstance(), so this test does not start from SDK objects left by an earlier
        // one.
        dropSdk();
        BtServiceHost.install();
    }

    /** A new app process starts with no Bluetooth link: drops the SDK's connected singletons. */
    public static void dropSdk() {
        for (Class<?> c : new Class<?>[]{com.galvirex.health.blesdk.manager.BtDeviceManager.class, BluetoothHelper.class}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(c, "sInstance", null);
        }
    }

    @Before
    public void setUp() throws Exception {
        phone();
        BluetoothHelper.getInstance().init(RuntimeEnvironment.getApplication());
        BluetoothHelper.getInstance().registerCallback(callback);
    }

    /** Waits for the next unread result with this code and takes it. */
    Object await(int code) {
        // Fails with "no <code>" if nothing with that code arrives within 5000 ms; find() runs
        // again after the wait because the index is only known once the pair is present.
        assertTrue("no " + code, BtServiceHost.waitFor(() -> find(code) >= 0, 5000));
        return results.remove(find(code))[1];
    }

    /**
     * Returns the index of the oldest waiting result with this code, or -1 when there is none; the
     * cast unboxes the stored Integer, so the comparison is by value.
     */
    int find(int code) {
        for (int i = 0; i < results.size(); i++) {
            if ((Integer) results.get(i)[0] == code) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void commandsGetTheirResultCodesFromTheBrush() {
        BleToothbrush brush = new BleToothbrush("OR-2503", ADDRESS).inRange(-50);
        // A second brush is also in range with the stronger signal, yet the scan list is expected
        // to hold only one entry, and the found device reported separately carries the first
        // brush's address.
        new BleToothbrush("KH-2306A", "AA:BB:CC:DD:EE:09").inRange(-40);
        BluetoothHelper bt = BluetoothHelper.getInstance();

        bt.startListScan();
        List<BleData> list = (List<BleData>) await(604);
        assertEquals(1, list.size());
        assertEquals(ADDRESS, ((BleData) await(627)).getAddress());

        bt.connectBle(list.get(0));
        // A connection yields 601 and 608, each with 0, then a DeviceInfo whose battery level the
        // brush reports as 80.
        assertEquals(0, await(601));
        assertEquals(0, await(608));
        assertEquals(80, ((DeviceInfo) await(609)).getBatteryLevel());
        assertTrue(brush.isConnected());

        bt.setTimeToDevice();
        assertEquals((byte) 0xD1, ((SingleSettingVO) await(624)).param);
        assertNotNull(brush.clock);
        assertEquals("V1.0", ((FirmwareInfo) callAndAwait(bt::getFirmwareInfo, 611)).getVersion());

        bt.setSingleSetting(BleToothbrush.LIGHT, 3);
        assertEquals(0, ((SingleSettingVO) await(624)).result);
        assertEquals(3, ((DeviceInfo) await(609)).getLightMode());
        // With writes refused, the setting answer carries result 1 and the brush keeps light mode
        // 3; scene mode likewise answers false until writes are allowed again.
        brush.refuseWrites(true);
        bt.setSingleSetting(BleToothbrush.LIGHT, 2);
        assertEquals(1, ((SingleSettingVO) await(624)).result);
        assertEquals(3, (int) brush.settings.get(BleToothbrush.LIGHT));
        bt.sceneMode(2, 1, 1, 1, 1);
        assertEquals(false, await(625));
        brush.refuseWrites(false);
        bt.sceneMode(2, 1, 4, 1, 1);
        assertEquals(true, await(625));
        assertEquals(4, ((DeviceInfo) await(609)).getEmsMode());

        brush.addHistory(Calendar.getInstance(), 1, 2, 3, 0, 120);
        brush.addHistory(Calendar.getInstance(), 2, 2, 3, 0, 90);
        bt.getToothbrushHistory();
        // Both added entries come back; the second one, with actual duration 90, is at index 1.
        List<HistoryData> history = (List<HistoryData>) await(613);
        assertEquals(2, history.size());
        assertEquals(90, history.get(1).getActualDuration());

        bt.disconnectBle();
        assertEquals(0, await(603));
        assertTrue(BtServiceHost.waitFor(() -> !brush.isConnected(), 2000));
    }

    /**
     * Results that arrive before await() starts are not lost, since the callback has already
     * stored them in results.
     */
    Object callAndAwait(Runnable call, int code) {
        call.run();
        return await(code);
    }

    @Test
    public void scanWithNothingInRangeEnds() {
        // This test creates no brush before scanning.
        BluetoothHelper.getInstance().startListScan();
        BtServiceHost.pump();
        // Idles the main looper through 11 seconds of simulated time so work the scan posted with
        // a delay runs; the list scan then reports an empty 604 list followed by 626, and the
        // plain scan a 600 result with null data.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, ((List<?>) await(604)).size());
        await(626);
        BluetoothHelper.getInstance().startScan();
        BtServiceHost.pump();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(await(600));
    }
}
