/*
 * Stand-in for the push and carrier one-click sign-in SDK (not served here): on a phone the SDK asks
 * the carrier for the number of the SIM in use and hands back a one-time login token for it. Here the
 * "SIM number" is the system property galvirex.stub.jverify.phone (for example
 * -Dgalvirex.stub.jverify.phone=13800138000); without it one-click sign-in is not available, as on a
 * phone without a SIM. Each sign-in issues a new token for that number; results arrive on the main
 * thread, as the SDK delivers them. The backend stand-in checks a token with verifyToken, once.
 */
package com.galvirex.stubs.jverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class OneClickLogin {

    private static final String TAG = "OneClickLogin";

    /** The setting that stands for the SIM's phone number. */
    public static final String PROPERTY_PHONE = "galvirex.stub.jverify.phone";

    public static final int CODE_SUCCESS      = 6000;
    public static final int CODE_NOT_INIT     = 2016;
    public static final int CODE_NOT_ENABLED  = 2023;

    /**
     * Result of preLogin and loginAuth. On CODE_SUCCESS loginAuth gives the token and the number,
     * preLogin the masked number and no token; on failure both are null.
     */
    public interface ResultListener {
        void onResult(int code, String message, String token, String phone);
    }

    /** Tokens handed out and not yet checked, with their numbers. */
    private static final Map<String, String> sTokens = new HashMap<>();

    private static boolean sInit;
    private static String  sAlias;

    private OneClickLogin() {
    }

    public static synchronized void init(Context context) {
        sInit = true;
        Log.d(TAG, "init()");
    }

    public static synchronized boolean isInitSuccess() {
        return sInit;
    }

    /**
     * True when a SIM number is there to sign in with.
     */
    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(System.getProperty(PROPERTY_PHONE));
    }

    /**
     * Fetches the number ahead of the sign-in page; the result carries no token.
     */
    public static void preLogin(Context context, ResultListener listener) {
        String phone = System.getProperty(PROPERTY_PHONE);
        Log.d(TAG, "preLogin() phone = " + phone);
        int code = check(context);
        deliver(listener, code, code == CODE_SUCCESS ? "pre login ok" : message(code), null,
                code == CODE_SUCCESS ? mask(phone) : null);
    }

    /**
     * The user's consent on the sign-in page: hands back a new one-time token for the SIM number.
     */
    public static void loginAuth(Context context, ResultListener listener) {
        String phone = System.getProperty(PROPERTY_PHONE);
        int code = check(context);
        if (code != CODE_SUCCESS) {
            Log.d(TAG, "loginAuth() failed, code = " + code);
            deliver(listener, code, message(code), null, null);
            return;
        }
        String token = UUID.randomUUID().toString();
        synchronized (OneClickLogin.class) {
            sTokens.put(token, phone);
        }
        Log.d(TAG, "loginAuth() phone = " + phone + ", token = " + token);
        deliver(listener, CODE_SUCCESS, "login auth ok", token, phone);
    }

    /**
     * The service's check of a login token, as the app's backend asks it: the number it was issued
     * for, or null for an unknown or already used token.
     */
    public static synchronized String verifyToken(String token) {
        return sTokens.remove(token);
    }

    public static synchronized void setAlias(Context context, String alias) {
        sAlias = alias;
        Log.d(TAG, "setAlias() alias = " + alias);
    }

    public static synchronized String getAlias() {
        return sAlias;
    }

    private static int check(Context context) {
        if (!isInitSuccess()) {
            return CODE_NOT_INIT;
        }
        return checkVerifyEnable(context) ? CODE_SUCCESS : CODE_NOT_ENABLED;
    }

    private static String message(int code) {
        return code == CODE_NOT_INIT ? "not initialized" : "no SIM number (" + PROPERTY_PHONE + " unset)";
    }

    private static String mask(String phone) {
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static void deliver(ResultListener listener, int code, String message, String token, String phone) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code, message, token, phone));
    }
}
