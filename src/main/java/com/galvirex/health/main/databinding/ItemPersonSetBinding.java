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
import com.galvirex.health.main.model.bean.PersonSetVO;
import com.galvirex.health.main.vm.CommonViewModel;

/**
 * Binding for the item_person_set layout. Setters are implemented by the subclass. Getters return
 * the last value set, or null before any setter runs.
 */
public abstract class ItemPersonSetBinding extends ViewDataBinding {
  @Bindable
  protected PersonSetVO mItem;

  @Bindable
  protected CommonViewModel mLayoutViewModel;

  protected ItemPersonSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PersonSetVO item);

  @Nullable
  public PersonSetVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable CommonViewModel layoutViewModel);

  @Nullable
  public CommonViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemPersonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from item_person_set.
   */
  public static ItemPersonSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonSetBinding>inflateInternal(inflater, R.layout.item_person_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPersonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemPersonSetBinding>inflateInternal(inflater, R.layout.item_person_set, null, false, component);
  }

  @Deprecated
  public static ItemPersonSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonSetBinding)bind(component, view, R.layout.item_person_set);
  }
}
