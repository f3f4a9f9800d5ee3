/*
 * Copies an object array into a presized ArrayList and returns a read-only view of it, rejecting
 * null elements along the way.
 */
package com.galvirex.health.main.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * ImmutableList的Utils工具类
 *
 */
public final class ImmutableListUtils {

    /**
     * 把Object[]转为List，元素不能为null
     *
     * @param array Object[]
     * @return List
     */
    public static List toUnmodifiableList(Object[] array) {
        // 构建一个指定长度的ArrayList
        ArrayList list = new ArrayList<>(array.length);
        for (Object element : array) {
            // A null element throws NullPointerException here, so no list is returned for that
            // array, even if earlier elements were already copied.
            Objects.requireNonNull(element);
            list.add(element);
        }

        // 这里是对ArrayList进行包装，返回一个不可修改的集合。
        return Collections.unmodifiableList(list);
    }
}
