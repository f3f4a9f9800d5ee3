/*
 * Declares the typed handle for item_little_u_online_layout with two bindable variables, an
 * OnLineDTO item and a CommonViewModel, and no public view fields. The subclass supplies the
 * setters and decides what each one changes on screen. All inflate overloads reach inflateInternal
 * with this layout id, using DataBindingUtil's default component when the caller passes none, and
 * bind wraps a view already inflated from the same layout.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.base.bean.network.OnLineDTO;
import com.galvirex.health.main.R;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemLittleUOnlineLayoutBinding extends ViewDataBinding {
  @Bindable
  protected OnLineDTO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  /**
   * Passes no views up; the subclass holds the row's views privately.
   */
  protected ItemLittleUOnlineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OnLineDTO item);

  @Nullable
  public OnLineDTO getItem() {
    return mItem;
  }

  /**
   * getLayoutViewModel returns whatever was last stored here, even though the subclass does not
   * rebind on this setter.
   */
  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemLittleUOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLittleUOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLittleUOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLittleUOnlineLayoutBinding>inflateInternal(inflater, R.layout.item_little_u_online_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLittleUOnlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<ItemLittleUOnlineLayoutBinding>inflateInternal(inflater, R.layout.item_little_u_online_layout, null, false, component);
  }

  public static ItemLittleUOnlineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLittleUOnlineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLittleUOnlineLayoutBinding)bind(component, view, R.layout.item_little_u_online_layout);
  }
}
