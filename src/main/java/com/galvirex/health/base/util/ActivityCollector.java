package com.galvirex.health.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities. BaseMvvmActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityCollector {

    private static final String TAG = "ActivityCollector";
    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not already finishing, then empties the stack.
     */
    public static void finishAll() {
        DebugLog.d(TAG, "finishAll() size = " + sActivities.size());
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
