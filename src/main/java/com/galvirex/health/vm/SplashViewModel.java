package com.galvirex.health.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.LoginHelper;

public class SplashViewModel extends BaseViewModel {

    private final MutableLiveData<Object> mUserData = new MutableLiveData<>();
    private final MutableLiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();

    public SplashViewModel() {
    }

    public void initSdk() {

    }

    /**
     * Routes to main when logged in and to the guide otherwise. Both the splash and agreement
     * screens call this and then finish themselves.
     */
    public void requestUserInfo(@NonNull LifecycleOwner owner) {
        if (LoginHelper.getInstance().isLogin()) {
            DebugLog.d(TAG, "requestUserInfo() toMain");
            ARouterManager.toMain();
        } else {
            DebugLog.d(TAG, "requestUserInfo() toGuide");
            ARouterManager.toGuide();
        }
    }
}
