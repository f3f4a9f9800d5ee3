/*
 * Abstract typed handle to the network video layout. Its toolbar, a LinearLayout container and a
 * StandardGSYVideoPlayer are final fields set once by a subclass constructor. The static inflate
 * overloads build the layout from R.layout.activity_net_video, and bind wraps a view that is
 * already inflated. The overloads without a component supply DataBindingUtil's default component
 * and pass through to the deprecated ones that accept it.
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

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public abstract class ActivityNetVideoBinding extends ViewDataBinding {
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StandardGSYVideoPlayer gsYVideoPlayer;

  protected ActivityNetVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolBar commonToolbar, LinearLayout container,
      StandardGSYVideoPlayer gsYVideoPlayer) {
    // _localFieldCount is the number of observable local fields ViewDataBinding tracks; the
    // implementation subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.container = container;
    this.gsYVideoPlayer = gsYVideoPlayer;
  }

  @NonNull
  public static ActivityNetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, so the layout is inflated with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_net_video and creates the binding for it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityNetVideoBinding>inflateInternal(inflater, R.layout.activity_net_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's own layout parameters are ignored, and the caller must
    // attach the returned view.
    return ViewDataBinding.<ActivityNetVideoBinding>inflateInternal(inflater, R.layout.activity_net_video, null, false, component);
  }

  public static ActivityNetVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for this layout id on the view, and the
    // result is cast to this type.
    return (ActivityNetVideoBinding)bind(component, view, R.layout.activity_net_video);
  }
}
