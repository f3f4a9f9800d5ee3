/*
 * Base multi-type adapter that inflates item views through data binding when the layout supports
 * it and stores the binding on each row's root view. On each convert, it copies that row's binding
 * and adapter position into shared fields, which subclasses read right after calling
 * super.convert.
 */
package com.galvirex.health.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galvirex.health.main.R;

import java.util.List;

/**
 * 基Adapter
 *
 */
public class BaseAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Holds the binding of the row most recently passed to convert, not of any fixed row.
     * Subclasses must call super.convert first and use it only within that call.
     */
    protected ViewDataBinding mBinding;
    /**
     * 在convert()中更新
     */
    private int mPosition;

    public BaseAdapter(List<T> data) {
        super(data);
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }

    public int getCurrentPosition() {
        return mPosition;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil.inflate returns null for a layout without data binding. Such layouts
        // fall back to the parent's plain inflation and carry no binding tag.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // The binding is stored under this tag id so convert can get it back from a recycled row
        // without inflating again.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // 更新位置
        mPosition = helper.getAdapterPosition();
        // 更新绑定对象
        mBinding = (ViewDataBinding) helper.itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
    }
}
