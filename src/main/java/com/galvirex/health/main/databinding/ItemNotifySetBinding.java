/*
 * Declares the binding contract for the item_notify_set layout, with a NotifySetVO item and a
 * CommonViewModel as its two bindable variables. The setters are abstract, so the concrete
 * subclass decides how a new value marks views for rebinding, while the getters return the
 * protected fields as they stand. Every static factory overload ends in either inflateInternal or
 * the base bind with this layout id, and the default binding component is used when the caller
 * gives none.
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

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.NotifySetVO;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemNotifySetBinding extends ViewDataBinding {
  @Bindable
  protected NotifySetVO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and the base class
   * sizes its change listeners from it.
   */
  protected ItemNotifySetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NotifySetVO item);

  @Nullable
  public NotifySetVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This follows LayoutInflater rules: root supplies layout params, and it also receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNotifySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_notify_set instead of creating a new one.
   */
  public static ItemNotifySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotifySetBinding>inflateInternal(inflater, R.layout.item_notify_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left unattached, so it has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<ItemNotifySetBinding>inflateInternal(inflater, R.layout.item_notify_set, null, false, component);
  }

  @Deprecated
  public static ItemNotifySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotifySetBinding)bind(component, view, R.layout.item_notify_set);
  }
}
