/*
 * Wraps the inflated rename dialog layout in a binding that exposes its four views as final
 * fields. Callers use inflate to create the view tree and the binding together, or bind to attach
 * a binding to a root that is already inflated. Both paths end in ViewDataBinding, which picks the
 * concrete class for the layout id. DialogChangenameLayoutBindingImpl fills the fields from its
 * mapped slots 1 to 4 and passes 0 as the local field count, since nothing in the layout is
 * observed.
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
 * Binding for R.layout.dialog_changename_layout: the name input, its clear icon and the two
 * buttons.
 */
public abstract class DialogChangenameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only subclasses call this. The view references are fixed here and never reassigned, so a
   * binding stays tied to the view tree it was built from.
   */
  protected DialogChangenameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ImageView imgDel, TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imgDel = imgDel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Uses the process-wide default component. When attachToRoot is true the inflated layout is
   * added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogChangenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static DialogChangenameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangenameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every public inflate overload ends here, and the layout id fixes which binding class comes
   * back.
   */
  @Deprecated
  @NonNull
  public static DialogChangenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_changename_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangenameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangenameLayoutBinding>inflateInternal(inflater, R.layout.dialog_changename_layout, null, false, component);
  }

  @Deprecated
  public static DialogChangenameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_changename_layout, or the cast fails.
    return (DialogChangenameLayoutBinding)bind(component, view, R.layout.dialog_changename_layout);
  }
}
