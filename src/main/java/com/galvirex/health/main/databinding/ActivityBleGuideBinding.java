/*
 * Abstract data binding for the activity_ble_guide layout. It exposes the layout's views that have
 * ids as final fields and holds one bindable variable, a BleGuideViewModel. A concrete subclass
 * supplies setLayoutViewModel and the binding logic. The overloads without a component pass
 * DataBindingUtil's default component. Every overload ends in inflateInternal or bind with the
 * same layout resource, so callers get an instance whose fields point at views of that layout.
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
import com.galvirex.health.main.vm.BleGuideViewModel;

public abstract class ActivityBleGuideBinding extends ViewDataBinding {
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
   * Set through setLayoutViewModel and returned by getLayoutViewModel; may be null.
   */
  @Bindable
  protected BleGuideViewModel mLayoutViewModel;

  /**
   * The subclass calls this after it has located the views. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityBleGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setLayoutViewModel(@Nullable BleGuideViewModel layoutViewModel);

  @Nullable
  public BleGuideViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result.
    return ViewDataBinding.<ActivityBleGuideBinding>inflateInternal(inflater, R.layout.activity_ble_guide, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleGuideBinding>inflateInternal(inflater, R.layout.activity_ble_guide, root, attachToRoot, component);
  }

  public static ActivityBleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_ble_guide layout, since bind resolves the binding
    // from that layout id.
    return (ActivityBleGuideBinding)bind(component, view, R.layout.activity_ble_guide);
  }
}
