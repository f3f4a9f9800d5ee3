/*
 * Declares the binding for the item_setting_list_layout row, holding a SettingItemVO and a
 * CommonViewModel as bindable variables and exposing two views. flContent is the root of the
 * layout, and llContent is an inner container found only by its id. Both are assigned once in the
 * constructor and stay fixed for the life of the binding. The abstract setters leave dirty
 * tracking to the subclass. Every static factory ends in inflateInternal or the base bind with
 * this layout's id, and uses the default binding component when none is given.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.SettingItemVO;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemSettingListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final LinearLayout llContent;

  @Bindable
  protected SettingItemVO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  /**
   * The subclass passes in the two views it located while mapping the tree, and they are not
   * looked up again.
   */
  protected ItemSettingListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flContent, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.llContent = llContent;
  }

  public abstract void setItem(@Nullable SettingItemVO item);

  @Nullable
  public SettingItemVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated item_setting_list_layout view instead of creating one.
   */
  public static ItemSettingListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingListLayoutBinding>inflateInternal(inflater, R.layout.item_setting_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSettingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated unattached and without a parent, so it has no layout params until the
    // caller adds it.
    return ViewDataBinding.<ItemSettingListLayoutBinding>inflateInternal(inflater, R.layout.item_setting_list_layout, null, false, component);
  }

  @Deprecated
  public static ItemSettingListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingListLayoutBinding)bind(component, view, R.layout.item_setting_list_layout);
  }
}
