/*
 * Declares the typed view references and bindable variables for the activity_ble_product2507
 * layout, and offers static ways to inflate or attach it. The views include a RadioGroup with
 * three RadioButtons next to four EvtarixSeekBar controls, each held as a final field set once in
 * the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * activity_ble_product2507, and bind casts the base result to this type. A concrete subclass
 * provides setItem and setLayoutViewModel and decides how those values reach the views.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.BleProduct2507VO;
import com.galvirex.health.main.view.widget.EvtarixSeekBar;
import com.galvirex.health.main.vm.BleProduct2507ViewModel;

public abstract class ActivityBleProduct2507Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final EvtarixSeekBar kmSeekbarEms;

  @NonNull
  public final EvtarixSeekBar kmSeekbarHeat;

  @NonNull
  public final EvtarixSeekBar kmSeekbarLight;

  @NonNull
  public final EvtarixSeekBar kmSeekbarPump;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llSkin;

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
  public final TextView tvSkin;

  @NonNull
  public final TextView tvVideos;

  /**
   * Holds the BleProduct2507VO last given to the subclass's setItem; it is null before then.
   */
  @Bindable
  protected BleProduct2507VO mItem;

  /**
   * Holds the view model for this layout, exposed through getLayoutViewModel; it is null until
   * set.
   */
  @Bindable
  protected BleProduct2507ViewModel mLayoutViewModel;

  /**
   * The subclass resolves the views from the layout and passes them in this fixed order.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ActivityBleProduct2507Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBattery, EvtarixSeekBar kmSeekbarEms,
      EvtarixSeekBar kmSeekbarHeat, EvtarixSeekBar kmSeekbarLight, EvtarixSeekBar kmSeekbarPump,
      LinearLayout llContent, LinearLayout llNormal, LinearLayout llSkin, RadioGroup radioGroup,
      RadioButton rbHigh, RadioButton rbLow, RadioButton rbOff, ImageView switchButton,
      TextView tvIns, TextView tvRecord, TextView tvSkin, TextView tvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBattery = imgBattery;
    this.kmSeekbarEms = kmSeekbarEms;
    this.kmSeekbarHeat = kmSeekbarHeat;
    this.kmSeekbarLight = kmSeekbarLight;
    this.kmSeekbarPump = kmSeekbarPump;
    this.llContent = llContent;
    this.llNormal = llNormal;
    this.llSkin = llSkin;
    this.radioGroup = radioGroup;
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbOff = rbOff;
    this.switchButton = switchButton;
    this.tvIns = tvIns;
    this.tvRecord = tvRecord;
    this.tvSkin = tvSkin;
    this.tvVideos = tvVideos;
  }

  @Nullable
  public BleProduct2507VO getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable BleProduct2507VO item);

  @Nullable
  public BleProduct2507ViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable BleProduct2507ViewModel layoutViewModel);

  @NonNull
  public static ActivityBleProduct2507Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBleProduct2507Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and carries no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2507Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for activity_ble_product2507; root and attachToRoot follow
    // LayoutInflater.inflate rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_product2507, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBleProduct2507Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_product2507, null, false, component);
  }

  public static ActivityBleProduct2507Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleProduct2507Binding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id for activity_ble_product2507; the view must come from that layout.
    return (ActivityBleProduct2507Binding)bind(component, view, R.layout.activity_ble_product2507);
  }
}
