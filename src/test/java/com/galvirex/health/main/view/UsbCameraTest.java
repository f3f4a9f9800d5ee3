/*
 * Drives the USB camera screens under Robolectric with a UVC-class device built by hand and
 * registered on the shadow UsbManager. The tests cover the guide's permission-then-device check on
 * its start button, the guide reacting to an attach broadcast, and the product screen saving the
 * device, taking photos and video and reacting to a held key read through the UVC focus control.
 * They also cover the home list's status following attach and detach. The await helper advances
 * the main looper and sleeps in real time, because database work and camera polling run off the
 * main thread; the other helpers count files, read the home list's first status and find a view by
 * its text.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsbCameraTest {

    /**
     * Started activities and granted permissions are read from and set on this application through
     * its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A UVC camera on the USB bus, as the KH-2306 shows itself. */
    static UsbDevice camera() {
        // One configuration with a single interface whose class is USB_CLASS_VIDEO, the class UVC
        // cameras report.
        UsbConfiguration config = new UsbConfiguration(1, "uvc", 0, 100);
        config.setInterfaces(new android.os.Parcelable[]{new UsbInterface(0, 0, "video", UsbConstants.USB_CLASS_VIDEO, 1, 0)});
        // The device reports the model string as its product name and "0001" as its serial.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x2306, 0xEF, 2, 1,
                "maker", "KH-2306", "1.0", new UsbConfiguration[]{config}, "0001", false, false, false, false, true).build(new android.hardware.usb.IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                // Returns the serial given to the builder, so the reader and the device report the
                // same value.
                return "0001";
            }
        });
    }

    /**
     * Makes a device visible in both of the ways an app can learn of it: in the manager's device
     * list, and by the attach broadcast.
     */
    static void plug(Context app, UsbDevice device) {
        // The second argument grants USB permission for the device, so no system permission dialog
        // is involved.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    @Test
    public void guideStartOpensProductScreenWhenCameraPlugged() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        // Lets the list bind its rows so that position 0 has a view holder.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Row 0 is the first catalogue model, the one that opens the USB guide.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UsbGuideActivity.class.getName(), next.getComponent().getClassName());
        UsbGuideActivity guide = Robolectric.buildActivity(UsbGuideActivity.class, next).setup().get();
        // The start button has no id used here, so it is taken as the last child of the toolbar's
        // parent layout.
        android.view.ViewGroup root = (android.view.ViewGroup) guide.findViewById(R.id.common_toolbar).getParent();
        View start = root.getChildAt(root.getChildCount() - 1);

        start.performClick();           // no permission yet: the code explains first, then asks
        ShadowLooper.idleMainLooper();
        View decor = guide.getWindow().getDecorView();
        // The explanation dialog is found by its message text anywhere under the decor view.
        assertNotNull(find(decor, app.getString(R.string.usb_permission_usb)));
        // Confirming the dialog is what triggers the system permission request.
        find(decor, app.getString(R.string.common_confirm)).performClick();
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(app).getNextStartedActivity();    // Android's permission screen
        assertEquals(java.util.Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                java.util.Arrays.asList(asked.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        // Nothing else is started: without the grant the product screen must not open.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        start.performClick();           // granted, no device: only a toast
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The device is only registered, with no broadcast, so the click has to find it by looking
        // it up.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(camera(), true);
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(UsbProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes itself after starting the product screen.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideOpensProductScreenWhenCameraAttached() {
        // The guide is built without an intent; the attach broadcast alone has to lead it to the
        // product screen.
        UsbGuideActivity guide = Robolectric.buildActivity(UsbGuideActivity.class).setup().get();
        plug(app, camera());
        ShadowLooper.idleMainLooper();
        assertEquals(UsbProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Idles the main looper, letting the camera's key poll and the view model's loaders run, until done says so. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each advancing the looper clock 100 ms, so the condition gets about
        // 20 s of looper time in total.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);   // the database's worker threads get up to 10 s of real time
        }
        // Checked once more after the loop, so a timeout fails here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    static int count(java.io.File dir, String ext) {
        java.io.File[] files = dir.listFiles((d, name) -> name.endsWith(ext));
        // listFiles gives null when the directory does not exist yet, which counts as zero files.
        return files == null ? 0 : files.length;
    }

    @Test
    public void productScreenOpensCameraSavesDeviceAndCaptures() throws Exception {
        // The camera, audio and media permissions are granted up front, so opening the screen goes
        // straight to the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The camera is registered before the screen opens, so it is found on start.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(camera(), true);
        UsbProductActivity screen = Robolectric.buildActivity(UsbProductActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The helper is a private field, read by reflection, so that the preview size and the UVC
        // control can be checked directly.
        com.herohan.uvcapp.CameraHelper helper = org.robolectric.util.ReflectionHelpers.getField(screen, "mCameraHelper");
        assertNotNull(helper.getUVCControl());
        assertEquals(640, helper.getPreviewSize().width);

        java.util.List<com.galvirex.health.base.bean.DeviceInfoData> devices = new java.util.ArrayList<>();
        // Each round asks for the device list again with a fresh LiveData, because the read
        // completes on a worker thread; the wait ends once any record has arrived.
        await(() -> {
            androidx.lifecycle.MutableLiveData<com.galvirex.health.base.bean.CommonBackBean> read = new androidx.lifecycle.MutableLiveData<>();
            com.galvirex.health.router.model.DataServiceHelper.getInstance().readDeviceList(read);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (read.getValue() != null) devices.addAll((java.util.List) read.getValue().getObj());
            return !devices.isEmpty();
        });
        // Opening the screen is expected to have stored the camera for the user under this device
        // id and model.
        assertEquals("8966", devices.get(0).getDeviceId());
        assertEquals("KH-2306", devices.get(0).getModelId());

        java.io.File dcim = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM);
        java.io.File movies = app.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        screen.findViewById(R.id.img_camera).performClick();
        // Photos land in the app's external DCIM directory; one click must give exactly one JPEG.
        await(() -> count(dcim, ".jpg") == 1);

        // The tab layout's first child holds the tab views; index 1 is the second tab, used here
        // for video.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        screen.findViewById(R.id.img_camera).performClick();
        ShadowLooper.idleMainLooper();
        // After the first click in the video tab the helper must be recording; the second click
        // stops it.
        assertTrue(helper.isRecording());
        screen.findViewById(R.id.img_camera).performClick();
        await(() -> count(movies, ".mp4") == 1);

        tabs.getChildAt(0).performClick();
        // Setting the focus value to 1 stands for the key being down; the screen's poll reads it
        // and takes a photo.
        helper.getUVCControl().setFocusAbsolute(1);    // the camera's capture key, held
        await(() -> count(dcim, ".jpg") > 1);
        for (int i = 0; i < 10; i++) {                 // held over several polls: still one photo
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Two photos: the one from the button and a single one from the held key.
        assertEquals(2, count(dcim, ".jpg"));
        // Releases the key so that a later poll can fire again.
        helper.getUVCControl().setFocusAbsolute(0);

        View strip = screen.findViewById(R.id.ll_img);
        // The thumbnail strip starts hidden and is shown by the img_vs button.
        assertEquals(View.GONE, strip.getVisibility());
        screen.findViewById(R.id.img_vs).performClick();
        RecyclerView rv = screen.findViewById(R.id.rv_img);
        // Every JPEG in DCIM, two at this point, must appear as a thumbnail.
        await(() -> rv.getAdapter().getItemCount() == count(dcim, ".jpg"));

        screen.findViewById(R.id.album_iv).performClick();
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), album.getComponent().getClassName());
    }

    @Test
    public void homeFollowsCameraAndOpensItsScreen() throws Exception {
        // A device already bound to the current user is stored first, so that the home list has a
        // row for the camera to update.
        com.galvirex.health.base.bean.DeviceInfoData bound = new com.galvirex.health.base.bean.DeviceInfoData();
        bound.setUserId(com.galvirex.health.router.model.NetworkHelper.getInstance().getUserId());
        bound.setDeviceId("8966");
        bound.setModelId("KH-2306");
        bound.setModelName("KH-2306");
        bound.setNickName("KH-2306");
        bound.setOriginName("KH-2306");
        androidx.lifecycle.MutableLiveData<com.galvirex.health.base.bean.CommonBackBean> done = new androidx.lifecycle.MutableLiveData<>();
        com.galvirex.health.router.model.DataServiceHelper.getInstance().insertDeviceList(done, java.util.Collections.singletonList(bound));
        // Waits until the insert reports back, so that the home screen reads the stored row.
        await(() -> done.getValue() != null);

        MainTestHost.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        com.galvirex.health.main.view.fragment.FragmentHome home = null;
        // Picks the home fragment out of the main screen's fragments; if several match, the last
        // one is kept.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galvirex.health.main.view.fragment.FragmentHome) home = (com.galvirex.health.main.view.fragment.FragmentHome) f;
        }
        RecyclerView rv = home.getView().findViewById(R.id.rv_content);
        UsbDevice cam = camera();
        plug(app, cam);
        // Waits until the latest toast is the first literal, the text expected once the device is
        // attached.
        await(() -> "OTG 设备已连接".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        String connected = app.getString(R.string.common_connected);
        // The first row's status must become the connected string before its click is tested.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null && connected.equals(status(rv)));
        // Tapping the row's content while connected opens the USB product screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content).performClick();
        assertEquals(UsbProductActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Only a detach broadcast is sent; the device stays in the shadow manager's list.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, cam));
        await(() -> "OTG 设备已断开".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The status leaves the connected string, and after that the same tap must start nothing.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null && !connected.equals(status(rv)));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_content).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static String status(RecyclerView rv) {
        // Reads the adapter's data list, not the views, so the status can be checked before a row
        // is rebound; gives null for an empty list.
        java.util.List<com.galvirex.health.main.model.bean.LittleUVO> shown =
                ((com.chad.library.adapter.base.BaseQuickAdapter<com.galvirex.health.main.model.bean.LittleUVO, ?>) rv.getAdapter()).getData();
        return shown.isEmpty() ? null : shown.get(0).getStatus();
    }

    static View find(View v, String text) {
        // Depth-first search for the first TextView whose text equals the given string;
        // contentEquals also matches styled text. Returns null when nothing matches.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
