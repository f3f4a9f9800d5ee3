/*
 * Checks the mine tab's rows and the screens they open: history, my devices, person settings,
 * account, notifications, children mode, about and language. The fragment is hosted in a plain
 * activity, and each started intent is read back from the application's shadow and built with
 * open(). The shared backend stub issues tokens and records what the app sends, so tests assert on
 * the server's state as well as the views. Helpers idle the main looper between steps;
 * RecyclerViews are measured and laid out by hand before rows are read. tearDown drops the
 * Bluetooth SDK so links from one test do not carry into the next.
 */
package com.galvirex.health.main.view;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.bean.BrushRecord;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.DeviceInfoData;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.blesdk.BleSdkTest;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.fragment.FragmentMine;
import com.galvirex.health.network.RetrofitManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.stubs.backend.BackendServer;
import com.galvirex.stubs.ble.BleToothbrush;
import com.galvirex.stubs.ble.BtServiceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main screen and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** The run's one server: Retrofit keeps the base URL of its first request. */
    private BackendServer backend;
    /**
     * Set again before every test, so each test reads the application instance of its own run.
     */
    private Application app;

    /**
     * Each test re-points Retrofit at the shared stub before any request is made.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.shared();
        RetrofitManager.getInstance().setBaseUrl(backend.baseUrl());
    }

    /**
     * Signs in under a default phone number, for tests where the exact account does not matter.
     */
    private String login() {
        return login("13800000000");
    }

    /**
     * The stub issues the token and assigns the user id; both are stored in NetworkHelper, and the
     * id is returned for assertions against the server.
     */
    private String login(String phone) {
        NetworkHelper.getInstance().setToken(backend.issueToken(phone));
        String id = backend.userIdOf(phone);
        NetworkHelper.getInstance().setUserId(id);
        return id;
    }

    /** The mine tab as MainActivity holds it (its third fragment), in a plain host activity. */
    static FragmentMine showMine() {
        // commitNow attaches the fragment straight away, and the one-second idle lets its posted
        // loading finish before rows are tapped.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentMine mine = new FragmentMine();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return mine;
    }

    /**
     * Rows are the children of the first child of the fragment's root view, so index 0 is the head
     * image, 1 history, 2 my devices, and so on.
     */
    static View mineRow(FragmentMine mine, int index) {
        return ((ViewGroup) ((ViewGroup) mine.getView()).getChildAt(0)).getChildAt(index);
    }

    /**
     * Idles first so a start that was posted reaches the shadow; the result is null when nothing
     * was started.
     */
    private Intent next() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Gives "class:view_type", where -1 marks a missing extra. For example, a CommonActivity
     * intent with view_type 12 gives "…CommonActivity:12". A null intent gives null.
     */
    private String name(Intent i) {
        return i == null ? null : i.getComponent().getClassName() + ":" + i.getIntExtra("view_type", -1);
    }

    /** Opens the screen the intent names, as the activity manager would. */
    static FragmentActivity open(Intent intent) throws Exception {
        // The target class is loaded by the name in the intent, and the cast fails at once if it
        // is not a FragmentActivity.
        Class<? extends FragmentActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        FragmentActivity a = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a;
    }

    /**
     * Tries up to 100 rounds of 50 ms real sleep plus 100 ms of looper time, about 5 seconds of
     * wall time, then asserts so a timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView list(FragmentActivity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Views are not laid out here on their own, so an exact 1080 by 1920 measure and layout
        // makes the list create its child rows; getChildAt returns null before that.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Returns the first attached fragment of the given type after idling, or null when none is
     * showing.
     */
    static DialogFragment dialog(FragmentActivity a, Class<?> type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void mineRowsOpenTheirScreensAndPersonSettingsNeedsLogin() {
        // Clears the user id so the tab behaves as it does for a guest.
        NetworkHelper.getInstance().setUserId("");
        FragmentMine mine = showMine();
        mineRow(mine, 0).performClick();   // head image, logged out: login instead
        Intent login = next();
        assertNotNull(login);
        assertFalse(name(login).startsWith(CommonActivity.class.getName()));

        // Signs in, then idles long enough for the tab to notice before the rows are tapped.
        login();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Each row must open its own screen: rows 3, 2 and 7 open CommonActivity with view types
        // 12, 6 and 10, and row 1 opens the history screen with no view type.
        mineRow(mine, 3).performClick();
        assertEquals(CommonActivity.class.getName() + ":12", name(next()));
        mineRow(mine, 1).performClick();
        assertEquals(MoreHistoryActivity.class.getName() + ":-1", name(next()));
        mineRow(mine, 2).performClick();
        assertEquals(CommonActivity.class.getName() + ":6", name(next()));
        mineRow(mine, 7).performClick();
        assertEquals(CommonActivity.class.getName() + ":10", name(next()));
    }

    @Test
    public void headImageAfterSmsSignInPreviewsTheUsersAvatar() throws Exception {
        NetworkHelper.getInstance().setUserId("");
        mineRow(showMine(), 0).performClick();   // a guest signs in first
        FragmentActivity login = open(next());
        ((android.widget.EditText) login.findViewById(com.galvirex.health.login.R.id.et_login)).setText("13500135000");
        login.findViewById(com.galvirex.health.login.R.id.tv_get_code).performClick();
        // Waits until the stub has sent a code to this number, then types that same code back in.
        waitFor(() -> backend.lastCodeSentTo("13500135000") != null);
        ((android.widget.EditText) login.findViewById(com.galvirex.health.login.R.id.et_code)).setText(backend.lastCodeSentTo("13500135000"));
        // The agreement box must be ticked or the login button does not submit.
        login.findViewById(com.galvirex.health.login.R.id.checkbox).performClick();
        login.findViewById(com.galvirex.health.login.R.id.btn_login_mobile).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // A fresh tab is built so it reads the newly stored sign-in.
        mineRow(showMine(), 0).performClick();
        Intent preview = next();
        assertEquals(PreImgActivity.class.getName(), preview.getComponent().getClassName());
        // For the signed-in user, the preview's img parameter is the stub's avatar URL for that
        // user.
        assertEquals(backend.baseUrl() + "avatar/" + backend.userIdOf("13500135000"),
                ((com.galvirex.health.base.bean.Crital) preview.getSerializableExtra("crital")).getParams().get("img"));
        assertFalse(open(preview).isFinishing());
    }

    @Test
    public void historyShowsTheMonthsRecordsAndAnEmptyMonth() throws Exception {
        String user = login();
        Calendar now = Calendar.getInstance();
        BrushRecord record = new BrushRecord();
        record.setUserId(user);
        record.setDeviceId("AA:BB:CC:DD:EE:FF");
        // Creation time is stored in whole seconds, so the record falls in the current month's
        // tab.
        record.setCreateTime((int) (now.getTimeInMillis() / 1000));
        record.setActualDuration(125);
        MutableLiveData<CommonBackBean> saved = new MutableLiveData<>();
        DataServiceHelper.getInstance().insertBrushRecord(saved, Collections.singletonList(record));
        waitFor(() -> saved.getValue() != null);

        mineRow(showMine(), 1).performClick();
        MoreHistoryActivity history = (MoreHistoryActivity) open(next());
        com.google.android.material.tabs.TabLayout tabs = history.findViewById(R.id.tab_layout);
        // There is one tab per month, and the current month's index is selected when the screen
        // opens.
        assertEquals(12, tabs.getTabCount());
        assertEquals(now.get(Calendar.MONTH), tabs.getSelectedTabPosition());
        RecyclerView rv = list(history, R.id.rv_content);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Laid out again after the data arrives, since the earlier layout ran on an empty list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        TextView duration = rv.getChildAt(0).findViewById(R.id.tv_actualTime);
        assertFalse(duration.getText().toString().isEmpty());
        assertEquals(View.GONE, history.findViewById(R.id.view_history_empty).getVisibility());

        // Picks the month six away, which always differs from now. For example, March (index 2)
        // gives (2 + 6) % 12 = 8, September, which has no records, so the empty view shows.
        tabs.getTabAt((now.get(Calendar.MONTH) + 6) % 12).select();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.view_history_empty).getVisibility());
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when none does.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Taps the dialog's confirm view and idles so its result is handled before the caller checks
     * it.
     */
    static void confirm(DialogFragment d) {
        d.requireView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void myDevicesListRenameUnbindAndConnect() throws Exception {
        String user = login();
        // Binds the BLE service before the device screens look for it.
        bindBle();
        DeviceInfoData device = new DeviceInfoData();
        device.setUserId(user);
        device.setDeviceId("aa:bb:cc:dd:ee:01");
        device.setModelId("KH-2404A");
        device.setOriginName("KH-2404A");
        device.setModelName("KH-2404A");
        MutableLiveData<CommonBackBean> saved = new MutableLiveData<>();
        DataServiceHelper.getInstance().insertDeviceList(saved, Collections.singletonList(device));
        waitFor(() -> saved.getValue() != null);

        // Row 2 opens the devices screen. The list is laid out again once the single device has
        // loaded, so that its row view exists.
        mineRow(showMine(), 2).performClick();
        FragmentActivity devices = open(next());
        RecyclerView rv = list(devices, R.id.recyclerview);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        list(devices, R.id.recyclerview);
        View row = rv.getChildAt(0);
        assertNotNull(find(row, "KH-2404A"));
        find(row, "KH-2404A").performClick();                       // the name: rename
        assertNotNull(dialog(devices, com.galvirex.health.main.view.dialog.BrushNickNameDialog.class));

        ((ViewGroup) row).getChildAt(0).performClick();             // the swipe layout's bottom: unbind
        // Unbind asks through a common dialog, and confirming it must empty the list.
        DialogFragment unbind = dialog(devices, com.galvirex.health.main.view.dialog.CommonDialogFragment.class);
        confirm(unbind);
        waitFor(() -> adapter.getData().isEmpty());

        // Pull to refresh queues the cloud sync (a JobIntentService work item) and reloads the list.
        // A device starts each app in a new process; this run hosts many, so JobIntentService's
        // scheduler of an earlier start is dropped.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer")).clear();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) devices.findViewById(R.id.swipe_container)).autoRefresh();
        // Success here means a job is pending in the system scheduler; the sync itself is not run.
        android.app.job.JobScheduler jobs = app.getSystemService(android.app.job.JobScheduler.class);
        waitFor(() -> !jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void myDevicesTapOnAnUnconnectedBrushConnectsItThroughHome() throws Exception {
        BleSdkTest.phone();
        // The stub brush is placed in range and its address cached, so the main screen can connect
        // to it automatically at start.
        BleToothbrush brush = new BleToothbrush("KH-2404A", "AA:BB:CC:DD:EE:29").inRange(-50);
        MainTestHost.addDevice("point-user", brush.address, "KH-2404A", "Point brush");
        SPUtils.putCacheMacAddress(brush.address);
        CacheHelper.getInstance().setUserId("point-user");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();   // stays under My devices
        String connected = app.getString(R.string.common_connected);
        assertTrue(BtServiceHost.waitFor(() -> MainTestHost.shown(main).size() == 1
                && connected.equals(MainTestHost.shown(main).get(0).getStatus()), 8000));   // auto-connected at start
        // Waits, up to 5 seconds, for the main list to stop showing the device as connected.
        brush.dropLink();                                                   // then the brush ends the link
        assertTrue(BtServiceHost.waitFor(() -> !connected.equals(MainTestHost.shown(main).get(0).getStatus()), 5000));
        mineRow(showMine(), 2).performClick();
        FragmentActivity devices = open(next());
        waitFor(() -> list(devices, R.id.recyclerview).getAdapter().getItemCount() == 1);
        ((ViewGroup) row(devices, 0)).getChildAt(1).performClick();       // the card, not connected: connect
        // Tapping an unconnected card closes the devices screen and the connection goes through
        // the main screen.
        waitFor(devices::isFinishing);
        Intent[] opened = new Intent[1];
        assertTrue(BtServiceHost.waitFor(() -> {
            // Drains every started intent on each poll and keeps the product screen's intent if
            // one appears; up to 8 seconds are allowed.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (BleProduct2404Activity.class.getName().equals(i.getComponent().getClassName())) opened[0] = i;
            }
            return opened[0] != null;
        }, 8000));
        assertTrue(brush.isConnected());
    }

    /** A new app process starts with no Bluetooth link. */
    @After
    public void tearDown() {
        BleSdkTest.dropSdk();
    }

    /**
     * Lays the list out again before every lookup, so rows exist even after its data has changed.
     */
    static View row(FragmentActivity a, int index) {
        RecyclerView rv = list(a, R.id.recyclerview);
        return rv.getChildAt(index);
    }

    /**
     * Idles first so a toast posted by the last tap is the latest one reported.
     */
    static String toast() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Types each digit by tapping the key in the dialog's input view whose text equals that digit;
     * a missing key makes find return null and the tap throws.
     */
    static void type(DialogFragment d, String digits) {
        for (char c : digits.toCharArray()) {
            find(d.requireView().findViewById(R.id.input_method_view), String.valueOf(c)).performClick();
        }
    }

    /** As Android would: binds the app's BLE service when its Bluetooth helper asks for it. */
    private void bindBle() {
        // Creates the service and registers its binder under its component, so a bindService for
        // it gets that binder.
        android.app.Service ble = Robolectric.buildService(com.galvirex.health.blesdk.service.GalvirexBtService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, ble.getClass()),
                ble.onBind(new Intent(app, ble.getClass())));
    }

    /** Signed in with the user's information stored, as a sign-in leaves it; binds the BLE service. */
    private String signIn(String phone) throws Exception {
        // Besides the token, the user's info is written through the data service, which the person
        // and account screens read; the method returns once the insert has reported back.
        String user = login(phone);
        bindBle();
        com.galvirex.health.base.bean.userinfo.UserDTO dto = new com.galvirex.health.base.bean.userinfo.UserDTO();
        dto.setId(user);
        dto.setPhone(phone);
        MutableLiveData<CommonBackBean> saved = new MutableLiveData<>();
        DataServiceHelper.getInstance().insertUserInfo(saved, dto);
        waitFor(() -> saved.getValue() != null);
        return user;
    }

    @Test
    public void personSettingsNotifySwitchAndLogout() throws Exception {
        String user = signIn("13800000000");

        mineRow(showMine(), 3).performClick();
        FragmentActivity person = open(next());
        // Person settings has two rows: account opens view type 5 and notifications opens view
        // type 13.
        assertEquals(2, list(person, R.id.recyclerview).getAdapter().getItemCount());
        ((ViewGroup) row(person, 0)).getChildAt(0).performClick();
        Intent account = next();
        assertEquals(CommonActivity.class.getName() + ":5", name(account));
        ((ViewGroup) row(person, 1)).getChildAt(0).performClick();
        Intent notify = next();
        assertEquals(CommonActivity.class.getName() + ":13", name(notify));

        FragmentActivity notifySet = open(notify);
        waitFor(() -> list(notifySet, R.id.recyclerview).getAdapter().getItemCount() == 1);
        // The switch is the second child of the row and starts out on.
        com.suke.widget.SwitchButton sw = (com.suke.widget.SwitchButton) ((ViewGroup) row(notifySet, 0)).getChildAt(1);
        assertTrue(sw.isChecked());
        sw.toggle();                                                     // the user's tap
        // Waits until the server records the switch as "0"; reopening the screen must then show it
        // off, read from the server.
        waitFor(() -> "0".equals(backend.switchStatus(user, null, "10001")));
        FragmentActivity reopened = open(notify);                          // shows the server's state
        waitFor(() -> list(reopened, R.id.recyclerview).getAdapter().getItemCount() == 1);
        assertFalse(((com.suke.widget.SwitchButton) ((ViewGroup) row(reopened, 0)).getChildAt(1)).isChecked());

        FragmentActivity accountSet = open(account);
        waitFor(() -> list(accountSet, R.id.recyclerview).getAdapter().getItemCount() == 1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) accountSet.findViewById(R.id.swipe_container)).autoRefresh();
        // Three rounds of 200 ms sleep and looper time let the refresh reply arrive before the
        // list is counted.
        for (int i = 0; i < 3; i++) {                                    // the pull's reply arrives
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, list(accountSet, R.id.recyclerview).getAdapter().getItemCount());
        // The account row's own children are the entries; the fourth is logout.
        ViewGroup rows = (ViewGroup) ((ViewGroup) row(accountSet, 0)).getChildAt(0);
        rows.getChildAt(3).performClick();                               // log out: asks first
        confirm(dialog(accountSet, com.galvirex.health.main.view.dialog.LogoutDialogFragment.class));
        // Logout closes the screen, clears the stored user id and opens the phone login screen.
        waitFor(accountSet::isFinishing);
        assertEquals("", NetworkHelper.getInstance().getUserId());
        assertTrue(name(next()).contains("PhoneLoginActivity"));
    }

    @Test
    public void deleteAccountConfirmedDeletesItAndOpensLogin() throws Exception {
        signIn("13800000077");
        mineRow(showMine(), 3).performClick();
        ((ViewGroup) row(open(next()), 0)).getChildAt(0).performClick();
        FragmentActivity accountSet = open(next());
        waitFor(() -> list(accountSet, R.id.recyclerview).getAdapter().getItemCount() == 1);
        ((ViewGroup) ((ViewGroup) row(accountSet, 0)).getChildAt(0)).getChildAt(2).performClick();
        // Deleting asks through a common dialog; once confirmed, the stub no longer knows the
        // phone, the stored id is cleared, and login opens.
        confirm(dialog(accountSet, com.galvirex.health.main.view.dialog.CommonDialogFragment.class));
        waitFor(accountSet::isFinishing);
        assertNull(backend.userIdOf("13800000077"));
        assertEquals("", NetworkHelper.getInstance().getUserId());
        assertTrue(name(next()).contains("PhoneLoginActivity"));
    }

    @Test
    public void childrenModePasswordIsVerifiedAndSet() throws Exception {
        String user = login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.galvirex.health.main.model.IntentRouter.toChildrenSet(host);
        FragmentActivity children = open(next());
        // The children-mode switch sits inside the first child of the first row.
        com.suke.widget.SwitchButton sw = (com.suke.widget.SwitchButton) ((ViewGroup) ((ViewGroup) row(children, 0)).getChildAt(0)).getChildAt(1);
        // Turning it on first opens a dialog asking for a verification code.
        sw.setChecked(true);
        DialogFragment verify = dialog(children, com.galvirex.health.main.view.dialog.ResetPwDialogFragment.class);
        android.widget.EditText code = verify.requireView().findViewById(R.id.et_content);
        code.setText("0");                                                // wrong code: refused
        confirm(verify);
        assertEquals(app.getString(R.string.dialog_reset_verify_error), toast());
        // The expected code is the digits of the text the dialog shows, with every non-digit
        // removed.
        String shown = ((TextView) verify.requireView().findViewById(R.id.tv_code)).getText().toString();
        code.setText(shown.replaceAll("\\D", ""));
        confirm(verify);
        DialogFragment pwd = dialog(children, com.galvirex.health.main.view.dialog.PasswordDialogFragment.class);
        View cells = pwd.requireView().findViewById(R.id.pay_pwd_view);  // with no height limit, as in a scroll view
        cells.measure(View.MeasureSpec.makeMeasureSpec(570, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With width 570 and no height limit, the expected height is (570 - 3 × 30) / 4 = 120: the
        // width shared by four cells after three gaps of 30.
        assertEquals((570 - 3 * 30) / 4, cells.getMeasuredHeight());
        // Two digits are refused; two more make four, and the server then holds "1234" as this
        // user's password.
        type(pwd, "12");                                                  // too short: refused
        confirm(pwd);
        assertEquals(app.getString(R.string.toast_enter_pwd), toast());
        type(pwd, "34");
        confirm(pwd);
        waitFor(() -> "1234".equals(backend.childrenPassword(user)));
    }

    @Test
    public void aboutShowsVersionAgreementAndChecksForUpdates() throws Exception {
        login();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        mineRow(showMine(), 7).performClick();
        FragmentActivity about = open(next());
        View item = row(about, 0);
        // The version line shows the installed package's version name in the string's format.
        assertEquals(app.getString(R.string.aboutus_v_version, info.versionName),
                ((TextView) item.findViewById(R.id.tv_version)).getText().toString());
        find(item, app.getString(R.string.user_agreement_user_agreement_title)).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(dialog(about, com.galvirex.health.main.view.dialog.ProDialogFragment.class));

        // The stub advertises a version code one above the installed one, so the check opens a web
        // page with an https URL. When set back to the installed version, the check shows the
        // up-to-date toast instead.
        backend.setAppVersion(info.versionCode + 1, "99.0");
        item.findViewById(R.id.tv_new_version).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent download = next();
        assertEquals(WebActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(((com.galvirex.health.base.bean.Crital) download.getSerializableExtra("crital")).getWebUrl().startsWith("https://"));
        backend.setAppVersion(info.versionCode, info.versionName);
        item.findViewById(R.id.tv_new_version).performClick();
        waitFor(() -> app.getString(R.string.toast_version_tip).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void languageSwitchSavesAndRestartsMainInChinese() throws Exception {
        // Row 6 opens a DialogX bottom menu. It is found among DialogX's running dialogs, and its
        // item listener is called directly with the Chinese entry at index 0.
        FragmentMine mine = showMine();
        mineRow(mine, 6).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        com.kongzue.dialogx.dialogs.BottomMenu menu = null;                // the language menu DialogX shows
        for (com.kongzue.dialogx.interfaces.BaseDialog d : com.kongzue.dialogx.interfaces.BaseDialog.getRunningDialogList()) {
            if (d instanceof com.kongzue.dialogx.dialogs.BottomMenu) menu = (com.kongzue.dialogx.dialogs.BottomMenu) d;
        }
        menu.getOnMenuItemClickListener().onClick(menu, app.getString(R.string.language_zh), 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The choice is saved as "zh", the tab's activity finishes, MainActivity is started again,
        // and string resources now resolve to their Chinese text.
        assertEquals("zh", com.galvirex.health.base.util.SPUtils.getLanguage(app));
        assertTrue(mine.requireActivity().isFinishing());
        assertEquals(MainActivity.class.getName() + ":-1", name(next()));
        assertEquals("个人设置", com.galvirex.health.base.util.ResourceUtils.getString(R.string.nav_title_person_set));
    }
}
