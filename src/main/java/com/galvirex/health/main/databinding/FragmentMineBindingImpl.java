/*
 * Keeps the mine fragment's views in step with a FragmentFourVO item and routes its clicks to a
 * MineViewModel. Setters and item change notices set bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the lock. It writes the head image and
 * the new-version visibility when the item bit (0x1) or the full-invalidation bit (0x4) is set,
 * and attaches the ten listeners only on full invalidation. Each listener is an OnClickListener
 * carrying a source id that leads back to _internalCallbackOnClick, which reads the current view
 * model and item at click time.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

/**
 * Binds the mine fragment. The head image and the new-version tip follow the observed item, and
 * the ten clickable views report to _internalCallbackOnClick with source ids 1 to 10.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries a binding tag, so nothing is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The head image: its picture follows item.headIcon, and a click is source 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * A row layout rather than a text view. A click is source 8, which calls toAboutUs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * The new-version tip. It has no listener; only its visibility is bound.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and the eleven tagged views binding_1 to binding_11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item, registered as id 0 by setItem.
        super(bindingComponent, root, 1
            );
        // Each view's tag is cleared once the view has been stored, so the tag no longer holds the
        // marker that located it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view, which is how a later bind call on the same view
        // finds it.
        setRootTag(root);
        // listeners
        mCallback55 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // Source ids here must match the switch cases in _internalCallbackOnClick: 1 is the head
        // image, and 10 calls onClickProtocol.
        mCallback56 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 4);
        mCallback59 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 6);
        mCallback61 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 7);
        mCallback62 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 8);
        mCallback63 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 9);
        mCallback64 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 10);
        // Called last so the listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the setters and change notices that also update it.
        synchronized(this) {
                // 0x4 also passes the 0x5 mask, so the first pass writes the item views too.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id matches neither variable, so the caller
        // learns whether this layout knows the id.
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Casts to FragmentFourVO, so a value of another type for BR.item throws
            // ClassCastException.
            setItem((com.galvirex.health.main.model.bean.FragmentFourVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.FragmentFourVO Item) {
        // Observes the new item under local id 0, so its notifyChange rebinds the views.
        updateRegistration(0, Item);
        // updateRegistration above stops observing the previous item, so only the current one can
        // mark the views dirty.
        this.mItem = Item;
        synchronized(this) {
            // Item bit: the next pass rereads headIcon and newVersion.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding see that item was replaced.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.MineViewModel LayoutViewModel) {
        // The clicks read mLayoutViewModel when they happen, so no expression depends on this
        // flag.
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Only recorded: neither the 0x5 nor the 0x4 test in executeBindings matches this bit
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the item registered by setItem. Any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                // fieldId is the property that changed on the item.
                return onChangeItem((com.galvirex.health.main.model.bean.FragmentFourVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.FragmentFourVO Item, int fieldId) {
        // setNewVersion calls notifyChange, which arrives here as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change was used, so a rebind follows.
            return true;
        }
        // A change to a single property of the item is ignored; only a whole-object notice marks
        // it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a flag set while the pass runs waits for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.galvirex.health.main.model.bean.FragmentFourVO item = mItem;
        // item.headIcon
        java.lang.String itemHeadIcon = null;
        // item.newVersion
        boolean itemNewVersion = false;
        // item.newVersion ? View.VISIBLE : View.GONE
        int itemNewVersionViewVISIBLEViewGONE = 0;

        // 0x5 means the item changed or everything was invalidated. A view-model-only change
        // (0x2) leaves the item views as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the defaults stand: no head icon URL, and newVersion false.
                if (item != null) {
                    // read item.headIcon
                    itemHeadIcon = item.getHeadIcon();
                    // read item.newVersion
                    itemNewVersion = item.isNewVersion();
                }
                // Example: newVersion true gives View.VISIBLE (0). False, or a null item, gives
                // View.GONE (8), which hides the tip and frees its space.
                itemNewVersionViewVISIBLEViewGONE = ((itemNewVersion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on full invalidation. They read mItem and mLayoutViewModel
        // at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Example: a full pass with flags 0x4 runs both blocks. A later setItem alone leaves
            // 0x1, so the listeners stay as they are and only the image and tip are rewritten.
            this.mboundView1.setOnClickListener(mCallback55);
            this.mboundView2.setOnClickListener(mCallback56);
            this.mboundView3.setOnClickListener(mCallback57);
            this.mboundView4.setOnClickListener(mCallback58);
            this.mboundView5.setOnClickListener(mCallback59);
            this.mboundView6.setOnClickListener(mCallback60);
            this.mboundView7.setOnClickListener(mCallback61);
            this.mboundView8.setOnClickListener(mCallback62);
            // mboundView9, the tip, is skipped, so only ten of the eleven views get a listener.
            // Callbacks 63 and 64 go to views 10 and 11.
            this.mboundView10.setOnClickListener(mCallback63);
            this.mboundView11.setOnClickListener(mCallback64);
        }
        // Same 0x5 test as above, so the values read there are the ones written here.
        if ((dirtyFlags & 0x5L) != 0) {

            // An empty head icon shows the launcher icon instead.
            com.galvirex.health.main.util.BindingUtils.imageLoader(this.mboundView1, itemHeadIcon, R.mipmap.icon_launcher);
            this.mboundView9.setVisibility(itemNewVersionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.MineViewModel layoutViewModel = mLayoutViewModel;
        // item
        com.galvirex.health.main.model.bean.FragmentFourVO item = mItem;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        // With no view model set, every click does nothing.
        if (layoutViewModelJavaLangObjectNull) {
            // Unknown source ids fall through the switch and do nothing.
            switch(sourceId) {
                case 1: {
                    // Only the head image click passes the item, read at click time. It may be
                    // null if no item was set.
                    layoutViewModel.clickHeadImg(callbackArg_0, item);
                    break;
                }
                case 2: {
                    // Cases 2 to 10 pass only the clicked view.
                    layoutViewModel.toRecordList(callbackArg_0);
                    break;
                }
                case 3: {
                    layoutViewModel.toMyDevices(callbackArg_0);
                    break;
                }
                case 4: {
                    layoutViewModel.toPersonSet(callbackArg_0);
                    break;
                }
                case 5: {
                    layoutViewModel.useGuide(callbackArg_0);
                    break;
                }
                case 6: {
                    layoutViewModel.serviceContent(callbackArg_0);
                    break;
                }
                case 7: {
                    layoutViewModel.selectLanguage(callbackArg_0);
                    break;
                }
                case 8: {
                    layoutViewModel.toAboutUs(callbackArg_0);
                    break;
                }
                case 9: {
                    layoutViewModel.onClickAgreement(callbackArg_0);
                    break;
                }
                case 10: {
                    layoutViewModel.onClickProtocol(callbackArg_0);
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
