/*
 * Declares the view handles of the activity_com_qr layout: a CommonToolBar, the root LinearLayout
 * and a ZXingView scanner. It also declares static methods that inflate or bind that layout. The
 * short overloads pass the default binding component to the deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_com_qr and cast the result. A subclass hands the view
 * instances in through the protected constructor.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public abstract class ActivityComQrBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZXingView zxingview;

  protected ActivityComQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, LinearLayout container, ZXingView zxingview) {
    // _localFieldCount is how many observable fields the subclass tracks. The three views are
    // stored once and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.container = container;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityComQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityComQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityComQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityComQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_com_qr, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityComQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return (ActivityComQrBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_com_qr, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityComQrBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated, passing the layout id so that the binding created
    // matches activity_com_qr.
    return (ActivityComQrBinding)bind(bindingComponent, view, R.layout.activity_com_qr);
  }
}
