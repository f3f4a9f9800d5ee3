/*
 * Exposes the single confirm button of the QR dialog layout as a final field that is filled once,
 * at construction. The inflate and bind methods go through androidx data binding, which creates
 * DialogQrLayoutBindingImpl. That class finds the button by id in slot 1 of a two-slot array,
 * where slot 0 is the root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_qr_layout: its confirm button.
 */
public abstract class DialogQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * The Impl passes 0 as the field count, since it observes nothing, and passes the button from
   * slot 1.
   */
  protected DialogQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to anything yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root as well as bound.
    return ViewDataBinding.<DialogQrLayoutBinding>inflateInternal(inflater, R.layout.dialog_qr_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQrLayoutBinding>inflateInternal(inflater, R.layout.dialog_qr_layout, null, false, component);
  }

  @Deprecated
  public static DialogQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_qr_layout, or the cast fails.
    return (DialogQrLayoutBinding)bind(component, view, R.layout.dialog_qr_layout);
  }
}
