/*
 * Runs the album screen end to end by writing files into the app's external DCIM folder, opening
 * CommonActivity through IntentRouter.toPicList and reading FragmentPicture's RecyclerView. It
 * checks date headers with pictures, removal of a too-small video, preview on tap, switching
 * between the record and picture tabs, and edit mode, where select-all shares and then deletes the
 * pictures while the video survives. Work that finishes later is polled with await.
 */
package com.galvirex.health.main.view.fragment;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.view.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaAlbumTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the app starts from (IntentRouter starts activities from an activity). */
    static android.app.Activity host() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Writes size zero bytes and sets the modified time only after the write, which would
     * otherwise stamp the current time; the boolean from setLastModified is not checked.
     */
    static File file(File dir, String name, int size, long modified) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Polls up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms for
     * other threads, so roughly 10 s of looper time and 2 s of real time at most; the final assert
     * fails if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void albumGroupsByDateEditsSharesAndDeletes() throws Exception {
        File dcim = app.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        long now = System.currentTimeMillis();
        File today = file(dcim, "a.jpg", 100, now);
        // 86 400 000 ms is one day, which puts b.jpg on the previous date.
        File yesterday = file(dcim, "b.jpg", 100, now - 86_400_000L);
        // At 30 000 bytes the video is kept, while d.mp4 at 100 bytes must be gone.
        File video = file(dcim, "c.mp4", 30_000, now);
        File tooShort = file(dcim, "d.mp4", 100, now);   // under the minimum: the album drops it

        IntentRouter.toPicList(host());
        Intent next = shadowOf(app).getNextStartedActivity();
        CommonActivity screen = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        Fragment album = screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(album instanceof FragmentPicture);
        View root = album.getView();
        RecyclerView rv = root.findViewById(R.id.rv_content);
        // The four items are header, a.jpg, header, b.jpg: view type 0 is a date header and 1 a
        // picture.
        await(() -> rv.getAdapter().getItemCount() == 4);     // two dates, one picture each
        assertEquals(0, rv.getAdapter().getItemViewType(0));
        assertEquals(1, rv.getAdapter().getItemViewType(1));
        assertFalse(tooShort.exists());

        // Position 1 is the first picture; tapping it must start PreImgActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(com.galvirex.health.main.view.PreImgActivity.class.getName(), preview.getComponent().getClassName());

        // The record tab must show one header and the video as type 2, and the picture tab must
        // bring back the four items.
        root.findViewById(R.id.btn_record).performClick();
        await(() -> rv.getAdapter().getItemCount() == 2 && rv.getAdapter().getItemViewType(1) == 2);
        root.findViewById(R.id.btn_pic).performClick();
        await(() -> rv.getAdapter().getItemCount() == 4 && rv.getAdapter().getItemViewType(1) == 1);

        root.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_bottom).getVisibility());
        ((CheckBox) root.findViewById(R.id.cb_all)).setChecked(true);
        root.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("com.galvirex.health.provider", uris.get(0).getAuthority());

        // Delete opens a dialog tagged "dialog" in the fragment's child manager; idling the looper
        // lets it show before confirm is clicked.
        root.findViewById(R.id.img_del).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) album.getChildFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        com.galvirex.health.main.view.adapter.PicOrRecordAdapter adapter = (com.galvirex.health.main.view.adapter.PicOrRecordAdapter) rv.getAdapter();
        // With the data empty, the single remaining item is the empty view.
        await(() -> adapter.getData().isEmpty() && adapter.getItemCount() == 1);   // the empty view
        assertFalse(today.exists() || yesterday.exists());
        // Only pictures were selected, so the video file must still exist.
        assertTrue(video.exists());
    }
}
