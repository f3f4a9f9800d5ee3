/*
 * Posts app-wide notifications on the default EventBus. Each notification is an Event whose code
 * comes from Constants.Event, some with a data payload such as a flag, a message, an address or a
 * device object. Every method builds a fresh Event and posts it immediately, except
 * postNotifyLoginOut, which posts it as sticky, and postAppointScan, which posts after a delay.
 * Subscribers distinguish events only by code, so each method must keep using its own code.
 */
package com.galvirex.health.base.util;

import android.os.Handler;

import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.network.DeviceInfoDTO;
import com.galvirex.health.base.bean.network.IDeviceInfo;

import org.greenrobot.eventbus.EventBus;

public class EventRouter {

    /**
     * Mapping as coded: up true posts EVENT_SCROLL_DOWN and false posts EVENT_SCROLL_UP;
     * subscribers are written against this pairing.
     */
    public static void postScrollViewpager(boolean up) {
        if (up) {
            EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_SCROLL_DOWN)
                    .build());
        } else {
            EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_SCROLL_UP)
                    .build());
        }
    }

    public static void postFinishAllActivityEvent() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_QUICK_FINISH)
                .build());
    }


    public static void postToLoginOut() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_LOGIN_OUT)
                .build());
    }

    /**
     * 信息刷新
     */
    public static void postInfoRefresh() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_HEAD_ICON)
                .build());
    }

    /**
     * 刷新公用LittleU列表
     */
    public static void postOwnerLittleUList() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_OWNER_LITTLE_U)
                .build());
    }

    public static void postRefreshBle(boolean isBindBle) {
        // DebugLog.i writes nothing while DebugLog.isDebug() returns false, so this trace is
        // silent in the shown configuration.
        DebugLog.i("EventRouter", "postRefreshBle() b = " + isBindBle);
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_MAIN_BlE)
                .data(isBindBle)
                .build());
    }

    /**
     * 通知登陆弹出框
     */
    public static void postNotifyLoginOut(String msg) {
        // Sticky: EventBus keeps this event and hands it to subscribers that register later, so a
        // login-out message still reaches a screen opened after the post. Because EventBus keeps
        // one sticky event per class, any later postSticky of an Event replaces this one.
        EventBus.getDefault().postSticky(Event.builder().code(Constants.Event.EVENT_NOTIFY_LOGIN_OUT)
                .data(msg)
                .build());
    }

    public static void postIndexBleName(DeviceInfoDTO deviceInfoDTO) {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_BLE_NAME)
                .data(deviceInfoDTO)
                .build());
    }


    public static void postScanDialog() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_SCAN_DIALOG)
                .build());
    }

    public static void postAllHistory() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_HISTORY)
                .build());
    }


    public static void postBleDisconnect() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_BLE_DISCONNECT)
                .build());
    }


    /**
     * 请求特定BLE信息
     */
    public static void postAppointScan(String address) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread; the post then runs on that same thread about 500
        // ms later.
        new Handler().postDelayed(() -> EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_BLE_CONNECT_POINT).data(address).build()), 500);
    }

    public static void postUpgradeFirmware(IDeviceInfo firmwareData) {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_UPGRADE_FIRMWARE)
                .data(firmwareData)
                .build());
    }

    public static void postClosePersonSetting() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_CLOSE_PERSON_SETTING)
                .build());
    }

    public static void postWebTittle(String s) {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_WEB_TITLE)
                .data(s)
                .build());
    }

    public static void postWebBack() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_WEB_BACK)
                .build());
    }

    public static void postNewVersion() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_VERSION)
                .build());
    }

    public static void postRefreshDefaultScene() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_REFRESH_DEFAULT_SCENE)
                .build());
    }

    public static void postRefreshMainDevicesList() {
        EventBus.getDefault().post(Event.builder().code(Constants.Event.EVENT_MAIN_DEVICES_LIST)
                .build());
    }

}
