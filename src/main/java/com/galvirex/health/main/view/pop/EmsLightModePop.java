/*
 * Bottom list popup of EmsOrLightVO modes that hands the tapped item to ICallback and then closes.
 * initData sets the animation, dimming, measuring mode and outside-touch dismissal. initView finds
 * rv_content and builds the adapter, so setNewData depends on initView having run. Items arrive
 * only through setNewData, which replaces the whole list.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.EmsOrLightVO;
import com.galvirex.health.main.view.adapter.EmsLightListAdapter;
import com.galvirex.health.main.view.recycler.HistoryDividerItemDecoration;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.List;

public class EmsLightModePop extends BasePopupWindow {
    private ICallback iCallback;
    private RecyclerView rvContent;

    public EmsLightModePop(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_ems_light_list;
    }

    @Override
    public void initData() {
        super.initData();
        setAnimationStyle(R.style.pop_view_anim_style);
        setShowAlpha(true);
        setMeasure(2);
        setOutsideTouch(true);
    }

    @Override
    public void initView(View contentView) {
        // 底部列表框
        rvContent = contentView.findViewById(R.id.rv_content);
        initRv();
    }

    /**
     * Assigned in initRv; stays null until initView has run.
     */
    EmsLightListAdapter listAdapter;

    private void initRv() {
        listAdapter = new EmsLightListAdapter(R.layout.item_popu_ems_light_list);
        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(new HistoryDividerItemDecoration(rvContent.getContext(), 0, 0, 0, 10));
        rvContent.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback set, a tap neither reports the item nor dismisses, so the popup
                // stays open.
                if (iCallback != null) {
                    EmsOrLightVO item = (EmsOrLightVO) adapter.getItem(position);
                    iCallback.onClick(item);
                    dismiss();
                }
            }
        });
        // Load-more is turned off, so the list holds exactly what setNewData supplies.
        listAdapter.setEnableLoadMore(false);
    }

    public void setNewData(List<EmsOrLightVO> historyDatas) {
        listAdapter.setNewData(historyDatas);
    }

    public static EmsLightModePop newInstance(Context context) {
        EmsLightModePop popup = new EmsLightModePop(context);
        return popup;
    }

    /**
     * Returns this popup so calls can be chained.
     */
    public EmsLightModePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }


    /**
     * 添加监听
     */
    public interface ICallback {
        /**
         * 确定
         */
        void onClick(EmsOrLightVO item);
    }
}
