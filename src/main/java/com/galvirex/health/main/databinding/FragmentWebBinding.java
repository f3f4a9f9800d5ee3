/*
 * Holds the binding for the web layout: a frame container, a scroll view and the image inside it,
 * with no bindable variables. Every static factory passes the fragment_web layout id to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component use
 * DataBindingUtil's default component. The subclass maps the inflated tree and passes the three
 * views to the constructor.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;

/**
 * Binding for R.layout.fragment_web: the web container and the scrollable image shown in
 * its place for image pages.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ScrollView svImage;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView imgContent, ScrollView svImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three view fields are final and set only here, so they keep the views found when the
    // tree was mapped.
    this.flContent = flContent;
    this.imgContent = imgContent;
    this.svImage = svImage;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_web.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_web, or the cast fails.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
