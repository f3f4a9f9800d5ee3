/*
 * Maps recognised speech text to a VoskContent holding a reply message, a command parameter and a
 * value, by testing whether the phrase contains certain keywords. The tests run in a fixed order
 * and the first match wins, so a phrase with several keywords resolves to the group tested
 * earliest. getInstance creates one shared instance on its first call and returns it from then on.
 */
package com.galvirex.health.main.util;

import com.galvirex.health.base.bean.VoskConstant;

public class VoskStringHelper {
    private static VoskStringHelper instance = null;


    public static VoskStringHelper getInstance() {
        if (instance == null) {
            synchronized (VoskStringHelper.class) {
                if (instance == null) {
                    instance = new VoskStringHelper();
                }
            }
        }
        return instance;
    }


    /**
     * The input must not be null, since every test calls contains on it; a null result means no
     * keyword group matched.
     */
    public VoskContent getCommand(String string) {

        /**关机*/
        if (string.contains(VoskConstant.CMD_OFF)) {
            return new VoskContent("关机,请稍等", -79, 0);
        }

        // A scene phrase containing neither 关闭 nor 打开 does not return here and falls through to
        // the light tests.
        if (string.contains(VoskConstant.CMD_FUNCTION_SCENE)) {
            if (string.contains("关闭")) {
                /**关闭场景*/
                return new VoskContent("关闭场景,请稍等", -78, 0);
            } else if (string.contains("打开")) {
                /**打开场景*/
                return new VoskContent("打开场景,请稍等", -78, 1);
            }
        }


        /**关闭灯光，切换档位，具体看硬件协议*/
        if (string.contains("关灯")) {
            // Unlike vibration and EMS, light phrases need no function keyword first. Off is 0.
            return new VoskContent("切换灯光为关闭,请稍等", -95, 0);
        } else if (string.contains(VoskConstant.CMD_LIGHT_RED)) {
            return new VoskContent("切换灯光为红色档位,请稍等", -95, 1);
        } else if (string.contains(VoskConstant.CMD_LIGHT_BLUE)) {
            return new VoskContent("切换灯光为蓝色档位,请稍等", -95, 2);
        } else if (string.contains(VoskConstant.CMD_LIGHT_PURPLE)) {
            return new VoskContent("切换灯光为紫色档位,请稍等", -95, 3);
        }

        // A vibration command needs the vibration keyword plus a level keyword; the off keyword is
        // tested before levels 1 to 3.
        if ((string.contains(VoskConstant.CMD_FUNCTION_VIBRATION))){

            if (string.contains(VoskConstant.CMD_VIBRATION_OFF)) {
                return new VoskContent("切换震动为关闭,请稍等", -92, 0);
            }else if (string.contains(VoskConstant.CMD_VIBRATION_1)){
                return new VoskContent("切换震动为低档,请稍等", -92, 1);
            }else if (string.contains(VoskConstant.CMD_VIBRATION_2)){
                return new VoskContent("切换震动为中档,请稍等", -92, 2);
            }else if (string.contains(VoskConstant.CMD_VIBRATION_3)){
                return new VoskContent("切换震动为高档,请稍等", -92, 3);
            }
        }

        // EMS has levels 1 to 4 and no off entry, and like vibration it needs its function keyword
        // first.
        if ((string.contains(VoskConstant.CMD_FUNCTION_EMS))){
            if (string.contains(VoskConstant.CMD_EMS_1)) {
                return new VoskContent("切换EMS为档位1,请稍等", -94, 1);
            }else if (string.contains(VoskConstant.CMD_EMS_2)){
                return new VoskContent("切换EMS为档位2,请稍等", -94, 2);
            }else if (string.contains(VoskConstant.CMD_EMS_3)){
                return new VoskContent("切换EMS为档位3,请稍等", -94, 3);
            }else if (string.contains(VoskConstant.CMD_EMS_4)){
                return new VoskContent("切换EMS为档位4,请稍等", -94, 4);
            }
        }



        return null;
    }
}
