/*
 * Gives typed access to the views of the protocol dialog layout. The inflate and bind methods go
 * through androidx data binding, which builds DialogProtocolLayoutBindingImpl. Its constructor
 * finds each view by id and passes it to the constructor here, so each field is set once and then
 * never changes. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads that take one.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

/**
 * Binding for R.layout.dialog_protocol_layout: the toolbar, the page and the two buttons.
 */
public abstract class DialogProtocolLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final WebView webview;

  /**
   * The Impl passes its slots 3, 4, 1 and 2 in that order. So the view arguments follow the field
   * list, not the order of the ids in the layout. The field count it gives is 0 because nothing
   * here is observed.
   */
  protected DialogProtocolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CommonToolBar commonToolBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.commonToolBar = commonToolBar;
    this.webview = webview;
  }

  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProtocolLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_protocol_layout and returns the binding of its root. When
    // attachToRoot is true, the new views are also added to root.
    return ViewDataBinding.<DialogProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_protocol_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a window or a view itself.
    return ViewDataBinding.<DialogProtocolLayoutBinding>inflateInternal(inflater, R.layout.dialog_protocol_layout, null, false, component);
  }

  @Deprecated
  public static DialogProtocolLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_protocol_layout, or the cast fails.
    return (DialogProtocolLayoutBinding)bind(component, view, R.layout.dialog_protocol_layout);
  }
}
