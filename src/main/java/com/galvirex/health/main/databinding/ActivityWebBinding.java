/*
 * Exposes the toolbar and the FrameLayout container of the activity_web layout as typed final
 * fields. Static inflate and bind entry points reach the concrete subclass through
 * ViewDataBinding. This binding declares no layout variable, so callers only read its two views.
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

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Stores the two views passed by the subclass; both come from the same inflated tree as _root.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web. When attachToRoot is true the new tree is added to root;
    // otherwise root only shapes its layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place getRoot() in a container
    // itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for view, so view is expected to be the root of an inflated
    // activity_web tree.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
