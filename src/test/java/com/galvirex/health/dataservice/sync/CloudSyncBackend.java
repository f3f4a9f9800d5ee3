package com.galvirex.health.dataservice.sync;

import com.galvirex.health.network.RetrofitManager;
import com.galvirex.stubs.backend.BackendServer;

/**
 * One backend stand-in for every test of this area in a run: the app builds Retrofit once, with the
 * base URL it has at its first request, and Robolectric keeps that singleton from test to test.
 */
public final class CloudSyncBackend {
    public static BackendServer get() throws Exception {
        RetrofitManager.getInstance().setBaseUrl(BackendServer.shared().baseUrl());
        return BackendServer.shared();
    }
}
