/*
 * Chooses the default API host once, in the static initializer at class load: the production host
 * when DebugLog.isRelease() is true, otherwise the test host, while the two region hosts are fixed
 * constants.
 */
package com.galvirex.health.base.util;

public class AppConfig {

    public static final boolean PROD;
    public static final String API_SYS_TEST_HOST = "http://192.168.1.242:8080/app/";//测试环境
    public static final String API_SYS_HOST = "https://www.api.cn-host.example/app/";//生产环境

    public static final String SYS_DEF_HOST;
    public static final String SYS_OVERSEAS_HOST = "https://www.api.overseas-host.example/";
    public static final String SYS_CN_HOST = "https://www.api.cn-host.example/";

    static {
        PROD = DebugLog.isRelease();
        SYS_DEF_HOST = PROD ? API_SYS_HOST : API_SYS_TEST_HOST;
    }
}
