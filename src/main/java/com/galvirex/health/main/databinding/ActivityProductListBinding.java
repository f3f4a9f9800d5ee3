/*
 * Exposes the toolbar and the RecyclerView of the product list layout as public final fields, and
 * builds a binding either by inflating that layout or by wrapping a root that is already inflated.
 * All overloads reach inflateInternal or bind with R.layout.activity_product_list. The concrete
 * subclass then fills the fields from its mapped views in its constructor.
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

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

/**
 * Binding for R.layout.activity_product_list: the toolbar and the product grid.
 */
public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  /**
   * Assigned only in the constructor, from the view mapped to the rv_content id. The binding sets
   * no adapter on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this call the same as the deprecated four-argument
    // overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // it created for the inflated root.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, R.layout.activity_product_list, null, false, component);
  }

  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_product_list, or the cast fails.
    return (ActivityProductListBinding)bind(component, view, R.layout.activity_product_list);
  }
}
