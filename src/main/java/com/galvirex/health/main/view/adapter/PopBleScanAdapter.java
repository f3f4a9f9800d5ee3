/*
 * Lists BLE devices found by a scan as rows of the layout the caller passes in, and shows each
 * BleData's name in tv_name.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.main.R;

public class PopBleScanAdapter extends BaseQuickAdapter<BleData, BaseViewHolder> {
    public PopBleScanAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BleData item) {
        // Only the name is shown, so two devices with the same name look identical in the list.
        helper.setText(R.id.tv_name, item.getName());
    }
}
