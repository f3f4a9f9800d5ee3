/*
 * Declares the view handles of the activity_download layout and static methods to inflate or bind
 * it. The handles are two buttons, a ProgressBar, a LinearLayout and three TextViews. The short
 * overloads pass the default binding component to the deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_download and cast the result. The views arrive through
 * the protected constructor and stay fixed for the life of the binding.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnQ;

  @NonNull
  public final ProgressBar firstBar;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final TextView tvAa;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnC, Button btnQ, ProgressBar firstBar, LinearLayout llCurrent, TextView tvAa,
      TextView tvCurrent, TextView tvTotal) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; all
    // seven view fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnC = btnC;
    this.btnQ = btnQ;
    this.firstBar = firstBar;
    this.llCurrent = llCurrent;
    this.tvAa = tvAa;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view joins root or whether root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates activity_download through ViewDataBinding and casts the result to this type.
    return (ActivityDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root is not attached to any group.
    return (ActivityDownloadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_download, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, passing the layout id so that the matching binding is
    // produced.
    return (ActivityDownloadBinding)bind(bindingComponent, view, R.layout.activity_download);
  }
}
