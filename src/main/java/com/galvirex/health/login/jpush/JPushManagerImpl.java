/*
 * Implements the routed manager service for one-click phone login through OneClickLogin. init must
 * run first, because it stores the Context that initJPush, setAlias and jgLogin's lazy
 * re-initialisation use. jgLogin checks that the SDK is set up and that one-click login is
 * enabled, then asks for a token. On success it passes the phone and token to loginByToken, which
 * posts them to the login endpoint and reads a single reply from a LiveData. A failure at any step
 * before that request opens the phone login screen instead.
 */
package com.galvirex.health.login.jpush;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.login.R;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.common.IJPushManager;
import com.galvirex.health.router.common.LoginCallback;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.stubs.jverify.OneClickLogin;

import java.util.HashMap;

/**
 * Registered under "/jpush/manager". One-click login asks the carrier sign-in service for a login
 * token of the SIM's number and logs in with it; where that service is not available or fails, the
 * SMS/email login screen opens instead.
 */
@Route(path = "/jpush/manager")
public class JPushManagerImpl implements IJPushManager {
    private static final String TAG = "JPushManagerImpl";

    /**
     * Set only by init, and null until that call.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void initJPush() {
        DebugLog.d(TAG, "initJPush()");
        OneClickLogin.init(mContext);
    }

    @Override
    public void jgLogin(Context context, LoginCallback callback) {
        // Re-initialises with the stored context rather than the caller's, in case initJPush was
        // not called or did not succeed.
        if (!OneClickLogin.isInitSuccess()) {
            OneClickLogin.init(mContext);
        }
        if (!OneClickLogin.checkVerifyEnable(context)) {
            DebugLog.d(TAG, "jgLogin() one-click login not available");
            ARouterManager.toPhoneLogin();
            return;
        }
        // Asynchronous: the lambda receives the result code, message, token and phone, and only
        // CODE_SUCCESS goes on to the server login.
        OneClickLogin.loginAuth(context, (code, message, token, phone) -> {
            DebugLog.d(TAG, "jgLogin() code = " + code + ", message = " + message);
            if (code != OneClickLogin.CODE_SUCCESS) {
                ARouterManager.toPhoneLogin();
                return;
            }
            loginByToken(context, phone, token, callback);
        });
    }

    @Override
    public void jgPrLogin(Context context) {
        // The result is only logged; nothing is kept for a later jgLogin.
        OneClickLogin.preLogin(context, (code, message, token, phone) ->
                DebugLog.d(TAG, "jgPrLogin() code = " + code + ", message = " + message + ", phone = " + phone));
    }

    @Override
    public void setAlias(String alias) {
        OneClickLogin.setAlias(mContext, alias);
    }

    /**
     * Sends the carrier's token with its number to the login endpoint. A UserDTO reply is kept the
     * same way as after an SMS login; any other reply is the server's message.
     */
    private void loginByToken(Context context, String phone, String token, LoginCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("loginToken", token);
        // A new LiveData per call, so the observer sees only this request's reply.
        MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
        resultLiveData.observeForever(new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Removed on the first value, so each call handles exactly one reply and the
                // forever observer does not stay registered.
                resultLiveData.removeObserver(this);
                if (o instanceof UserDTO) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_login_success));
                    UserDTO userDTO = (UserDTO) o;
                    CacheHelper.getInstance().setUser(userDTO);
                    CacheHelper.getInstance().setUserId(userDTO.getId());
                    NetworkHelper.getInstance().setToken(userDTO.getToken());
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The callback runs after the session is stored and before the main screen
                    // opens.
                    ARouterManager.toMain();
                } else {
                    // Any reply that is not a UserDTO is cast to String and shown as the server's
                    // message.
                    ToastUtils.showNormalLong((String) o);
                }
            }
        });
        NetworkHelper.getInstance().login(context, resultLiveData, params);
    }
}
