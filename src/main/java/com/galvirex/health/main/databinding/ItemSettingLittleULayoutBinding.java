/*
 * Declares the typed binding for item_setting_little_u_layout. It exposes four views by id and
 * holds two layout variables: a LittleUVO item and a DeviceListViewModel. The static inflate and
 * bind entry points all target that layout, and those without a component fetch DataBindingUtil's
 * default and delegate to the ones that accept it. The subclass hands the constructor views
 * already cast from the mapped view array, and the constructor stores them in final fields. The
 * subclass also implements both abstract setters, so that storing a variable flags it and
 * schedules a rebind.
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
import com.galvirex.health.main.vm.DeviceListViewModel;

public abstract class ItemSettingLittleULayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can reach these views directly; each is assigned once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final CardView flContent;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Row data shown by the layout; it is null until set, and the getter returns whatever was last
   * stored.
   */
  @Bindable
  protected LittleUVO mItem;

  @Bindable
  protected DeviceListViewModel mLayoutViewModel;

  protected ItemSettingLittleULayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomWrapper, CardView flContent, LinearLayout llStatus,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWrapper = bottomWrapper;
    this.flContent = flContent;
    this.llStatus = llStatus;
    this.tvName = tvName;
  }

  /**
   * The subclass also registers the item for change observation here, so writing the field
   * directly would miss later updates as well as the rebind.
   */
  public abstract void setItem(@Nullable LittleUVO item);

  @Nullable
  public LittleUVO getItem() {
    return mItem;
  }

  /**
   * The subclass only stores and flags the model; click handlers read it at the moment of the
   * click.
   */
  public abstract void setLayoutViewModel(@Nullable DeviceListViewModel layoutViewModel);

  @Nullable
  public DeviceListViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ItemSettingLittleULayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSettingLittleULayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingLittleULayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingLittleULayoutBinding>inflateInternal(inflater, R.layout.item_setting_little_u_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSettingLittleULayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is returned detached.
    return ViewDataBinding.<ItemSettingLittleULayoutBinding>inflateInternal(inflater, R.layout.item_setting_little_u_layout, null, false, component);
  }

  public static ItemSettingLittleULayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingLittleULayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_setting_little_u_layout, the layout id
    // passed here.
    return (ItemSettingLittleULayoutBinding)bind(component, view, R.layout.item_setting_little_u_layout);
  }
}
