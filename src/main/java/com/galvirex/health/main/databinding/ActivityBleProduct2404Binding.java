/*
 * Abstract data binding for the activity_ble_product2404 layout. It exposes that layout's
 * id-bearing views as final fields, such as seek bars, slide selectors, a segment tab layout and
 * labels. It holds two bindable variables, a BleProductVO item and a BleProduct2404AViewModel,
 * whose setters are abstract and left to a subclass, while the getters return the stored fields.
 * The static inflate and bind overloads all resolve to inflateInternal or bind with this layout.
 * When no component is given, they use DataBindingUtil's default component.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProductVO;
import com.galvirex.health.main.view.widget.EvtarixSeekBar;
import com.galvirex.health.main.view.widget.SlideSelectorView;
import com.galvirex.health.main.vm.BleProduct2404AViewModel;

public abstract class ActivityBleProduct2404Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final EvtarixSeekBar kmSeekbarEms;

  @NonNull
  public final EvtarixSeekBar kmSeekbarLight;

  @NonNull
  public final EvtarixSeekBar kmSeekbarVibration;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RangeSeekBar progressBar;

  @NonNull
  public final SlideSelectorView ssView1;

  @NonNull
  public final SlideSelectorView ssView2;

  @NonNull
  public final SlideSelectorView ssView5;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvIns;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvVideos;

  /**
   * Product data shown by the layout; null until a value is set.
   */
  @Bindable
  protected BleProductVO mItem;

  /**
   * View model the layout's bindings refer to; may be null.
   */
  @Bindable
  protected BleProduct2404AViewModel mLayoutViewModel;

  /**
   * Receives views the subclass has already located in the inflated layout. The argument order
   * must match the order the subclass passes them in.
   */
  protected ActivityBleProduct2404Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBattery, EvtarixSeekBar kmSeekbarEms,
      EvtarixSeekBar kmSeekbarLight, EvtarixSeekBar kmSeekbarVibration, LinearLayout llContent,
      RangeSeekBar progressBar, SlideSelectorView ssView1, SlideSelectorView ssView2,
      SlideSelectorView ssView5, SegmentTabLayout tabLayout, TextView tvIns,
      TextView tvProgressLabel, TextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBattery = imgBattery;
    this.kmSeekbarEms = kmSeekbarEms;
    this.kmSeekbarLight = kmSeekbarLight;
    this.kmSeekbarVibration = kmSeekbarVibration;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.ssView1 = ssView1;
    this.ssView2 = ssView2;
    this.ssView5 = ssView5;
    this.tabLayout = tabLayout;
    this.tvIns = tvIns;
    this.tvProgressLabel = tvProgressLabel;
    this.tvVideos = tvVideos;
  }

  /**
   * getItem returns mItem, so it reflects this setter only through what the subclass stores there.
   */
  public abstract void setItem(@Nullable BleProductVO item);

  @Nullable
  public BleProductVO getItem() {
    return mItem;
  }

  public abstract void setLayoutViewModel(@Nullable BleProduct2404AViewModel layoutViewModel);

  @Nullable
  public BleProduct2404AViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityBleProduct2404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleProduct2404Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach the result.
    return ViewDataBinding.<ActivityBleProduct2404Binding>inflateInternal(inflater, R.layout.activity_ble_product2404, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or at the one above, always with
    // R.layout.activity_ble_product2404.
    return ViewDataBinding.<ActivityBleProduct2404Binding>inflateInternal(inflater, R.layout.activity_ble_product2404, root, attachToRoot, component);
  }

  public static ActivityBleProduct2404Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleProduct2404Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since bind resolves the binding from the layout id.
    return (ActivityBleProduct2404Binding)bind(component, view, R.layout.activity_ble_product2404);
  }
}
