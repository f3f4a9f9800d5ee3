/*
 * Integer helpers that tolerate a zero divisor: division returns 0 and caps quotients of 4 or more
 * at 3, and remainder returns the dividend unchanged.
 */
package com.galvirex.health.main.util;

/**
 * 计算工具类
 **/
public class CalculateUtil {

    private CalculateUtil() {

    }

    public static int division(int dividend, int divisor) {
        if (divisor == 0) {
           return 0;
        }
        int result = dividend/ divisor;
        return result >=4?3:result;
    }

    public static int remainder(int dividend, int divisor) {
        if (divisor == 0) {
            return dividend;
        }
        return dividend% divisor;
    }
}
