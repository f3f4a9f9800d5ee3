/*
 * Connects the guide layout to its view model by forwarding the button's click to startScan on
 * whichever model is current at click time. A dirty-flag word records pending work: 0x1 is set
 * when the model changes, and 0x2 is set by invalidateAll. executeBindings acts only on 0x2, which
 * attaches the click listener. The model feeds no view property, so changing it needs no listener
 * rebinding.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityWifiGuideBindingImpl extends ActivityWifiGuideBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids get an entry here, in slots 2 to 7. Slot 0, the root, and slot 1,
        // the button, are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.ll_ins, 5);
        sViewsWithIds.put(R.id.ll_video, 6);
        sViewsWithIds.put(R.id.gs_y_video_player, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityWifiGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWifiGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. This matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.galvirex.health.main.view.widget.custom.CommonToolBar) bindings[2]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // The tags used to locate the root and the button during mapping are cleared once the
        // views are captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which is the pass that attaches mCallback51 to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so any pending 0x1 is dropped; executeBindings
                // ignores that bit anyway.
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
            setLayoutViewModel((com.galvirex.health.main.vm.WiFiGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.WiFiGuideViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a pass that runs after a new model
            // is set changes no view.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so flags raised while views are
            // being updated stay pending for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galvirex.health.main.vm.WiFiGuideViewModel layoutViewModel = mLayoutViewModel;
        boolean layoutViewModelJavaLangObjectNull = false;



        // The model was copied into a local first, so the null test and the call see the same
        // reference. With no model, a click does nothing.
        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {


            layoutViewModel.startScan(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
