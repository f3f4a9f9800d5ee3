/*
 * Adapter for the history records list, using one fixed item layout. Each row shows the creation
 * time, the actual duration and the light, vibration, pump and heat mode names, formatted through
 * CalendarUtils and BrushUtils.
 */
package com.galvirex.health.main.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.util.BrushUtils;

/**
 * 一般的对应的条目
 *
 */
public class HistoryAdapter extends BaseQuickAdapter<HistoryData, BaseViewHolder> {
    private static final String TAG = "MainHistoryAdapter";

    public HistoryAdapter() {
        super(R.layout.item_normal_history);
    }

    /**
     * 初始化一般的条目数据
     *
     * @param helper
     * @param item
     */
    private void initNormalItem(BaseViewHolder helper, HistoryData item) {
        // createTime is treated as seconds and multiplied by 1000 into milliseconds. The cast to
        // long comes first because int math would overflow: 3,000,000 seconds times 1000 is
        // 3,000,000,000, above the int maximum of 2,147,483,647.
        helper.setText(R.id.tv_createTime, CalendarUtils.getTimeString(((long) item.getCreateTime() * 1000), "yyyy-MM-dd HH:mm"));
        // The duration goes to CalendarUtils.getFormatTime as it is, without the
        // seconds-to-milliseconds conversion used for the creation time.
        helper.setText(R.id.tv_actualTime, CalendarUtils.getFormatTime(item.getActualDuration()));
        // Each mode code is turned into display text by its own BrushUtils lookup. The pump uses
        // the get2507PumpName lookup.
        helper.setText(R.id.tv_light, BrushUtils.getLightName(item.getLightMode()));
        helper.setText(R.id.tv_ems, BrushUtils.getEmsName(item.getEmsMode()));
        helper.setText(R.id.tv_pump_mode, BrushUtils.get2507PumpName(item.getPumpMode()));
        helper.setText(R.id.tv_heat, BrushUtils.getHeatName(item.getHeatMode()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryData item) {
        initNormalItem(helper, item);
    }
}
