/*
 * Guide screen at router path /login/GuideActivity that shows activity_guide and offers two click
 * handlers, one going straight to the main screen and the other opening phone login.
 */
package com.galvirex.health.login.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.login.R;
import com.galvirex.health.login.databinding.ActivityGuideBinding;
import com.galvirex.health.router.ARouterManager;

@Route(path = "/login/GuideActivity")
public class GuideActivity extends BaseMvvmActivity<BaseViewModel, ActivityGuideBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.activity_guide;
	}


	@Override
	public void initView() {

	}

	/**
	 * Takes a View so it can serve as a layout click handler; the view is ignored.
	 */
	public void toMain(View view) {
		ARouterManager.toMain();
	}
	public void toPhoneLogin(View view) {
		ARouterManager.toPhoneLogin(0);
	}

}
