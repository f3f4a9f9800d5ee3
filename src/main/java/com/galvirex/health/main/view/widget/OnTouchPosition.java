package com.galvirex.health.main.view.widget;

/**
 * Receives the column index under the cursor. It is called during drawing, possibly on every
 * frame.
 */
public interface OnTouchPosition {

    /**
     * 点击索引的回调
     * @param index 对应的索引
     */
    void onSelect(int index);
}
