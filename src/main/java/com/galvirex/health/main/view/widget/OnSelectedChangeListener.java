/*
 * Callback that reports a selected mode together with the id of the view that reported it.
 */
package com.galvirex.health.main.view.widget;

import com.galvirex.health.main.model.bean.GeneralModeVO;

public interface OnSelectedChangeListener {

    /**
     * 选中的模式
     * 
     * @param generalModeVO 模式
     */
    void onSelectedChanged(GeneralModeVO generalModeVO, int viewId);
}
