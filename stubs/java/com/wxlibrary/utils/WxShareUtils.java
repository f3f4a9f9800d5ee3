/*
 * Stand-in for the WeChat helper module's WxShareUtils (a private module, and no WeChat app or SDK
 * here): plays the sign-in service in process. Its user is the one of the settings
 * galvirex.stub.wx.openid / .nickname / .headimgurl (system properties); without an openid it makes
 * one up once per run. LoginToWX stands for the user agreeing in WeChat: the service issues a
 * one-time code and hands it back the way WeChat does, by starting the app's
 * <package>.wxapi.WXEntryActivity with the code (EXTRA_CODE) and state (EXTRA_STATE).
 * getAccessToken and getUserInfo answer the service's sns/oauth2/access_token and sns/userinfo calls
 * from what it issued: an unknown or used code, or an unknown token, gets null.
 */
package com.wxlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WxShareUtils {

    private static final String TAG = "WxShareUtils";

    public static final String PROPERTY_OPENID = "galvirex.stub.wx.openid";
    public static final String PROPERTY_NICKNAME = "galvirex.stub.wx.nickname";
    public static final String PROPERTY_HEADIMGURL = "galvirex.stub.wx.headimgurl";

    public static final String EXTRA_CODE = "wx_code";
    public static final String EXTRA_STATE = "wx_state";

    /** Lifetime of an access token, in seconds, as the service reports it. */
    private static final long EXPIRES_IN = 7200;

    private static final WxShareUtils INSTANCE = new WxShareUtils();

    private final Map<String, WxUserinfoDTO> codes = new HashMap<>();
    private final Map<String, WxUserinfoDTO> tokens = new HashMap<>();
    private Context context;
    private String appId;
    private String generatedOpenid;

    private WxShareUtils() {
    }

    public static WxShareUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the app with the service.
     */
    public synchronized void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        Log.d(TAG, "init() appId = " + appId);
    }

    /** The registered app id; null until init. */
    public synchronized String getApi() {
        return appId;
    }

    /** The service stands in for the WeChat app, so it is always there. */
    public boolean isInstalled() {
        return true;
    }

    public synchronized void LoginToWX() {
        String code = UUID.randomUUID().toString().replace("-", "");
        String state = "login_" + System.currentTimeMillis();
        codes.put(code, user());
        Intent intent = new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_STATE, state)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Log.w(TAG, "LoginToWX() the app has no wxapi.WXEntryActivity to take the code");
            return;
        }
        Log.d(TAG, "LoginToWX() code = " + code + ", state = " + state);
        context.startActivity(intent);
    }

    /**
     * Exchanges a code from LoginToWX for an access token; each code works once.
     */
    public synchronized OauthDTO getAccessToken(String code) {
        WxUserinfoDTO user = codes.remove(code);
        if (user == null) {
            return null;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return new OauthDTO(token, EXPIRES_IN, UUID.randomUUID().toString().replace("-", ""),
                user.getOpenid(), "snsapi_userinfo");
    }

    public synchronized WxUserinfoDTO getUserInfo(String accessToken, String openid) {
        WxUserinfoDTO user = tokens.get(accessToken);
        return user != null && user.getOpenid().equals(openid) ? user : null;
    }

    private WxUserinfoDTO user() {
        String openid = System.getProperty(PROPERTY_OPENID);
        if (openid == null || openid.isEmpty()) {
            if (generatedOpenid == null) {
                generatedOpenid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
            }
            openid = generatedOpenid;
        }
        String nickname = System.getProperty(PROPERTY_NICKNAME, "user_" + openid.substring(openid.length() - 6));
        return new WxUserinfoDTO(openid, nickname, System.getProperty(PROPERTY_HEADIMGURL, ""));
    }
}
