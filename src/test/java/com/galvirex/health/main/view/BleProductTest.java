/*
 * Robolectric tests that connect a simulated toothbrush, open each product screen through
 * IntentRouter, and drive it with clicks while checking what the brush stores and what the screen
 * shows. Helpers read screen state, such as the battery drawable's resource, seek-bar progress and
 * private selector fields read by reflection, and they act only after settle(). Many tests share
 * one pattern: refuseWrites(true) makes the brush reject writes, the test waits for the resulting
 * frame, checks that the screen returns to the device's value, and then turns refusals off again.
 * Most tests end with powerOff, which waits for the screen to finish and the link to drop.
 */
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
import com.galvirex.health.main.model.IntentRouter;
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

    /**
     * Gives the resource id the battery ImageView's drawable was built from, or 0 while it has no
     * drawable, so waitFor polls can compare it with R.mipmap ids until the first battery report
     * arrives.
     */
    static int battery(Activity a) {
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(R.id.img_battery)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /**
     * Reads the left thumb of the seek bar's inner range bar, which is where the level shown to
     * the user is kept; tests compare it with exact values such as 1f.
     */
    static float progress(Activity a, int bar) {
        return ((EvtarixSeekBar) a.findViewById(bar)).rangeSeekBar.getLeftSeekBar().getProgress();
    }

    /** A user acts after the brush's answers so far have reached the screen. */
    static void step(Activity a, int bar, boolean up) {
        // Settling first makes the add or subtract click start from the level the device last
        // reported, not from a value that is still on its way to the views.
        settle();
        a.findViewById(bar).findViewById(up ? R.id.img_add : R.id.img_subtract).performClick();
        BtServiceHost.pump();
    }

    /**
     * Finds the button by its label anywhere in the window's decor view, because the power-off
     * button is looked up by text rather than by id.
     */
    static Button button(Activity a, int text) {
        return button((ViewGroup) a.getWindow().getDecorView(), a.getString(text));
    }

    /**
     * Depth-first search in child order that returns the first Button whose text equals the
     * string, or null when no view matches.
     */
    static Button button(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
            // A subtree that contains a match is searched a second time to return it; the view
            // tree does not change between the two searches, so both return the same button.
            if (v instanceof ViewGroup && button((ViewGroup) v, text) != null) {
                return button((ViewGroup) v, text);
            }
        }
        return null;
    }

    /** Taps the selector open, then its right option (or, with right false, its centre: pump off). */
    static void pick(Activity a, int id, boolean right) throws Exception {
        settle();
        SlideSelectorView s = a.findViewById(id);
        // One y coordinate serves both taps, because the centre and right options are read from
        // the same row.
        float y = field(s, "centerTextY");
        tap(s, field(s, "centerTextX"), y);
        // Advancing the main looper by one second lets delayed work posted by the opening tap run
        // before the second tap lands.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        tap(s, right ? field(s, "rightOptionTextX") : field(s, "centerTextX"), y);
    }

    /** The instruction and video buttons open WebActivity and NetVideoActivity with the screen's URLs. */
    static void mediaButtons(Activity a, String image, String video) {
        a.findViewById(R.id.tv_ins).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web page URL travels inside the Serializable "crital" extra, while the video's
        // address is kept under the "path" key of its params.
        assertEquals(image, ((Crital) web.getSerializableExtra("crital")).getWebUrl());
        a.findViewById(R.id.tv_videos).performClick();
        Intent net = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetVideoActivity.class.getName(), net.getComponent().getClassName());
        assertEquals(video, ((Crital) net.getSerializableExtra("crital")).getParams().get("path"));
    }

    /** Power off: the device accepts, the app drops the link and closes the screen. */
    static void powerOff(Activity a, BleToothbrush brush) {
        button(a, R.string.ble_product_power_off).performClick();
        // Blocks until the brush has received the frame that the power-off button sends.
        awaitFrame(brush, 0xA0, 0xB1, 0);
        // Both conditions are polled together, so they may become true in either order.
        waitFor(() -> a.isFinishing() && !brush.isConnected());
    }

    @Test
    public void kh2404aScreenSavesSettingsRollsBackRefusalsAndPowersOff() throws Exception {
        BleToothbrush brush = connect("KH-2404A", "KH-2404");
        Activity a = open(IntentRouter::toBle2404Product);
        // Waiting for the first battery image ensures that the device's state has reached the
        // screen before anything is clicked.
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        // The light bar starts at 1, so the single step up on the next line must store 2 on the
        // brush.
        assertEquals(1f, progress(a, R.id.km_seekbar_light), 0);

        step(a, R.id.km_seekbar_light, true);
        waitFor(() -> brush.settings.get(BleToothbrush.LIGHT) == 2);
        step(a, R.id.km_seekbar_vibration, true);
        waitFor(() -> brush.settings.get(BleToothbrush.VIBRATION) == 2);

        pick(a, R.id.ssView_2, true);   // pump 2, 120 s: time 2 with pump type 2
        // The brush keeps both parts of the pump choice in one value, so the right option of
        // ssView_2 arrives as 0x22.
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0x22);

        // The tab layout's first child is the strip that holds the tab views; child 1 is the
        // second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Selecting the second tab (index 1) sends scene 2, which the kh2502 test also checks
        // through brush.scene.
        awaitFrame(brush, 0xA0, 0xA6, 2);

        // Settling before refusals start keeps the earlier, accepted writes from being refused.
        settle();
        brush.refuseWrites(true);
        step(a, R.id.km_seekbar_ems, true);
        awaitFrame(brush, 0xB0);
        // After the refusal the EMS bar falls back to 1, and the brush's stored EMS stays 1 as
        // well.
        waitFor(() -> progress(a, R.id.km_seekbar_ems) == 1f);
        assertEquals(1, (int) brush.settings.get(BleToothbrush.EMS));
        // Writes are accepted again before powerOff, which needs the brush to accept the power-off
        // frame.
        brush.refuseWrites(false);

        mediaButtons(a, "https://api.device-vendor.example/download/ins_2404A_zh.png",
                "https://api.device-vendor.example/download/KH-2404A-zh.mp4");
        powerOff(a, brush);
    }

    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void kh2412ScreenSavesLightAndRollsBackARefusedPumpChoice() throws Exception {
        BleToothbrush brush = connect("KH-2412", "KH-2412");
        Activity a = open(IntentRouter::toBle2412Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        step(a, R.id.km_seekbar_light, true);
        // The accepted light step is checked first, so the refusal that follows is known to affect
        // only the pump choice.
        waitFor(() -> brush.settings.get(BleToothbrush.LIGHT) == 2);

        settle();
        brush.refuseWrites(true);
        pick(a, R.id.ssView_1, true);   // pump 1, 60 s, refused
        // The last 0xB0 frame carries 0x11 at index 6, the choice from the comment above.
        waitFor(() -> lastFrame(brush, 0xB0)[6] == 0x11);
        // A currentSelection of -1 means the selector has gone back to the device's own setting.
        waitFor(() -> fieldOf(a, R.id.ssView_1) == -1);   // back on the device's 30 s
        // The brush's stored pump value stays 1 because the write was refused.
        assertEquals(1, (int) brush.settings.get(BleToothbrush.PUMP));
        brush.refuseWrites(false);

        mediaButtons(a, "https://www.api.vendor.example/download/ins_2412_zh.png",
                "https://www.api.vendor.example/download/KH-2412-zh.mp4");
        powerOff(a, brush);
    }

    /**
     * Wraps the checked reflection exception in an AssertionError so that the call fits inside the
     * waitFor lambda at 151.
     */
    static int fieldOf(Activity a, int selector) {
        try {
            return (int) field(a.findViewById(selector), "currentSelection");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void kh2502ScreenSwitchesSceneAndRollsBackARefusedVibration() throws Exception {
        BleToothbrush brush = connect("KH-2502", "KH-2502");
        Activity a = open(IntentRouter::toBle2502Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        awaitFrame(brush, 0xA0, 0xA6, 2);
        // brush.scene confirms the scene change on the device itself, not only in the frame that
        // was sent.
        waitFor(() -> brush.scene == 2);

        settle();
        brush.refuseWrites(true);
        // With refusals on, a step down from level 1 must leave the vibration bar at 1.
        step(a, R.id.km_seekbar_vibration, false);
        awaitFrame(brush, 0xB0);
        waitFor(() -> progress(a, R.id.km_seekbar_vibration) == 1f);
        brush.refuseWrites(false);
        pick(a, R.id.ssView_5, true);   // pump 5, 300 s
        // The right option of ssView_5 arrives packed as 0x45, in the same way as 0x22 in the
        // first test.
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0x45);
        settle();   // its state report says the new scene: the second tab stays
        // Index 1 is the second tab, the one selected before the pump change.
        assertEquals(1, ((com.flyco.tablayout.SegmentTabLayout) a.findViewById(R.id.tab_layout)).getCurrentTab());

        mediaButtons(a, "https://www.api.vendor.example/download/ins_2404A_zh.png",
                "https://www.api.vendor.example/download/KH-2404A-zh.mp4");
        powerOff(a, brush);
    }

    @Test
    public void or2503ScreenStartsAndStopsWorkAndTurnsThePumpOff() throws Exception {
        BleToothbrush brush = connect("OR-2503", "OR-2503");
        Activity a = open(IntentRouter::toBle2503Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2503_battery_3);
        // The switch shows its off image until work is started.
        assertEquals(R.mipmap.ic_switch_off, image(a, R.id.switch_button));

        a.findViewById(R.id.switch_button).performClick();
        // One click must both set WORK to 1 on the brush and change the switch image to on.
        waitFor(() -> brush.settings.get(BleToothbrush.WORK) == 1 && image(a, R.id.switch_button) == R.mipmap.ic_switch_on);

        step(a, R.id.km_seekbar_ems, true);
        waitFor(() -> brush.settings.get(BleToothbrush.EMS) == 2);
        pick(a, R.id.ssView_1, false);   // the chosen pump, then its centre: pump off
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0);

        settle();
        brush.refuseWrites(true);
        step(a, R.id.km_seekbar_light, true);
        // The frame checked here carries more pairs than the bare 0xB0 check in the earlier tests,
        // and it must match in full.
        awaitFrame(brush, 0xB0, 0, 0xA1, 2);
        waitFor(() -> progress(a, R.id.km_seekbar_light) == 1f);
        brush.refuseWrites(false);

        a.findViewById(R.id.switch_button).performClick();
        // A second click reverses the first: WORK goes back to 0 and the off image returns.
        waitFor(() -> brush.settings.get(BleToothbrush.WORK) == 0 && image(a, R.id.switch_button) == R.mipmap.ic_switch_off);
        mediaButtons(a, "https://api.device-maker.example/download/ins_2503_zh.png",
                "https://api.device-maker.example/download/KH-2503-zh.mp4");
        powerOff(a, brush);
    }

    @Test
    public void or2503VoiceCommandsReachTheBrushAndShowTheirText() throws Exception {
        // The temporary file is the recognizer's input; PROPERTY_INPUT points MicrophoneRecognizer
        // at its path before the screen opens.
        java.io.File said = java.io.File.createTempFile("said", ".txt");
        System.setProperty(com.galvirex.stubs.vosk.MicrophoneRecognizer.PROPERTY_INPUT, said.getPath());
        try {
            BleToothbrush brush = connect("OR-2503", "OR-2503");
            Activity a = open(IntentRouter::toBle2503Product);
            waitFor(() -> battery(a) == R.mipmap.ic_2503_battery_3);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);   // listening starts 3 s in
            // Two commands, one per line, are written only after listening has begun.
            java.nio.file.Files.write(said.toPath(), "关灯\n打开 场景\n".getBytes("UTF-8"));
            // The commands must leave WORK at 1 and LIGHT at 0 on the brush, and the last phrase
            // must show in tv_asr_content.
            waitFor(() -> brush.settings.get(BleToothbrush.WORK) == 1);
            assertEquals(0, (int) brush.settings.get(BleToothbrush.LIGHT));
            assertEquals("打开场景,请稍等", text(a, R.id.tv_asr_content));
            powerOff(a, brush);   // nothing of this brush or screen reaches the next test
        } finally {
            // The finally block clears the property and deletes the file even when an assertion
            // fails, so later tests never read this input.
            System.clearProperty(com.galvirex.stubs.vosk.MicrophoneRecognizer.PROPERTY_INPUT);
            said.delete();
        }
    }

    @Test
    public void pumpCountdownFollowsTheDeviceThroughTimerService() throws Exception {
        BleToothbrush brush = connect("KH-2404A", "KH-2404");
        Activity a = open(IntentRouter::toBle2404Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        // pump 1 / 30 s, running (state 2) with 10 s left
        deviceSends(brush, 0xC0, 1, 1, 1, 0x01, 1, 3, 0x20, 10);
        // The label takes the 10 s left straight from the report, before any timer tick.
        assertEquals("10s", text(a, R.id.tv_progress_label));
        // Three ticks over 2500 ms take 10 down to 7.
        runTimerService(2500);   // ticks at 0, 1 and 2 s
        assertEquals("7s", text(a, R.id.tv_progress_label));
        deviceSends(brush, 0xC0, 1, 1, 1, 0x01, 1, 3, 0x30, 7);   // paused
        // After the pause report, 2000 ms of ticks leave the label at 7s.
        runTimerService(2000);
        assertEquals("7s", text(a, R.id.tv_progress_label));

        Activity again = open(IntentRouter::toBle2412Product);   // a screen opened later asks the service
        runTimerService(100);
        // The second screen shows 7s after only 100 ms, so the count comes from the service, not
        // from a fresh report.
        assertEquals("7s", text(again, R.id.tv_progress_label));
        deviceSends(brush, 0xC0, 1, 1, 1, 0x01, 1, 3, 0x00, 0);   // done
        runTimerService(100);
        assertEquals("0s", text(a, R.id.tv_progress_label));

        deviceSends(brush, 0xC0, 1, 1, 1, 0x01, 1, 3, 0x20, 1);   // a short run counts out by itself
        runTimerService(2500);
        // One second left and three ticks would give 1 - 3 = -2, but the label stops at 0s.
        assertEquals("0s", text(a, R.id.tv_progress_label));
        deviceSends(brush, 0xC0, 1, 1, 1, 0x01, 1, 3, 0x20, 10);   // and the next run counts again
        runTimerService(2500);
        // After a new 10 s run the count restarts, and three ticks give 7s again.
        assertEquals("7s", text(a, R.id.tv_progress_label));
    }

    @Test
    public void kf2507ScreenSetsHeatAndPumpStopsWorkBeforeLeavingAndStoresHistory() throws Exception {
        BleToothbrush brush = connect("KF-2507", "KF-2507");
        Activity a = open(IntentRouter::toBle2507Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        step(a, R.id.km_seekbar_heat, true);
        // The heat step sends a frame that carries several settings at once, and the whole frame
        // is matched.
        awaitFrame(brush, 0xB0, 0, 0xA1, 1, 0xA2, 1, 0xA3, 0x01, 0xA5, 2);
        waitFor(() -> brush.settings.get(BleToothbrush.HEAT) == 2);
        a.findViewById(R.id.rb_high).performClick();
        // The rb_high radio button stores 0x12 as the pump value.
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0x12);

        a.findViewById(R.id.switch_button).performClick();
        waitFor(() -> a.findViewById(R.id.ll_skin).getVisibility() == View.VISIBLE);
        // Once work has started the skin panel becomes visible and the switch shows its on image.
        assertEquals(R.mipmap.ic_switch_on, shadowOf(((ImageView) a.findViewById(R.id.switch_button)).getDrawable()).getCreatedFromResId());
        // The back view is found as the first sibling of the battery image, not by an id.
        View back = ((ViewGroup) a.findViewById(R.id.img_battery).getParent()).getChildAt(0);
        back.performClick();   // leaving while working stops the work first
        // The first back press does not close the screen: it stops the work and brings back the
        // normal panel.
        waitFor(() -> brush.settings.get(BleToothbrush.WORK) == 0 && a.findViewById(R.id.ll_normal).getVisibility() == View.VISIBLE);
        assertFalse(a.isFinishing());

        history(brush, a);
        // With work stopped, a second back press finishes the screen.
        back.performClick();
        assertTrue(a.isFinishing());
    }

    /** The device's brushing records reach the screen (613) and are stored; the record button opens the history. */
    static void history(BleToothbrush brush, Activity a) {
        // Adds one record to the brush with a duration of 120, the value the database check below
        // looks for.
        brush.addHistory(java.util.Calendar.getInstance(), 1, 2, 1, 1, 120);
        // Asks the brush for its history through the app's helper, so the record travels through
        // the app's own path.
        com.galvirex.health.router.model.BluetoothHelper.getInstance().getToothbrushHistory();
        String user = com.galvirex.health.router.model.NetworkHelper.getInstance().getUserId();
        // Waits until the user's not-yet-synced records include one that lasts 120 and whose
        // device id matches the brush address, ignoring case.
        waitFor(() -> com.galvirex.health.router.model.DatabaseHelper.getInstance().queryNoSyncBrushRecord(user).stream()
                .anyMatch(r -> r.getActualDuration() == 120 && brush.address.equalsIgnoreCase(r.getDeviceId())));
        a.findViewById(R.id.tv_record).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoreHistoryActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void kh2511ScreenShowsItsStateRollsBackRefusedHeatAndStoresHistory() throws Exception {
        BleToothbrush brush = connect("KH-2511", "KH-2511");
        Activity a = open(IntentRouter::toBle2511Product);
        waitFor(() -> battery(a) == R.mipmap.ic_2404_battery3);
        a.findViewById(R.id.rb_off).performClick();
        // The rb_off radio button stores 0 as the pump value.
        waitFor(() -> brush.settings.get(BleToothbrush.PUMP) == 0);

        settle();
        brush.refuseWrites(true);
        step(a, R.id.km_seekbar_vibration, true);
        // On this screen the refused step sends a frame with five pairs, and it must match in
        // full.
        awaitFrame(brush, 0xB0, 0, 0xA1, 1, 0xA2, 1, 0xA3, 0, 0xA5, 2);
        waitFor(() -> progress(a, R.id.km_seekbar_vibration) == 1f);
        brush.refuseWrites(false);
        step(a, R.id.km_seekbar_vibration, true);   // accepted
        // The accepted step is checked through the brush's HEAT setting, which reaches 2.
        waitFor(() -> brush.settings.get(BleToothbrush.HEAT) == 2);
        // its state report gives the heat back: home opens the screen with it next time
        waitFor(() -> com.galvirex.health.main.vm.HomeViewModel.lastDeviceInfo.getHeatMode() == 2);

        a.findViewById(R.id.switch_button).performClick();
        // The switch click must send its frame before the history check runs.
        awaitFrame(brush, 0xA0, 0xB2, 1);
        history(brush, a);
        mediaButtons(a, "https://www.api.vendor.example/download/ins_2507_zh.png",
                "https://www.api.vendor.example/download/KH-2507-zh.mp4");
        powerOff(a, brush);
    }
}
