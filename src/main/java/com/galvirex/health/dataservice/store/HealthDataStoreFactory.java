/*
 * Hands out one cached store per table code: 1001 gives BrushRecordStore and 1002 gives
 * DeviceInfoStore. Each store is created by reflection on first request and reused afterwards, and
 * any other code throws IllegalArgumentException.
 */
package com.galvirex.health.dataservice.store;

import android.util.SparseArray;

import com.galvirex.health.base.bean.HealthData;
import com.galvirex.health.base.util.DebugLog;

public class HealthDataStoreFactory {

    private static final String TAG = HealthDataStoreFactory.class.getSimpleName();

    /**
     * Keyed by table code and only touched inside static synchronized methods, so all access
     * shares the class lock.
     */
    private static final SparseArray<HealthDataStore<? extends HealthData>> map = new SparseArray<>();

    private static synchronized HealthDataStore<? extends HealthData> getOrDefault(int status, Class<? extends HealthDataStore<? extends HealthData>> clazz) {
        try {
            if (map.get(status) == null) {
                map.put(status, clazz.newInstance());
            }
            return map.get(status);
        } catch (Exception e) {
            DebugLog.e(TAG, e.getMessage());
            return null;
        }
    }

    private static synchronized HealthDataStore<? extends HealthData> getStoreSync(int status) {
        return switch (status) {
            case 1001 -> getOrDefault(status, BrushRecordStore.class);
            case 1002 -> getOrDefault(status, DeviceInfoStore.class);
            default -> throw new IllegalArgumentException("Table does not exist!");
        };
    }

    public static HealthDataStore<? extends HealthData> getStore(int status) {
        return getStoreSync(status);
    }

}
