/*
 * Builds an Intent through a fluent chain and starts an activity with it. A chain must begin with
 * getInstance, which swaps in a fresh static Intent, then any addParams calls, then to. All
 * callers share that one static Intent.
 */
package com.galvirex.health.router.util;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class IntentTool {

    private static Intent mIntent;
    private static volatile IntentTool mInstance;

    private IntentTool() {
    }

    public static IntentTool getInstance() {
        if (null == mInstance) {
            synchronized (IntentTool.class) {
                if (null == mInstance) {
                    mInstance = new IntentTool();
                }
            }
        }
        // Replaced on every call, so extras from the previous chain never leak into the next
        // launch.
        mIntent = new Intent();
        return mInstance;
    }

    public IntentTool addParams(String key, Serializable serializable) {
        mIntent.putExtra(key, serializable);
        return this;
    }

    public IntentTool addParams(int viewType) {
        // Stored under the fixed key "view_type".
        mIntent.putExtra("view_type", viewType);
        return this;
    }

    public void to(Context context, Class<?> clazz) {
        Reference<Context> reference = new WeakReference<>(context);
        mIntent.setClass(reference.get(), clazz);
        reference.get().startActivity(mIntent);
    }
}
