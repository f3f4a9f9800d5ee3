/*
 * Declares the typed handle for the item_home_device_layout layout: four public views resolved
 * once at construction, plus two bindable variables, an item and a view model, whose setters a
 * subclass implements to turn new values into view updates. Every inflate overload ends in
 * inflateInternal with this layout id, and the overloads without a component pass
 * DataBindingUtil's default one. bind wraps a view already inflated from the same layout, and the
 * getters read straight from the protected fields the setters write.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.vm.HomeViewModel;

public abstract class ItemHomeDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final CardView flContent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected LittleUVO mItem;

  @Bindable
  protected HomeViewModel mLayoutViewModel;

  /**
   * Receives views the subclass has already resolved from the layout; the local field count is
   * passed through so the base knows how many observed variables it must track.
   */
  protected ItemHomeDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomWrapper, CardView flContent, LinearLayout llStatus, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWrapper = bottomWrapper;
    this.flContent = flContent;
    this.llStatus = llStatus;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the value in mItem, which getItem returns, and schedules a rebind.
   */
  public abstract void setItem(@Nullable LittleUVO item);

  @Nullable
  public LittleUVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable HomeViewModel layoutViewModel);

  @Nullable
  public HomeViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and attachToRoot follow LayoutInflater: with attachToRoot false the root only supplies
   * layout parameters and the view is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ItemHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeDeviceLayoutBinding>inflateInternal(inflater, R.layout.item_home_device_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeDeviceLayoutBinding>inflateInternal(inflater, R.layout.item_home_device_layout, null, false, component);
  }

  public static ItemHomeDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the view must come from
    // item_home_device_layout.
    return (ItemHomeDeviceLayoutBinding)bind(component, view, R.layout.item_home_device_layout);
  }
}
