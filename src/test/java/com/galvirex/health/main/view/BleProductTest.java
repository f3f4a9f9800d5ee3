package com.galvirex.health.main.view;

import static com.galvirex.health.main.view.BleProductRig.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.EvtarixSeekBar;
import com.galvirex.health.main.view.widget.SlideSelectorView;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The toothbrush product screens against the toothbrush stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleProductTest {

    static int battery(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.img_battery)).getDrawable()).getCreatedFromResId();
    }

    static float progress(Activity a, int bar) {
        return ((EvtarixSeekBar) a.findViewById(bar)).rangeSeekBar.getLeftSeekBar().getProgress();
    }

    static void step(Activity a, int bar, boolean up) {
        a.findViewById(bar).findViewById(up ? R.id.img_add : R.id.img_subtract).performClick();
        BtServiceHost.pump();
    }

    static Button button(Activity a, int text) {
        return button((ViewGroup) a.getWindow().getDecorView(), a.getString(text));
    }

    static Button button(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
            if (v instanceof ViewGroup && button((ViewGroup) v, text) != null) {
                return button((ViewGroup) v, text);
            }
        }
        return null;
    }

    /** Taps the selector open, then its right option (or, with right false, its centre: pump off). */
    static void pick(Activity a, int id, boolean right) throws Exception {
        SlideSelectorView s = a.findViewById(id);
        float y = field(s, "centerTextY");
        tap(s, field(s, "centerTextX"), y);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(s, right ? field(s, "rightOptionTextX") : field(s, "centerTextX"), y);
    }

    /** The instruction and video buttons open WebActivity and NetVideoActivity with the screen's URLs. */
    static void mediaButtons(Activity a, String image, String video) {
        a.findViewById(R.id.tv_ins).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(image, ((Crital) web.getSerializableExtra("crital")).getWebUrl());
        a.findViewById(R.id.tv_videos).performClick();
        Intent net = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetVideoActivity.class.getName(), net.getComponent().getClassName());
        assertEquals(video, ((Crital) net.getSerializableExtra("crital")).getParams().get("path"));
    }

    /** Power off: the device accepts, the app drops the link and closes the screen. */
    static void powerOff(Activity a, BleToothbrush brush) {
        button(a, R.string.ble_product_power_off).performClick();
        awaitFrame(brush, 0xA0, 0xB1, 0);
        waitFor(() -> a.isFinishing() && !brush.isConnected());
    }

    @Test
    public void kh2404aScreenSavesSettingsRollsBackRefusalsAndPowersOff() throws Exception {
        BleToothbrush brush = connect("KH-2404A", "KH-2404");
        Activity a = open(BleProduct2404Activity.class).get();
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        assertEquals(1f, progress(a, R.id.km_seekbar_light), 0);

        step(a, R.id.km_seekbar_light, true);
        waitFor(() -> brush.settings.get(BleToothbrush.LIGHT) == 2);
        step(a, R.id.km_seekbar_vibration, true);
        waitFor(() -> brush.settings.get(BleToothbrush.VIBRATION) == 2);

        pick(a, R.id.ssView_2, true);   // pump 2, 120 s: time 2 with pump type 2
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0x22);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        awaitFrame(brush, 0xA0, 0xA6, 2);

        brush.refuseWrites(true);
        step(a, R.id.km_seekbar_ems, true);
        awaitFrame(brush, 0xB0);
        waitFor(() -> progress(a, R.id.km_seekbar_ems) == 1f);
        assertEquals(1, (int) brush.settings.get(BleToothbrush.EMS));
        brush.refuseWrites(false);

        mediaButtons(a, "https://api.device-vendor.example/download/ins_2404A_zh.png",
                "https://api.device-vendor.example/download/KH-2404A-zh.mp4");
        powerOff(a, brush);
    }
}
