/*
 * Holds the startup steps shared by the splash and agreement screens. initSdk runs LoginHelper's
 * initWxApi and initJPush. requestUserInfo routes to the main screen when LoginHelper reports a
 * login, first passing the cached user's token to NetworkHelper, and routes to the guide screen
 * otherwise.
 */
package com.galvirex.health.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.LoginHelper;
import com.galvirex.health.router.model.NetworkHelper;

public class SplashViewModel extends BaseViewModel {

    private final MutableLiveData<Object> mUserData = new MutableLiveData<>();
    private final MutableLiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();

    public SplashViewModel() {
    }

    public void initSdk() {
        LoginHelper.getInstance().initWxApi();
        LoginHelper.getInstance().initJPush();
    }

    public void requestUserInfo(@NonNull LifecycleOwner owner) {
        // Login state alone decides the route; no network request is made here.
        if (LoginHelper.getInstance().isLogin()) {
            DebugLog.d(TAG, "requestUserInfo() toMain");
            // The token of the cached user goes back to the network layer on every start.
            UserDTO user = CacheHelper.getInstance().getUser();
            // A missing cached user sets a null token rather than skipping the call.
            NetworkHelper.getInstance().setToken(user == null ? null : user.getToken());
            ARouterManager.toMain();
        } else {
            DebugLog.d(TAG, "requestUserInfo() toGuide");
            ARouterManager.toGuide();
        }
    }
}
