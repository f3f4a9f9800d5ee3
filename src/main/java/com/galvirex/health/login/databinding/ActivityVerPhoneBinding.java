/*
 * Typed binding for the phone verification layout. It keeps the item and view model that the
 * layout's expressions read, and builds instances from that one layout. The setters are abstract,
 * so the concrete subclass decides how a new value reaches the views; the getters only return the
 * stored fields. The short inflate and bind overloads pass DataBindingUtil's default component on
 * to the deprecated overloads, which hand R.layout.activity_ver_phone to ViewDataBinding.
 */
package com.galvirex.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.VerLoginVO;
import com.galvirex.health.login.vm.VerPhoneViewModel;

/**
 * Binding for R.layout.activity_ver_phone. Its views are bound to the item (avatar,
 * nickname, phone, code and code label) and their clicks go to the view model.
 */
public abstract class ActivityVerPhoneBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to the subclass's setItem; getItem reads it directly.
   */
  @Bindable
  protected VerLoginVO mItem;

  @Bindable
  protected VerPhoneViewModel mLayoutViewModel;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * ActivityVerPhoneBindingImpl passes 1, for the item.
   */
  protected ActivityVerPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public VerLoginVO getItem() {
    return mItem;
  }

  /**
   * In ActivityVerPhoneBindingImpl this also observes the item and requests a rebind, so the views
   * pick up the new value.
   */
  public abstract void setItem(@Nullable VerLoginVO item);

  @Nullable
  public VerPhoneViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable VerPhoneViewModel layoutViewModel);

  @NonNull
  public static ActivityVerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVerPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerPhoneBinding>inflateInternal(inflater, R.layout.activity_ver_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityVerPhoneBinding>inflateInternal(inflater, R.layout.activity_ver_phone, null, false, component);
  }

  @Deprecated
  public static ActivityVerPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_ver_phone, or the cast fails.
    return (ActivityVerPhoneBinding)bind(component, view, R.layout.activity_ver_phone);
  }
}
