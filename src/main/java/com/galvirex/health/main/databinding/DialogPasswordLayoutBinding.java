/*
 * Wraps the password dialog layout in a binding with six views: a PayPwdView, a
 * PwdInputMethodView, the tip, the close icon, the confirm button and a RelativeLayout. inflate
 * and bind both go through ViewDataBinding with R.layout.dialog_password_layout, which returns the
 * concrete binding for that id. Each view is stored once in a final field by the constructor, so
 * callers reach the views through these fields.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.PayPwdView;
import com.galvirex.health.main.view.widget.PwdInputMethodView;

/**
 * Binding for R.layout.dialog_password_layout: the password boxes, the digit keypad below
 * them, the tip, the close icon and the confirm button.
 */
public abstract class DialogPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PwdInputMethodView inputMethodView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PayPwdView payPwdView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. Whatever constructs this must pass the PwdInputMethodView first and the tip last, or
   * the views end up in the wrong fields.
   */
  protected DialogPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PwdInputMethodView inputMethodView, ImageView ivClose, PayPwdView payPwdView,
      RelativeLayout rlContent, TextView tvConfirm, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMethodView = inputMethodView;
    this.ivClose = ivClose;
    this.payPwdView = payPwdView;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree joins root; with false,
   * root only supplies layout params.
   */
  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the dialog
   * itself.
   */
  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate overload ends here, and the layout id decides which binding class comes
    // back.
    return ViewDataBinding.<DialogPasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_password_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_password_layout, null, false, component);
  }

  @Deprecated
  public static DialogPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_password_layout, or the cast fails.
    return (DialogPasswordLayoutBinding)bind(component, view, R.layout.dialog_password_layout);
  }
}
