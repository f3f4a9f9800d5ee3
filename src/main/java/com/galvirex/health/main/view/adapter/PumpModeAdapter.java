/*
 * Shows GeneralModeVO modes by name and marks one row as selected. It does this by storing that
 * row's position and redrawing all rows.
 */
package com.galvirex.health.main.view.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;

public class PumpModeAdapter extends BaseQuickAdapter<GeneralModeVO, BaseViewHolder> {
    /**
     * A value of -1 means no row is selected, because adapter positions start at 0.
     */
    private int selectedItemPosition = -1;

    public PumpModeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedItemPosition(int position){
        selectedItemPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GeneralModeVO item) {
        helper.setText(R.id.tv_name, item.getName());
        // setSelected drives state_selected in the row's drawables. Comparing against the current
        // adapter position means only the row at selectedItemPosition shows as selected after the
        // full refresh.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedItemPosition);
    }
}
