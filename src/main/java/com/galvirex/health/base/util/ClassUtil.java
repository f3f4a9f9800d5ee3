/*
 * Turns JSON strings into objects with the Gson instance from GsonUtil and reads generic type
 * arguments by reflection. Anonymous TypeToken subclasses keep generic types such as
 * HashMap<String, String> that erasure would otherwise drop, and getNewInstance chains getInstance
 * to build an object of the first type argument of a class's generic superclass.
 */
package com.galvirex.health.base.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ClassUtil {

    private static final String TAG = "ClassUtil";

    public static HashMap<String, String> getHashMapData(String values) {
        TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>() {
        };
        return getObject(values, typeToken);
    }

    /**
     * 通过范型获取指定范型的类型（Class）
     *
     * @param o     解析的类
     * @param index 父类泛型参数列表中的下标
     * @return 指定下标的泛型类型
     */
    public static <T> T getInstance(Class<?> o, int index) {
        if (o == null) {
            return null;
        }
        // o must directly extend a parameterized type such as Base<Foo>; otherwise this cast
        // throws ClassCastException, and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        ParameterizedType pt = (ParameterizedType) o.getGenericSuperclass();
        T t = null;
        if (pt != null) {
            t = (T) pt.getActualTypeArguments()[index];
        }
        return t;
    }

    public static ArrayList<String> getListData(String values) {
        TypeToken<ArrayList<String>> typeToken = new TypeToken<ArrayList<String>>() {
        };
        return getObject(values, typeToken);
    }

    public static<T> T getNewInstance(Class<?> instance){
        if (instance == null){
            return null;
        }

        try {
            Type type = getInstance(instance, 0);
            DebugLog.d(TAG, "getNewInstance() type name = " + type.toString());
            // Requires the first type argument to be a concrete class with an accessible
            // no-argument constructor; those failures and a non-Class argument are logged and
            // return null.
            Class<?> objClass = (Class<?>) type;

            return (T) objClass.newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
            DebugLog.e(TAG, "getNewInstance() exception = " + e.getMessage());
            return null;
        }
    }

    public static <T> T getObject(String values, TypeToken<T> typeToken) {
        DebugLog.d(TAG, "getObject(1) values = " + values);
        // Null or empty input returns null without calling Gson.
        if (!TextUtils.isEmpty(values)) {
            Type type = typeToken.getType();
            return GsonUtil.getGson().fromJson(values, type);
        }
        return null;
    }

    public static <T> T getObject(String values, Class<T> clazz) {
        DebugLog.d(TAG, "getObject(2) values = " + values);
        if (!TextUtils.isEmpty(values)) {
            return GsonUtil.getGson().fromJson(values, clazz);
        }
        return null;
    }
}
