/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): the item of a
 * BaseMultiItemQuickAdapter, which picks the row layout by the type it reports.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
