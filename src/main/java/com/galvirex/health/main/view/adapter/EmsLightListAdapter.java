/*
 * Adapter that lists vibration or light entries by name, writing each entry's name into tv_name of
 * the layout given by the caller.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.EmsOrLightVO;

/**
 * 震动或者灯光的数据
 *
 */
public class EmsLightListAdapter extends BaseQuickAdapter<EmsOrLightVO, BaseViewHolder> {

    public EmsLightListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EmsOrLightVO item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
