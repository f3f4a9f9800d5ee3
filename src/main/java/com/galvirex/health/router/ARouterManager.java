/*
 * Static helpers around ARouter for the app. They start it up and shut it down, check that a route
 * exists, and navigate to the pages named in ARouterPath. Every navigation helper first calls
 * isExistARouter, so a missing route is logged and ignored. For a missing route, getARouterObject
 * returns null and no exception reaches the caller.
 */
package com.galvirex.health.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ARouterManager {

    private static final String TAG = "ARouterManager";

    public static void initARouter(Application context){
        ARouter.init(context);
    }

    public static void destroyARouter(){
        ARouter.getInstance().destroy();
    }


    /**
     * Returns whatever ARouter's navigation yields for the path, such as a provider or fragment
     * instance, or null when the route is absent.
     */
    public static Object getARouterObject(String path){
        if (isExistARouter(path)){
            return ARouter.getInstance()
                    .build(path)
                    .navigation();
        }
        return null;
    }

    /**
     * A registered PretreatmentService can veto the postcard first. If it allows it or none
     * exists, LogisticsCenter.completion resolves the path against the route table, and a
     * NoRouteFoundException there means the path has no route. Doing this by hand instead of
     * calling navigation avoids the crash that the comment below refers to.
     */
    public static boolean isExistARouter(String path){
        // 使用该方式检测路由是否存在，如果不存在，不会导致应用奔溃
        PretreatmentService pretreatmentService = ARouter.getInstance().navigation(PretreatmentService.class);
        Postcard postcard = ARouter.getInstance()
                .build(path);
        if (null != pretreatmentService && !pretreatmentService.onPretreatment(AppHolder.getAppContext(), postcard)) {
            DebugLog.d(TAG,"isExistARouter() " + path + " not exist!");
            return false;
        }else{
            try {
                LogisticsCenter.completion(postcard);
            } catch (NoRouteFoundException e) {
                DebugLog.d(TAG,"isExistARouter() Exception e:" + e.getMessage());
                return false;
            }
        }
        return true;
    }

    public static void toActivity(String path) {
        if (isExistARouter(path)){
            ARouter.getInstance()
                    .build(path)
                    .navigation();
        }
    }

    /**
     * The receiving page must read the extra under the key "crital". The postcard is built again
     * here because the one checked in isExistARouter is not kept.
     */
    public static void toActivity(String path,Serializable crital) {
        if (isExistARouter(path)){
            ARouter.getInstance()
                    .build(path)
                    .withSerializable("crital",crital)
                    .navigation();
        }
    }


    public static void toUserAgreementMain() {
        toActivity(ARouterPath.ACTIVITY_USER_AGREEMENT);
    }

    public static void toMain(){
        toActivity(ARouterPath.ACTIVITY_MAIN);
    }
    public static void toGuide(){
        toActivity(ARouterPath.ACTIVITY_GUIDE);
    }

    public static void toPhoneLogin(){
        toActivity(ARouterPath.ACTIVITY_PHONE_LOGIN);
    }
    /**
     * The login type travels inside a Crital object's params map under "loginType", not as a
     * separate extra.
     */
    public static void toPhoneLogin(int loginType){
        HashMap<String,Object> params = new HashMap<>();
        params.put("loginType",loginType);
        toActivity(ARouterPath.ACTIVITY_PHONE_LOGIN,Crital.builder().params(params).build());
    }


    public static void toBleCmd() {
        toActivity(ARouterPath.ACTIVITY_BLE_CMD);
    }

    public static void toBleScanList() {
        toActivity(ARouterPath.ACTIVITY_BLE_SCAN);
    }

    public static void toWIFIByBleTest() {
        toActivity(ARouterPath.ACTIVITY_ADD_WIFI_TEST);
    }

    public static void toUVCTest() {
        toActivity(ARouterPath.ACTIVITY_UVC_TEST);
    }

    public static void toBleTool() {
        toActivity(ARouterPath.ACTIVITY_BLE_TOOL);
    }

    public static void toLanguageTest() {
        toActivity(ARouterPath.ACTIVITY_LANGUAGE_TEST);
    }
}
