package com.galvirex.health.main.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void splashWithCachedUserOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        MainSpUtil.saveAgreeProtocol(true);
        CacheHelper.getInstance().setUserId("u1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) main.findViewById(com.galvirex.health.main.R.id.tab_layout)).getTabCount());
    }
}
