/*
 * Defines seven language tags as string constants, among them "zh-hant" next to plain two-letter
 * codes.
 */
package com.galvirex.health.base.util.language;

public class LanguageConstants {

    public final static String SIMPLIFIED_CHINESE = "zh";

    public final static String TRADITIONAL_CHINESE = "zh-hant";

    public final static String ENGLISH = "en";

    public final static String JAPAN = "ja";

    public final static String FRANCE = "fr";

    public final static String ITALIAN = "it";

    public final static String GERMAN = "de";

}
