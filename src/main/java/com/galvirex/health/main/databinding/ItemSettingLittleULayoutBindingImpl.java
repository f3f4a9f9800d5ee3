/*
 * Binds a list row of item_setting_little_u_layout, rooted in a SwipeLayout, to a LittleUVO item
 * and a DeviceListViewModel. The item drives four things: the name text, the icon loaded through
 * BindingUtils.loadIcon, and two TextViews whose visibility flips depending on whether the status
 * equals the common_connected string resource. Clicks on bottomWrapper and flContent forward to
 * the model's clickSetting and clickU, passing the current item. Setters, item change
 * notifications and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and reapplies only the parts whose bits are set.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ItemSettingLittleULayoutBindingImpl extends ItemSettingLittleULayoutBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_status is mapped by id only, into slot 7 after the tagged slots 0 to 6; the
        // constructor reads it from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_status, 7);
    }
    // views
    @NonNull
    private final com.daimajia.swipe.SwipeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ItemSettingLittleULayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the view array size: slots 0 to 6 come from the layout's tagged views, and slot 7
        // holds ll_status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSettingLittleULayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the item, matching
        // updateRegistration(0, ...) in setItem.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomWrapper.setTag(null);
        this.flContent.setTag(null);
        this.mboundView0 = (com.daimajia.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // Only 0x4 is pending afterward, so the first pass attaches the listeners; the item views
        // are filled once setItem adds 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier item or model bits are dropped and the next
                // pass reapplies only the listeners.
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
        boolean variableSet = true;
        // An id matching neither variable returns false, meaning the variable does not belong to
        // this layout.
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.LittleUVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.DeviceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.galvirex.health.main.model.bean.LittleUVO Item) {
        // Registers the new item in observation slot 0, replacing any earlier registration there,
        // so the item's change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.DeviceListViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2; the model is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.LittleUVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.LittleUVO Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. A notification for a
        // single property id returns false and triggers no rebind.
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
            // Copying and zeroing under the lock keeps any flag that another thread sets mid-pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.LittleUVO item = mItem;
        java.lang.String itemStatus = null;
        java.lang.String itemName = null;
        boolean statusEqualsConnectedForView6 = false;
        int ufoConn0 = 0;
        boolean statusEqualsConnectedForView5 = false;

        int ufoConn1 = 0;

        // 0x5 combines the item bit 0x1 with the invalidate bit 0x4, so either a new item or
        // invalidateAll recomputes the text, icon and visibility.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, status and name stay null; TextUtils.equals(null, connected)
                // is false, so the row shows as not connected.
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.name
                    itemName = item.getName();
                }


                // read item.status == @string/common_connected
                statusEqualsConnectedForView6 = android.text.TextUtils.equals(itemStatus, mboundView6.getResources().getString(R.string.common_connected));
                // read item.status == @string/common_connected
                statusEqualsConnectedForView5 = android.text.TextUtils.equals(itemStatus, mboundView5.getResources().getString(R.string.common_connected));
            if((dirtyFlags & 0x5L) != 0) {
                if(statusEqualsConnectedForView6) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusEqualsConnectedForView5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read item.status == @string/common_connected ? View.GONE : View.VISIBLE
                ufoConn0 = ((statusEqualsConnectedForView6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.status == @string/common_connected ? View.VISIBLE : View.GONE
                ufoConn1 = ((statusEqualsConnectedForView5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on the invalidate bit, because they are fixed objects that
        // read item and model at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bottomWrapper.setOnClickListener(mCallback35);
            this.flContent.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the item itself, which may be null; how that case is drawn depends on
            // loadIcon.
            com.galvirex.health.main.util.BindingUtils.loadIcon(this.mboundView3, item);
            // Example: a status equal to the connected string makes mboundView5 VISIBLE and
            // mboundView6 GONE; any other status, including null, gives the reverse.
            this.mboundView5.setVisibility(ufoConn1);
            this.mboundView6.setVisibility(ufoConn0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mItem and mLayoutViewModel into locals first, so a setter running
        // concurrently cannot swap them between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // item
                com.galvirex.health.main.model.bean.LittleUVO item = mItem;
                // layoutViewModel
                com.galvirex.health.main.vm.DeviceListViewModel layoutViewModel = mLayoutViewModel;


                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                // With no model set, the click is dropped. The item is not checked, so
                // clickSetting may receive a null item.
                if (layoutViewModelJavaLangObjectNull) {




                    // clickSetting takes the view first and the item second, whereas clickU in
                    // case 2 takes them in the opposite order.
                    layoutViewModel.clickSetting(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.galvirex.health.main.model.bean.LittleUVO item = mItem;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // layoutViewModel
                com.galvirex.health.main.vm.DeviceListViewModel layoutViewModel = mLayoutViewModel;


                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {




                    layoutViewModel.clickU(item, callbackArg_0);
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
