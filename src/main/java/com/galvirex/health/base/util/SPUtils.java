package com.galvirex.health.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvirex.health.base.application.AppHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * SharedPreferences access by file name and key. Objects are stored as their Gson JSON text. The
 * overloads without a file name use "cache_preference", the file CacheHelper reads the user id
 * from. The language lives in a file of its own, so clearing the other files keeps it.
 */
public class SPUtils {

    private static final String DEFAULT_PREFERENCE = "cache_preference";
    private static final String LANGUAGE_PREFERENCE = "language_preference";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_CACHE_MAC_ADDRESS = "key_cache_mac_address";

    private SPUtils() {
    }

    private static SharedPreferences getSp(String name) {
        return AppHolder.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads through the given context, so it works before AppHolder has its context (BaseApp and
     * attachBaseContext call it that early). "" means no choice: follow the system language.
     */
    public static String getLanguage(Context context) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(LANGUAGE_PREFERENCE, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, "");
    }

    public static void putLanguage(String language) {
        getSp(LANGUAGE_PREFERENCE).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * MAC address of the last BLE device connected, "" when none.
     */
    public static String getCacheMacAddress() {
        return getString(DEFAULT_PREFERENCE, KEY_CACHE_MAC_ADDRESS);
    }

    public static void putCacheMacAddress(String address) {
        putString(DEFAULT_PREFERENCE, KEY_CACHE_MAC_ADDRESS, address);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_PREFERENCE, key, value);
    }

    public static void putString(String name, String key, String value) {
        getSp(name).edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a missing key.
     */
    public static String getString(String name, String key) {
        return getSp(name).getString(key, "");
    }

    public static void putBoolean(String name, String key, boolean value) {
        getSp(name).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false for a missing key.
     */
    public static boolean getBoolean(String name, String key) {
        return getSp(name).getBoolean(key, false);
    }

    public static <T> void putObject(String name, String key, T object) {
        putString(name, key, GsonUtil.getInstance().toJson(object));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static <T> T getObject(String name, String key, Class<T> classOfT) {
        String json = getString(name, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.getInstance().fromJson(json, classOfT);
    }

    /**
     * The type token keeps generic element types (a List of beans) for Gson. Returns null when
     * nothing is stored under the key.
     */
    public static <T> T getObject(String name, String key, TypeToken<T> typeToken) {
        String json = getString(name, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.getInstance().fromJson(json, typeToken.getType(), null);
    }

    /**
     * A string list stored with putObject, or null when none is stored.
     */
    public static List<String> getListData(String name, String key) {
        return getObject(name, key, new TypeToken<List<String>>() {
        });
    }

    /**
     * A string map stored with putObject, or null when none is stored.
     */
    public static HashMap<String, String> getHashMapData(String name, String key) {
        return getObject(name, key, new TypeToken<HashMap<String, String>>() {
        });
    }

    /**
     * Removes every key of the named file.
     */
    public static void clearSp(String name) {
        getSp(name).edit().clear().apply();
    }
}
