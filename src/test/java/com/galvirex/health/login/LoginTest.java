/*
 * Exercises the login screens against the shared backend: code login by SMS and by email, refused
 * inputs, the agreement links, WeChat login with phone verification, and one-click login. Each
 * test opens PhoneLoginActivity through ARouterManager, then builds the recorded intent with
 * Robolectric, because started activities are only recorded, not launched. Backend replies land
 * asynchronously, so waitFor polls while idling the main looper. Tests that need the SDKs set up
 * first run the splash as a user who has already agreed.
 */
package com.galvirex.health.login;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.login.view.VerPhoneActivity;
import com.galvirex.health.main.view.dialog.ProDialogFragment;
import com.galvirex.health.main.vm.MineViewModel;
import com.galvirex.health.model.AppSpUtil;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.view.SplashActivity;
import com.galvirex.health.wxapi.WXEntryActivity;
import com.galvirex.stubs.jverify.OneClickLogin;
import com.galvirex.health.login.view.PhoneLoginActivity;
import com.galvirex.health.network.RetrofitManager;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.stubs.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * MainActivity is compared by class name, so this test does not need that class on its
     * classpath.
     */
    private static final String MAIN = "com.galvirex.health.main.view.MainActivity";
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.shared();
        // Retrofit is pointed at the backend before every test, ahead of any request the screens
        // make.
        RetrofitManager.getInstance().setBaseUrl(server.baseUrl());
    }

    /**
     * Polls for up to 10 seconds in 20 ms steps, then idles once more so that work posted by the
     * final state also runs. It does not assert on timeout, so each caller checks the outcome
     * itself.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the login screen as the guide does, with the given login type. */
    private PhoneLoginActivity openLogin(int loginType) {
        ARouterManager.toPhoneLogin(loginType);
        // getNextStartedActivity consumes the recorded intent, so later checks only see activities
        // started after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Shared by the SMS and email tests: callers pass loginType 0 with a phone number and 1 with
     * an email address, plus the screen expected after login.
     */
    private void logInWithCode(int loginType, String address, String toMain) {
        PhoneLoginActivity activity = openLogin(loginType);
        ((EditText) activity.findViewById(R.id.et_login)).setText(address);
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The code is requested asynchronously; the backend records the last code it sent to each
        // address.
        waitFor(() -> server.lastCodeSentTo(address) != null);
        assertNotNull(server.lastCodeSentTo(address));
        // Advancing the main looper by one second should move the countdown label to 59, formatted
        // with login_coding.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(String.format(ResourceUtils.getString(R.string.login_coding), 59), getCode.getText().toString());

        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastCodeSentTo(address));
        // The agreement box must be ticked, otherwise the login button only shows login_agree_tip,
        // as the refusal test shows.
        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btn_login_mobile).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still read it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(toMain, next.getComponent().getClassName());
        assertEquals(server.userIdOf(address), CacheHelper.getInstance().getUserId());
        assertNotNull(CacheHelper.getInstance().getUser().getToken());
    }

    @Test
    public void smsLoginRefusesBadNumberUntickedBoxAndWrongCode() {
        PhoneLoginActivity activity = openLogin(0);
        EditText phone = activity.findViewById(R.id.et_login);
        // A five-digit number fails the phone check, so tapping get-code only shows
        // login_phone_invaild_ip.
        phone.setText("12345");
        activity.findViewById(R.id.tv_get_code).performClick();
        assertEquals(ResourceUtils.getString(R.string.login_phone_invaild_ip), toast());

        phone.setText("13900139000");
        ((EditText) activity.findViewById(R.id.et_code)).setText("000000");
        // The number is valid but the box is unticked, so the login is refused before the code is
        // checked.
        activity.findViewById(R.id.btn_login_mobile).performClick();
        assertEquals(ResourceUtils.getString(R.string.login_agree_tip), toast());

        activity.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.lastCodeSentTo("13900139000") != null);
        // Picks whichever of the two codes differs from the one actually sent, so the entered code
        // is always wrong.
        String wrong = server.lastCodeSentTo("13900139000").equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.et_code)).setText(wrong);
        activity.findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.btn_login_mobile).performClick();
        waitFor(() -> "The verification code is incorrect".equals(toast()));
        assertEquals("The verification code is incorrect", toast());
        // After the wrong-code toast, no activity may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyLinksOpenProDialog() {
        PhoneLoginActivity activity = openLogin(0);
        activity.findViewById(R.id.tv_agreement).performClick();
        // Each link click adds a ProDialogFragment; the titles are read from each fragment's
        // "title" argument, in the manager's order.
        activity.findViewById(R.id.tv_privacy).performClick();
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Any fragment other than ProDialogFragment in the manager fails the test.
            assertTrue(f instanceof ProDialogFragment);
            titles.add(f.getArguments().getString("title"));
        }
        assertEquals(Arrays.asList(ResourceUtils.getString(R.string.user_agreement_user_agreement_title),
                ResourceUtils.getString(R.string.user_agreement_privacy_policy_title)), titles);
    }

    @Test
    public void wechatLoginVerifiesPhoneAndOpensMain() {
        startAppAgreed();
        PhoneLoginActivity activity = openLogin(0);
        activity.findViewById(R.id.checkbox).performClick();
        // WeChat login needs the ticked box; it starts WXEntryActivity, and building that activity
        // starts VerPhoneActivity.
        activity.findViewById(R.id.tv_wx_login).performClick();
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(VerPhoneActivity.class.getName(), verify.getComponent().getClassName());
        VerPhoneActivity ver = Robolectric.buildActivity(VerPhoneActivity.class, verify).setup().get();

        String phone = "13700137000";
        ((EditText) ver.findViewById(R.id.et_ver_phone)).setText(phone);
        ver.findViewById(R.id.tv_ver_get_code).performClick();
        waitFor(() -> server.lastCodeSentTo(phone) != null);
        ((EditText) ver.findViewById(R.id.et_ver_code)).setText(server.lastCodeSentTo(phone));
        ver.findViewById(R.id.btn_ver_login).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // This path is checked through NetworkHelper's user id, and the cached user's token is
        // also checked.
        assertEquals(server.userIdOf(phone), NetworkHelper.getInstance().getUserId());
        assertNotNull(CacheHelper.getInstance().getUser().getToken());   // kept for the next start
    }

    @Test
    public void oneClickLoginFromPersonSettingsWhenLoggedOut() {
        startAppAgreed();
        String phone = "13600136000";
        // The phone that one-click login should report is set through the property named by
        // OneClickLogin; the finally block clears it so later tests run without it.
        System.setProperty(OneClickLogin.PROPERTY_PHONE, phone);
        try {
            PhoneLoginActivity host = openLogin(0);
            // With no one logged in, opening person settings from a view of the host goes into
            // one-click login.
            new MineViewModel().toPersonSet(host.findViewById(R.id.container));
            waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(server.userIdOf(phone), CacheHelper.getInstance().getUserId());
        } finally {
            System.clearProperty(OneClickLogin.PROPERTY_PHONE);
        }
    }

    @Test
    public void oneClickWithoutSimOpensPhoneLogin() {
        startAppAgreed();
        PhoneLoginActivity host = openLogin(0);
        // With the phone property unset, the same call falls back to opening PhoneLoginActivity.
        new MineViewModel().toPersonSet(host.findViewById(R.id.container));
        ShadowLooper.idleMainLooper();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The start as a user who agreed before: the splash sets up the SDKs and routes. */
    private void startAppAgreed() {
        // The agreement is saved first so that the splash takes the path of a user who has already
        // agreed.
        AppSpUtil.saveAgreeProtocol(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of main-looper time let the splash run its delayed work. Clearing the
        // started activities then drops the splash's own route, so tests see only the intents they
        // cause.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        // Login type 0 with a phone number goes through the SMS flow.
        logInWithCode(0, "13800138000", MAIN);
    }

    @Test
    public void emailCodeLogsInAndOpensMain() {
        // Login type 1 with an email address goes through the email flow.
        logInWithCode(1, "ann@example.com", MAIN);
    }
}
