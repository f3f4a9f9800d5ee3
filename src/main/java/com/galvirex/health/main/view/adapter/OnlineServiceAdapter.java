/*
 * Builds the online help list from OnlineServiceVO rows of three types: two plain text rows and
 * one guide row. The guide row holds an expand/collapse toggle and two nested vertical lists of
 * common questions. Each nested list is filled from static data on OnlineServiceVO, and tapping a
 * question opens its URL in a web page. convert dispatches on the item's own type, which also
 * picked the layout registered in the constructor.
 */
package com.galvirex.health.main.view.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.CommonQuestionVO;
import com.galvirex.health.main.model.bean.OnlineServiceVO;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;

import java.util.List;

public class OnlineServiceAdapter extends BaseMultiItemQuickAdapter<OnlineServiceVO, BaseViewHolder> {

    public OnlineServiceAdapter(List<OnlineServiceVO> data) {
        super(data);
        addItemType(1, R.layout.item_online_customer);//客户服务

        addItemType(0, R.layout.item_online_service);//在线客服

        addItemType(2, R.layout.item_online_guide);//指南
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OnlineServiceVO item) {
        // Dispatches on the item's type rather than the holder's view type. Both carry the same
        // value because the base adapter chose the layout from the item type.
        int itemType = item.getItemType();
        switch (itemType){
            case 1:
                initCustomerItem(helper, item);
                break;
            case 2:
                initGuideItem(helper, item);
                break;
            case 0:
                initServiceItem(helper, item);
                break;
        }
    }

    //客户服务
    private void initCustomerItem(BaseViewHolder helper, OnlineServiceVO item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
    //指南
    private void initGuideItem(BaseViewHolder helper, OnlineServiceVO item) {
        //点击tv_expand展开或折叠
        helper.getView(R.id.tv_expand).setOnClickListener(v -> {
            //ll_expand控制整个折叠的布局,是否显示
            View expandView = helper.getView(R.id.ll_expand);
            // The view's visibility is the only expanded state. Each tap flips ll_expand and sets
            // the label to the action the next tap will perform. If the layout starts ll_expand as
            // VISIBLE, the first tap collapses it.
            if(expandView.getVisibility() == View.GONE){
                expandView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_expand, ResourceUtils.getString(R.string.online_label_collapse));
            }else {
                expandView.setVisibility(View.GONE);
                helper.setText(R.id.tv_expand, ResourceUtils.getString(R.string.online_label_expand));
            }
        });
        //通用问题
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        // A new nested adapter is built on every bind, so the list is refilled from
        // getNormalData() each time the guide row is rebound.
        CommonQuestionAdapter normalAdapter = new CommonQuestionAdapter(R.layout.item_common_question);
        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), RecyclerView.VERTICAL, false));
        // RecyclerView keeps its decorations across setAdapter calls. The count check stops a
        // rebind of a recycled guide row from stacking a second divider.
        if (rvContent.getItemDecorationCount() == 0) {
            rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), RecyclerView.VERTICAL, 1, Color.parseColor("#E4E4E4")));
        }
        rvContent.setAdapter(normalAdapter);
        // The position comes from the nested adapter's own data, so the URL belongs to the tapped
        // question and not to the outer guide row.
        normalAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonQuestionVO bean = normalAdapter.getData().get(position);
            String url = bean.getUrl();
            IntentRouter.toWeb(view.getContext(), "方案", url);
        });
        // Load-more is off because the list is a fixed set filled by one setNewData call.
        normalAdapter.setEnableLoadMore(false);
        normalAdapter.setNewData(OnlineServiceVO.getNormalData());

        //测试牙齿
        RecyclerView rvSafe = helper.getView(R.id.rv_safe);
        CommonQuestionAdapter testAdapter = new CommonQuestionAdapter(R.layout.item_common_question);
        // Set up the same way as the common-question list above, but fed with getTestSafeData().
        rvSafe.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), RecyclerView.VERTICAL, false));
        if (rvSafe.getItemDecorationCount() == 0) {
            rvSafe.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), RecyclerView.VERTICAL, 1, Color.parseColor("#E4E4E4")));
        }
        rvSafe.setAdapter(testAdapter);
        testAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonQuestionVO bean = testAdapter.getData().get(position);
            String url = bean.getUrl();
            IntentRouter.toWeb(view.getContext(), "方案", url);
        });
        testAdapter.setEnableLoadMore(false);
        testAdapter.setNewData(OnlineServiceVO.getTestSafeData());
    }
    //在线客服
    private void initServiceItem(BaseViewHolder helper, OnlineServiceVO item) {
        helper.setText(R.id.tv_content, item.getContent());
    }

}
