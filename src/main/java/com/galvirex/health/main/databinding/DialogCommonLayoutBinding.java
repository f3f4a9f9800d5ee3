/*
 * Wraps the common dialog layout in a binding with six view fields: title, message, the button
 * row, both buttons and the view between them. inflate and bind both reach ViewDataBinding with
 * R.layout.dialog_common_layout. DialogCommonLayoutBindingImpl then passes its mapped slots into
 * the constructor. Nothing is observed, so the Impl gives 0 as the local field count.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_common_layout: title, message and a button row whose divider
 * shows only when both buttons do.
 */
public abstract class DialogCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divderHeigth;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, not slot order. The Impl passes slot 5 as divderHeigth, 3
   * as llBtn, 4 as tvCancel, 6 as tvConfirm, 2 as tvContent and 1 as tvTitle. A new view must
   * therefore be inserted at the matching place in both lists, or views land in the wrong fields
   * or fail their casts.
   */
  protected DialogCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divderHeigth, LinearLayout llBtn, TextView tvCancel, TextView tvConfirm,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divderHeigth = divderHeigth;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads meet here, and the layout id decides which binding class is created.
    return ViewDataBinding.<DialogCommonLayoutBinding>inflateInternal(inflater, R.layout.dialog_common_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonLayoutBinding>inflateInternal(inflater, R.layout.dialog_common_layout, null, false, component);
  }

  @Deprecated
  public static DialogCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_common_layout, or the cast fails.
    return (DialogCommonLayoutBinding)bind(component, view, R.layout.dialog_common_layout);
  }
}
