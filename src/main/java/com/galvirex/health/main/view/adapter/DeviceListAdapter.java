/*
 * Adapter for the list of linked devices, built on BaseAdapter's data binding. It binds the device
 * view model and each LittleUVO under view type 615, and tapping the name asks the view model to
 * rename that device.
 */
package com.galvirex.health.main.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ItemSettingLittleULayoutBinding;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.vm.DeviceListViewModel;

import java.util.List;

/**
 * 微联设备列表适配器
 *
 */
public class DeviceListAdapter extends BaseAdapter<LittleUVO> {
    private final DeviceListViewModel mViewModel;

    public DeviceListAdapter(DeviceListViewModel viewModel, List<LittleUVO> data) {
        super(data);
        addItemType(615, R.layout.item_setting_little_u_layout);    // 微联设备列表
        this.mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleUVO item) {
        // Loads this row's binding, which getBinding reads below.
        super.convert(helper, item);
        int itemViewType = helper.getItemViewType();

        DebugLog.d(BaseQuickAdapter.TAG, "convert() itemViewType = " + itemViewType);
        if (itemViewType == 615) {
            getBinding().setVariable(BR.layoutViewModel, mViewModel);
            getBinding().setVariable(BR.item, item);
            // 点击名称重命名
            ((ItemSettingLittleULayoutBinding) getBinding()).tvName.setOnClickListener(v -> mViewModel.editBrushName(item, v));
            // Runs the pending bindings now, so the row shows the new item before it is drawn.
            getBinding().executePendingBindings();
        }
    }
}
