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

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.stubs.backend.BackendServer;
import com.galvirex.health.network.RetrofitManager;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan, central-control Wi-Fi setup, central-control settings, online service, instruction list. */
@RunWith(RobolectricTestRunner.class)
public class CenterControlScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity next(Class<? extends Activity> expected) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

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
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.toast_centercontrol_wifi_qr_error), ShadowToast.getTextOfLatestToast());

        zxing.decodeQRCode(qr("https://www.brushapp.example/app/?wifi=CC-01&id=7"));
        assertTrue(scan.isFinishing());
        Activity setup = next(CommonActivity.class);
        assertEquals(15, setup.getIntent().getIntExtra("view_type", 0));

        // the networks around, as Wi-Fi and location report them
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
        RecyclerView networks = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        row(networks, 0).performClick();
        ShadowLooper.idleMainLooper();
        item = (ViewGroup) row(list, 0);
        assertEquals("HomeNet", ((TextView) item.getChildAt(2)).getText().toString());
        ((EditText) item.findViewById(R.id.et_content)).setText("secret-77");
        item.getChildAt(5).performClick();            // next
        ShadowLooper.idleMainLooper();

        List<WifiConfiguration> joined = wifi.getConfiguredNetworks();
        assertEquals(1, joined.size());
        assertEquals("\"HomeNet\"", joined.get(0).SSID);
        assertEquals("\"secret-77\"", joined.get(0).preSharedKey);
    }
}
