/*
 * Gives typed access to the picture layout. The constructor sets nine public final views once from
 * the inflated layout: two text buttons, an edit toggle, a select-all check box, delete and share
 * controls, a bottom bar and a grid. No bindable variables are declared, so there are no getters
 * or setters; behaviour has to be attached through these fields. The short inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the overloads taking a
 * component.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.fragment_picture: the photo/video switch, the edit toggle, the media
 * grid and the bottom bar shown while editing.
 */
public abstract class FragmentPictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPic;

  @NonNull
  public final TextView btnRecord;

  /**
   * A CheckBox, so callers can read or set its checked state directly.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgShare;

  /**
   * Held as a LinearLayout, so code can show or hide the whole bar at once.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * The grid's layout manager and adapter are not set here. They must be assigned before any items
   * appear.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEdit;

  protected FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPic, TextView btnRecord, CheckBox cbAll, ImageView imgDel, ImageView imgShare,
      LinearLayout llBottom, RecyclerView rvContent, TextView tvDel, TextView tvEdit) {
    // Sets the root and the local-field count before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPic = btnPic;
    this.btnRecord = btnRecord;
    this.cbAll = cbAll;
    this.imgDel = imgDel;
    this.imgShare = imgShare;
    this.llBottom = llBottom;
    this.rvContent = rvContent;
    this.tvDel = tvDel;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureBinding>inflateInternal(inflater, R.layout.fragment_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, so the caller adds it to a parent itself.
    return ViewDataBinding.<FragmentPictureBinding>inflateInternal(inflater, R.layout.fragment_picture, null, false, component);
  }

  @Deprecated
  public static FragmentPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_picture, or the cast fails.
    return (FragmentPictureBinding)bind(component, view, R.layout.fragment_picture);
  }
}
