/*
 * Binds the USB guide layout to a UsbGuideViewModel kept in mLayoutViewModel, which setVariable or
 * setLayoutViewModel supplies. Construction maps six views from the inflated tree, creates one
 * click callback with source id 1, and marks flag 0x2 so the first executeBindings pass attaches
 * that callback to the button. A later click goes through _internalCallbackOnClick, which reads
 * whichever view model is current at that moment. Flags are read and changed under the object's
 * lock, while view work runs outside it.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

/**
 * Binds the USB guide screen. The only expression routes the start button's click to the layout
 * view model's startUsb.
 */
public class ActivityUsbGuideBindingImpl extends ActivityUsbGuideBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are the root and the button, found by tag; ids fill slots 2 to 5, and
        // these numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.ll_ins, 3);
        sViewsWithIds.put(R.id.ll_video, 4);
        sViewsWithIds.put(R.id.gs_y_video_player, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button has no id in the map; it is kept here because executeBindings sets its click
     * listener.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ActivityUsbGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the button and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUsbGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so slot 5 is passed
        // before slots 3 and 4.
        super(bindingComponent, root, 0
            , (com.galvirex.health.main.view.widget.custom.CommonToolBar) bindings[2]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that were used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is created, because the pass it requests attaches mCallback52.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set here; 0x1 is raised only by setLayoutViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of another type for this id fails the cast with
        // ClassCastException.
        if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.UsbGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.UsbGuideViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Flag 0x1 is cleared by the next pass without touching a view, since the click
            // handler reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a flag raised during the pass stays set
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the listener is attached on the first pass and
        // after each later invalidateAll, not on view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;
        // layoutViewModel
        com.galvirex.health.main.vm.UsbGuideViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        // A click with no view model does nothing; sourceId goes unchecked because this binding
        // creates only callback 1.
        if (layoutViewModelJavaLangObjectNull) {
            layoutViewModel.startUsb(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
