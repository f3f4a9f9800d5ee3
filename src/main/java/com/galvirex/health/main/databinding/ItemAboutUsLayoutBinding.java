/*
 * Holds the binding for the about-us row layout: the logo image, the label and version text views,
 * and two bindable variables, an AboutUsVO item and a CommonViewModel. The getters for both
 * variables are here, but their setters are abstract and left to the subclass. Every static
 * factory resolves to inflateInternal or bind with the item_about_us_layout id. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.AboutUsVO;
import com.galvirex.health.main.vm.CommonViewModel;

/**
 * Binding for R.layout.item_about_us_layout: the logo, the label and the version text, with
 * an AboutUsVO item and the CommonViewModel that handles the row clicks.
 */
public abstract class ItemAboutUsLayoutBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set only by the constructor, from the views the subclass
   * mapped.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stays null until setItem is called; getItem returns the last value set.
   */
  @Bindable
  protected AboutUsVO mItem;

  /**
   * Held alongside the item; getLayoutViewModel returns the last value set, or null before any.
   */
  @Bindable
  protected CommonViewModel mLayoutViewModel;

  protected ItemAboutUsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, TextView tvLable, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvLable = tvLable;
    this.tvVersion = tvVersion;
  }

  @Nullable
  public AboutUsVO getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable AboutUsVO item);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  /**
   * Both setters are abstract here, so whether a change refreshes the views depends on the
   * subclass.
   */
  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @NonNull
  public static ItemAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component held by DataBindingUtil is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAboutUsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ItemAboutUsLayoutBinding>inflateInternal(inflater, R.layout.item_about_us_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemAboutUsLayoutBinding>inflateInternal(inflater, R.layout.item_about_us_layout, null, false, component);
  }

  @Deprecated
  public static ItemAboutUsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_about_us_layout, or the cast fails.
    return (ItemAboutUsLayoutBinding)bind(component, view, R.layout.item_about_us_layout);
  }
}
