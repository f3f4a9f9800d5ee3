/*
 * Popup list of AddPlanVO choices that reports the tapped row and closes. setContentView finds
 * rv_content and builds the adapter, layout manager and divider there, so setData works only after
 * the content view is set. A tap passes the row position and item to the IOnclick listener, if one
 * is set.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.AddPlanVO;
import com.galvirex.health.main.view.adapter.AddPlanAdapter;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 制定计划选择框class
 */
public class AddPlanNormalPop extends BasePopupWindow {
    private IOnclick iOnclick;
    private RecyclerView rv_content;
    private AddPlanAdapter adapter;

    public AddPlanNormalPop(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_add_plan_normal;
    }

    @Override
    public void initData() { }

    @Override
    public void initView(View contentView) {
        setAnimationStyle(R.style.pop_as_drop_anim_style);
        setShowAlpha(false);
        setMeasure(0);
    }

    private void initRv() {
        List<AddPlanVO> vos = new ArrayList<>();
        // The adapter starts with an empty list; rows appear only once setData replaces it.
        adapter = new AddPlanAdapter(vos);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_content.addItemDecoration(new DividerItemDecoration(getContext(), 0, DensityUtils.dip2px(getContext(), 0), Color.parseColor("#000000")));
        rv_content.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        //设置rv的item点击事件
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            AddPlanVO item = (AddPlanVO) adapter1.getItem(position);
            if (iOnclick != null) {
                iOnclick.onClick(position, item);
            }
            dismiss();
        });
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // rv_content is looked up here rather than in initView, and initRv runs right after, so
        // the adapter exists as soon as the content view is attached.
        rv_content = contentView.findViewById(R.id.rv_content);
        initRv();
    }

    public void setData(List<AddPlanVO> data) {
        // Replaces the whole list, using the adapter created in initRv.
        adapter.setNewData(data);
    }

    public interface IOnclick {
        void onClick(int num, Object tag);
    }

    public static AddPlanNormalPop newInstance(Context context) {
        AddPlanNormalPop fragment = new AddPlanNormalPop(context);
        return fragment;
    }

    /**
     * Returns the popup, typed as BasePopupWindow, so calls can be chained.
     */
    public BasePopupWindow setOnClick(IOnclick iOnclick) {
        this.iOnclick = iOnclick;
        return this;
    }

    public IOnclick getOnClick() {
        return iOnclick;
    }
}
