/*
 * Exposes the views of the activity_usb_product layout as typed final fields and holds a
 * UsbProductViewModel layout variable. Callers get an instance through the static inflate or bind
 * methods. Each of these goes through ViewDataBinding to the concrete subclass, which fills every
 * field in its constructor and implements setLayoutViewModel. After that, code reads the views
 * directly, for example tabLayout or svCameraViewMain, and reads the view model back with
 * getLayoutViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.serenegiant.widget.AspectRatioSurfaceView;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.UsbProductViewModel;

public abstract class ActivityUsbProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ImageView beyondimage;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ImageView icMirrorIconIv;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgVs;

  @NonNull
  public final ImageView imgZoomIn;

  @NonNull
  public final ImageView imgZoomOut;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final AspectRatioSurfaceView svCameraViewMain;

  @NonNull
  public final SegmentTabLayout tabLayout;

  /**
   * The layout variable stays null until the subclass setter stores a value, either through
   * setLayoutViewModel or through setVariable with BR.layoutViewModel. getLayoutViewModel returns
   * whatever was last stored.
   */
  @Bindable
  protected UsbProductViewModel mLayoutViewModel;

  /**
   * Each view argument must be the instance found in the same inflated tree as _root. The subclass
   * passes them in alphabetical field order, so swapping two same-typed ImageView arguments, such
   * as imgZoomIn and imgZoomOut, would still compile but cross-wire the fields.
   */
  protected ActivityUsbProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumIv, ImageView beyondimage, CommonToolBar commonToolbar,
      ImageView icMirrorIconIv, ImageView imgCamera, ImageView imgVs, ImageView imgZoomIn,
      ImageView imgZoomOut, LinearLayout llImg, RecyclerView rvImg,
      AspectRatioSurfaceView svCameraViewMain, SegmentTabLayout tabLayout) {
    // Passes the root and the count of observed local fields to ViewDataBinding, which keeps them
    // for later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumIv = albumIv;
    this.beyondimage = beyondimage;
    this.commonToolbar = commonToolbar;
    this.icMirrorIconIv = icMirrorIconIv;
    this.imgCamera = imgCamera;
    this.imgVs = imgVs;
    this.imgZoomIn = imgZoomIn;
    this.imgZoomOut = imgZoomOut;
    this.llImg = llImg;
    this.rvImg = rvImg;
    this.svCameraViewMain = svCameraViewMain;
    this.tabLayout = tabLayout;
  }

  public abstract void setLayoutViewModel(@Nullable UsbProductViewModel layoutViewModel);

  @Nullable
  public UsbProductViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has been
   * registered.
   */
  @NonNull
  public static ActivityUsbProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsbProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_usb_product and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters and the new tree is not added to it.
    return ViewDataBinding.<ActivityUsbProductBinding>inflateInternal(inflater, R.layout.activity_usb_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsbProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUsbProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and no
    // parent-derived layout parameters. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityUsbProductBinding>inflateInternal(inflater, R.layout.activity_usb_product, null, false, component);
  }

  public static ActivityUsbProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsbProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for view, so view is expected to be the root of an inflated
    // activity_usb_product tree.
    return (ActivityUsbProductBinding)bind(component, view, R.layout.activity_usb_product);
  }
}
