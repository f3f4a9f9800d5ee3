/*
 * Declares the typed view holder for the activity_splash layout: three public final view fields,
 * plus static factories that either inflate the layout or attach to a view tree that already
 * exists. Every factory ends in a ViewDataBinding base helper called with
 * R.layout.activity_splash. The concrete subclass built there passes the found views to the
 * protected constructor.
 */
package com.galvirex.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llImg;

  /**
   * The generated subclass calls this with views already located in the tree. The fields are
   * final, so a binding keeps the same views for its whole life.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitySplash, ImageView imgLogo, LinearLayout llImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySplash = activitySplash;
    this.imgLogo = imgLogo;
    this.llImg = llImg;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout comes back as a detached tree that the
    // caller places, for example with setContentView.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the data-binding mapper which
    // binding class to build for it.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
