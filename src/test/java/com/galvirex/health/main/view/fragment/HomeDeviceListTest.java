/*
 * Exercises home's device list in MainActivity: which rows appear and in what order, the empty
 * view, renaming by long press, unbinding through the row's bottom_wrapper, and what a tap starts
 * for Wi-Fi, Bluetooth and USB models. Each test adds rows for one user with
 * MainTestHost.addDevice, may join a Wi-Fi network with joinWifi, then launches MainActivity for
 * that user. The helpers row, dialog and names wait through MainTestHost.await before reading, so
 * they can follow an action whose effect shows up later. Results are read from the adapter data
 * via MainTestHost.shown, from views and toasts, from Robolectric's started-activity and
 * started-service queues, and from DatabaseHelper.
 */
package com.galvirex.health.main.view.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.view.MainActivity;
import com.galvirex.health.main.view.MainTestHost;
import com.galvirex.health.main.view.UsbProductActivity;
import com.galvirex.health.main.view.WiFi2313ProductActivity;
import com.galvirex.health.main.view.dialog.ChangeNameDialog;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.router.model.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeDeviceListTest {

    /** The phone is joined to the access point with this BSSID. */
    private static void joinWifi(Application app, String bssid) {
        // Configures the WifiManager that WiFiUtil hands out instead of looking up a fresh system
        // service.
        WifiManager wm = WiFiUtil.getInstance(app).getmWifiManager();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        // A network id other than -1 marks the WifiInfo as an actual connection; with empty scan
        // results, the BSSID is the only Wi-Fi evidence.
        shadowOf(info).setNetworkId(1);
        shadowOf(wm).setConnectionInfo(info);
        shadowOf(wm).setScanResults(Collections.emptyList());
        wm.setWifiEnabled(true);
    }

    /**
     * Waits until a row whose tv_name text equals the name exactly is attached, then scans again
     * and returns the first match. Only attached children of the RecyclerView are searched, so a
     * row scrolled out of view is not found.
     */
    private static View row(MainActivity main, String name) {
        RecyclerView rv = MainTestHost.deviceList(main);
        MainTestHost.await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (name.equals(((TextView) v.findViewById(R.id.tv_name)).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Waits for a fragment of the given type in the activity's fragment manager and returns the
     * first one; fragments nested in other fragments' child managers are not searched.
     */
    private static <T extends Fragment> T dialog(MainActivity main, Class<T> type) {
        MainTestHost.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * True only when the shown list has exactly these names in this order; for example,
     * names(main, "Staying") stays false while the unbound row is still a second entry.
     */
    private static boolean names(MainActivity main, String... expected) {
        List<LittleUVO> shown = MainTestHost.shown(main);
        if (shown.size() != expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if (!expected[i].equals(shown.get(i).getName())) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void listShowsOwnDevicesConnectedFirstWithNameAndLogo() {
        Application app = MainTestHost.host();
        MainTestHost.addDevice("list-user", "aa:bb:cc:00:00:01", "KH-2404A", "Bathroom brush");
        MainTestHost.addDevice("list-user", "aa:bb:cc:00:00:02", "KH-2313", "Mirror camera");
        // The other-user row shares the database but must not appear for list-user.
        MainTestHost.addDevice("other-user", "aa:bb:cc:00:00:03", "OR-2503", "Not mine");
        // The camera is stored in lower case but joined here in capitals, so the expected
        // connected state means the match ignores case.
        joinWifi(app, "AA:BB:CC:00:00:02");
        MainActivity main = MainTestHost.launchMain("list-user");
        // The brush was added first, yet the connected camera is expected to be listed ahead of
        // it.
        MainTestHost.await(() -> names(main, "Mirror camera", "Bathroom brush"));
        assertEquals(main.getString(R.string.common_connected), MainTestHost.shown(main).get(0).getStatus());
        assertEquals(main.getString(R.string.common_unconnected), MainTestHost.shown(main).get(1).getStatus());
        View brush = row(main, "Bathroom brush");
        // A drawable in img_icon shows that the model's logo was set on the row.
        assertNotNull(((ImageView) brush.findViewById(R.id.img_icon)).getDrawable());
        // rl_content is the empty view; it must stay hidden while rows exist.
        assertEquals(View.GONE, main.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void noDevicesShowsEmptyView() {
        // No rows are added for empty-user, so the list must hide and rl_content must show.
        MainActivity main = MainTestHost.launchMain("empty-user");
        MainTestHost.await(() -> main.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MainTestHost.deviceList(main).getVisibility());
    }

    @Test
    public void longPressRenamesDeviceAndBlankNameIsRefused() {
        MainTestHost.host();
        MainTestHost.addDevice("rename-user", "aa:bb:cc:00:01:01", "KF-2507", "Old name");
        MainActivity main = MainTestHost.launchMain("rename-user");
        // A long click on fl_content must open ChangeNameDialog prefilled with the current
        // nickname.
        row(main, "Old name").findViewById(R.id.fl_content).performLongClick();
        ChangeNameDialog dlg = dialog(main, ChangeNameDialog.class);
        EditText input = dlg.requireView().findViewById(R.id.et_content);
        assertEquals("Old name", input.getText().toString());
        // Whitespace alone counts as blank: confirm must show the no-empty toast and leave the
        // dialog added.
        input.setText("   ");
        dlg.requireView().findViewById(R.id.tv_confirm).performClick();
        // Runs the posted toast so the latest-toast check sees it.
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.toast_nickname_no_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dlg.isAdded());
        input.setText("New name");
        dlg.requireView().findViewById(R.id.tv_confirm).performClick();
        // The new name is checked in the database by user and device id, and row() then requires
        // the list to show it.
        MainTestHost.await(() -> "New name".equals(
                DatabaseHelper.getInstance().queryDeviceInfo("rename-user", "aa:bb:cc:00:01:01").getNickName()));
        row(main, "New name");
    }

    @Test
    public void settingsUnbindLeavesListKeepsRow() {
        MainTestHost.host();
        MainTestHost.addDevice("unbind-user", "aa:bb:cc:00:02:01", "KH-2412", "Going away");
        MainTestHost.addDevice("unbind-user", "aa:bb:cc:00:02:02", "KH-2502", "Staying");
        MainActivity main = MainTestHost.launchMain("unbind-user");
        // bottom_wrapper asks for confirmation through a CommonDialogFragment before unbinding.
        row(main, "Going away").findViewById(R.id.bottom_wrapper).performClick();
        CommonDialogFragment confirm = dialog(main, CommonDialogFragment.class);
        confirm.requireView().findViewById(R.id.tv_confirm).performClick();
        MainTestHost.await(() -> names(main, "Staying"));
        // The unbound record is still returned by queryDeviceInfo with false and carries
        // bindStatus 1, so unbinding removes it from the list but keeps it stored.
        DeviceInfoData row = DatabaseHelper.getInstance().queryDeviceInfo("unbind-user", false).stream()
                .filter(d -> d.getDeviceId().equals("aa:bb:cc:00:02:01")).findFirst().orElse(null);
        assertNotNull(row);
        assertEquals(1, row.getBindStatus());
    }

    @Test
    public void tapAsksForTheScreenOfTheModel() {
        Application app = MainTestHost.host();
        // Granted before launch; the Bluetooth tap below is expected to reach the scan service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        MainTestHost.addDevice("tap-user", "aa:bb:cc:00:03:01", "KH-2313", "Camera");
        MainTestHost.addDevice("tap-user", "aa:bb:cc:00:03:02", "OR-2503", "Brush");
        // Here the BSSID matches the camera's id exactly, in lower case.
        joinWifi(app, "aa:bb:cc:00:03:01");
        MainActivity main = MainTestHost.launchMain("tap-user");
        // A Wi-Fi camera whose access point is joined opens its product screen.
        row(main, "Camera").findViewById(R.id.fl_content).performClick();
        ShadowLooper.idleMainLooper();
        Intent started;
        // Skips other activities started since launch until the WiFi2313ProductActivity intent is
        // found, or until the queue is empty and started is null.
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started != null && !WiFi2313ProductActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);
        // A toothbrush that is not connected asks first, then starts the connect flow (a scan for it).
        while (shadowOf(app).getNextStartedService() != null) {
        }
        // Services started before this point were drained just above, so a scan found below must
        // come from this tap.
        row(main, "Brush").findViewById(R.id.fl_content).performClick();
        CommonDialogFragment ask = dialog(main, CommonDialogFragment.class);
        ask.requireView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Intent scan;
        // Searches for the action_start_scan intent, which must name the brush's address in
        // extra_appoint_address.
        do {
            scan = shadowOf(app).getNextStartedService();
        } while (scan != null && !"action_start_scan".equals(scan.getAction()));
        assertNotNull(scan);
        assertEquals("aa:bb:cc:00:03:02", scan.getStringExtra("extra_appoint_address"));
    }

    @Test
    public void usbCameraAttachShowsItConnectedAndTapOpensUsbScreen() {
        Application app = MainTestHost.host();
        // The row's device id "4660" is the same number passed to the UsbDevice built below, which
        // the attach event is expected to match.
        MainTestHost.addDevice("usb-user", "4660", "KH-2306", "Desk camera");
        MainActivity main = MainTestHost.launchMain("usb-user");
        row(main, "Desk camera");
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 4660, 0xEF, 2, 1, "maker", "camera", "1.0",
                new UsbConfiguration[0], "0", false, false, false, false, true).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "0";
            }
        });
        // The attach broadcast carries the built device as EXTRA_DEVICE, with a serial reader that
        // returns "0".
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        // Waits for the camera row to read connected, then the attach toast text must match.
        MainTestHost.await(() -> main.getString(R.string.common_connected).equals(MainTestHost.shown(main).get(0).getStatus()));
        assertEquals("OTG 设备已连接", ShadowToast.getTextOfLatestToast());
        // Drains earlier started activities so the next one read comes from this tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        row(main, "Desk camera").findViewById(R.id.fl_content).performClick();
        assertEquals(UsbProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
