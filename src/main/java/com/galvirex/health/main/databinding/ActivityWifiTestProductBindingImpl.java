/*
 * Binds the Wi-Fi test product layout, whose seventeen views are found once at construction and
 * handed to the base class, while executeBindings reads no variable. A WiFiTestProductViewModel
 * passed to setVariable or setLayoutViewModel is only stored in mLayoutViewModel, with no flag,
 * notification or rebind. Each pass just resets mDirtyFlags under the object's lock.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityWifiTestProductBindingImpl extends ActivityWifiTestProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 16; slot 0 is the RelativeLayout root, so mapBindings is asked for
        // 17 slots.
        sViewsWithIds.put(R.id.img_battery, 1);
        sViewsWithIds.put(R.id.ll_img, 2);
        sViewsWithIds.put(R.id.rv_img, 3);
        sViewsWithIds.put(R.id.beyondimage, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.myloading, 7);
        sViewsWithIds.put(R.id.action_iv, 8);
        sViewsWithIds.put(R.id.img_light, 9);
        sViewsWithIds.put(R.id.album_iv, 10);
        sViewsWithIds.put(R.id.action_ll, 11);
        sViewsWithIds.put(R.id.img_zoom_in, 12);
        sViewsWithIds.put(R.id.img_zoom_out, 13);
        sViewsWithIds.put(R.id.img_vs, 14);
        sViewsWithIds.put(R.id.ic_mirror_icon_iv, 15);
        sViewsWithIds.put(R.id.back, 16);
    }

    public ActivityWifiTestProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWifiTestProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order, so a slot
        // change in the static map must be mirrored in these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[6]
            , (tv.danmaku.ijk.media.widget.IjkVideoView) bindings[5]
            );
        // The root is reached through the base field rootRl; its tag is cleared before setRootTag
        // marks the root with this binding.
        this.rootRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since executeBindings ignores every bit, this value only keeps
                // hasPendingBindings true until the next pass.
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
        if (BR.layoutViewModel == variableId) {
            // Other ids return false; a value of another type fails the cast.
            setLayoutViewModel((com.galvirex.health.main.vm.WiFiTestProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.WiFiTestProductViewModel LayoutViewModel) {
        // With no flag set here, a new view model neither marks the binding pending nor requests a
        // rebind.
        this.mLayoutViewModel = LayoutViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
