/*
 * Wraps exactly eight objects into a read-only list by packing them into an array and delegating
 * to ImmutableListUtils.toUnmodifiableList.
 */
package com.galvirex.health.main.view;

import java.util.List;

/**
 * ImmutableList的Utils工具类
 *
 */
public final class ImmutableList8Utils {

    /**
     * 把8个对象转为不可修改的List
     *
     * @return List
     */
    public static List of(Object e1, Object e2, Object e3, Object e4, Object e5, Object e6, Object e7, Object e8) {
        return ImmutableListUtils.toUnmodifiableList(new Object[]{e1, e2, e3, e4, e5, e6, e7, e8});
    }
}
