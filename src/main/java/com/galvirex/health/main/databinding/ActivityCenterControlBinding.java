/*
 * Exposes the toolbar and root container of activity_center_control as final fields. The item and
 * layoutViewModel variables sit behind abstract setters for a subclass to implement. The public
 * inflate and bind methods add the default binding component and forward to deprecated overloads.
 * Those call inflateInternal or bind with R.layout.activity_center_control, so every entry point
 * resolves that one layout.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.CenterControlVO;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.CenterControlViewModel;

/**
 * Binding for R.layout.activity_center_control: the toolbar, the root container and the
 * item and view model that fill the text views and switches.
 */
public abstract class ActivityCenterControlBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected CenterControlVO mItem;

  @Bindable
  protected CenterControlViewModel mLayoutViewModel;

  /**
   * Only two views are kept as fields. _localFieldCount is forwarded unchanged to ViewDataBinding,
   * which uses it to size its observer slots.
   */
  protected ActivityCenterControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.container = container;
  }

  @Nullable
  public CenterControlVO getItem() {
    return mItem;
  }

  /**
   * What a new item does to the screen depends entirely on the subclass implementation.
   */
  public abstract void setItem(@Nullable CenterControlVO item);

  @Nullable
  public CenterControlViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  /**
   * As with setItem, a subclass decides whether assigning a view model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setLayoutViewModel(@Nullable CenterControlViewModel layoutViewModel);

  @NonNull
  public static ActivityCenterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ActivityCenterControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCenterControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCenterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCenterControlBinding>inflateInternal(inflater, R.layout.activity_center_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCenterControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCenterControlBinding>inflateInternal(inflater, R.layout.activity_center_control, null, false, component);
  }

  @Deprecated
  public static ActivityCenterControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_center_control, or the cast fails.
    return (ActivityCenterControlBinding)bind(component, view, R.layout.activity_center_control);
  }
}
