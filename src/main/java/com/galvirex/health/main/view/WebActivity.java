/*
 * Hosts a web fragment in a single container, set up from a serialized "crital" intent extra that
 * supplies the toolbar title, the URL and a view type. When no URL is given, nothing is loaded.
 * initView registers the activity with EventBus and onDestroy unregisters it, and in between
 * refresh-title events replace the toolbar title.
 */
package com.galvirex.health.main.view;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityWebBinding;
import com.galvirex.health.main.view.fragment.WebFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseMvvmActivity<BaseViewModel, ActivityWebBinding> {
    /**
     * Single slot holding the root fragment passed to loadMultipleRootFragment at index 0.
     */
    private final Fragment[] mFragments = new Fragment[1];
    private int mViewType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        // Without the extra, no title is set and no fragment is loaded.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        if (crital != null) {
            String title = crital.getWebTitle();
            if (!TextUtils.isEmpty(title)) {
                getBinding().commonToolbar.setTitle(title);
            }
            String webUrl = crital.getWebUrl();
            mViewType = crital.getViewType();
            if (!TextUtils.isEmpty(webUrl)) {
                // Reuses a fragment the manager has already restored into the container, so a
                // recreated activity does not stack a second one.
                WebFragment webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
                if (webFragment != null) {
                    mFragments[0] = webFragment;
                } else {
                    // 如果先前没有Fragment，则创建一个新的实例并保存协议类型
                    mFragments[0] = WebFragment.newInstance(mViewType, webUrl);
                }
                // 加载webFragment
                loadMultipleRootFragment(R.id.fl_container,  0, mFragments[0]);
            }
        }

    }
        @Override
        public void initView() {
            // 注册 EventBus
            EventBus.getDefault().register(this);
            // The toolbar's back action closes this activity.
            getBinding().commonToolbar.setCommonOnclick(v -> finish());

        }

        @Override
        protected void onDestroy() {
            // Unregistering here balances the register call in initView, so this activity stops
            // receiving events once destroyed.
            super.onDestroy();
            // 解注册 EventBus
            EventBus.getDefault().unregister(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event<Object> event) {
            // The web title event carries a new page title, shown via its data's toString.
            if (event.getCode() == Constants.Event.EVENT_REFRESH_WEB_TITLE) {
                getBinding().commonToolbar.setTitle(event.getData().toString());
            }
        }
    }
