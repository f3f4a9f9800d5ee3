package com.galvirex.health.base.util;

import android.content.Context;

/**
 * dp to pixel conversion with the display density of the given context.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dipTopx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
