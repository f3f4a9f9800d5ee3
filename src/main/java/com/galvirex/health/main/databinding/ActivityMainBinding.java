/*
 * Declares the view handles of the activity_main layout: a FrameLayout content area, a
 * DrawerLayout and a Material TabLayout. It also declares static methods that inflate or bind that
 * layout. The short overloads pass the default binding component to the deprecated overloads,
 * which call ViewDataBinding with R.layout.activity_main and cast the result. A subclass passes
 * the three views in through the protected constructor.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.galvirex.health.main.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final TabLayout tabLayout;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, DrawerLayout layoutDrawer, TabLayout tabLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // three view fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.layoutDrawer = layoutDrawer;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root or whether root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is not attached.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, using the activity_main layout id to pick the
    // binding.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
