/*
 * Declares the typed binding for item_wifi_layout: one EditText exposed as etContent, plus two
 * layout variables, a WifiSetVO item and a CommonViewModel. The static inflate and bind methods
 * all target item_wifi_layout. Those without a component argument pass DataBindingUtil's default
 * component to the overloads that take one, which reach ViewDataBinding.inflateInternal or the
 * superclass bind. Writing either variable is left to abstract setters in a subclass, while the
 * getters here only return the stored fields.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.WifiSetVO;
import com.galvirex.health.main.vm.CommonViewModel;

public abstract class ItemWifiLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and final afterward, so callers can read or attach
   * listeners through this field without a view lookup.
   */
  @NonNull
  public final EditText etContent;

  /**
   * Null until setItem is called; the getter returns whatever was last stored, including null.
   */
  @Bindable
  protected WifiSetVO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  protected ItemWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
  }

  /**
   * The subclass implements both setters so that storing a variable also flags it and requests a
   * rebind; assigning the protected fields directly would skip that.
   */
  public abstract void setItem(@Nullable WifiSetVO item);

  @Nullable
  public WifiSetVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiLayoutBinding>inflateInternal(inflater, R.layout.item_wifi_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached for the
    // caller to place.
    return ViewDataBinding.<ItemWifiLayoutBinding>inflateInternal(inflater, R.layout.item_wifi_layout, null, false, component);
  }

  public static ItemWifiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_wifi_layout, the layout id passed here.
    return (ItemWifiLayoutBinding)bind(component, view, R.layout.item_wifi_layout);
  }
}
