/*
 * Builds locale-aware contexts and inspects the app's current locale. attachBaseContext returns a
 * new context whose configuration carries the chosen locale. applyLanguage instead rewrites an
 * existing Resources configuration in place. The two checks read the first locale of the AppHolder
 * application context, not of any activity.
 */
package com.galvirex.health.base.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SupportLanguageUtil;

import java.util.Locale;

public class LanguageUtils {

    private static final String TAG = "LanguageUtils";

    public static Context attachBaseContext(Context context, String selectedLanguage) {
        return createConfigurationResources(context, selectedLanguage);
    }

    private static Context createConfigurationResources(Context context, String selectedLanguage) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;
        // An empty or null selection follows the system preferred locale. Otherwise
        // SupportLanguageUtil maps the stored value to a supported Locale.
        if (TextUtils.isEmpty(selectedLanguage)) {
            locale = SupportLanguageUtil.getSystemPreferredLanguage();
        } else {
            locale = SupportLanguageUtil.getSupportLanguage(selectedLanguage);
        }
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    public static void applyLanguage(Context context, String selectedLanguage) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // There is no empty check here, so an empty selection goes straight to getSupportLanguage.
        Locale locale = SupportLanguageUtil.getSupportLanguage(selectedLanguage);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isEnglish(){
        Context context = AppHolder.getAppContext();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        DebugLog.d(TAG, "isEnglish() getLanguage() " + locale.getLanguage());
        // Needs both a non-empty country and a language containing "en", so "en-US" gives true but
        // plain "en" gives false.
        return !TextUtils.isEmpty(locale.getCountry()) && locale.getLanguage().contains("en");
    }

    public static boolean isZh(){
        Context context = AppHolder.getAppContext();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        DebugLog.d(TAG, "isZh() getLanguage() " + locale.getLanguage());
        // Only the language is tested, so "zh", "zh-CN" and "zh-TW" all give true.
        return locale.getLanguage().endsWith("zh");
    }

}
