/*
 * String constants for ARouter route and service paths. Each path starts with a group segment such
 * as /login, /main or /test, followed by a page or service name. Pages sent to by ARouterManager
 * use the ACTIVITY_ constants, and feature modules expose services under their group plus
 * "/manager". Any change here must match the path declared on the target class's route annotation.
 */
package com.galvirex.health.router;

public class ARouterPath {

    public static final String SPLASH = "/splash";

    /**
     * arouter path
     */
    public static final String ACTIVITY_USER_AGREEMENT = SPLASH + "/UserAgreementActivity";

    /**
     * Group root for login pages and for the login service path below. It is not itself a route.
     */
    public static final String LOGIN = "/login";

    /**
     * Group root for the main screen and its dialog fragment.
     */
    public static final String MAIN = "/main";
    /**
     * arouter path
     */
    public static final String ACTIVITY_MAIN = MAIN + "/MainActivity";
    /**
     * arouter path
     */
    public static final String ACTIVITY_GUIDE = LOGIN + "/GuideActivity";


    /**
     * arouter path
     */
    public static final String ACTIVITY_PHONE_LOGIN = LOGIN + "/PhoneLoginActivity";


    /**
     * arouter path
     */
    public static final String DIALOG_FRAGMENT_PRO = MAIN + "/ProDialogFragment";

    /**
     * Service path in the login group, built the same way as the module "/manager" paths below.
     */
    public static final String LOGIN_MANAGER = LOGIN + "/manager";


    /**
     * 测试相关
     */
    public static final String TEST = "/test";

    /**
     * arouter path
     */
    public static final String ACTIVITY_BLE_CMD = TEST + "/BleCommandActivity";

    /**
     * arouter path
     */
    public static final String ACTIVITY_BLE_TOOL = TEST + "/ToolsMainActivity";

    /**
     * arouter path
     */
    public static final String ACTIVITY_BLE_SCAN = TEST + "/ListActivity";


    /**
     * arouter path
     */
    public static final String ACTIVITY_ADD_WIFI_TEST = TEST + "/AddWiFiActivity";

    /**
     * arouter path
     */
    public static final String ACTIVITY_WIFI_BY_BLE_TEST = TEST + "/WiFiToolsActivity";


    /**
     * arouter path
     */
    public static final String ACTIVITY_UVC_TEST = TEST + "/UvcTestActivity";


    /*********金手指测试相关***********/
    /**
     * arouter path
     */
    public static final String DO_KIT = TEST + "/DoKit";


    /*********wifi 升级***********/
    /**
     * arouter path
     */
    public static final String ACTIVITY_WIFI_UPDATE = TEST + "/UpdateActivity";





    /*********语言测试相关***********/
    /**
     * arouter path
     */
    public static final String ACTIVITY_LANGUAGE_TEST = TEST + "/LanguageTestActivity";


    /**
     * The constants from here to BUGLY are group roots for feature modules; each one is combined
     * with "/manager" below to form that module's service path.
     */
    public static final String NET_SDK = "/network";
    public static final String BLE_SDK = "/bleSdk";
    public static final String DATABASE = "/database";
    public static final String DATA_PLATFORM = "/dataService";
    public static final String PUSH = "/jpush";
    public static final String VOSK = "/vosk";
    public static final String BUGLY = "/bugly";

    /**
     * 模块对外提供的服务路径
     **/
    public static final String DATABASE_MANAGER = DATABASE + "/manager";
    /**
     * Service paths follow one pattern, group root plus "/manager", so a new module's path must
     * keep the same two-segment shape.
     */
    public static final String BLE_SDK_MANAGER = BLE_SDK + "/manager";
    public static final String NET_SDK_MANAGER = NET_SDK + "/manager";
    public static final String DATA_PLATFORM_MANAGER = DATA_PLATFORM + "/manager";
    public static final String PUSH_MANAGER = PUSH + "/manager";
    public static final String VOSK_MANAGER = VOSK + "/manager";
    public static final String BUGLY_MANAGER = BUGLY + "/manager";
}
