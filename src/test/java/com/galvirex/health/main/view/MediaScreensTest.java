/*
 * Drives the image preview, video and PDF screens that IntentRouter opens from a bare host
 * activity. Each started intent is read back from the application's shadow and used to build the
 * activity it names. The avatar test logs in against the shared backend stub and writes a real
 * JPEG into the app's DCIM folder. It then renames the picture through the title dialog, returns
 * it as a picker result, and polls the cache directory and the server's avatar endpoint until
 * their bytes match. The video test follows the online player's state through the activity's
 * lifecycle, and the PDF test checks which title each flag yields.
 */
package com.galvirex.health.main.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * Started activities are recorded on this application's shadow, which is where next() reads
     * them from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the app starts from (IntentRouter starts activities from an activity). */
    static android.app.Activity host() {
        // A plain Activity is enough as the caller, because the router only needs a context that
        // can start activities.
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Takes the oldest recorded started intent, asserts that it names the expected class, and
     * builds that activity from the same intent so its extras reach onCreate.
     */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs work the new screen posted during setup so its views are filled before the caller
        // reads them.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * The title is looked up inside the shared toolbar, so a tv_title elsewhere in the layout
     * cannot be picked up by mistake.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.common_toolbar).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void previewRenamesPicksCompressesAndUploadsTheAvatar() throws Exception {
        // Points Retrofit at the stub and stores a token and user id for this phone, so the upload
        // made later is accepted and filed under that user.
        com.galvirex.stubs.backend.BackendServer backend = com.galvirex.stubs.backend.BackendServer.shared();
        com.galvirex.health.network.RetrofitManager.getInstance().setBaseUrl(backend.baseUrl());
        com.galvirex.health.router.model.NetworkHelper.getInstance().setToken(backend.issueToken("13400134000"));
        com.galvirex.health.router.model.NetworkHelper.getInstance().setUserId(backend.userIdOf("13400134000"));
        // getExternalFilesDir can return a folder that does not exist yet, so its parent
        // directories are created before the JPEG is written.
        File picture = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM), "shot.jpg");
        picture.getParentFile().mkdirs();
        // Every seventh pixel of a 1600 by 1200 RGB image is set to a varying value, so the
        // encoded JPEG is not a flat single colour.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1600, 1200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 1600 * 1200; i += 7) image.setRGB(i % 1600, i / 1600, i * 2654435761L > 0 ? i * 31 : i);
        javax.imageio.ImageIO.write(image, "jpg", picture);
        HashMap<String, Object> map = new HashMap<>();
        map.put("img", picture.getAbsolutePath());
        IntentRouter.toPreImg(host(), map);
        PreImgActivity screen = next(PreImgActivity.class).get();
        // The screen's title starts out as the file name, extension included.
        assertEquals("shot.jpg", title(screen));

        TextView titleView = screen.findViewById(R.id.tv_title);
        // Tapping the title opens the rename dialog, and the dialog's input starts with the name
        // minus its extension.
        titleView.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        EditText name = dialog.getDialog().findViewById(R.id.et_content);
        assertEquals("shot", name.getText().toString());
        // A blank name must be refused with the empty-name toast and must leave the file where it
        // was.
        name.setText("  ");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.toast_nickname_no_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(picture.exists());
        // After a valid name the file is moved in place: only smile.jpg remains, and the title
        // follows the new name.
        name.setText("smile");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        File renamed = new File(picture.getParent(), "smile.jpg");
        assertTrue(renamed.exists() && !picture.exists());
        assertEquals("smile.jpg", title(screen));

        assertEquals(app.getString(R.string.pre_img_pick), ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        // The storage permission is granted so the tap goes straight to the picker instead of
        // asking for permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drains any earlier for-result starts, so the one read after the tap belongs to this tap.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) { }
        screen.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", pick.getComponent().getClassName());
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(renamed.getAbsolutePath());
        // The picker's reply is faked as RESULT_OK carrying the renamed file as the only chosen
        // item.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(chosen))));
        File cache = new File(app.getCacheDir(), "luban_disk_cache");
        // Polls for up to 100 rounds of 20 ms sleep plus a looper idle, until a file shows up in
        // the cache directory.
        for (int i = 0; i < 100 && (cache.list() == null || cache.list().length == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one file must be in the cache directory; the upload check below compares its
        // bytes to the server's copy.
        assertEquals(1, cache.list().length);
        java.net.URL avatar = new java.net.URL(backend.baseUrl() + "avatar/" + backend.userIdOf("13400134000"));
        // Polls up to 100 times at 50 ms, fetching the avatar from the stub each round, until its
        // bytes equal the cached file's.
        for (int i = 0; i < 100 && !java.util.Arrays.equals(java.nio.file.Files.readAllBytes(cache.listFiles()[0].toPath()), read(avatar)); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(cache.listFiles()[0].toPath()), read(avatar)));   // the server holds the new picture
    }

    /**
     * Reads the whole response body; try-with-resources closes the stream on success and on
     * failure.
     */
    private static byte[] read(java.net.URL url) throws java.io.IOException {
        try (java.io.InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void localAndOnlineVideosPlay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", "/sdcard/DCIM/clip.mp4");
        IntentRouter.toPreVideo(host(), map);
        PreVideoActivity local = next(PreVideoActivity.class).get();
        ShadowVideoView video = shadowOf((android.widget.VideoView) local.findViewById(R.id.custom_video_view));
        assertEquals("file:///sdcard/DCIM/clip.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        String url = "https://video.invalid/KH-2412.mp4";
        IntentRouter.toNetVideo(host(), url);
        ActivityController<NetVideoActivity> online = next(NetVideoActivity.class);
        StandardGSYVideoPlayer player = online.get().findViewById(R.id.gs_y_video_player);
        assertEquals(url, player.getPlayUrl());
        // The start button begins playback; the player then pauses with the activity, plays again
        // on resume, and returns to its normal state once the activity is destroyed.
        player.getStartButton().performClick();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        online.pause();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        online.resume();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        online.pause().stop().destroy();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void pdfScreenShowsItsTitle() {
        // With the flag true the title comes from the path's file name; with it false and an empty
        // path, the passed title is shown.
        IntentRouter.toPDF(host(), true, "/sdcard/Download/manual.pdf", "Manual");
        assertEquals("manual.pdf", title(next(PDFActivity.class).get()));
        IntentRouter.toPDF(host(), false, "", "Manual");
        assertEquals("Manual", title(next(PDFActivity.class).get()));
    }
}
