/*
 * Exposes the views of the activity_wifi_guide layout as final fields and holds the bindable
 * WiFiGuideViewModel that the layout reads. Each static factory ends in one of two calls:
 * inflateInternal inflates the layout, and bind wraps a view that is already inflated. The
 * non-deprecated factories supply the default binding component. A concrete subclass passes the
 * mapped views into the constructor and implements setLayoutViewModel.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.WiFiGuideViewModel;

public abstract class ActivityWifiGuideBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final StandardGSYVideoPlayer gsYVideoPlayer;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIns;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Written by the subclass setter and read through getLayoutViewModel. It stays null until a
   * model is set, so readers must handle null.
   */
  @Bindable
  protected WiFiGuideViewModel mLayoutViewModel;

  protected ActivityWifiGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, StandardGSYVideoPlayer gsYVideoPlayer, ImageView imgLogo,
      LinearLayout llContent, LinearLayout llIns, LinearLayout llVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.gsYVideoPlayer = gsYVideoPlayer;
    this.imgLogo = imgLogo;
    this.llContent = llContent;
    this.llIns = llIns;
    this.llVideo = llVideo;
  }

  public abstract void setLayoutViewModel(@Nullable WiFiGuideViewModel layoutViewModel);

  @Nullable
  public WiFiGuideViewModel getLayoutViewModel() {
    // Returns the last value stored and triggers no rebind.
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so they mean the same as they do for
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityWifiGuideBinding>inflateInternal(inflater, R.layout.activity_wifi_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is not attached anywhere, and the caller must add it.
    return ViewDataBinding.<ActivityWifiGuideBinding>inflateInternal(inflater, R.layout.activity_wifi_guide, null, false, component);
  }

  public static ActivityWifiGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated. The view should be the root of activity_wifi_guide,
    // because the result is cast to this type.
    return (ActivityWifiGuideBinding)bind(component, view, R.layout.activity_wifi_guide);
  }
}
