/*
 * Connects a seventeen-view data-binding layout to a BleProduct2412ViewModel through click
 * listeners. The constructor fills a bindings array by slot, gives thirteen views to the parent
 * class and keeps four views without ids itself. It also creates listeners numbered 1, 2 and 3.
 * executeBindings attaches them when bit 0x4 is pending, and _internalCallbackOnClick maps each
 * number to finish, disconnect or closeDevice on the current view model. mDirtyFlags is the state
 * shared by the setters, invalidateAll and executeBindings, and every access to it is synchronized
 * on this.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityBleProduct2412BindingImpl extends ActivityBleProduct2412Binding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each layout id a slot from 4 to 16. Slots 0 to 3 belong to the id-less views the
        // constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_battery, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_ins, 6);
        sViewsWithIds.put(R.id.tv_videos, 7);
        sViewsWithIds.put(R.id.km_seekbar_light, 8);
        sViewsWithIds.put(R.id.km_seekbar_ems, 9);
        sViewsWithIds.put(R.id.km_seekbar_vibration, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.tv_progress_label, 13);
        sViewsWithIds.put(R.id.ssView_1, 14);
        sViewsWithIds.put(R.id.ssView_2, 15);
        sViewsWithIds.put(R.id.ssView_5, 16);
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
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallbackFinish;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDisconnect;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCloseDevice;

    public ActivityBleProduct2412BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, 0 through 16, so it must exceed the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBleProduct2412BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count that onFieldChange relies on, where field 0 is the item.
        // The views are passed in the parent's parameter order, which differs from slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[9]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[8]
            , (com.galvirex.health.main.view.widget.EvtarixSeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaygoo.widget.RangeSeekBar) bindings[12]
            , (com.galvirex.health.main.view.widget.SlideSelectorView) bindings[14]
            , (com.galvirex.health.main.view.widget.SlideSelectorView) bindings[15]
            , (com.galvirex.health.main.view.widget.SlideSelectorView) bindings[16]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once captured, the view's tag is reset to null, as is done for each id-less view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root so that a later bind on the root finds it.
        setRootTag(root);
        // listeners
        mCallbackFinish = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallbackDisconnect = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        mCallbackCloseDevice = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        // Sets up the first pass so the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, so the initial all-ones value
                // and any earlier bits collapse to 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flag, including bits 0x1 and 0x2 that
            // executeBindings does not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false when the id belongs to neither variable. A value of the wrong type for a
        // matching id throws at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.BleProductVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.BleProduct2412ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.BleProductVO Item) {
        // Only the field changes; the flags and the rebind state are left as they were.
        this.mItem = Item;
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.BleProduct2412ViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Sets bit 0x2 for the view model. Because clicks read the field when they happen, a
            // replaced view model receives the very next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.BleProductVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.BleProductVO Item, int fieldId) {
        // Reacts only to BR._all, so a change to a single property of the item does not mark
        // anything dirty.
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
        // Copying and clearing under one lock keeps bits that are set mid-binding for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, flags of 0x6, from invalidateAll plus setLayoutViewModel, include 0x4, so
        // all three listeners are set. Flags of 0x2 alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallbackFinish);
            this.mboundView2.setOnClickListener(mCallbackDisconnect);
            this.mboundView3.setOnClickListener(mCallbackCloseDevice);
        }
    }
    /**
     * The shared listener calls this with its number and the tapped view, and the view is handed
     * to the view model as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.BleProduct2412ViewModel layoutViewModel = mLayoutViewModel;

        // With a null view model each case does nothing. For instance, a tap on the view carrying
        // number 3 calls closeDevice only when a view model is present.
        switch(sourceId) {
            case 1: {
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull_ = false;

                layoutViewModelJavaLangObjectNull_ = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull_) {
                    layoutViewModel.finish(callbackArg_0);
                }
                break;
            }
            case 2: {
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull_ = false;

                layoutViewModelJavaLangObjectNull_ = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull_) {
                    layoutViewModel.disconnect(callbackArg_0);
                }
                break;
            }
            case 3: {
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull_ = false;

                layoutViewModelJavaLangObjectNull_ = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull_) {
                    layoutViewModel.closeDevice(callbackArg_0);
                }
                break;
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
