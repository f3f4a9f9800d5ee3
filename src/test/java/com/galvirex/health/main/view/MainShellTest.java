/*
 * Robolectric tests of the main shell: entry as a guest from the guide, entry from the splash
 * screen with a cached user, the version check and the tip it shows on the mine tab, exit on a
 * double back press, the logout event and an expired token. MainTestHost prepares the application
 * and launches MainActivity for a given user, while next() reads the intents that were started.
 * shown() decides which tab's fragment is on screen, since tab switches hide the fragments that
 * are not selected.
 */
package com.galvirex.health.main.view;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.Event;
import com.galvirex.health.login.view.GuideActivity;
import com.galvirex.health.login.view.PhoneLoginActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.view.fragment.FragmentHome;
import com.galvirex.health.main.view.fragment.FragmentMine;
import com.galvirex.health.main.view.fragment.FragmentPicture;
import com.galvirex.health.network.RetrofitManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.view.SplashActivity;
import com.galvirex.stubs.backend.BackendServer;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Returns the first fragment of the type that is not hidden and has a view, or null when none
     * is visible.
     */
    private static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void guestFromGuideOpensMainAndTabsSwitch() {
        Application app = MainTestHost.host();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(com.galvirex.health.login.R.id.btn_guide_visitor).performClick();
        Intent intent = next(app);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Each of the three tabs shows only its own fragment, and selecting a tab hides the
        // previously shown one.
        assertEquals(3, tabs.getTabCount());
        assertNotNull(shown(main, FragmentHome.class));
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(main, FragmentPicture.class));
        assertNull(shown(main, FragmentHome.class));
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(main, FragmentMine.class));
        assertNull(shown(main, FragmentPicture.class));
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(main, FragmentHome.class));
    }

    @Test
    public void splashWithCachedUserIdOpensMain() {
        Application app = MainTestHost.host();
        // The stored agreement and the cached user id send the splash screen to MainActivity,
        // after the 3 s that the looper is advanced.
        MainSpUtil.saveAgreeProtocol(true);
        CacheHelper.getInstance().setUserId("splash-user");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent intent = next(app);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void startFindsANewVersionAndMineShowsItsTip() throws Exception {
        Application app = MainTestHost.host();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // The server advertises versionCode + 1, and the finally block restores the real version
        // so later tests do not see an update.
        BackendServer.shared().setAppVersion(info.versionCode + 1, "99.0");
        try {
            MainActivity main = MainTestHost.launchMain("version-user");
            // Both upgrade flags must read "1" before the mine tab is opened.
            MainTestHost.await(() -> "1".equals(MainSpUtil.getUpgradeVersionUpdate()) && "1".equals(MainSpUtil.getUpgradeAboutUs()));
            ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();   // the mine tab, opened afterwards
            ShadowLooper.idleMainLooper();
            Fragment mine = shown(main, FragmentMine.class);
            // Child 1 of mine row 7 is the tip that shows an update is available.
            assertEquals(android.view.View.VISIBLE, ((android.view.ViewGroup) MineTest.mineRow((FragmentMine) mine, 7)).getChildAt(1).getVisibility());
        } finally {
            BackendServer.shared().setAppVersion(info.versionCode, info.versionName);
        }
    }

    @Test
    public void backTwiceWithinFiveSecondsCloses() throws Exception {
        MainActivity main = MainTestHost.launchMain("back-user");
        main.onBackPressed();
        // The first press only shows the exit tip.
        assertEquals(main.getString(R.string.toast_exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The code reads the wall clock: a second press more than 5 s later only shows the tip again.
        Thread.sleep(5100);
        // This press comes more than 5 s after the first, so it shows the tip again; the press
        // right after it closes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutEventReturnsToPhoneLoginKeepingAgreement() {
        Application app = MainTestHost.host();
        MainSpUtil.saveAgreeProtocol(true);
        MainActivity main = MainTestHost.launchMain("logout-user");
        // Drops an intent that was already started, so the next call to next(app) reads the screen
        // opened by the event.
        next(app);
        // An event with code 19 logs out: the login screen opens and the main screen finishes,
        // while the stored agreement stays true.
        EventBus.getDefault().post(Event.builder().code(19).build());
        ShadowLooper.idleMainLooper();
        assertEquals(PhoneLoginActivity.class.getName(), next(app).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(MainSpUtil.isAgreeProtocol());
    }

    @Test
    public void expiredTokenReturnsToPhoneLogin() throws Exception {
        // Pointing the base URL at BackendServer makes the refresh request reach that server.
        RetrofitManager.getInstance().setBaseUrl(BackendServer.shared().baseUrl());
        Application app = MainTestHost.host();
        MainActivity main = MainTestHost.launchMain("expired-user");
        NetworkHelper.getInstance().setToken("revoked-token");
        next(app);
        // Refreshing with the revoked token fails, which finishes the main screen and opens
        // PhoneLoginActivity.
        NetworkHelper.getInstance().refreshToken(new MutableLiveData<>());
        MainTestHost.await(main::isFinishing);
        assertEquals(PhoneLoginActivity.class.getName(), next(app).getComponent().getClassName());
    }
}
