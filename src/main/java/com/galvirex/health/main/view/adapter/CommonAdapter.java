/*
 * Shared RecyclerView adapter for several screens, mapping numeric item types to layouts and
 * binding each row to the section's object taken from a MultipleItem. BaseAdapter supplies the row
 * binding. convert sets the shared view model and the matching item object, then runs the pending
 * bindings at once.
 */
package com.galvirex.health.main.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.vm.CommonViewModel;

import java.util.List;

/**
 * 公用的RecyclerView的适配器
 *
 */
public class CommonAdapter extends BaseAdapter<MultipleItem> {
    private final static String TAG = "CommonAdapter";
    private final CommonViewModel mViewModel;

    public CommonAdapter(CommonViewModel viewModel, List<MultipleItem> data) {
        super(data);
        // These numeric keys must equal the item type reported by each MultipleItem. A type
        // missing from this list has no layout registered here.
        addItemType(607, R.layout.item_history_month_layout);    // 历史数据都这个的层级
        addItemType(614, R.layout.item_setting_list_layout);    // 设置页面的列表
        addItemType(619, R.layout.item_little_u_online_layout);    // 显示已连接的微联设备
        addItemType(622, R.layout.item_setting_little_u_empty_layout); // 显示空视图
        addItemType(623, R.layout.item_about_us_layout);    //关于我们
        addItemType(626, R.layout.item_person_set);     // 个人设置
        addItemType(627, R.layout.item_notify_set);       // 通知设置
        addItemType(628, R.layout.item_children_mode);  // 儿童模式
        addItemType(629, R.layout.item_wifi_layout);  // WiFi
        addItemType(636, R.layout.item_instruct_layout);  // 说明书

        mViewModel = viewModel;
    }

    /**
     * 设置页面控制高度
     *
     * @param view
     */
    private void matchHeight(View view) {
        // Fills the usable height under the status bar. For example, a 2340 px screen with an 80
        // px status bar gives a 2260 px row. The new height is written into the existing layout
        // params rather than set again.
        int screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        view.getLayoutParams().height = screenHeight;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Must run first, since it loads mBinding for this row.
        super.convert(helper, item);
        int itemViewType = helper.getItemViewType();

        DebugLog.d(TAG, "convert() itemViewType = " + itemViewType);
        switch (itemViewType) {
            // The history month row gets only its item and no view model.
            case 607:
                mBinding.setVariable(BR.item, item.getHistoryMonthDTO());
                break;
            case 614:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                // Only the settings and WiFi rows are stretched to the full usable height.
                matchHeight(mBinding.getRoot());
                mBinding.setVariable(BR.item, item.getSettingItemVO());
                break;

            case 636:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getInstructVO());
                break;

            case 629:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                matchHeight(mBinding.getRoot());
                mBinding.setVariable(BR.item, item.getWifiSetVO());
                break;

            case 619:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getOnLineDTO());
                break;
            // The empty view row binds only the view model, because there is no item data to show.
            case 622:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                break;
            case 623:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getAboutUsVO());
                break;
            case 626:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getPersonSetVO());
                break;
            case 627:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getNotifySetVO());
                break;
            case 628:
                mBinding.setVariable(BR.layoutViewModel, mViewModel);
                mBinding.setVariable(BR.item, item.getChildrenSetVO());
                break;
            // An unknown type sets no variables here, but pending bindings are still executed
            // below.
            default:
                break;
        }
        // Executing at once applies the new variables before the row is drawn, so a recycled row
        // does not briefly show its earlier data.
        mBinding.executePendingBindings();
    }


}
