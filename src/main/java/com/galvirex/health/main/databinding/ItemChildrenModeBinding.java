/*
 * Declares the binding type for the children-mode row layout, holding a ChildrenSetVO item and a
 * CommonViewModel as bindable fields. Callers get an instance through the static inflate or bind
 * methods, all of which use the item_children_mode layout. The concrete subclass implements the
 * setters, which store a value and schedule a rebind.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.ChildrenSetVO;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemChildrenModeBinding extends ViewDataBinding {
    @NonNull
    public static ItemChildrenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; the four-argument form lets a caller
        // supply its own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChildrenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChildrenModeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_children_mode, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChildrenModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChildrenModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChildrenModeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_children_mode, null, false, component);
    }
    /**
     * Binds an already inflated view; it must be the root of item_children_mode, since that layout
     * id is passed in and the result is cast to this type.
     */
    public static ItemChildrenModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChildrenModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChildrenModeBinding)bind(component, view, R.layout.item_children_mode);
    }

    /**
     * Holds the last value given to setItem; getItem returns it as stored, null before the first
     * call.
     */
    @Bindable
    protected ChildrenSetVO mItem;
    @Bindable
    protected CommonViewModel mLayoutViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it tracks for change
     * notifications.
     */
    protected ItemChildrenModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable ChildrenSetVO Item);

    @Nullable
    public ChildrenSetVO getItem() {
        return mItem;
    }
    public abstract void setLayoutViewModel(@Nullable CommonViewModel LayoutViewModel);

    @Nullable
    public CommonViewModel getLayoutViewModel() {
        return mLayoutViewModel;
    }
}
