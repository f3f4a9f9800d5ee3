/*
 * Exposes the views of the activity_wifi_2313_product layout as typed final fields, and holds a
 * WiFiProductViewModel layout variable. The views include a video view, zoom and mirror buttons,
 * an image list, light and EMS selectors, and a bottom bar. Callers get an instance from the
 * static inflate or bind methods, which go through ViewDataBinding to the concrete subclass. That
 * subclass fills every field in its constructor and implements setLayoutViewModel, and
 * getLayoutViewModel reads the stored model back.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public abstract class ActivityWifi2313ProductBinding extends ViewDataBinding {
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
  public final ImageView imgSelectEms;

  @NonNull
  public final ImageView imgSelectLight;

  @NonNull
  public final ImageView imgVs;

  @NonNull
  public final ImageView imgZoomIn;

  @NonNull
  public final ImageView imgZoomOut;

  @NonNull
  public final LinearLayout llEms;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final ProgressBar myloading;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The subclass fills this from slot 0 of its bindings array, the root of the tree, so it is the
   * same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvCurrentEms;

  @NonNull
  public final TextView tvSelectEms;

  @NonNull
  public final TextView tvSelectLight;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Stays null until setLayoutViewModel, or setVariable with BR.layoutViewModel, stores a value in
   * the subclass.
   */
  @Bindable
  protected WiFiProductViewModel mLayoutViewModel;

  /**
   * The parameters follow the alphabetical order of the fields, while the subclass picks views by
   * slot number. Because many arguments are ImageViews, a misordered call would still compile and
   * silently cross-wire views such as imgSelectEms and imgSelectLight.
   */
  protected ActivityWifi2313ProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionIv, LinearLayout actionLl, ImageView albumIv,
      ImageView back, ImageView beyondimage, ImageView icMirrorIconIv, ImageView imgBattery,
      ImageView imgSelectEms, ImageView imgSelectLight, ImageView imgVs, ImageView imgZoomIn,
      ImageView imgZoomOut, LinearLayout llEms, LinearLayout llImg, LinearLayout llLight,
      ProgressBar myloading, RelativeLayout rlBottom, RelativeLayout rootRl, RecyclerView rvImg,
      SegmentTabLayout tabLayout, TextView tvCurrentEms, TextView tvSelectEms,
      TextView tvSelectLight, IjkVideoView videoView) {
    // Passes the root and the count of observed local fields to ViewDataBinding, which keeps them
    // for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIv = actionIv;
    this.actionLl = actionLl;
    this.albumIv = albumIv;
    this.back = back;
    this.beyondimage = beyondimage;
    this.icMirrorIconIv = icMirrorIconIv;
    this.imgBattery = imgBattery;
    this.imgSelectEms = imgSelectEms;
    this.imgSelectLight = imgSelectLight;
    this.imgVs = imgVs;
    this.imgZoomIn = imgZoomIn;
    this.imgZoomOut = imgZoomOut;
    this.llEms = llEms;
    this.llImg = llImg;
    this.llLight = llLight;
    this.myloading = myloading;
    this.rlBottom = rlBottom;
    this.rootRl = rootRl;
    this.rvImg = rvImg;
    this.tabLayout = tabLayout;
    this.tvCurrentEms = tvCurrentEms;
    this.tvSelectEms = tvSelectEms;
    this.tvSelectLight = tvSelectLight;
    this.videoView = videoView;
  }

  public abstract void setLayoutViewModel(@Nullable WiFiProductViewModel layoutViewModel);

  @Nullable
  public WiFiProductViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityWifi2313ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifi2313ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_wifi_2313_product. When attachToRoot is false, root only supplies
    // layout parameters and the tree is not added to it.
    return ViewDataBinding.<ActivityWifi2313ProductBinding>inflateInternal(inflater, R.layout.activity_wifi_2313_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifi2313ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifi2313ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityWifi2313ProductBinding>inflateInternal(inflater, R.layout.activity_wifi_2313_product, null, false, component);
  }

  public static ActivityWifi2313ProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifi2313ProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding produced for view, so view is expected to be the root of an inflated
    // activity_wifi_2313_product tree.
    return (ActivityWifi2313ProductBinding)bind(component, view, R.layout.activity_wifi_2313_product);
  }
}
