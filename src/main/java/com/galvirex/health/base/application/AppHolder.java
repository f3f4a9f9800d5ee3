/*
 * Keeps one process-wide Context behind static calls, reached through a singleton built lazily
 * under a class lock. setAppContext must run before getAppContext returns anything but null.
 * updateAppLocale turns the saved language into a Locale and writes it into that context's
 * resource configuration.
 */
package com.galvirex.health.base.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.util.SupportLanguageUtil;

import java.util.Locale;

public class AppHolder {
    @SuppressLint("StaticFieldLeak")
    private static volatile AppHolder sInstance;
    private Context context;

    private AppHolder() {
    }

    public static Context getAppContext() {
        return getInstance().getContext();
    }

    private static AppHolder getInstance() {
        if (sInstance == null) {
            synchronized (AppHolder.class) {
                // Checked again under the lock so two racing threads don't each build an instance.
                if (sInstance == null) {
                    sInstance = new AppHolder();
                }
            }
        }
        return sInstance;
    }

    public static void setAppContext(Context context) {
        getInstance().setContext(context);
    }

    public static void updateAppLocale() {
        Locale locale = SupportLanguageUtil.getSupportLanguage(SPUtils.getLanguage(AppHolder.getAppContext()));
        // Resources are left unchanged while no context has been set.
        if (AppHolder.getAppContext() != null) {
            Resources resources = AppHolder.getAppContext().getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
