/*
 * Declares the binding type for the history month row layout, exposing one bindable
 * HistoryMonthDTO item. The static inflate and bind methods all target item_history_month_layout
 * and cast the result to this type. setItem is left to the concrete subclass, which stores the
 * value and schedules a rebind.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.base.bean.network.HistoryMonthDTO;
import com.galvirex.health.main.R;

public abstract class ItemHistoryMonthLayoutBinding extends ViewDataBinding {
    @NonNull
    public static ItemHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated view.
        return (ItemHistoryMonthLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_history_month_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryMonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no root layout params are applied and nothing is attached.
        return (ItemHistoryMonthLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_history_month_layout, null, false, component);
    }
    public static ItemHistoryMonthLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoryMonthLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_history_month_layout, since that layout id is passed
        // in and the result is cast to this type.
        return (ItemHistoryMonthLayoutBinding)bind(component, view, R.layout.item_history_month_layout);
    }

    /**
     * Null until setItem runs; getItem returns whatever was last stored.
     */
    @Bindable
    protected HistoryMonthDTO mItem;

    protected ItemHistoryMonthLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable HistoryMonthDTO Item);

    @Nullable
    public HistoryMonthDTO getItem() {
        return mItem;
    }
}
