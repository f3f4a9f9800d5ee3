/*
 * Connects one brush, then drops two links, to check that only the connected brush's disconnect
 * refreshes home. The test registers itself on the default EventBus and records every event code.
 * The list is a CopyOnWriteArrayList because events may be posted from other threads. tearDown
 * unregisters the test, so a later test's events never reach this instance.
 */
package com.galvirex.health.main.model.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.blesdk.BleSdkTest;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The system's ACL broadcast reaches BluetoothStateReceiver, which refreshes home for the cached brush only. */
@RunWith(RobolectricTestRunner.class)
public class BleStateReceiverTest {
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        events.add(event.getCode());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void cachedBrushDroppingTheLinkRefreshesHome() throws Exception {
        BleSdkTest.phone();
        EventBus.getDefault().register(this);
        BluetoothHelper bt = BluetoothHelper.getInstance();
        bt.init(RuntimeEnvironment.getApplication());
        BleToothbrush brush = new BleToothbrush("KH-2404A", "AA:BB:CC:DD:EE:04").inRange(-50);
        // This second brush is never put in range or connected; its dropped link must post no
        // event within 200 ms.
        BleToothbrush other = new BleToothbrush("KH-2412", "AA:BB:CC:DD:EE:12");
        BleData data = new BleData();
        data.setBluetoothDevice(brush.device);
        data.setAddress(brush.address);
        data.setName(brush.name);
        bt.registerCallback(new com.galvirex.health.router.common.IBtResultCallback() { });
        BtServiceHost.waitFor(() -> false, 300); // the binding lands
        bt.connectBle(data);
        // The brush side and the helper side must both report the connection before any link is
        // dropped.
        assertTrue(BtServiceHost.waitFor(brush::isConnected, 5000));
        assertTrue(BtServiceHost.waitFor(bt::isConnectedBle, 5000));

        other.dropLink();
        BtServiceHost.waitFor(() -> false, 200);
        assertEquals(0, events.size());

        brush.dropLink();
        // At least two events are expected after the drop, code 40 among them, and the helper must
        // then report itself disconnected.
        assertTrue(BtServiceHost.waitFor(() -> events.size() >= 2, 2000));
        assertTrue(events.contains(40)); // EVENT_MAIN_DEVICES_LIST: home reloads its list
        assertTrue(BtServiceHost.waitFor(() -> !bt.isConnectedBle(), 2000));
    }
}
