/*
 * Static entry point that gets API interfaces from RetrofitManager.createApi and passes the
 * request token to the RetrofitManager instance; the private constructor blocks instantiation.
 */
package com.galvirex.health.network;

import com.galvirex.health.network.api.ApiService;
import com.galvirex.health.network.api.BrushRecordApi;

public class NetworkManager {

    private NetworkManager() {
    }

    public static ApiService getTrip() {
        return RetrofitManager.createApi(ApiService.class);
    }

    public static BrushRecordApi getBrushRecordApi(){
        return RetrofitManager.createApi(BrushRecordApi.class);
    }

    public static void setToken(String token) {
        RetrofitManager.getInstance().setToken(token);
    }

}
