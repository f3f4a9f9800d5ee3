/*
 * Gives the sync classes a shared base. The constructor takes the application context, subclasses
 * set mUserId themselves, and splitList cuts upload lists into batches of a fixed size.
 */
package com.galvirex.health.dataservice.sync;

import android.content.Context;

import com.galvirex.health.base.application.AppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @className AbstractSyncBase
 */
public abstract class AbstractSyncBase {
    /**
     * Uses the simple name of the runtime subclass, so each subclass logs under its own name
     * without declaring a tag.
     */
    protected final String TAG = this.getClass().getSimpleName();

    protected String mUserId;
    protected Context mContext;

    protected AbstractSyncBase() {
        mContext = AppHolder.getAppContext();
    }

    /**
     * 对需要上传的数据进行拆分
     * @param list  原始数据
     * @param groupSize 单组数量
     */
    protected final <T> List<List<T>> splitList(List<T> list, int groupSize) {
        int length = list.size();
        // 计算可以分成多少组
        int num = (length + groupSize - 1) / groupSize;

        List<List<T>> newList = new ArrayList<>(num);
        for (int i = 0; i < num; i++) {
            // 开始位置
            int fromIndex = i * groupSize;
            // 结束位置
            int toIndex = Math.min((i + 1) * groupSize, length);
            // Each group is a subList view backed by the source list, not a copy. The 650-item
            // example yields [0,300), [300,600) and [600,650).
            newList.add(list.subList(fromIndex, toIndex));
        }
        return newList;
    }

}
