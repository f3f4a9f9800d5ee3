/*
 * Lists GeneralModeVO entries by name in the fixed item_img_vs_list layout, so callers do not pass
 * a layout of their own.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;

public class PumpListAdapter extends BaseQuickAdapter<GeneralModeVO, BaseViewHolder> {
    public PumpListAdapter() {
        super(R.layout.item_img_vs_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GeneralModeVO item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
