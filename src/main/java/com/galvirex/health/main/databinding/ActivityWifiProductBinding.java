/*
 * Exposes the seventeen views of the activity_wifi_product layout as final fields, including a
 * RecyclerView, a SegmentTabLayout, an IjkVideoView and a ProgressBar. It also holds a bindable
 * WiFiProductViewModel. The static methods build the binding either by inflating the layout fresh
 * or by wrapping an existing view, and the non-deprecated ones fill in the default binding
 * component. The subclass supplies the mapped views through the constructor and implements
 * setLayoutViewModel.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.galvirex.health.main.R;
import com.galvirex.health.main.vm.WiFiProductViewModel;

import tv.danmaku.ijk.media.widget.IjkVideoView;

public abstract class ActivityWifiProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final LinearLayout actionLl;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView beyondimage;

  @NonNull
  public final ImageView icMirrorIconIv;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgVs;

  @NonNull
  public final ImageView imgZoomIn;

  @NonNull
  public final ImageView imgZoomOut;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ProgressBar myloading;

  /**
   * The layout's root view; the subclass passes slot 0 of its binding array here.
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Null until set. The subclass setter decides whether setting it does anything beyond storing
   * it.
   */
  @Bindable
  protected WiFiProductViewModel mLayoutViewModel;

  /**
   * Parameters run in this fixed order, and the subclass must pass views in the same order. Most
   * are ImageView, so swapping two of them still compiles but wires the wrong views.
   */
  protected ActivityWifiProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIv, LinearLayout actionLl, ImageView albumIv, ImageView back,
      ImageView beyondimage, ImageView icMirrorIconIv, ImageView imgBattery, ImageView imgLight,
      ImageView imgVs, ImageView imgZoomIn, ImageView imgZoomOut, LinearLayout llImg,
      ProgressBar myloading, RelativeLayout rootRl, RecyclerView rvImg, SegmentTabLayout tabLayout,
      IjkVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIv = actionIv;
    this.actionLl = actionLl;
    this.albumIv = albumIv;
    this.back = back;
    this.beyondimage = beyondimage;
    this.icMirrorIconIv = icMirrorIconIv;
    this.imgBattery = imgBattery;
    this.imgLight = imgLight;
    this.imgVs = imgVs;
    this.imgZoomIn = imgZoomIn;
    this.imgZoomOut = imgZoomOut;
    this.llImg = llImg;
    this.myloading = myloading;
    this.rootRl = rootRl;
    this.rvImg = rvImg;
    this.tabLayout = tabLayout;
    this.videoView = videoView;
  }

  /**
   * Implemented by the subclass. Callers set the model here rather than writing mLayoutViewModel
   * directly.
   */
  public abstract void setLayoutViewModel(@Nullable WiFiProductViewModel layoutViewModel);

  @Nullable
  public WiFiProductViewModel getLayoutViewModel() {
    // Returns the last stored model, or null.
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityWifiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWifiProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged, matching how LayoutInflater.inflate
    // treats them.
    return ViewDataBinding.<ActivityWifiProductBinding>inflateInternal(inflater, R.layout.activity_wifi_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWifiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityWifiProductBinding>inflateInternal(inflater, R.layout.activity_wifi_product, null, false, component);
  }

  public static ActivityWifiProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiProductBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_wifi_product; the result is cast to this type.
    return (ActivityWifiProductBinding)bind(component, view, R.layout.activity_wifi_product);
  }
}
