/*
 * Runs the home screen. Three root fragments (home, picture, mine) are switched by a bottom
 * TabLayout. initData registers with EventBus, starts the Bluetooth and Bugly helpers, and through
 * MainViewModel starts cloud sync and a version check. Observers store the filtered device list
 * and the update flags in MainSpUtil. EventBus events handle logout, version refresh and a
 * forced-logout prompt. Back must be pressed twice within five seconds to close all activities,
 * and onDestroy unregisters and exits the Bluetooth helper set up in initData.
 */
package com.galvirex.health.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.network.CheckAppVersionDTO;
import com.galvirex.health.base.util.ActivityCollector;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityMainBinding;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.view.fragment.FragmentHome;
import com.galvirex.health.main.view.fragment.FragmentMine;
import com.galvirex.health.main.view.fragment.FragmentPicture;
import com.galvirex.health.main.vm.MainViewModel;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.BluetoothHelper;
import com.galvirex.health.router.model.BuglyHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页面Activity
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseMvvmActivity<MainViewModel, ActivityMainBinding> {

    /**
     * Indexed by tab position: 0 home, 1 picture, 2 mine. The tab listener passes the selected
     * position straight in as the index to show.
     */
    private Fragment[] mFragments;

    /**
     * 上次按返回键的时间, 用于判断是否要退出程序
     */
    private long mExitTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Each element is cast to String, so a list holding anything else throws
        // ClassCastException. A value that is not a List is ignored.
        getViewModel().mFilterDeviceData.observe(this, data -> {
            if (data instanceof List) {
                List<String> deviceList = new ArrayList<>();
                for (Object name : (List) data) {
                    deviceList.add((String) name);
                    DebugLog.d(TAG, "initData() name = " + name);
                }
                DebugLog.d(TAG, "initData() deviceList size = " + deviceList.size());
                MainSpUtil.saveFilterDevice(deviceList);
            }
        });
        BluetoothHelper.getInstance().init(this);
        BuglyHelper.getInstance().init(this);
        getViewModel().startSyncCloud();
        checkVersion();
    }

    @Override
    public void initView() {
        // Locking the drawer closed on the start edge stops it being swiped open.
        getBinding().layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        mFragments = new Fragment[3];
        mFragments[0] = new FragmentHome();
        mFragments[1] = new FragmentPicture();
        mFragments[2] = new FragmentMine();
        // Position 0 is shown first, matching the first tab added in initTab.
        loadMultipleRootFragment(R.id.fl_content, 0, mFragments);
        initTab();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 检测版本号
     */
    private void checkVersion() {
        getViewModel().mCheckVersion.observe(this, data -> {
            if (data instanceof CheckAppVersionDTO) {
                // When update is true, the update flag becomes "1". Unless the about-us flag is
                // already "2", that flag is also set to "1" and a new-version event is posted.
                // When update is false, both flags are reset to "0".
                boolean update = ((CheckAppVersionDTO) data).getUpdate();
                if (update) {
                    MainSpUtil.setUpgradeVersionUpdate("1");
                    if (!"2".equals(MainSpUtil.getUpgradeAboutUs())) {
                        MainSpUtil.setUpgradeAboutUs("1");
                        EventRouter.postNewVersion();
                    }
                } else {
                    MainSpUtil.setUpgradeVersionUpdate("0");
                    MainSpUtil.setUpgradeAboutUs("0");
                }
            }
        });
        // Sends the request whose result reaches the observer registered just above.
        getViewModel().checkVersion();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.d(TAG, "onActivityResult() requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Only request code 1 is handled. A resultCode of -1 is Activity.RESULT_OK, and any other
        // result is reported as a failed share.
        if (requestCode == 1) {
            if (resultCode == -1) {
                ToastUtils.showNormalLong(getString(R.string.toast_share_success));
            } else {
                ToastUtils.showNormalLong(getString(R.string.toast_share_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Worked example: a first press at t=0 shows the tip and stores 0. A press at 3000 ms
        // finishes all activities. A press at 6000 ms instead shows the tip again and restarts the
        // five-second window.
        if (System.currentTimeMillis() - mExitTime > 5 * 1000) {
            ToastUtils.showNormal(ResourceUtils.getString(R.string.toast_exit_tip));
            mExitTime = System.currentTimeMillis();
            DebugLog.d(TAG, "onBackPressedSupport() mExitTime = " + mExitTime);
        } else {
            DebugLog.d(TAG, "onBackPressedSupport() finish all");
            // ActivityCollector.finishAll closes every tracked activity before this activity's own
            // back handling runs.
            ActivityCollector.finishAll();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Shuts down the Bluetooth helper that initData started with init.
        BluetoothHelper.getInstance().exit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // On logout the agreement flag is saved after clearSp, so it survives the wipe;
        // reversing these two lines would erase it. Activities are finished before the phone login
        // screen opens.
        switch (event.getCode()) {
            case Constants.Event.EVENT_LOGIN_OUT:
                DebugLog.d(TAG, "onEvent() EVENT_LOGIN_OUT");
                // Bluetooth state is cleaned before the stored preferences are wiped.
                BluetoothHelper.getInstance().clean();
                MainSpUtil.clearSp();
                MainSpUtil.saveAgreeProtocol(true);
                ActivityCollector.finishAll();
                ARouterManager.toPhoneLogin();
                break;
            case Constants.Event.EVENT_REFRESH_VERSION:
                DebugLog.d(TAG, "onEvent() EVENT_REFRESH_VERSION");
                initVersionTip();
                break;
            case Constants.Event.EVENT_NOTIFY_LOGIN_OUT:
                DebugLog.d(TAG, "onEvent() EVENT_NOTIFY_LOGIN_OUT");
                // This event expects its data to be a String.
                getViewModel().showLoginOut(this, (String) event.getData());
                break;
        }
    }

    /**
     * 初始化版本提示
     */
    private void initVersionTip() {
        boolean aboutUs = "1".equals(MainSpUtil.getUpgradeAboutUs());
    }

    /**
     * 初始化底部tab
     */
    private void initTab() {
        // Each tab inflates the same item layout with a null parent, then fills in its own icon
        // and label. The three tabs are added in the same order as mFragments.
        View tabView0 = getLayoutInflater().inflate(R.layout.main_tab_item_layout, null);
        ((ImageView)tabView0.findViewById(R.id.imgIcon)).setImageResource(R.drawable.mian_tab_home_style);
        ((TextView)tabView0.findViewById(R.id.tv_name)).setText(getResources().getString(R.string.main_tab_home));
        View tabView1 = getLayoutInflater().inflate(R.layout.main_tab_item_layout, null);
        ((ImageView)tabView1.findViewById(R.id.imgIcon)).setImageResource(R.drawable.mian_tab_pic_style);
        ((TextView)tabView1.findViewById(R.id.tv_name)).setText(getResources().getString(R.string.main_tab_pic));
        View tabView2 = getLayoutInflater().inflate(R.layout.main_tab_item_layout, null);
        ((ImageView)tabView2.findViewById(R.id.imgIcon)).setImageResource(R.drawable.mian_tab_set_style);
        ((TextView)tabView2.findViewById(R.id.tv_name)).setText(getResources().getString(R.string.main_tab_mine));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabView0));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabView1));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabView2));
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position is used directly as the index into mFragments, so tab
                // order and array order must stay in step.
                int dex = tab.getPosition();
                loadMultipleRootFragment(R.id.fl_content, dex, mFragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so its fragment is not reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
