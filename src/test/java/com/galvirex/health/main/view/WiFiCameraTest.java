/*
 * Exercises the Wi-Fi guide, the home screen's offer to join a listed hotspot, and three product
 * screens, all talking over UDP to a WifiCameraDevice on the loopback address. setUp resets the
 * WiFiUtil singleton and the activity tracker, points the UDP controller at the device's port and
 * joins the phone to a fixed hotspot on Robolectric's Wi-Fi shadow. Each test sets scan results,
 * location and the device's state, launches a screen through launch or openGuide, which record the
 * controller that tearDown destroys, and then polls with waitFor. The device records every frame
 * it receives, and sent searches those frames by their group and sub bytes. Photos, recordings and
 * saved device records are read back from files and the device database.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evtarix.health.wifisdk.UdpLightController;
import com.evtarix.health.wifisdk.utilities.Utilities;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.util.WiFiUtil;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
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
    /**
     * Identifier of the hotspot joined in setUp; each product screen is expected to save its
     * device under this value as the device id.
     */
    static final String BSSID = "aa:bb:cc:dd:ee:01";
    /**
     * Name of the joined hotspot, expected as the saved device's origin name.
     */
    static final String SSID = "KH-2306A-01";
    final Application app = RuntimeEnvironment.getApplication();
    final WifiCameraDevice device = new WifiCameraDevice();
    /**
     * The most recently launched screen; tearDown destroys it and openGuide destroys the catalogue
     * before replacing it.
     */
    ActivityController<?> controller;

    @Before
    public void setUp() throws Exception {
        // one application per test here, one per process on a phone: the singleton is made anew
        ReflectionHelpers.setStaticField(WiFiUtil.class, "sInstance", null);
        // and its activity tracking holds no screens of the run's earlier app starts
        Class<?> tracker = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        ((java.util.List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(tracker, "INSTANCE"), "mActivityList")).clear();
        // The controller is pointed at loopback and at whatever port the device got when it
        // started.
        UdpLightController.setDeviceIp("127.0.0.1");
        UdpLightController.setDevicePort(device.start());
        // assertSaved expects saved devices to carry this user id.
        CacheHelper.getInstance().setUserId("user-8");
        // Location permission is needed for Wi-Fi scanning, and the media permissions for the
        // photo strip and album.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The phone starts out joined to the SSID and BSSID above with network id 1.
        shadowOf(wifi).setConnectionInfo(new WifiInfo.Builder()
                .setSsid(SSID.getBytes(StandardCharsets.UTF_8))
                .setBssid(BSSID).setNetworkId(1).build());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // The last screen is paused, stopped and destroyed, so that its receivers and sockets
            // do not leak into the next test.
            controller.pause().stop().destroy();
        }
        // Stops the device, releasing the port it took in setUp.
        device.stop();
    }

    @Test
    public void guideListsTheModelsHotspotsJoinsThePickedOneAndOpensItsScreen() {
        // Row 2 of the catalogue opens the Wi-Fi guide; the scan holds four networks with
        // different names.
        WiFiGuideActivity guide = openGuide(2, scan("KH-2313-77", "aa:bb:cc:dd:ee:77"), scan("HomeNet", "aa:bb:cc:dd:ee:10"),
                scan("KH-2306A-01", BSSID), scan("KH-2313-78", "aa:bb:cc:dd:ee:78"));
        // The guide's search button is the first Button under the decor view.
        firstButton(guide.getWindow().getDecorView()).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.rv_content);
        // Of the four scan results only two are offered, and the tap below joins the one at index
        // 1.
        assertEquals(2, list.getAdapter().getItemCount());
        tapItem(pop, 1);
        // Joining takes place off the main thread, so the test waits for the guide to finish
        // instead of checking right after the tap.
        waitFor(() -> guide.isFinishing());
        WifiConfiguration joined = wifi().getConfiguredNetworks().get(0);
        // WifiConfiguration keeps SSID and key wrapped in quotes, so the expected values include
        // them.
        assertEquals("\"KH-2313-78\"", joined.SSID);
        assertEquals("\"12345678\"", joined.preSharedKey);
        assertEquals(WiFi2313ProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideWithoutTheModelsHotspotListsNothingAndThrottlesARescan() {
        // Row 1 opens the Wi-Fi guide as well, but neither scan result is offered for it.
        WiFiGuideActivity guide = openGuide(1, scan("KH-2313-77", "aa:bb:cc:dd:ee:77"), scan("HomeNet", "aa:bb:cc:dd:ee:10"));
        View button = firstButton(guide.getWindow().getDecorView());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(guide.getString(R.string.toast_search_noresult), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getLatestPopupWindow());
        // The second click comes without idling the looper, straight after the first, and gets the
        // try-again toast instead of a new scan.
        button.performClick();
        assertEquals(guide.getString(R.string.toast_re_operate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideNeedsLocationOnAndReportsAFailedJoin() {
        WiFiGuideActivity guide = openGuide(2, scan("KH-2313-77", "aa:bb:cc:dd:ee:77"));
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location is switched off, so the search stops with a toast before any scan list is
        // shown.
        shadowOf(location).setLocationEnabled(false);
        View button = firstButton(guide.getWindow().getDecorView());
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(guide.getString(R.string.common_switch_location), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getLatestPopupWindow());

        shadowOf(location).setLocationEnabled(true);
        // The shadow now fails addNetwork, so the join fails after the hotspot is picked.
        shadowOf(wifi()).setAddNetworkFailure();
        button.performClick();
        ShadowLooper.idleMainLooper();
        tapItem(shadowOf(app).getLatestPopupWindow(), 0);
        waitFor(() -> guide.getString(R.string.toast_connect_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!guide.isFinishing());
        // started drains the queue, so this proves no product screen was started at any point.
        assertTrue(!started(WiFi2313ProductActivity.class));
    }

    @Test
    public void cameraTakesCommandsOnlyFromTheDevicesAddress() throws Exception {
        WiFiTestProductActivity activity = launch(WiFiTestProductActivity.class);
        // Waits for the first frame the screen sends with group 0xA0 and sub 0xA1, which shows its
        // socket is up.
        waitFor(() -> sent(0xA0, 0xA1) != null);
        // a photo key press from another host on the network, then the device's own
        try (DatagramSocket other = new DatagramSocket(0, InetAddress.getByName("127.0.0.2"))) {
            byte[] photo = {(byte) 0xA4, (byte) 0xF1, 0x23, 0x06, (byte) 0xA0, (byte) 0xB2, 1, 0};
            other.send(new DatagramPacket(photo, photo.length, InetAddress.getByName("127.0.0.1"), 20000));
        }
        device.pressPhotoKey();
        // Only the device's key press should produce a photo.
        waitFor(() -> photos().length == 1);
        // The real-time sleep and the one-second idle give any late frame a chance to produce a
        // second photo before the count is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, photos().length);
    }

    @Test
    public void homeOffersToJoinAListedDevicesHotspotAndOpensItsScreen() {
        DeviceInfoData known = new DeviceInfoData();
        known.setUserId("user-8");
        // Stored with the lowercase BSSID, while the scan below reports it in uppercase, so
        // finding the device has to ignore case.
        known.setDeviceId("aa:bb:cc:dd:ee:78");
        known.setModelId("KH-2313");
        known.setModelName("KH-2313");
        known.setNickName("KH-2313");
        known.setOriginName("KH-2313-78");
        DataServiceHelper.getInstance().insertDeviceList(new MutableLiveData<>(), Collections.singletonList(known));
        // The phone is on a home network, not on the device's hotspot, so the home screen has a
        // reason to offer the join.
        shadowOf(wifi()).setConnectionInfo(new WifiInfo.Builder().setSsid("HomeNet".getBytes(StandardCharsets.UTF_8))
                .setBssid("aa:bb:cc:dd:ee:10").setNetworkId(5).build());
        shadowOf(wifi()).setScanResults(Arrays.asList(scan("HomeNet", "aa:bb:cc:dd:ee:10"), scan("KH-2313-78", "AA:BB:CC:DD:EE:78")));
        // the system's sticky network state, delivered to every receiver registered for it
        Intent state = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        state.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(state);
        MainTestHost.host();   // as the system does, binding hands the service's binder to the app

        MainActivity home = launch(MainActivity.class);
        CommonDialogFragment[] offer = new CommonDialogFragment[1];
        // A one-element array lets the lambda hand the found dialog back to the test.
        waitFor(() -> (offer[0] = offer(home)) != null);
        TextView content = offer[0].getDialog().findViewById(R.id.tv_content);
        // The offer names the hotspot on the first line and the prompt on the second.
        assertEquals("KH-2313-78\n" + home.getString(R.string.home_main_try_connect), content.getText().toString());
        offer[0].getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> started(WiFi2313ProductActivity.class));
        // After the confirm, the connection info reports the device's hotspot.
        assertEquals("KH-2313-78", WiFiUtil.getSsidNoMark(wifi().getConnectionInfo().getSSID()));
    }

    boolean started(Class<?> type) {
        Intent next;
        // Consumes started intents until one of the given class appears; any intents before it are
        // discarded, and an empty queue gives false.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    static CommonDialogFragment offer(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A dialog fragment only counts once its dialog exists, that is once it has been
            // shown.
            if (f instanceof CommonDialogFragment && ((CommonDialogFragment) f).getDialog() != null) {
                return (CommonDialogFragment) f;
            }
        }
        return null;
    }

    /** Opens the catalogue, taps the product at position, and opens the guide it starts. */
    WiFiGuideActivity openGuide(int position, ScanResult... hotspots) {
        // Scan results and an enabled GPS provider are set before the catalogue opens, so that the
        // guide finds them.
        shadowOf(wifi()).setScanResults(Arrays.asList(hotspots));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ProductListActivity catalogue = launch(ProductListActivity.class);
        ((RecyclerView) catalogue.findViewById(R.id.rv_content)).getChildAt(position).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WiFiGuideActivity.class.getName(), intent.getComponent().getClassName());
        // The catalogue's controller, set by launch, is torn down before the guide's controller
        // replaces it.
        controller.pause().stop().destroy();
        ActivityController<WiFiGuideActivity> c = Robolectric.buildActivity(WiFiGuideActivity.class, intent).setup();
        controller = c;
        return c.get();
    }

    static ScanResult scan(String ssid, String bssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        // The capability string marks the hotspot as WPA2-PSK secured.
        result.capabilities = "[WPA2-PSK-CCMP][ESS]";
        return result;
    }

    static View firstButton(View view) {
        // Depth-first search; returns the first Button in child order, or null.
        if (view instanceof Button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void kh2306aPreviewPhotoVideoLightBatteryAndAlbum() throws Exception {
        WiFiProductActivity activity = launch(WiFiProductActivity.class);
        // the light state asked for at start comes back from the device
        waitFor(() -> sent(0xA0, 0xA1) != null);
        assertSaved("KH-2306A");
        activity.findViewById(R.id.img_light).performClick();
        // One tap on the light moves the device's light value to 2, and the icon turns purple.
        waitFor(() -> device.cameraLight == 2);
        assertEquals(R.mipmap.ic_ratio_led_purple, resId(((ImageView) activity.findViewById(R.id.img_light)).getDrawable()));
        // A battery of 50 reported in a status message is shown with the third battery icon.
        device.battery = 50;
        device.reportStatus();
        waitFor(() -> resId(((ImageView) activity.findViewById(R.id.img_battery)).getDrawable()) == R.mipmap.ic_2503_battery_3);
        captureStripAndAlbum(activity);
    }

    @Test
    public void kh2313StatusEmsAndLightEffectPopups() throws Exception {
        // The device's state is set before launch, so that the status answered at start carries
        // these values.
        device.reportsLightEffect = true;
        device.lightEffect = 3;
        device.ems = 0x20;
        device.battery = 100;
        WiFi2313ProductActivity activity = launch(WiFi2313ProductActivity.class);
        TextView light = activity.findViewById(R.id.tv_select_light);
        TextView ems = activity.findViewById(R.id.tv_current_ems);
        // the status asked for at start: light effect, EMS and battery
        waitFor(() -> activity.getString(R.string.effect_blue).equals(light.getText().toString()));
        // An EMS value of 0x20 is shown as the low text, and a battery of 100 as the fifth battery
        // icon.
        assertEquals(activity.getString(R.string.ems_low), ems.getText().toString());
        assertEquals(R.mipmap.ic_2503_battery_5, resId(((ImageView) activity.findViewById(R.id.img_battery)).getDrawable()));
        assertSaved("KH-2313");

        activity.findViewById(R.id.ll_ems).performClick();
        // Item 0 of the EMS popup sets the device's EMS to 0x40, shown as the high text.
        tapItem(activity.emsModePop, 0);
        waitFor(() -> device.ems == 0x40);
        assertEquals(activity.getString(R.string.ems_high), ems.getText().toString());
        activity.findViewById(R.id.ll_light).performClick();
        // Item 0 of the light popup sets the light effect to 4, shown with the purple icon and
        // text.
        tapItem(activity.lightModePop, 0);
        waitFor(() -> device.lightEffect == 4);
        waitFor(() -> resId(((ImageView) activity.findViewById(R.id.img_select_light)).getDrawable()) == R.mipmap.ic_ratio_led_purple_2313);
        assertEquals(activity.getString(R.string.effect_purple), light.getText().toString());
        captureStripAndAlbum(activity);
    }

    @Test
    public void kh2306cLightPopupStatusAndDevicePhoto() throws Exception {
        // A battery of 3 is also shown with the third battery icon.
        device.battery = 3;
        WiFiTestProductActivity activity = launch(WiFiTestProductActivity.class);
        ImageView light = activity.findViewById(R.id.img_light);
        ImageView battery = activity.findViewById(R.id.img_battery);
        // the white light set at start is reported back with the battery bars
        waitFor(() -> resId(battery.getDrawable()) == R.mipmap.ic_2503_battery_3);
        assertEquals(R.mipmap.ic_ratio_led_white, resId(light.getDrawable()));
        // Byte 6 of the first frame with group 0xA0 and sub 0xA1 is 1.
        assertEquals(1, sent(0xA0, 0xA1)[6]);

        light.performClick();
        tapItem(activity.lightModePop, 0);
        // Item 0 of the light popup sets the device's light value to 3.
        waitFor(() -> device.cameraLight == 3);
        // Lets the screen handle the change before the device reports a value of its own.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // the device's own light change comes in its next status report
        device.cameraLight = 1;
        device.reportStatus();
        waitFor(() -> resId(light.getDrawable()) == R.mipmap.ic_ratio_led_white);
        device.pressPhotoKey();
        waitFor(() -> photos().length == 1);
    }

    /** Photo from the button and the device's key, a recording started and stopped, the strip, the album. */
    void captureStripAndAlbum(android.app.Activity activity) throws Exception {
        // The loading view is expected to be invisible at this point.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.myloading).getVisibility());
        activity.findViewById(R.id.action_iv).performClick();
        waitFor(() -> photos().length == 1);
        device.pressPhotoKey();
        // Photos from the button and from the device key go to the same directory, so the count
        // goes from 1 to 2.
        waitFor(() -> photos().length == 2);

        selectTab(activity, 1);
        View action = activity.findViewById(R.id.action_iv);
        action.performClick();
        // The button's background switches to the recording image and back, which shows that
        // recording started and then stopped.
        waitFor(() -> resId(action.getBackground()) == R.mipmap.ic_take_videoing);
        action.performClick();
        waitFor(() -> resId(action.getBackground()) == R.mipmap.ic_take_video);
        // The recording is saved in the photo directory as an MP4 file.
        assertEquals(1, new File(Utilities.getPhotoDirPath(activity)).listFiles((d, n) -> n.endsWith(".mp4")).length);

        activity.findViewById(R.id.img_vs).performClick();
        RecyclerView strip = activity.findViewById(R.id.rv_img);
        // The strip shows two items, matching the two photos taken above.
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_img).getVisibility());
        activity.findViewById(R.id.album_iv).performClick();
        assertEquals(CommonActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a photo of a stopped stream fails, and says so
        selectTab(activity, 0);
        ((tv.danmaku.ijk.media.widget.IjkVideoView) activity.findViewById(R.id.video_view)).stopPlayback();
        activity.findViewById(R.id.action_iv).performClick();
        waitFor(() -> activity.getString(R.string.toast_save_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    void assertSaved(String model) {
        // The save happens off the main thread, so the test waits for the record to exist before
        // checking its fields.
        waitFor(() -> savedDevice() != null);
        DeviceInfoData saved = savedDevice();
        assertEquals(model, saved.getModelName());
        assertEquals(SSID, saved.getOriginName());
        assertEquals("user-8", saved.getUserId());
    }

    static void tapItem(PopupWindow pop, int position) {
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        // Measures and lays out the popup content at 1080 px wide and at most 1920 px tall; before
        // layout the RecyclerView has no children to click.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        ((RecyclerView) content.findViewById(R.id.rv_content)).getChildAt(position).performClick();
        // Picking an item must also dismiss the popup.
        assertTrue(!pop.isShowing());
    }

    <T extends android.app.Activity> T launch(Class<T> type) {
        // setup runs the activity through create, start and resume; the controller is stored so
        // that tearDown or openGuide can destroy the screen.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        controller = c;
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    File[] photos() {
        File[] files = new File(Utilities.getPhotoDirPath(app)).listFiles((d, n) -> n.endsWith(".jpg"));
        // An empty array when the directory is missing, so callers can always read length.
        return files == null ? new File[0] : files;
    }

    byte[] sent(int group, int sub) {
        for (byte[] f : device.received) {
            // Scans the received frames in arrival order for the first one whose byte 4, read
            // unsigned, equals group; a negative sub skips the byte 5 check, and the length test
            // covers frames with no byte 5.
            if ((f[4] & 0xFF) == group && (sub < 0 || (f.length > 5 && (f[5] & 0xFF) == sub))) {
                return f;
            }
        }
        return null;
    }

    DeviceInfoData savedDevice() {
        MutableLiveData<CommonBackBean> read = new MutableLiveData<>();
        // The device list comes back through LiveData once the database read completes.
        DataServiceHelper.getInstance().readDeviceList(read);
        DeviceInfoData[] found = new DeviceInfoData[1];
        waitFor(() -> read.getValue() != null);
        for (DeviceInfoData d : (List<DeviceInfoData>) read.getValue().getObj()) {
            // When several records share the BSSID, the last one wins.
            if (BSSID.equals(d.getDeviceId())) {
                found[0] = d;
            }
        }
        return found[0];
    }

    static void selectTab(android.app.Activity activity, int index) {
        // The tab layout's first child holds the tab views, one per index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
    }

    static int resId(android.graphics.drawable.Drawable d) {
        // Gives 0 for a missing drawable, otherwise the resource id the shadow recorded when the
        // drawable was created.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static void waitFor(BooleanSupplier condition) {
        // A 5-second real-time limit; each round advances the looper 50 ms and sleeps 20 ms, so
        // worker threads and UDP replies can land.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure, so the method can be used without
                // a throws clause.
                throw new AssertionError(e);
            }
        }
    }
}
