/*
 * Drives the product list into the BLE guide and through its scan: a brush picked from the popup
 * and connected, a scan that finds nothing, and the checks made before a scan. setUp prepares the
 * phone, enables the GPS provider and initialises BluetoothHelper. openGuide lays out the product
 * list by hand, taps the row for the model and builds the guide it starts. latestPopup reads the
 * last popup window Robolectric recorded.
 */
package com.galvirex.health.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.blesdk.BleSdkTest;
import com.galvirex.health.main.R;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Product list -> BLE guide: scan, pick a brush from the list, connect, open its product screen. */
@RunWith(RobolectricTestRunner.class)
public class BleGuideTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        BleSdkTest.phone();
        app = RuntimeEnvironment.getApplication();
        // The GPS provider starts enabled because, as the last test shows, location switched off
        // stops the scan with a toast.
        shadowOf(com.galvirex.health.base.application.AppHolder.getAppContext().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothHelper.getInstance().init(app); // as MainActivity does at the app's start
    }

    /** Opens the product list, taps the model and returns the guide it opens. */
    Activity openGuide(String model) {
        Activity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Robolectric does not lay views out, so measuring and laying out at 1080 by 4000 makes
        // the RecyclerView create rows that can be clicked. Only rows that fit in that height are
        // visited.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(rv.getChildAt(i));
            // Every laid-out row whose item's productType equals the model is clicked.
            if (holder.itemView.toString() != null && model.equals(itemType(rv, holder))) {
                holder.itemView.performClick();
            }
        }
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(BleGuideActivity.class.getName(), guide.getComponent().getClassName());
        return Robolectric.buildActivity(BleGuideActivity.class, guide).setup().get();
    }

    static String itemType(RecyclerView rv, RecyclerView.ViewHolder holder) {
        // The item is read from the BaseQuickAdapter at the holder's adapter position, not at its
        // child index.
        Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(holder.getAdapterPosition());
        return ((com.galvirex.health.main.model.bean.ProductItemVO) item).productType;
    }

    static View scanButton(Activity guide) {
        return guide.findViewById(R.id.btn_search);
    }

    @Test
    public void scanPickConnectOpensTheModelsProductScreen() {
        // There are two OR-2503 brushes, at -55 and -60, plus a stronger KF-2507 at -45. The popup
        // must list exactly 2, so only the chosen model's brushes are offered.
        BleToothbrush brush = new BleToothbrush("OR-2503", "AA:BB:CC:DD:EE:03").inRange(-55);
        new BleToothbrush("KF-2507", "AA:BB:CC:DD:EE:07").inRange(-45);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // a second one of the family, switched on a little later
        new BleToothbrush("OR-2503", "AA:BB:CC:DD:EE:13").inRange(-60);
        Activity guide = openGuide("OR-2503");
        scanButton(guide).performClick();
        assertTrue(BtServiceHost.waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && ((RecyclerView) latestPopup().getContentView().findViewById(R.id.rv_content)).getAdapter().getItemCount() == 2, 5000));
        RecyclerView devices = latestPopup().getContentView().findViewById(R.id.rv_content);
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1000);
        // Of the two listed, the brush at -55 is the stronger, and the test then expects brush
        // EE:03 to be connected.
        devices.getChildAt(0).performClick();   // the strongest

        // After connecting, the guide finishes, shows toast_connect_success and starts
        // BleProduct2503Activity.
        assertTrue(BtServiceHost.waitFor(guide::isFinishing, 5000));
        assertTrue(brush.isConnected());
        assertEquals(app.getString(R.string.toast_connect_success), ShadowToast.getTextOfLatestToast());
        assertEquals(BleProduct2503Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noBrushInRangeEndsTheScanAndSaysSo() {
        Activity guide = openGuide("KH-2404A");
        scanButton(guide).performClick();
        BtServiceHost.pump();
        // Eleven seconds of main-looper time let the scan run out. The guide must then show
        // toast_search_noresult and no popup.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(BtServiceHost.waitFor(() -> app.getString(R.string.toast_search_noresult).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(latestPopup() == null || !latestPopup().isShowing());
    }

    @Test
    public void scanFirstAsksForPermissionsThenLocationThenBluetooth() {
        Activity guide = openGuide("KF-2507");
        // With BLUETOOTH_SCAN denied, tapping scan must show a DialogX MessageDialog with the
        // ble_permission_location message.
        shadowOf(app).denyPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        scanButton(guide).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList().stream().anyMatch(d -> d instanceof com.kongzue.dialogx.dialogs.MessageDialog
                && app.getString(R.string.ble_permission_location).contentEquals(((com.kongzue.dialogx.dialogs.MessageDialog) d).getMessage())));

        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN);
        // Once the permission is granted but GPS is off, the scan stops with the
        // common_switch_location toast.
        shadowOf(com.galvirex.health.base.application.AppHolder.getAppContext().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        scanButton(guide).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.common_switch_location), ShadowToast.getTextOfLatestToast());

        shadowOf(com.galvirex.health.base.application.AppHolder.getAppContext().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With location on but the adapter off, the guide must start an ACTION_REQUEST_ENABLE
        // intent. The loop skips any other intents the guide started before it.
        shadowOf(app.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter()).setEnabled(false);
        scanButton(guide).performClick();
        ShadowLooper.idleMainLooper();
        Intent enable = shadowOf(guide).getNextStartedActivity();
        while (enable != null && !android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(enable.getAction())) {
            enable = shadowOf(guide).getNextStartedActivity();
        }
        assertNotNull(enable);
        BtServiceHost.pump();
        // None of the three refused taps may have sent a start intent with action_start_scan to
        // any service.
        assertTrue(shadowOf(app).getAllStartedServices().stream().noneMatch(i -> "action_start_scan".equals(i.getAction())));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}

