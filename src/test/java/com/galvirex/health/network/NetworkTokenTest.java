/*
 * Runs a returning user's start under Robolectric against the shared BackendServer. A user with a
 * server-issued token is cached while RetrofitManager's token is cleared; the splash must then
 * open MainActivity, and a user-information request must succeed. Expiring that token on the
 * server and asking for a refresh must open PhoneLoginActivity and leave LoginHelper reporting no
 * login. Replies are awaited with waitFor, which keeps the main looper running so callbacks posted
 * to it can run while the test polls.
 */
package com.galvirex.health.network;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.blesdk.service.GalvirexBtService;
import com.galvirex.health.login.view.PhoneLoginActivity;
import com.galvirex.health.main.view.MainActivity;
import com.galvirex.health.model.AppSpUtil;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.LoginHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.view.SplashActivity;
import com.galvirex.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTokenTest {

    /**
     * Polls done for up to 10000 ms of wall-clock time, idling the main looper and sleeping 20 ms
     * between checks. It returns quietly on timeout, so the assertion that follows is what reports
     * a reply that never came.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked exception, so waitFor needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A user logged in on an earlier run starts the app again: the network layer holds no token
     * until the start hands on the cached one; a later 303 logs the user out to phone login.
     */
    @Test
    public void cachedTokenIsSentAfterRestartAndExpiryLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = BackendServer.shared();
        // Every later request of the test goes to the in-process server, so this must run before
        // any network call.
        RetrofitManager.getInstance().setBaseUrl(server.baseUrl());
        String token = server.issueToken("13500135000");
        UserDTO user = new UserDTO();
        // The cached id is the server's id for the same phone number, so the cached user matches
        // the token's owner.
        user.setId(server.userIdOf("13500135000"));
        user.setToken(token);
        CacheHelper.getInstance().setUser(user);
        CacheHelper.getInstance().setUserId(user.getId());
        // With the agreement already accepted, the splash skips UserAgreementActivity, as
        // StartPathTest's later-launch test also checks.
        AppSpUtil.saveAgreeProtocol(true);
        RetrofitManager.getInstance().setToken(null);   // a new process: the network layer is empty

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs three seconds of the main looper's scheduled time, enough for the splash's delayed
        // step to start the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The host's part: the system binds the app's BLE service for the main screen.
        GalvirexBtService bt = Robolectric.buildService(GalvirexBtService.class).create().get();
        // Registered before MainActivity is created, so a bind to this component from the main
        // screen gets this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GalvirexBtService.class), bt.onBind(null));
        Robolectric.buildActivity(MainActivity.class, main).create().start().resume();
        // Empties the record of started activities, so the later wait reacts only to a screen
        // started after the token expires.
        shadowOf(app).clearNextStartedActivities();

        MutableLiveData<Object> info = new MutableLiveData<>();
        NetworkHelper.getInstance().selectUserInformation(info);
        waitFor(() -> info.getValue() != null);
        assertTrue(info.getValue() instanceof UserDTO);
        // The recorded query is exactly phoneType=android, so no token appears in the query
        // string.
        assertEquals("phoneType=android", server.lastQuery("selectUserInformation"));

        server.expireToken(token);
        NetworkHelper.getInstance().refreshToken(new MutableLiveData<>());
        // Waits for any started screen; the next two assertions require it to be phone login with
        // the login state cleared.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginHelper.getInstance().isLogin());
    }
}
