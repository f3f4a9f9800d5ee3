/*
 * Connects the views of one layout to a BleProduct2502ViewModel. The static table maps view ids to
 * slots in the array that mapBindings fills. The private constructor takes the views out of that
 * array, builds three click listeners and calls invalidateAll. executeBindings then attaches those
 * listeners on the next pass. Clicks return through _internalCallbackOnClick, which routes each
 * listener's id to a view-model method. mDirtyFlags is the state shared by the setters, the change
 * callbacks and executeBindings, and each method touches it only inside synchronized(this).
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityBleProduct2502BindingImpl extends ActivityBleProduct2502Binding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 16 come from this table. mapBindings fills slots 0 to 3 from the views the
        // layout marks as bound, so those slots need no entry here.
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityBleProduct2502BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16; 16 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBleProduct2502BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and field 0 is item, as onFieldChange
        // shows. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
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
        // Each bound view's tag has done its job of locating the view and is cleared so it does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        // The mDirtyFlags initializer has already run by this point, so invalidateAll replaces its
        // all-ones value with just 0x4. That is the bit that makes executeBindings attach the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits still pending are replaced by the
                // single listener bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than item or layoutViewModel returns false, which tells the caller the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.BleProductVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.BleProduct2502ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galvirex.health.main.model.bean.BleProductVO Item) {
        // The item is stored without touching mDirtyFlags or requesting a rebind, because
        // executeBindings never reads mItem.
        this.mItem = Item;
    }
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.BleProduct2502ViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        // Bit 0x2 is set and a rebind is requested, but executeBindings does not act on 0x2. The
        // click path reads mLayoutViewModel when a click happens, so a new view model takes effect
        // on the next click without re-attaching any listener.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is item. Any other id returns false, meaning the change needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.BleProductVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.BleProductVO Item, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false.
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
        // The flags are copied and cleared in one synchronized block, so a flag set while bindings
        // run stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x4, so listeners are attached on the first pass and after
        // any later invalidateAll. An item or view-model change on its own attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            // batch finished
            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.BleProduct2502ViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;



        // mLayoutViewModel is read once into a local, so the null check and the call use the same
        // object even if setLayoutViewModel runs in between. With no view model, a click does
        // nothing.
        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {




            // Example: tapping mboundView2 fires mCallback44 with id 2, which calls disconnect
            // with the tapped view. Ids other than 1 to 3 fall through with no action.
            switch(sourceId) {
                case 2: {
                    layoutViewModel.disconnect(callbackArg_0);
                    break;
                }
                case 3: {
                    layoutViewModel.closeDevice(callbackArg_0);
                    break;
                }
                case 1: {
                    layoutViewModel.finish(callbackArg_0);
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
