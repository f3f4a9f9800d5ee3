/*
 * Declares typed fields for the id-carrying views of the activity_ble_product2502 layout, an item
 * and a BleProduct2502ViewModel variable, and static helpers to inflate or bind the layout. The
 * short inflate and bind overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which hand this layout's id to the base class and cast the result. A concrete
 * subclass passes the views into the constructor and implements both setters, and the getters just
 * return the protected fields.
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
import com.galvirex.health.main.vm.BleProduct2502ViewModel;

/**
 * Each public view field is final and is set once, by the constructor, from the subclass's
 * bindings.
 */
public abstract class ActivityBleProduct2502Binding extends ViewDataBinding {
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
    @Bindable
    protected BleProductVO mItem;
    @Bindable
    protected BleProduct2502ViewModel mLayoutViewModel;
    /**
     * _localFieldCount sets how many observable fields the base class watches. The views arrive in
     * this fixed order, whatever slots they came from.
     */
    protected ActivityBleProduct2502Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBattery,
            EvtarixSeekBar kmSeekbarEms, EvtarixSeekBar kmSeekbarLight, EvtarixSeekBar kmSeekbarVibration,
            LinearLayout llContent, RangeSeekBar progressBar, SlideSelectorView ssView1, SlideSelectorView ssView2,
            SlideSelectorView ssView5, SegmentTabLayout tabLayout, TextView tvIns, TextView tvProgressLabel,
            TextView tvVideos) {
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

    @NonNull
    public static ActivityBleProduct2502Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBleProduct2502Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBleProduct2502Binding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BleProductVO getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable BleProductVO bleProductVO);

    @Nullable
    public BleProduct2502ViewModel getLayoutViewModel() {
        return mLayoutViewModel;
    }

    public abstract void setLayoutViewModel(@Nullable BleProduct2502ViewModel bleProduct2502ViewModel);

    @Deprecated
    public static ActivityBleProduct2502Binding bind(@NonNull View view, @Nullable Object component) {
        // This layout's id selects the binding to create, and the cast narrows it to this type.
        return (ActivityBleProduct2502Binding)bind(component, view, R.layout.activity_ble_product2502);
    }

    @Deprecated
    @NonNull
    public static ActivityBleProduct2502Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater.inflate, root gives layout params and becomes the parent only if
        // attachToRoot is true.
        return (ActivityBleProduct2502Binding)inflateInternal(inflater, R.layout.activity_ble_product2502, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBleProduct2502Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent, so the caller must attach it, for example with setContentView.
        return (ActivityBleProduct2502Binding)inflateInternal(inflater, R.layout.activity_ble_product2502, null, false, component);
    }
}
