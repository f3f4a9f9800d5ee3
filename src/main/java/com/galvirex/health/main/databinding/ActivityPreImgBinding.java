/*
 * Wraps the activity_pre_img layout and exposes its toolbar and image view as final fields. The
 * layout declares no variables, so the class has no getters or setters. The public inflate and
 * bind methods add the default component and forward to deprecated overloads. Those resolve
 * R.layout.activity_pre_img through inflateInternal or bind.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

/**
 * Binding for R.layout.activity_pre_img: the toolbar and the full-size image view.
 */
public abstract class ActivityPreImgBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ImageView photoView;

  /**
   * The subclass in this document passes 0 for _localFieldCount because the layout has nothing to
   * observe. It supplies the toolbar and the image view from mapping slots 1 and 2.
   */
  protected ActivityPreImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityPreImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root of activity_pre_img, because the deprecated overload it calls casts the
   * result to this type.
   */
  public static ActivityPreImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreImgBinding>inflateInternal(inflater, R.layout.activity_pre_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPreImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityPreImgBinding>inflateInternal(inflater, R.layout.activity_pre_img, null, false, component);
  }

  @Deprecated
  public static ActivityPreImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_pre_img, or the cast fails.
    return (ActivityPreImgBinding)bind(component, view, R.layout.activity_pre_img);
  }
}
