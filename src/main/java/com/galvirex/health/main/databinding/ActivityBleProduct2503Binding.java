/*
 * Declares the typed view references and the two bindable variables for the
 * activity_ble_product2503 layout, and provides the static entry points that inflate or attach
 * that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * id, and bind casts the result of the base bind call. The concrete subclass supplies setItem and
 * setLayoutViewModel and wires views to the view model. The view fields are final and set once in
 * the constructor, so they stay fixed for the life of the binding.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProduct2VO;
import com.galvirex.health.main.view.widget.EvtarixSeekBar;
import com.galvirex.health.main.view.widget.SlideSelectorView;
import com.galvirex.health.main.vm.BleProduct2503ViewModel;

public abstract class ActivityBleProduct2503Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final EvtarixSeekBar kmSeekbarEms;

  @NonNull
  public final EvtarixSeekBar kmSeekbarLight;

  @NonNull
  public final EvtarixSeekBar kmSeekbarVibration;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final RangeSeekBar progressBar;

  @NonNull
  public final SlideSelectorView ssView1;

  @NonNull
  public final SlideSelectorView ssView2;

  @NonNull
  public final SlideSelectorView ssView5;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final TextView tvAsrContent;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvVideos;

  /**
   * Holds the value last passed to the subclass's setItem; it is null until then.
   */
  @Bindable
  protected BleProduct2VO mItem;

  /**
   * Returned by getLayoutViewModel and set by the subclass's setter; it is null until a view model
   * is given.
   */
  @Bindable
  protected BleProduct2503ViewModel mLayoutViewModel;

  /**
   * The subclass passes in views it has already resolved from the layout. _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected ActivityBleProduct2503Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBattery, ImageView imgLogo, EvtarixSeekBar kmSeekbarEms,
      EvtarixSeekBar kmSeekbarLight, EvtarixSeekBar kmSeekbarVibration, LinearLayout llContent,
      LinearLayout llTest, RangeSeekBar progressBar, SlideSelectorView ssView1,
      SlideSelectorView ssView2, SlideSelectorView ssView5, ImageView switchButton,
      TextView tvAsrContent, TextView tvIns, TextView tvProgressLabel, TextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBattery = imgBattery;
    this.imgLogo = imgLogo;
    this.kmSeekbarEms = kmSeekbarEms;
    this.kmSeekbarLight = kmSeekbarLight;
    this.kmSeekbarVibration = kmSeekbarVibration;
    this.llContent = llContent;
    this.llTest = llTest;
    this.progressBar = progressBar;
    this.ssView1 = ssView1;
    this.ssView2 = ssView2;
    this.ssView5 = ssView5;
    this.switchButton = switchButton;
    this.tvAsrContent = tvAsrContent;
    this.tvIns = tvIns;
    this.tvProgressLabel = tvProgressLabel;
    this.tvVideos = tvVideos;
  }

  @Nullable
  public BleProduct2VO getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable BleProduct2VO item);

  @Nullable
  public BleProduct2503ViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable BleProduct2503ViewModel layoutViewModel);

  @NonNull
  public static ActivityBleProduct2503Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Passing attachToRoot as true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleProduct2503Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2503Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for activity_ble_product2503, typed as this class. root
    // and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_product2503, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2503Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_product2503, null, false, component);
  }

  public static ActivityBleProduct2503Binding bind(@NonNull View view) {
    // Attaches to a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleProduct2503Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view was inflated from.
    return (ActivityBleProduct2503Binding)bind(component, view, R.layout.activity_ble_product2503);
  }
}
