/*
 * Filters repeated clicks per View, keeping the last accepted click time in the view's own tag
 * under R.id.last_click_time, so each view has its own timer.
 */
package com.galvirex.health.base.util;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.galvirex.health.base.R;

public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 1000L;

    public static boolean isInvalidClick(@NonNull View v) {
        return isInvalidClick(v, INTERNAL_TIME);
    }

    public static boolean isInvalidClick(@NonNull View v, @IntRange(from = 0) long internalTime) {
        boolean invalid;
        long curTime = System.currentTimeMillis();
        Object tag = v.getTag(R.id.last_click_time);
        if (null == tag) {
            v.setTag(R.id.last_click_time, curTime);
            invalid = false;
        } else {
            // A click is rejected only when strictly less than the interval has passed since the
            // last accepted click, and rejected clicks do not update the stored time; with the
            // 1000 ms default, clicks at 0, 600 and 1000 ms are accepted, rejected, accepted.
            invalid = curTime - (long) tag < internalTime;
        }
        if (!invalid) {
            v.setTag(R.id.last_click_time, curTime);
        }
        return invalid;
    }
}
