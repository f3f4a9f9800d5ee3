/*
 * Checks login input against whole-text patterns for a mainland mobile number or an email address.
 */
package com.galvirex.health.base.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for the login screens.
 */
public class RegexUtils {

    /**
     * Mainland mobile number: 11 digits, starting 13 to 19.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Null or empty input returns false before reaching the matcher, which would throw on
        // null.
        return !TextUtils.isEmpty(input) && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return !TextUtils.isEmpty(input) && EMAIL.matcher(input).matches();
    }
}
