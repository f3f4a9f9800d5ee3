/*
 * Exposes the views of activity_ble_product2511 as final fields and holds the item and
 * layoutViewModel variables. Callers get an instance through inflate or bind. The public overloads
 * add the default binding component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_ble_product2511. The constructor
 * only stores views that a subclass has already located and cast, so adding a view means adding a
 * matching parameter and assignment.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProduct2511VO;
import com.galvirex.health.main.view.widget.EvtarixSeekBar;
import com.galvirex.health.main.vm.BleProduct2511ViewModel;

/**
 * Typed access to the views of activity_ble_product2511 and its item and layoutViewModel
 * variables. A subclass implements the setters.
 */
public abstract class ActivityBleProduct2511Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final EvtarixSeekBar kmSeekbarEms;

  @NonNull
  public final EvtarixSeekBar kmSeekbarLight;

  @NonNull
  public final EvtarixSeekBar kmSeekbarPump;

  @NonNull
  public final EvtarixSeekBar kmSeekbarVibration;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvVideos;

  @Bindable
  protected BleProduct2511VO mItem;

  @Bindable
  protected BleProduct2511ViewModel mLayoutViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observer slots from
   * it; the 2511 subclass passes 1 for item. Each view arrives already cast from the subclass's
   * bindings array, for example kmSeekbarEms from slot 10 and kmSeekbarLight from slot 9.
   * Parameter order, not slot order, decides which field gets which view.
   */
  protected ActivityBleProduct2511Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBattery, EvtarixSeekBar kmSeekbarEms,
      EvtarixSeekBar kmSeekbarLight, EvtarixSeekBar kmSeekbarPump,
      EvtarixSeekBar kmSeekbarVibration, RadioGroup radioGroup, RadioButton rbHigh,
      RadioButton rbLow, RadioButton rbOff, ImageView switchButton, TextView tvIns,
      TextView tvRecord, TextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBattery = imgBattery;
    this.kmSeekbarEms = kmSeekbarEms;
    this.kmSeekbarLight = kmSeekbarLight;
    this.kmSeekbarPump = kmSeekbarPump;
    this.kmSeekbarVibration = kmSeekbarVibration;
    this.radioGroup = radioGroup;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbOff = rbOff;
    this.switchButton = switchButton;
    this.tvIns = tvIns;
    this.tvRecord = tvRecord;
    this.tvVideos = tvVideos;
  }

  /**
   * Returns whatever the last setItem stored, which may be null.
   */
  @Nullable
  public BleProduct2511VO getItem() {
    return mItem;
  }

  /**
   * The subclass in this document only assigns mItem here, with no dirty flag and no rebind, so a
   * new item alone starts no binding pass.
   */
  public abstract void setItem(@Nullable BleProduct2511VO item);

  @Nullable
  public BleProduct2511ViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  /**
   * The subclass stores the view model, marks it dirty and requests a rebind. Its click handler
   * reads the field at click time and drops clicks while it is null.
   */
  public abstract void setLayoutViewModel(@Nullable BleProduct2511ViewModel layoutViewModel);

  /**
   * When attachToRoot is true, the inflated tree is added to root; root may be null.
   */
  @NonNull
  public static ActivityBleProduct2511Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleProduct2511Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated rather than creating a new one.
   */
  public static ActivityBleProduct2511Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload, so only these deprecated methods and bind
   * name the layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityBleProduct2511Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleProduct2511Binding>inflateInternal(inflater, R.layout.activity_ble_product2511, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2511Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleProduct2511Binding>inflateInternal(inflater, R.layout.activity_ble_product2511, null, false, component);
  }

  @Deprecated
  public static ActivityBleProduct2511Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_ble_product2511, or the cast fails.
    return (ActivityBleProduct2511Binding)bind(component, view, R.layout.activity_ble_product2511);
  }
}
