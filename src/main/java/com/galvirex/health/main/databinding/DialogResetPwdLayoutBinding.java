/*
 * Gives typed access to the three views of the reset password dialog layout: a text input, a close
 * icon and a confirm view. androidx data binding inflates or binds the layout and creates
 * DialogResetPwdLayoutBindingImpl. That class finds the views by id and passes them to the
 * constructor, which stores them once in final fields. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_reset_pwd_layout: the close icon, the code input and the
 * confirm button.
 */
public abstract class DialogResetPwdLayoutBinding extends ViewDataBinding {
  /**
   * The layout binds no expressions, so callers read and set this input's text directly on the
   * view.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The Impl passes its slot 2 for etContent, slot 1 for ivClose and slot 3 for tvConfirm, with a
   * field count of 0.
   */
  protected DialogResetPwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivClose, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogResetPwdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_reset_pwd_layout into root only when attachToRoot is true,
    // and always returns the binding for the new root.
    return ViewDataBinding.<DialogResetPwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_reset_pwd_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogResetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, any layout params on the root are not applied until a caller attaches
    // it.
    return ViewDataBinding.<DialogResetPwdLayoutBinding>inflateInternal(inflater, R.layout.dialog_reset_pwd_layout, null, false, component);
  }

  @Deprecated
  public static DialogResetPwdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_reset_pwd_layout, or the cast fails.
    return (DialogResetPwdLayoutBinding)bind(component, view, R.layout.dialog_reset_pwd_layout);
  }
}
