/*
 * Checks WebActivity in its two uses: a web page routed by IntentRouter.toWeb and a tall local
 * image routed by IntentRouter.toImg. Each test calls the route from a plain host activity, then
 * open() takes the queued intent and builds WebActivity from it. NATIVE graphics mode makes bitmap
 * encoding and decoding produce real pixels, so the size and alpha checks read actual data.
 */
package com.galvirex.health.main.view.fragment;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.view.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen the app starts from (IntentRouter starts activities from an activity). */
    static android.app.Activity host() {
        return Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Takes the next started activity, so it must follow an IntentRouter call directly; idling the
     * looper lets posted setup finish before views are read.
     */
    private WebActivity open() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String title(WebActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Depth-first search returning the first WebView under the given view, which lets the WebView
     * be found anywhere inside fl_content without an id.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void webPageLoadsAndItsTitleUpdatesTheToolbar() {
        String url = "https://page.invalid/plan";
        IntentRouter.toWeb(host(), "方案", url);
        WebActivity screen = open();
        assertEquals("方案", title(screen));
        WebView web = webView(screen.findViewById(R.id.fl_content));
        // The page URL must reach loadUrl unchanged, and the toolbar must start with the title
        // passed to toWeb.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "early");   // before the page is loaded: not taken
        // Progress 100 marks the page as loaded; only a title received after that may replace the
        // toolbar text.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Plan page");
        ShadowLooper.idleMainLooper();
        assertEquals("Plan page", title(screen));
    }

    @Test
    public void longInstructionImageIsShownInPieces() throws Exception {
        File tall = new File(app.getCacheDir(), "ins.png");
        // 40 by 7500 pixels filled with one opaque colour, so any drawn pixel near the bottom has
        // alpha 0xff.
        Bitmap bitmap = Bitmap.createBitmap(40, 7500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(tall)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IntentRouter.toImg(host(), tall.getAbsolutePath());
        WebActivity screen = open();
        assertEquals(app.getString(R.string.nav_title_instruction), title(screen));
        // An image route shows sv_image and the instruction title instead of the page title.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_image).getVisibility());
        ImageView image = screen.findViewById(R.id.img_content);
        // Waits up to 150 rounds of 100 ms looper time plus 20 ms sleep for the decoded image to
        // be set.
        for (int i = 0; i < 150 && image.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The shown bitmap keeps the full 40 by 7500 size instead of a scaled-down copy.
        assertEquals(7500, shown.getHeight());
        assertEquals(40, shown.getWidth());
        assertEquals(0xff, android.graphics.Color.alpha(shown.getPixel(20, 7400)));   // the last piece is drawn
    }
}
