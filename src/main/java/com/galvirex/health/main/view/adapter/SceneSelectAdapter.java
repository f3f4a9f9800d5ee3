/*
 * Binds GeneralModeVO scene options into rows of the layout the caller passes in, and shows each
 * option's name in tv_name.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;

/**
 * 场景选择的选项列表Adapter
 */
public class SceneSelectAdapter extends BaseQuickAdapter<GeneralModeVO, BaseViewHolder> {
    public SceneSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GeneralModeVO item) {
        // Only the name is bound; every other view in the layout keeps its static content.
        helper.setText(R.id.tv_name, item.getName());
    }

}
