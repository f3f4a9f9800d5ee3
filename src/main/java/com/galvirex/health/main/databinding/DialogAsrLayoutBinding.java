/*
 * Gives typed access to the voice tip dialog's text field and its row with the cancel and confirm
 * buttons, and builds the binding by inflating dialog_asr_layout or by binding a root of it that
 * already exists. The concrete subclass finds the views by id and passes them in, and they stay
 * fixed for the life of the binding. No variables or listeners are set here, so callers wire up
 * the clicks and read the text themselves.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_asr_layout: the recognised text and the button row.
 */
public abstract class DialogAsrLayoutBinding extends ViewDataBinding {
  /**
   * The binding never writes to this field, so any text it shows is put there by the caller.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogAsrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, LinearLayout llBottom, TextView tvCancel, TextView tvConfirm) {
    // Must come first in the constructor. The fields are assigned after the base class stores the
    // root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogAsrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component before delegating, and the call ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAsrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAsrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAsrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<DialogAsrLayoutBinding>inflateInternal(inflater, R.layout.dialog_asr_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAsrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the dialog content detached, so the caller can hand its root to a
    // dialog.
    return ViewDataBinding.<DialogAsrLayoutBinding>inflateInternal(inflater, R.layout.dialog_asr_layout, null, false, component);
  }

  @Deprecated
  public static DialogAsrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_asr_layout, or the cast fails.
    return (DialogAsrLayoutBinding)bind(component, view, R.layout.dialog_asr_layout);
  }
}
