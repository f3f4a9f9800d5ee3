/*
 * Wraps dialog_frimup_layout in a binding that holds only its cancel and confirm buttons. inflate
 * creates the views and the binding together, and bind wraps an existing root. Both go through
 * ViewDataBinding with this layout id. DialogFrimupLayoutBindingImpl passes slots 1 and 2 with a
 * local field count of 0.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_frimup_layout: the two buttons of the firmware upgrade prompt.
 */
public abstract class DialogFrimupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Slot 1 of the mapped views becomes tvCancel and slot 2 becomes tvConfirm, matching the order
   * of the Impl's id table.
   */
  protected DialogFrimupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogFrimupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated detached with no parent; add getRoot() to a container or dialog before showing it.
   */
  @NonNull
  public static DialogFrimupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFrimupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFrimupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload lands here, and the returned binding class follows from the layout
    // id.
    return ViewDataBinding.<DialogFrimupLayoutBinding>inflateInternal(inflater, R.layout.dialog_frimup_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFrimupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFrimupLayoutBinding>inflateInternal(inflater, R.layout.dialog_frimup_layout, null, false, component);
  }

  @Deprecated
  public static DialogFrimupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_frimup_layout, or the cast fails.
    return (DialogFrimupLayoutBinding)bind(component, view, R.layout.dialog_frimup_layout);
  }
}
