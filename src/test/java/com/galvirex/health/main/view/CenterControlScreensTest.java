/*
 * Robolectric tests that follow screens opened through IntentRouter or IntentTool: next() takes
 * the last started intent, checks its class and builds that activity. QR codes are generated as
 * bitmaps and handed to ZXingView, Wi-Fi setup runs against shadowed Wi-Fi and location services,
 * and the central-control switches are checked against the BackendServer from CloudSyncBackend.
 * row() measures and lays out a RecyclerView so that its item views exist, find() and collect()
 * search a view tree by type, and await() polls until a condition holds.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.main.R;
import com.galvirex.health.router.util.IntentTool;
import com.suke.widget.SwitchButton;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.dataservice.sync.CloudSyncBackend;
import com.galvirex.stubs.backend.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan, central-control Wi-Fi setup, central-control settings, online service, instruction list. */
@RunWith(RobolectricTestRunner.class)
public class CenterControlScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling first lets a queued startActivity land; idling again after setup() runs the work the
     * new screen posted while it started.
     */
    private Activity next(Class<? extends Activity> expected) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the captured intent, so
        // its extras reach the screen.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Draws a 200 by 200 bitmap, one pixel per matrix cell: black where the cell is set and white
     * elsewhere.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    /**
     * Measuring and laying out the RecyclerView at 1080 wide and at most 4000 tall creates its
     * view holders; without a layout, findViewHolderForAdapterPosition has nothing to return.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scanWifiCodeThenJoinPickedNetwork() throws Exception {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentRouter.toCommonScan(home);
        Activity scan = next(CommonScanActivity.class);
        ZXingView zxing = scan.findViewById(R.id.zxingview);

        // a code without the app's Wi-Fi prefix is refused and scanning goes on
        zxing.decodeQRCode(qr("https://example.org/?wifi=Other"));
        ShadowLooper.idleMainLooper();
        // A refused code starts no screen, and the refusal is shown as the wifi-QR error toast.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.toast_centercontrol_wifi_qr_error), ShadowToast.getTextOfLatestToast());

        zxing.decodeQRCode(qr("https://www.brushapp.example/app/?wifi=CC-01&id=7"));
        // A code that carries the Wi-Fi prefix closes the scanner and opens CommonActivity with
        // view_type 15.
        assertTrue(scan.isFinishing());
        Activity setup = next(CommonActivity.class);
        assertEquals(15, setup.getIntent().getIntExtra("view_type", 0));

        // the networks around, as Wi-Fi and location report them (WiFiUtil holds the Wi-Fi manager of
        // the app's first start in this run: this start's one replaces it)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.galvirex.health.base.util.WiFiUtil.class, "sInstance", null);
        // The Wi-Fi service is enabled with a single scanned network, location is turned on and
        // fine location is granted, all before the network list is opened.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(new ArrayList<>(List.of(
                ShadowScanResult.newInstance("HomeNet", "aa:bb:cc:dd:ee:01", "[WPA2-PSK]", -40, 2412))));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        RecyclerView list = setup.findViewById(R.id.recyclerview);
        ViewGroup item = (ViewGroup) row(list, 0);
        item.getChildAt(0).performClick();            // "choose a network"
        ShadowLooper.idleMainLooper();
        // The list of networks appears in the latest popup window; its first row is the only scan
        // result, HomeNet.
        RecyclerView networks = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        row(networks, 0).performClick();
        ShadowLooper.idleMainLooper();
        // The row is read again after the pick, so the SSID text is the value after the choice has
        // been applied.
        item = (ViewGroup) row(list, 0);
        assertEquals("HomeNet", ((TextView) item.getChildAt(2)).getText().toString());
        ((EditText) item.findViewById(R.id.et_content)).setText("secret-77");
        item.getChildAt(5).performClick();            // next
        ShadowLooper.idleMainLooper();

        // Pressing next must leave exactly one configured network, whose SSID and key are wrapped
        // in double quotes as WifiConfiguration stores them.
        List<WifiConfiguration> joined = wifi.getConfiguredNetworks();
        assertEquals(1, joined.size());
        assertEquals("\"HomeNet\"", joined.get(0).SSID);
        assertEquals("\"secret-77\"", joined.get(0).preSharedKey);
    }

    /**
     * Returns the match at the given index among all views of the type, in depth-first order with
     * the root first; an index that is out of range throws IndexOutOfBoundsException.
     */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each time, which is about 5
     * s, so that network replies on other threads can arrive; it then asserts the condition once
     * more.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void centerControlReadsAndSavesSwitches() throws Exception {
        BackendServer server = CloudSyncBackend.get();
        // Logs the test phone number in against the server and binds device "a4:c1:38:00:00:05"
        // under the name "Living room".
        NetworkHelper.getInstance().setToken(server.issueToken("13800000002"));
        String user = server.userIdOf("13800000002");
        NetworkHelper.getInstance().setUserId(user);
        server.bindDevice(user, "a4:c1:38:00:00:05", "KH-2313", "Living room");
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        IntentRouter.toCenterControl(home, "a4:c1:38:00:00:05");
        Activity screen = next(CenterControlActivity.class);
        // The screen has loaded once the container's second child shows the device name from the
        // server.
        await(() -> "Living room".equals(((TextView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(1)).getText().toString()));
        SwitchButton updates = find(screen.getWindow().getDecorView(), SwitchButton.class, 0);
        assertFalse(updates.isChecked());

        updates.toggle(false);
        // Toggling the first switch must change its entry "20002" on the server to "1".
        await(() -> "1".equals(server.switchStatus(user, "a4:c1:38:00:00:05", "20002")));
        await(() -> ShadowToast.shownToastCount() == 1);                  // the reply's "set" toast

        // opened again, the screen shows what the server now holds
        IntentRouter.toCenterControl(home, "a4:c1:38:00:00:05");
        Activity again = next(CenterControlActivity.class);
        // When opened again, the screen shows the first switch checked and the second one
        // unchecked, as the server now holds them.
        await(() -> find(again.getWindow().getDecorView(), SwitchButton.class, 0).isChecked());
        assertFalse(find(again.getWindow().getDecorView(), SwitchButton.class, 1).isChecked());
        // Showing the server's state sends it back once; its reply lands here, not in the next test.
        await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void onlineServiceChatsAndQuestionOpensItsPage() {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentRouter.toOnlineService(home);
        Activity chat = next(OnlineServiceActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_content);

        ((EditText) chat.findViewById(R.id.et_content)).setText("  my brush won't charge ");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // Rows 0 and 1 exist before sending, so the sent message becomes row 2, with its
        // surrounding spaces trimmed.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("my brush won't charge", ((TextView) row(rows, 2).findViewById(R.id.tv_content)).getText().toString());
        assertNull(row(rows, 2).findViewById(R.id.tv_expand));          // a user's bubble: no guide views

        chat.findViewById(R.id.btn_send).performClick();      // nothing typed: refused
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(chat.getString(R.string.online_label_empty_input), ShadowToast.getTextOfLatestToast());

        // Row 1 holds a nested list of questions; tapping the second question opens WebActivity
        // with that question's FAQ page.
        RecyclerView questions = row(rows, 1).findViewById(R.id.rv_content);
        row(questions, 1).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.vendor.example/faq/power.html", ((Crital) web.getSerializableExtra("crital")).getWebUrl());
    }

    @Test
    public void instructionRowOpensItsImage() {
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // View type 16 makes CommonActivity show the instruction list, which has two rows.
        IntentTool.getInstance().addParams(16).to(home, CommonActivity.class);
        Activity list = next(CommonActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        ((ViewGroup) row(rows, 1)).getChildAt(0).performClick();
        Intent image = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), image.getComponent().getClassName());
        Crital crital = (Crital) image.getSerializableExtra("crital");
        // The image screen is opened with the same view type, 16, and with the instruction image's
        // URL.
        assertEquals(16, crital.getViewType());
        assertEquals("https://api.manual.example/download/ins_2503_zh.png", crital.getWebUrl());
    }
}
