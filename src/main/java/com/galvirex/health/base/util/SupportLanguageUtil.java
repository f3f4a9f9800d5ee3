package com.galvirex.health.base.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.galvirex.health.base.util.language.LanguageConstants;

import java.util.Locale;

/**
 * Maps the stored language codes of LanguageConstants to the locales the app supports.
 */
public class SupportLanguageUtil {

    private SupportLanguageUtil() {
    }

    /**
     * English carries a country so LanguageUtils.isEnglish() recognises it. An empty or unknown
     * code gives the system's preferred supported language.
     */
    public static Locale getSupportLanguage(String language) {
        if (TextUtils.isEmpty(language)) {
            return getSystemPreferredLanguage();
        }
        switch (language) {
            case LanguageConstants.SIMPLIFIED_CHINESE:
                return Locale.SIMPLIFIED_CHINESE;
            case LanguageConstants.TRADITIONAL_CHINESE:
                return Locale.TRADITIONAL_CHINESE;
            case LanguageConstants.ENGLISH:
                return Locale.US;
            case LanguageConstants.JAPAN:
                return Locale.JAPAN;
            case LanguageConstants.FRANCE:
                return Locale.FRANCE;
            case LanguageConstants.ITALIAN:
                return Locale.ITALY;
            case LanguageConstants.GERMAN:
                return Locale.GERMANY;
            default:
                return getSystemPreferredLanguage();
        }
    }

    /**
     * The first system locale, narrowed to a supported one. Chinese written in Hant, or from
     * Taiwan, Hong Kong or Macau, is traditional; other Chinese is simplified. Languages the app
     * does not support fall back to English.
     */
    public static Locale getSystemPreferredLanguage() {
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        String language = system.getLanguage();
        if ("zh".equals(language)) {
            String country = system.getCountry();
            if ("Hant".equals(system.getScript()) || "TW".equals(country)
                    || "HK".equals(country) || "MO".equals(country)) {
                return Locale.TRADITIONAL_CHINESE;
            }
            return Locale.SIMPLIFIED_CHINESE;
        }
        switch (language) {
            case LanguageConstants.JAPAN:
            case LanguageConstants.FRANCE:
            case LanguageConstants.ITALIAN:
            case LanguageConstants.GERMAN:
            case LanguageConstants.ENGLISH:
                return system;
            default:
                return Locale.US;
        }
    }
}
