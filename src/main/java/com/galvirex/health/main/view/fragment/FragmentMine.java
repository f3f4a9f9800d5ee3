/*
 * Shows the "mine" tab's avatar and new-version badge through a FragmentFourVO bound to the
 * layout. initData builds the VO, binds it with the view model and fills both values. After that,
 * EventBus events refresh either value; the subscription made in initView lasts until onDestroy.
 */
package com.galvirex.health.main.view.fragment;

import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentMineBinding;
import com.galvirex.health.main.model.bean.FragmentFourVO;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.vm.MineViewModel;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.LoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMine extends BaseMvvmFragment<MineViewModel, FragmentMineBinding> {
    private FragmentFourVO mFragmentFourVO;

    private void initVersionTip() {
        String newVersionFar = MainSpUtil.getUpgradeAboutUs();
        // Only the stored value "1" shows the badge; any other value, including null, clears it,
        // since equals is called on the constant.
        if ("1".equals(newVersionFar)) {
            mFragmentFourVO.setNewVersion(true);
        } else {
            mFragmentFourVO.setNewVersion(false);
        }
    }

    /**
     * The header shows the signed-in user's avatar (the cached user's avatarUrl); signed out, none.
     */
    private void initHeadIcon() {
        UserDTO user = LoginHelper.getInstance().isLogin() ? CacheHelper.getInstance().getUser() : null;
        mFragmentFourVO.setHeadIcon(user == null ? null : user.getAvatarUrl());
        // Pushes the changed avatar to the bound layout.
        mFragmentFourVO.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        mFragmentFourVO = FragmentFourVO.builder().build();
        // The VO must be bound before the two fills below, because they write into it.
        getBinding().setLayoutViewModel(getViewModel());
        getBinding().setItem(mFragmentFourVO);
        initHeadIcon();
        // The tab may open after main's version check has stored its flag.
        initVersionTip();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // Codes other than these two are ignored.
        switch (event.getCode()) {
            case Constants.Event.EVENT_REFRESH_VERSION:
                //刷新版本更新提示
                DebugLog.d(TAG, "onEvent() EVENT_REFRESH_VERSION");
                initVersionTip();
                break;
            case Constants.Event.EVENT_REFRESH_HEAD_ICON:
                //刷新头像
                DebugLog.d(TAG, "onEvent() EVENT_REFRESH_HEAD_ICON");
                initHeadIcon();
                break;
        }
    }
}
