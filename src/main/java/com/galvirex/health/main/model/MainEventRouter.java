/*
 * Posts a reconnect request on the default EventBus as an Event with code 37 and the given type as
 * data; the no-argument form sends type 0.
 */
package com.galvirex.health.main.model;

import com.galvirex.health.base.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class MainEventRouter {

    /**
     * 重新连接
     */
    public static void postAutoConnect(){
        postAutoConnect(0);
    }

    /**
     * 重新连接
     */
    public static void postAutoConnect(int type){
        EventBus.getDefault().post(Event.builder().data(type).code(37).build());
    }
}
