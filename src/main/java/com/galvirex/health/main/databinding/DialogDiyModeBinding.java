/*
 * Wraps the custom mode dialog layout in a binding that holds its RecyclerView, its RangeSeekBar
 * from the com.jaygoo.widget library and its confirm button. inflate and bind both reach
 * ViewDataBinding with R.layout.dialog_diy_mode. DialogDiyModeBindingImpl hands over slots 1 to 3
 * and a local field count of 0, as no field is observed. The binding only gives access to the
 * views: its executeBindings sets no adapter, range or listener on them.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.main.R;

/**
 * Binding for R.layout.dialog_diy_mode: the mode wheel, the power seek bar and the confirm
 * button.
 */
public abstract class DialogDiyModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RangeSeekBar sbTwo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three views arrive already cast by the Impl: slot 1 as rvContent, 2 as sbTwo and 3 as
   * tvConfirm. If a layout change alters a view's type, that cast fails while the binding is being
   * constructed.
   */
  protected DialogDiyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, RangeSeekBar sbTwo, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.sbTwo = sbTwo;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogDiyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a dialog or container.
   */
  @NonNull
  public static DialogDiyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDiyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDiyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common end of the public inflate overloads. If attachToRoot is true, the inflated tree is
    // added to root.
    return ViewDataBinding.<DialogDiyModeBinding>inflateInternal(inflater, R.layout.dialog_diy_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDiyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDiyModeBinding>inflateInternal(inflater, R.layout.dialog_diy_mode, null, false, component);
  }

  @Deprecated
  public static DialogDiyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_diy_mode, or the cast fails.
    return (DialogDiyModeBinding)bind(component, view, R.layout.dialog_diy_mode);
  }
}
