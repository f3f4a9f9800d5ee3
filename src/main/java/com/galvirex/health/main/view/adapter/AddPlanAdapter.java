/*
 * List adapter for the items under a plan. It registers view type 0 with the child item layout and
 * writes each item's name into tv_name. Rows of any other item type are bound with nothing.
 */
package com.galvirex.health.main.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.AddPlanVO;

import java.util.List;

/**
 * 方案下面的列表
 *
 */
public class AddPlanAdapter extends BaseMultiItemQuickAdapter<AddPlanVO, BaseViewHolder> {


    public AddPlanAdapter(List<AddPlanVO> data) {
        super(data);
        // Items must report type 0 to get this layout, since it is the only type registered.
        addItemType(0, R.layout.item_plan_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPlanVO item) {
        int itemViewType = helper.getItemViewType();

        // The type check mirrors the single registered type, so only rows of type 0 are filled.
        if (itemViewType == 0) {
            initAddPlan(helper, item);
        }
    }

    private void initAddPlan(BaseViewHolder helper, AddPlanVO item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
