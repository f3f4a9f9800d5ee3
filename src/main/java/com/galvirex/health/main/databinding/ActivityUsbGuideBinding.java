/*
 * Holds the toolbar, the video player and the two linear layouts of the USB guide screen, plus the
 * bindable layout view model that the concrete subclass calls when the start button is clicked.
 * The view fields are fixed in the constructor. The view model is the only state that changes:
 * setLayoutViewModel stores it and getLayoutViewModel reads it back. The factories inflate or bind
 * R.layout.activity_usb_guide, and the subclass they return must get a view model before clicks
 * have any effect.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.UsbGuideViewModel;

/**
 * Binding for R.layout.activity_usb_guide: the toolbar, the instruction row and the video
 * section. The start button reports to the layout view model.
 */
public abstract class ActivityUsbGuideBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  /**
   * The player from the GSYVideoPlayer library is only exposed here. Nothing in the binding
   * configures or starts playback.
   */
  @NonNull
  public final StandardGSYVideoPlayer gsYVideoPlayer;

  @NonNull
  public final LinearLayout llIns;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Read when the start button is clicked. While this is null, clicks do nothing.
   */
  @Bindable
  protected UsbGuideViewModel mLayoutViewModel;

  protected ActivityUsbGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, StandardGSYVideoPlayer gsYVideoPlayer, LinearLayout llIns,
      LinearLayout llVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.gsYVideoPlayer = gsYVideoPlayer;
    this.llIns = llIns;
    this.llVideo = llVideo;
  }

  @Nullable
  public UsbGuideViewModel getLayoutViewModel() {
    // Returns what setLayoutViewModel last stored, or null before the first call.
    return mLayoutViewModel;
  }

  /**
   * The subclass stores the model, sets its dirty flag, notifies the BR.layoutViewModel change and
   * requests a rebind. setVariable also reaches this method for that id.
   */
  public abstract void setLayoutViewModel(@Nullable UsbGuideViewModel layoutViewModel);

  @NonNull
  public static ActivityUsbGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call matches the deprecated overload given
    // DataBindingUtil's current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUsbGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUsbGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsbGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only types the result. The object returned is the subclass created for
    // this layout id.
    return ViewDataBinding.<ActivityUsbGuideBinding>inflateInternal(inflater, R.layout.activity_usb_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUsbGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, ready to be set as an
    // activity's content view.
    return ViewDataBinding.<ActivityUsbGuideBinding>inflateInternal(inflater, R.layout.activity_usb_guide, null, false, component);
  }

  @Deprecated
  public static ActivityUsbGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_usb_guide, or the cast fails.
    return (ActivityUsbGuideBinding)bind(component, view, R.layout.activity_usb_guide);
  }
}
