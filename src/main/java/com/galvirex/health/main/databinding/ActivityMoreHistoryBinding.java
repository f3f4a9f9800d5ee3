/*
 * Abstract typed handle to the more-history layout, exposing its toolbar, refresh container, list,
 * tabs and empty-state view as final fields that a generated subclass fills from the inflated
 * tree. Callers get an instance by inflating the layout through a static inflate overload or by
 * wrapping an already inflated view with bind. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones that accept it.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public abstract class ActivityMoreHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewHistoryEmpty;

  protected ActivityMoreHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, SmartRefreshLayout refreshLayout, RecyclerView rvContent,
      TabLayout tabLayout, View viewHistoryEmpty) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
    // implementation subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
    this.viewHistoryEmpty = viewHistoryEmpty;
  }

  @NonNull
  public static ActivityMoreHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_more_history and builds the binding from the
    // result. With a non-null root and attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMoreHistoryBinding>inflateInternal(inflater, R.layout.activity_more_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMoreHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent makes LayoutInflater ignore the layout root's own layout parameters, and the
    // caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMoreHistoryBinding>inflateInternal(inflater, R.layout.activity_more_history, null, false, component);
  }

  public static ActivityMoreHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout id on the given view, and the
    // generic result is cast to this type.
    return (ActivityMoreHistoryBinding)bind(component, view, R.layout.activity_more_history);
  }
}
