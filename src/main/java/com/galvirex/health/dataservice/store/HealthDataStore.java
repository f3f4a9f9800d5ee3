/*
 * Base for typed local stores. Its save, delete and read are defaults that return 0, 0 and an
 * empty list until a subclass overrides them.
 */
package com.galvirex.health.dataservice.store;

import android.content.Context;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.option.DataDeleteOption;
import com.galvirex.health.base.bean.option.DataReadOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 面向本地数据库的数据仓库
 */
public class HealthDataStore<V> {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext = AppHolder.getAppContext();
    private final Class<V> vClass;

    protected HealthDataStore(Class<V> vc) {
        vClass = vc;
    }

    public int save(List<V> list) {
        return 0;
    }

    public int delete(DataDeleteOption deleteOption) {
        return 0;
    }

    public List<V> read(DataReadOption readOption) {
        return new ArrayList<V>();
    }

}
