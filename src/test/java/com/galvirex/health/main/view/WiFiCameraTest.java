package com.galvirex.health.main.view;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.MacAddress;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evtarix.health.wifisdk.UdpLightController;
import com.evtarix.health.wifisdk.utilities.Utilities;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.main.R;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.stubs.wifi.WifiCameraDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi camera screens against the UDP device stand-in on 127.0.0.1, with the phone joined to
 * the camera's access point on Robolectric's Wi-Fi shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class WiFiCameraTest {
    static final String BSSID = "aa:bb:cc:dd:ee:01";
    final Application app = RuntimeEnvironment.getApplication();
    final WifiCameraDevice device = new WifiCameraDevice();
    ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        UdpLightController.setDeviceIp("127.0.0.1");
        UdpLightController.setDevicePort(device.start());
        CacheHelper.getInstance().setUserId("user-8");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder()
                .setSsid("KH-2306A-01".getBytes(StandardCharsets.UTF_8))
                .setBssid(BSSID).setNetworkId(1).build());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        device.stop();
    }

    @Test
    public void kh2306aPreviewPhotoVideoLightBatteryAndAlbum() throws Exception {
        WiFiProductActivity activity = launch(WiFiProductActivity.class);
        // the light state asked for at start comes back from the device
        waitFor(() -> sent(0xA0, 0xA1) != null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.myloading).getVisibility());
        waitFor(() -> savedDevice() != null);
        DeviceInfoData saved = savedDevice();
        assertEquals("KH-2306A", saved.getModelName());
        assertEquals("KH-2306A-01", saved.getOriginName());
        assertEquals("user-8", saved.getUserId());

        // photo from the button and from the device's key
        activity.findViewById(R.id.action_iv).performClick();
        waitFor(() -> photos().length == 1);
        device.pressPhotoKey();
        waitFor(() -> photos().length == 2);

        // video: record and stop
        selectTab(activity, 1);
        activity.findViewById(R.id.action_iv).performClick();
        waitFor(() -> resId(activity.findViewById(R.id.action_iv).getBackground()) == R.mipmap.ic_take_videoing);
        activity.findViewById(R.id.action_iv).performClick();
        waitFor(() -> resId(activity.findViewById(R.id.action_iv).getBackground()) == R.mipmap.ic_take_video);
        assertEquals(1, new File(Utilities.getPhotoDirPath(activity)).listFiles((d, n) -> n.endsWith(".mp4")).length);

        // light: the device turns purple and answers so
        activity.findViewById(R.id.img_light).performClick();
        waitFor(() -> device.cameraLight == 2);
        assertEquals(R.mipmap.ic_ratio_led_purple, resId(((ImageView) activity.findViewById(R.id.img_light)).getDrawable()));

        // battery from the device's status report
        device.battery = 50;
        device.reportStatus();
        waitFor(() -> resId(((ImageView) activity.findViewById(R.id.img_battery)).getDrawable()) == R.mipmap.ic_2503_battery_3);

        // the picture strip lists both photos; the album opens
        activity.findViewById(R.id.img_vs).performClick();
        RecyclerView strip = activity.findViewById(R.id.rv_img);
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_img).getVisibility());
        activity.findViewById(R.id.album_iv).performClick();
        assertEquals(CommonActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    <T extends android.app.Activity> T launch(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controller = c;
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    File[] photos() {
        File[] files = new File(Utilities.getPhotoDirPath(app)).listFiles((d, n) -> n.endsWith(".jpg"));
        return files == null ? new File[0] : files;
    }

    byte[] sent(int group, int sub) {
        for (byte[] f : device.received) {
            if ((f[4] & 0xFF) == group && (sub < 0 || (f.length > 5 && (f[5] & 0xFF) == sub))) {
                return f;
            }
        }
        return null;
    }

    DeviceInfoData savedDevice() {
        MutableLiveData<CommonBackBean> read = new MutableLiveData<>();
        DataServiceHelper.getInstance().readDeviceList(read);
        DeviceInfoData[] found = new DeviceInfoData[1];
        waitFor(() -> read.getValue() != null);
        for (DeviceInfoData d : (List<DeviceInfoData>) read.getValue().getObj()) {
            if (BSSID.equals(d.getDeviceId())) {
                found[0] = d;
            }
        }
        return found[0];
    }

    static void selectTab(android.app.Activity activity, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
    }

    static int resId(android.graphics.drawable.Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
