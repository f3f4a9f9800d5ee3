/*
 * Checks under Robolectric what a launch shows before the main screen: which screen the splash
 * opens given the saved agreement flag and a cached user id, the splash logo for English and
 * zh-rCN, the agreement screen's agree and disagree buttons and its two links, the guide's two
 * buttons, and that an ARouter-built ProDialogFragment receives its extras. Screens that a click
 * or the splash opens are not run; each test reads the intent recorded on the application's
 * shadow. ProDialogFragment's title and url are read from its fields by reflection.
 */
package com.galvirex.health.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvirex.health.R;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.login.view.GuideActivity;
import com.galvirex.health.login.view.PhoneLoginActivity;
import com.galvirex.health.main.view.MainActivity;
import com.galvirex.health.main.view.dialog.ProDialogFragment;
import com.galvirex.health.model.AppSpUtil;
import com.galvirex.health.router.model.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The start path: splash, the user agreement, the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Started intents are recorded on this application's shadow, where every test and splashNext
     * read them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the splash to its end and returns the intent of the screen it opens. */
    private Intent splashNext(ActivityController<SplashActivity> splash) {
        // Moves the main looper three seconds ahead so the splash's delayed step runs; the splash
        // must then be finishing, and the returned intent is null if it started nothing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads which resource Robolectric built the logo drawable from, so a test can compare it with
     * a mipmap id.
     */
    private static int logoOf(SplashActivity splash) {
        ImageView logo = splash.findViewById(R.id.img_logo);
        return shadowOf(logo.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeOpensTheGuide() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Under default qualifiers the English logo is shown; chineseLocaleShowsTheChineseLogo
        // covers zh-rCN.
        assertEquals(R.mipmap.ic_splash_en_logo, logoOf(splash.get()));
        // With no agreement saved yet, the splash must open the agreement screen.
        Intent next = splashNext(splash);
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's intent, so it starts the way the splash launched it.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        // Agreeing saves the flag, closes the screen and opens the guide rather than the main
        // screen, since this test caches no user id.
        agreement.findViewById(R.id.btn_agree).performClick();
        assertTrue(AppSpUtil.isAgreeProtocol());
        assertTrue(agreement.isFinishing());
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeClosesAndSavesNothing() {
        // Built without an intent, as if opened directly.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        agreement.findViewById(R.id.btn_disagree).performClick();
        assertTrue(agreement.isFinishing());
        assertFalse(AppSpUtil.isAgreeProtocol());
        // Null means that disagreeing started no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocaleShowsTheChineseLogo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.mipmap.ic_splash_logo, logoOf(splash));
    }

    @Test
    public void agreementLinksOpenTheirPagesInProDialogFragment() {
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        TextView detail = agreement.findViewById(R.id.tv_detail);
        // Collects every ClickableSpan over the whole text; there must be exactly two, matched by
        // index to expected.
        ClickableSpan[] links = ((Spanned) detail.getText()).getSpans(0, detail.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Each row pairs a link's dialog title from string resources with the asset page it must
        // load: agreement first, then privacy policy.
        String[][] expected = {
                {agreement.getString(R.string.user_agreement_user_agreement_title), "file:///android_asset/user-agreement.html"},
                {agreement.getString(R.string.user_agreement_privacy_policy_title), "file:///android_asset/privacypolicy.html"}};
        for (int i = 0; i < links.length; i++) {
            // Removes the view's last_click_time tag before each click, so each link's click
            // starts from the same tag state as the first.
            detail.setTag(com.galvirex.health.base.R.id.last_click_time, null);
            links[i].onClick(detail);
            // Runs the queued fragment transaction, so the dialog is in the fragment manager
            // before it is read.
            ShadowLooper.idleMainLooper();
            // The i-th fragment is the one the i-th link opened, since each click adds one and
            // none is removed.
            Fragment shown = agreement.getSupportFragmentManager().getFragments().get(i);
            assertTrue(shown instanceof ProDialogFragment);
            assertEquals(expected[i][0], ReflectionHelpers.getField(shown, "title"));
            assertEquals(expected[i][1], ReflectionHelpers.getField(shown, "url"));
        }
    }

    @Test
    public void laterLaunchSkipsTheAgreement() {
        // Agreement saved and no user id: the splash goes straight to the guide.
        AppSpUtil.saveAgreeProtocol(true);
        Intent next = splashNext(Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // With a cached user id, the same flag leads to the main screen instead.
        CacheHelper.getInstance().setUserId("42");
        next = splashNext(Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideButtonsAskForMainAndPhoneLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(com.galvirex.health.login.R.id.btn_guide_visitor).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        guide.findViewById(com.galvirex.health.login.R.id.btn_guide_login).performClick();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login button passes a Crital under the key crital. Its loginType param must be the
        // Integer 0, since a boxed 0 equals only an Integer, and a Long 0 would fail this
        // assertEquals.
        Crital crital = (Crital) login.getSerializableExtra("crital");
        assertEquals(0, crital.getParams().get("loginType"));
    }

    @Test
    public void routedProDialogFragmentGetsItsExtras() {
        // navigation() on a fragment route returns a new instance that carries the extras as
        // arguments; inject then copies them into the fragment's injected fields, which the
        // reflection reads check.
        ProDialogFragment fragment = (ProDialogFragment) ARouter.getInstance().build("/main/ProDialogFragment")
                .withString("title", "Terms").withString("url", "file:///android_asset/user-agreement.html")
                .navigation();
        ARouter.getInstance().inject(fragment);
        assertEquals("Terms", ReflectionHelpers.getField(fragment, "title"));
        assertEquals("file:///android_asset/user-agreement.html", ReflectionHelpers.getField(fragment, "url"));
    }
}
