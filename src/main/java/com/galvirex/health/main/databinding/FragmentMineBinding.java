/*
 * Gives typed access to the mine layout, which is driven by two values: a FragmentFourVO item and
 * a MineViewModel. Both are held in protected @Bindable fields whose getters only read them. The
 * abstract setters are left to a concrete binding so it can register the item for changes and
 * schedule rebinding. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take a component.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.FragmentFourVO;
import com.galvirex.health.main.vm.MineViewModel;

/**
 * Binding for R.layout.fragment_mine. It exposes no views: the head image and the
 * new-version tip follow the item, and every row reports its click to the view model.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @Bindable
  protected FragmentFourVO mItem;

  @Bindable
  protected MineViewModel mLayoutViewModel;

  /**
   * Takes no view arguments, since no view of this layout is held in a public field.
   * _localFieldCount is the number of observed objects the subclass tracks.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public FragmentFourVO getItem() {
    return mItem;
  }

  /**
   * Abstract so the implementing binding can start observing the new item in the same step as
   * storing it.
   */
  public abstract void setItem(@Nullable FragmentFourVO item);

  @Nullable
  public MineViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable MineViewModel layoutViewModel);

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_mine, or the cast fails.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
