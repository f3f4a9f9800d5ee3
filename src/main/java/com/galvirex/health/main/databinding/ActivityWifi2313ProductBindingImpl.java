/*
 * Concrete binding for activity_wifi_2313_product. A static table gives each of its 23 views with
 * ids a slot number. The public constructor has mapBindings walk the tree into a 24-slot array,
 * and the private constructor casts each slot into the parent's fields. Slot 0 is the root
 * RelativeLayout, which becomes rootRl, so no separate root field is kept. A dirty-flag word
 * tracks a pending rebind: invalidateAll sets it and calls requestRebind, hasPendingBindings reads
 * it, and executeBindings clears it without touching any view.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityWifi2313ProductBindingImpl extends ActivityWifi2313ProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x2. The methods below read and
     * write it only while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root in slot 0. For example,
        // R.id.video_view maps to 5, and bindings[5] becomes videoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_battery, 1);
        sViewsWithIds.put(R.id.ll_img, 2);
        sViewsWithIds.put(R.id.rv_img, 3);
        sViewsWithIds.put(R.id.beyondimage, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.myloading, 7);
        sViewsWithIds.put(R.id.rl_bottom, 8);
        sViewsWithIds.put(R.id.ll_light, 9);
        sViewsWithIds.put(R.id.img_select_light, 10);
        sViewsWithIds.put(R.id.tv_select_light, 11);
        sViewsWithIds.put(R.id.action_iv, 12);
        sViewsWithIds.put(R.id.ll_ems, 13);
        sViewsWithIds.put(R.id.img_select_ems, 14);
        sViewsWithIds.put(R.id.tv_current_ems, 15);
        sViewsWithIds.put(R.id.tv_select_ems, 16);
        sViewsWithIds.put(R.id.action_ll, 17);
        sViewsWithIds.put(R.id.img_zoom_in, 18);
        sViewsWithIds.put(R.id.img_zoom_out, 19);
        sViewsWithIds.put(R.id.img_vs, 20);
        sViewsWithIds.put(R.id.ic_mirror_icon_iv, 21);
        sViewsWithIds.put(R.id.album_iv, 22);
        sViewsWithIds.put(R.id.back, 23);
    }

    public ActivityWifi2313ProductBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // The array has 24 slots: the root plus the 23 ids in sViewsWithIds.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityWifi2313ProductBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // actionIv takes slot 12, actionLl slot 17, and rootRl slot 0, the root.
        super(_bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (tv.danmaku.ijk.media.widget.IjkVideoView) bindings[5]
            );
        // Clears the root's marker tag through rootRl, because the root has no separate field
        // here. setRootTag then attaches this binding to root.
        this.rootRl.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces -1 with bit 0x2 alone. Any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Only BR.layoutViewModel matches, and other ids return false. A value that is not a
        // WiFiProductViewModel throws ClassCastException at the cast.
        if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.WiFiProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.WiFiProductViewModel LayoutViewModel) {
        // Stores the reference only. mDirtyFlags is left unchanged and no rebind is requested,
        // since no view here reads the model.
        this.mLayoutViewModel = LayoutViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
