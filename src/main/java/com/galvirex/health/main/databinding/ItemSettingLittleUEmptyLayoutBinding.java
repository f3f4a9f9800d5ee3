/*
 * Declares the typed binding for item_setting_little_u_empty_layout. It holds the bound
 * CommonViewModel and offers static inflate and bind entry points, and every one of them resolves
 * to that single layout id. The overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal, or the superclass bind followed by a cast. Writing the model is
 * left to the concrete subclass's setLayoutViewModel, while the getter here only reads the stored
 * field.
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
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemSettingLittleUEmptyLayoutBinding extends ViewDataBinding {
  /**
   * Exposed to the layout as the layoutViewModel variable. It stays null until a caller sets it,
   * and the getter returns it exactly as stored.
   */
  @Bindable
  protected CommonViewModel mLayoutViewModel;

  protected ItemSettingLittleUEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this so that storing the model also marks it dirty and schedules a
   * rebind; assigning the field directly would skip both.
   */
  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemSettingLittleUEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingLittleUEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingLittleUEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingLittleUEmptyLayoutBinding>inflateInternal(inflater, R.layout.item_setting_little_u_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingLittleUEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached and the
    // caller must add it somewhere.
    return ViewDataBinding.<ItemSettingLittleUEmptyLayoutBinding>inflateInternal(inflater, R.layout.item_setting_little_u_empty_layout, null, false, component);
  }

  public static ItemSettingLittleUEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingLittleUEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_setting_little_u_empty_layout, the layout
    // id passed here.
    return (ItemSettingLittleUEmptyLayoutBinding)bind(component, view, R.layout.item_setting_little_u_empty_layout);
  }
}
