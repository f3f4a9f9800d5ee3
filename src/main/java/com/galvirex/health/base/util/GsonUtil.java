/*
 * Shares one Gson instance through a lazily created singleton and wraps common conversions.
 * getInstance uses double-checked locking on a volatile field: the first caller creates the
 * instance inside the lock, and later callers return it without locking.
 */
package com.galvirex.health.base.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {
    private static volatile GsonUtil mInstance;
    private final Gson mGson;

    private GsonUtil() {
        mGson = new Gson();
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    /**
     * Gson returns null for null or empty input, in which case defaultVal is returned instead;
     * malformed JSON still throws JsonSyntaxException to the caller.
     */
    public <T> T fromJson(String json, Type typeOfT, T defaultVal) {
        T t = mGson.fromJson(json, typeOfT);
        return t != null ? t : defaultVal;
    }

    public String toJson(Object obj) {
        // Serializing JsonNull.INSTANCE yields the JSON literal "null", so a null object produces
        // the text null.
        if (obj == null)
            return mGson.toJson(JsonNull.INSTANCE);
        else
            return mGson.toJson(obj);
    }

    /**
     * Returns null for empty input and for malformed JSON, which is logged rather than thrown, so
     * callers must null-check. Unlike the instance methods, it builds a new Gson on every call
     * instead of using the shared one.
     */
    public static <T> List<T> fromJsonToList(String json, Class<?> objClass) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type objDataType = new ParameterizedTypeImpl(objClass);
        List<T> obj = null;

        try {
            obj = new Gson().fromJson(json, objDataType);
        } catch (JsonSyntaxException e) {
            DebugLog.e("GsonUtil","fromJsonToList() e = "+e.getMessage());
        }
        return obj;
    }

    public static Gson getGson() {
        return getInstance().mGson;
    }

    public static GsonUtil getInstance() {
        if (mInstance == null) {
            synchronized (GsonUtil.class) {
                if (mInstance == null)
                    mInstance = new GsonUtil();
            }
        }
        return mInstance;
    }
}
