/*
 * Home screen adapter for paired devices, using BaseAdapter's data binding. Rows of view type 638
 * are bound to the home view model and their LittleUVO, and the bindings are run at once.
 */
package com.galvirex.health.main.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.vm.HomeViewModel;

import java.util.List;

/**
 * 首页已配对设备适配器
 */
public class HomeDeviceAdapter extends BaseAdapter<LittleUVO> {
    private final HomeViewModel mViewModel;

    public HomeDeviceAdapter(HomeViewModel viewModel, List<LittleUVO> data) {
        super(data);
        addItemType(638, R.layout.item_home_device_layout);    // 微联设备列表
        this.mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleUVO item) {
        // Loads this row's binding, which getBinding reads below. A row of any other type is left
        // unbound.
        super.convert(helper, item);
        int itemViewType = helper.getItemViewType();

        DebugLog.d(BaseQuickAdapter.TAG, "convert() itemViewType = " + itemViewType);
        // Only type 638 is registered, so items must report that type to be bound here.
        if (itemViewType == 638) {
            getBinding().setVariable(BR.layoutViewModel, this.mViewModel);
            getBinding().setVariable(BR.item, item);
            getBinding().executePendingBindings();
        }
    }
}
