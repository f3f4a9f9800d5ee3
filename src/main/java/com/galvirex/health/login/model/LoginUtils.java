/*
 * Static helpers for login state and JPush-based login. Login status comes from whether
 * NetworkHelper holds a non-empty user id, and each login entry point forwards to the JPushHelper
 * singleton.
 */
package com.galvirex.health.login.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.router.common.LoginCallback;
import com.galvirex.health.router.model.JPushHelper;
import com.galvirex.health.router.model.NetworkHelper;

public class LoginUtils {
	private static final String TAG = "LoginUtils";
	private static final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();

	public static boolean isLogin() {
		return !TextUtils.isEmpty(NetworkHelper.getInstance().getUserId());
	}



	public static void jgLogin(Context activity, LoginCallback mCallback) {
		JPushHelper.getInstance().jgLogin(activity, mCallback);

	}
	public static void jgLoginAuto(Context activity) {
		// Passes a null callback, so no LoginCallback result comes back to the caller.
		jgLogin(activity,null);
	}
	public static void jgPrLogin(Context activity) {
		JPushHelper.getInstance().jgPrLogin(activity);
	}

}
