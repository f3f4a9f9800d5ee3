/*
 * Gives typed access to the device list layout. A static inflate or bind call creates the binding
 * for R.layout.fragment_devices_list, and the constructor sets the two public view fields, the
 * refresh container and the list, once from the views found in that layout. Each short overload
 * fills in DataBindingUtil.getDefaultComponent() and hands off to the overload that takes a
 * component, which calls inflateInternal or bind with the layout id.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvirex.health.main.R;

/**
 * Binding for R.layout.fragment_devices_list: the refresh layout and the device list inside
 * it.
 */
public abstract class FragmentDevicesListBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it always refers to the list inside this binding's
   * own root.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout swipeContainer;

  protected FragmentDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through. With true the new layout is added to root; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one.
   */
  public static FragmentDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, R.layout.fragment_devices_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevicesListBinding>inflateInternal(inflater, R.layout.fragment_devices_list, null, false, component);
  }

  @Deprecated
  public static FragmentDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_devices_list, or the cast fails.
    return (FragmentDevicesListBinding)bind(component, view, R.layout.fragment_devices_list);
  }
}
