/*
 * Declares the typed view fields and the two bindable variables for the activity_ble_product2412
 * layout, along with static methods that inflate or bind it. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * this layout's id to the base class and cast the result. A concrete subclass fills every view
 * field through the constructor and implements both setters, while the getters return whatever the
 * setters last stored.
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
import com.galvirex.health.main.vm.BleProduct2412ViewModel;

/**
 * Keeps one final reference per id-carrying view, and each is assigned exactly once in the
 * constructor.
 */
public abstract class ActivityBleProduct2412Binding extends ViewDataBinding {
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
    protected BleProduct2412ViewModel mLayoutViewModel;
    /**
     * _localFieldCount tells the base class how many observable fields to track. The views follow
     * in the order the subclass reads them from its bindings array.
     */
    protected ActivityBleProduct2412Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBattery,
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
    public static ActivityBleProduct2412Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the process-wide default component, so a component registered through
        // DataBindingUtil applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBleProduct2412Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root view free for the caller
        // to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBleProduct2412Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BleProductVO getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable BleProductVO bleProductVO);

    @Nullable
    public BleProduct2412ViewModel getLayoutViewModel() {
        return mLayoutViewModel;
    }

    public abstract void setLayoutViewModel(@Nullable BleProduct2412ViewModel bleProduct2412ViewModel);

    @Deprecated
    public static ActivityBleProduct2412Binding bind(@NonNull View view, @Nullable Object component) {
        // Passing this layout's id lets the base class produce the matching binding, and the cast
        // narrows it to this type.
        return (ActivityBleProduct2412Binding)bind(component, view, R.layout.activity_ble_product2412);
    }

    @Deprecated
    @NonNull
    public static ActivityBleProduct2412Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: root supplies layout params and
        // becomes the parent only when attachToRoot is true.
        return (ActivityBleProduct2412Binding)inflateInternal(inflater, R.layout.activity_ble_product2412, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBleProduct2412Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attaching, the returned tree is detached until the caller adds
        // it, for example through setContentView.
        return (ActivityBleProduct2412Binding)inflateInternal(inflater, R.layout.activity_ble_product2412, null, false, component);
    }
}
