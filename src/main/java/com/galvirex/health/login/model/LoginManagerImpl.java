/*
 * Provides login-module services through ILoginManager under router path /login/manager,
 * forwarding each call to LoginUtils, WxManager or the JPushHelper singleton; init does nothing.
 */
package com.galvirex.health.login.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.router.common.ILoginManager;
import com.galvirex.health.router.model.JPushHelper;
import com.galvirex.health.wxapi.WxManager;

@Route(path = "/login/manager")
public class LoginManagerImpl implements ILoginManager {
	@Override
	public void init(Context context) {
	}

	@Override
	public boolean isLogin() {
		// Counts as logged in when NetworkHelper holds a non-empty user id.
		return LoginUtils.isLogin();
	}

	@Override
	public void initWxApi() {
		WxManager.initWxApi();
	}

	@Override
	public void initJPush() {
		JPushHelper.getInstance().initJPush();
	}

	@Override
	public void setJPushAlias(String userId) {
		JPushHelper.getInstance().setAlias(userId);
	}

	@Override
	public void jgLoginAuto(Context activity) {
		LoginUtils.jgLoginAuto(activity);
	}


}
