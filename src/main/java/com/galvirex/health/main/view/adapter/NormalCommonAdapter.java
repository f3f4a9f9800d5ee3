/*
 * Renders a mixed list of MultipleItem rows by choosing a layout for each item type and filling
 * tv_name from either the item's GeneralModeVO or its Wi-Fi scan result. The constructor maps four
 * type codes to layouts. convert reads the row's view type and hands the row to one small binder
 * per code.
 */
package com.galvirex.health.main.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.MultipleItem;

import java.util.List;

/**
 * 通用的Adapter
 */
public class NormalCommonAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    private static final String TAG = "CommonAdapter";
    public NormalCommonAdapter(List<MultipleItem> data) {
        super(data);
        // Each code here must equal the item type the MultipleItem reports, because the base
        // adapter picks the layout by that value.
        addItemType(625, R.layout.item_mode_list);//刷牙模式列表
        addItemType(630, R.layout.pop_wifi_item);//连接网络相关的条目
        addItemType(631, R.layout.item_medal_layout);//勋章列表相关
        addItemType(637, R.layout.item_time_list);//定时提醒列表
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        int itemViewType = helper.getItemViewType();
        DebugLog.d(TAG, "convert() itemViewType = " + itemViewType);
        // A registered code with no case here, such as 631, gets its layout inflated but nothing
        // bound into it.
        switch (itemViewType){
            case 625:
                brushModeItem(helper, item);
                break;
            case 630:
                selectWifi(helper, item);
                break;
            case 637:
                brushTimeItem(helper, item);
                break;
        }
    }
    private void brushModeItem(BaseViewHolder helper, MultipleItem item){
        helper.setText(R.id.tv_name, item.getGeneralModeVO().getName());
    }
    private void brushTimeItem(BaseViewHolder helper, MultipleItem item){
        helper.setText(R.id.tv_name, item.getGeneralModeVO().getName());
    }

    private void selectWifi(BaseViewHolder helper, MultipleItem item){
        // Reads SSID from the Wi-Fi item, so rows of type 630 must carry a scan result rather than
        // a GeneralModeVO.
        helper.setText(R.id.tv_name, item.getWiFiItem().SSID);
    }
}
