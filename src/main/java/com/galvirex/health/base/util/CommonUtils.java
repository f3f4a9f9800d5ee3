package com.galvirex.health.base.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class CommonUtils {

    private static final Pattern NUMBER = Pattern.compile("[0-9]+");

    private CommonUtils() {
    }

    /**
     * True only for a non-empty string of the digits 0-9; signs, spaces and points give false.
     */
    public static boolean isNum(String str) {
        return !TextUtils.isEmpty(str) && NUMBER.matcher(str).matches();
    }
}
