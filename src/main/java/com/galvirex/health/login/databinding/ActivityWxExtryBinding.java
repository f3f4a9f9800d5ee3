/*
 * Typed binding for a layout that has no bound variables and no id-mapped views, so it offers only
 * ways to create it. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to the deprecated overloads. Those pass R.layout.activity_wx_extry to
 * ViewDataBinding, which inflates or binds the layout.
 */
package com.galvirex.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.login.R;

/**
 * Binding for R.layout.activity_wx_extry. The layout has no views with ids and no
 * variables.
 */
public abstract class ActivityWxExtryBinding extends ViewDataBinding {
  /**
   * Protected, so instances come from a subclass that ViewDataBinding builds when the static
   * factories below are called.
   */
  protected ActivityWxExtryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWxExtryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxExtryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWxExtryBinding bind(@NonNull View view) {
    // The view must already be inflated from this layout; see the cast note in the two-argument
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWxExtryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxExtryBinding>inflateInternal(inflater, R.layout.activity_wx_extry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWxExtryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityWxExtryBinding>inflateInternal(inflater, R.layout.activity_wx_extry, null, false, component);
  }

  @Deprecated
  public static ActivityWxExtryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_wx_extry, or the cast fails.
    return (ActivityWxExtryBinding)bind(component, view, R.layout.activity_wx_extry);
  }
}
