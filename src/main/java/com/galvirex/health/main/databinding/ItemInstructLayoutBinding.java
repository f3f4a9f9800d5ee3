/*
 * Declares the typed handle for item_instruct_layout, which exposes no view fields and carries two
 * bindable variables, an InstructVO item and a CommonViewModel, whose setters the subclass
 * implements to schedule view updates. All inflate overloads reach inflateInternal with this
 * layout id, filling in DataBindingUtil's default component when none is given, and bind wraps a
 * view already inflated from that layout.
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
import com.galvirex.health.main.model.bean.InstructVO;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemInstructLayoutBinding extends ViewDataBinding {
  @Bindable
  protected InstructVO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  /**
   * No views are passed up because none need a public field; the subclass keeps the ones it uses
   * privately.
   */
  protected ItemInstructLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InstructVO item);

  @Nullable
  public InstructVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemInstructLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInstructLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstructLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInstructLayoutBinding>inflateInternal(inflater, R.layout.item_instruct_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemInstructLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<ItemInstructLayoutBinding>inflateInternal(inflater, R.layout.item_instruct_layout, null, false, component);
  }

  public static ItemInstructLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstructLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must come from item_instruct_layout.
    return (ItemInstructLayoutBinding)bind(component, view, R.layout.item_instruct_layout);
  }
}
