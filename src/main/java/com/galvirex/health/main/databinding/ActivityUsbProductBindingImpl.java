/*
 * Concrete binding for activity_usb_product. A static table gives each view with an id a slot
 * number. The public constructor has mapBindings walk the inflated tree into a 13-slot array, and
 * the private constructor casts each slot into the parent's fields. A dirty-flag word tracks
 * whether a rebind is pending: invalidateAll sets it and calls requestRebind, hasPendingBindings
 * reads it, and executeBindings clears it. No view here takes its value from an expression, so a
 * rebind only resets the flags, and the view model is merely stored.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityUsbProductBindingImpl extends ActivityUsbProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll narrows it to 0x2.
     * The methods below read and write it only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 belongs to the root
        // LinearLayout, so ids start at 1. For example, R.id.album_iv maps to slot 12, and
        // bindings[12] becomes albumIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.ll_img, 2);
        sViewsWithIds.put(R.id.rv_img, 3);
        sViewsWithIds.put(R.id.beyondimage, 4);
        sViewsWithIds.put(R.id.svCameraViewMain, 5);
        sViewsWithIds.put(R.id.img_zoom_in, 6);
        sViewsWithIds.put(R.id.img_zoom_out, 7);
        sViewsWithIds.put(R.id.img_vs, 8);
        sViewsWithIds.put(R.id.ic_mirror_icon_iv, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.img_camera, 11);
        sViewsWithIds.put(R.id.album_iv, 12);
    }

    public ActivityUsbProductBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root plus the twelve ids in sViewsWithIds.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityUsbProductBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.galvirex.health.main.view.widget.custom.CommonToolBar) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.serenegiant.widget.AspectRatioSurfaceView) bindings[5]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, now that every field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the value with bit 0x2 alone. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.layoutViewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of another type passed for that id
        // throws ClassCastException at the cast.
        if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.UsbProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.UsbProductViewModel LayoutViewModel) {
        // Stores the reference without changing mDirtyFlags or calling requestRebind, so setting
        // the model never schedules a rebind.
        this.mLayoutViewModel = LayoutViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
