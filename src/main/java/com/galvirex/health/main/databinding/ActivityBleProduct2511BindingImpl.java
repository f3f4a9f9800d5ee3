/*
 * Connects the 2511 device screen's layout to a BleProduct2511ViewModel. The constructor maps 17
 * slots, passes 13 views to the base class and keeps four here for the root and the clickable
 * image and buttons. A full invalidation makes executeBindings attach one listener to each of
 * those three views, and a click goes through _internalCallbackOnClick to finish, disconnect or
 * closeDevice on the current view model. Setters and the binding pass share only mDirtyFlags,
 * under synchronized(this), and item affects no view.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

/**
 * Binds the 2511 screen. Clicks on three views reach the layout view model, and item is kept but
 * not used in executeBindings.
 */
public class ActivityBleProduct2511BindingImpl extends ActivityBleProduct2511Binding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 16 are views found by id. Slots 0 to 3 are the root and the clicked image and
        // buttons, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number after each id is the slot that the constructor reads back from the bindings
        // array.
        sViewsWithIds.put(R.id.img_battery, 4);
        sViewsWithIds.put(R.id.tv_ins, 5);
        sViewsWithIds.put(R.id.tv_videos, 6);
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.switch_button, 8);
        sViewsWithIds.put(R.id.km_seekbar_light, 9);
        sViewsWithIds.put(R.id.km_seekbar_ems, 10);
        sViewsWithIds.put(R.id.km_seekbar_vibration, 11);
        sViewsWithIds.put(R.id.km_seekbar_pump, 12);
        sViewsWithIds.put(R.id.radio_group, 13);
        sViewsWithIds.put(R.id.rb_off, 14);
        sViewsWithIds.put(R.id.rb_low, 15);
        sViewsWithIds.put(R.id.rb_high, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityBleProduct2511BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 must exceed the highest slot, 16. Raise it if a slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBleProduct2511BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable local field, id 0, for item. The argument order is the base
        // constructor's, not the slot order, so the seek bars arrive as 10, 9, 12, 11; swapping
        // two of them would bind the wrong seek bar with no error.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[10]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[9]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[12]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found these views by tag, and setTag(null) removes that tag once the view is
        // held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        // Id 1 goes on the image and calls finish, id 2 on the first button calls disconnect, and
        // id 3 on the second button calls closeDevice.
        mCallback16 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 alone; this includes the all-ones starting value
                // when the constructor calls it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, even 0x2, until the next pass clears all of them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.BleProduct2511VO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.BleProduct2511ViewModel) variable);
        }
        else {
            // The variable is not stored, and the caller learns from false that this layout lacks
            // the id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.BleProduct2511VO Item) {
        // No observer is registered and no flag is set, so assigning item causes no rebind.
        this.mItem = Item;
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.BleProduct2511ViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // executeBindings does not test 0x2; a swapped view model is still used because the
            // click handler reads the field each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.BleProduct2511VO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.BleProduct2511VO Item, int fieldId) {
        // Only BR._all marks 0x1. No binding expression reads 0x1, so the rebind this causes
        // changes no view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a bit set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass that follows invalidateAll gets here. For example, flags of 0x2 give 0x2 &
        // 0x4 = 0, so that pass skips the block.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView3.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.BleProduct2511ViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;



        // A null view model turns every click into a no-op.
        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 3: {
                    // The clicked view is handed on, which for id 3 is the second button.
                    layoutViewModel.closeDevice(callbackArg_0);
                    break;
                }
                case 1: {
                    layoutViewModel.finish(callbackArg_0);
                    break;
                }
                case 2: {
                    layoutViewModel.disconnect(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): layoutViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
