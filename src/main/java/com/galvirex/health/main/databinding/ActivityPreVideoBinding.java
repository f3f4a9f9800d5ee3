/*
 * Gives typed access to the toolbar and the video view of the video preview layout, and builds a
 * binding either by inflating that layout or by attaching to a root that is already inflated.
 * Every factory ends in the data binding library's inflateInternal or bind with
 * R.layout.activity_pre_video. Those calls create the concrete subclass, which maps the views and
 * fills the final fields once, in the constructor.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.CustomerVideoView;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

/**
 * Binding for R.layout.activity_pre_video: the toolbar and the video view that plays the
 * local file.
 */
public abstract class ActivityPreVideoBinding extends ViewDataBinding {
  /**
   * Set only in the constructor, from the view the subclass mapped to the common_toolbar id.
   */
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final CustomerVideoView customVideoView;

  protected ActivityPreVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, CustomerVideoView customVideoView) {
    // The base constructor runs first, and the fields are assigned after it. The subclass passes 0
    // local fields because its layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.customVideoView = customVideoView;
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads with three arguments or one reach this call or the one below.
    return ViewDataBinding.<ActivityPreVideoBinding>inflateInternal(inflater, R.layout.activity_pre_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreVideoBinding>inflateInternal(inflater, R.layout.activity_pre_video, null, false, component);
  }

  @Deprecated
  public static ActivityPreVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_pre_video, or the cast fails.
    return (ActivityPreVideoBinding)bind(component, view, R.layout.activity_pre_video);
  }
}
