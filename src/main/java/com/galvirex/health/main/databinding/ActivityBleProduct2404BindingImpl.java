/*
 * Connects a seventeen-view data-binding layout to a BleProduct2404AViewModel so that three
 * clickable views call the view model. The constructor resolves the views into an array, passes
 * thirteen of them to the parent class and keeps four views without ids for itself. It also builds
 * three click listeners tagged 1, 2 and 3. executeBindings attaches those listeners once the 0x4
 * bit is set, and _internalCallbackOnClick routes each click by tag to finish, disconnect or
 * closeDevice. The setters, invalidateAll and executeBindings share mDirtyFlags, and each reads or
 * writes it under the instance lock.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityBleProduct2404BindingImpl extends ActivityBleProduct2404Binding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 0 to 3 are absent because
        // the constructor takes those four views without an id.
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
    private final android.view.View.OnClickListener mCallbackCloseDevice;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFinish;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDisconnect;

    public ActivityBleProduct2404BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 covers slots 0 through 16, which matches the highest index, 16, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBleProduct2404BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and onFieldChange acts only on local field
        // 0, the item. The views that follow must line up with the parent constructor's parameter
        // order, not with the slot order.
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
        // Clears the tag once the view has been captured, and the same is done for each of the
        // four id-less views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can return
        // it.
        setRootTag(root);
        // listeners
        mCallbackCloseDevice = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        mCallbackFinish = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallbackDisconnect = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        // Leaves only the listener bit pending, so the first executeBindings attaches all three
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, including the all-ones
                // start value, and 0x4 is the only bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the item or view-model bits that executeBindings
            // ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // known id given a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.BleProductVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.BleProduct2404AViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.BleProductVO Item) {
        // Stores the item only; it sets no dirty bit and requests no rebind.
        this.mItem = Item;
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.BleProduct2404AViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Sets bit 0x2 for the view model. Clicks read mLayoutViewModel at click time, so a
            // new view model takes effect on the next tap without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.BleProductVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.BleProductVO Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty; a change to a single property
        // returns false and schedules nothing.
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
        // Taking the flags and zeroing them under the lock means bits set during binding survive
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, after invalidateAll the flags are 0x4 and this branch runs. After only
        // setLayoutViewModel they are 0x2, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallbackFinish);
            this.mboundView2.setOnClickListener(mCallbackDisconnect);
            this.mboundView3.setOnClickListener(mCallbackCloseDevice);
        }
    }
    /**
     * Invoked by the shared listener with the number it was built with and the clicked view, which
     * is forwarded unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.BleProduct2404AViewModel layoutViewModel = mLayoutViewModel;

        // A null view model turns every click into a no-op. Otherwise the number picks the method;
        // for example, a tap on the second button, which carries number 2, calls disconnect.
        switch(sourceId) {
            case 3: {
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull_ = false;

                layoutViewModelJavaLangObjectNull_ = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull_) {
                    layoutViewModel.closeDevice(callbackArg_0);
                }
                break;
            }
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
