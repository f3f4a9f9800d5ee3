/*
 * Keeps the center-control screen's three text views and two CustomSwitchButton views in step with
 * a CenterControlVO item and a CenterControlViewModel. Setting either variable, or a whole-item
 * change reported through the item's observer, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * those bits cover. Two inverse listeners carry switch toggles back into the item, so toggles are
 * only recorded while an item is set.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ActivityCenterControlBindingImpl extends ActivityCenterControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it is found by id and placed at slot 6 of
        // the seven-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.common_toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.galvirex.health.main.view.widget.CustomSwitchButton mboundView4;
    @NonNull
    private final com.galvirex.health.main.view.widget.CustomSwitchButton mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4customContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.updates
            //         is item.setUpdates((boolean) callbackArg_0)
            boolean callbackArg_0 = com.galvirex.health.main.view.widget.CustomSwitchButton.getmChecked(mboundView4);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.galvirex.health.main.model.bean.CenterControlVO item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setUpdates(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Same path as the listener above, but it reads mboundView5 and feeds item.lowPower.
     */
    private InverseBindingListener mboundView5customContentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.lowPower
            //         is item.setLowPower((boolean) callbackArg_0)
            boolean callbackArg_0 = com.galvirex.health.main.view.widget.CustomSwitchButton.getmChecked(mboundView5);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.galvirex.health.main.model.bean.CenterControlVO item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setLowPower(((boolean) (callbackArg_0)));
            }
        }
    };

    // Stale state flags for reuse
    private long mDirtyFlags = -1L;

    public ActivityCenterControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the LinearLayout root container, 1 to 5 are the text views and
        // switches, and 6 is the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCenterControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields tracked. Slot 0 of those is the item, which
        // setItem registers.
        super(bindingComponent, root, 1
            , (com.galvirex.health.main.view.widget.custom.CommonToolBar) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galvirex.health.main.view.widget.CustomSwitchButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galvirex.health.main.view.widget.CustomSwitchButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the inverse listeners are attached even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits follow the mapping at the end of the class: 0x1 item, 0x2 layoutViewModel,
                // 0x4 full refresh. Plain assignment drops the -1 start value. 0x4 alone is enough
                // because the masks 0x5 and 0x7 in executeBindings both contain it, so every view
                // block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, including the -1 start value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.CenterControlVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.CenterControlViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this binding holds no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.CenterControlVO Item) {
        // Registers the item as local field 0, so that its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules executeBindings rather than running it here, so several setters in a row
        // share one bind.
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.CenterControlViewModel LayoutViewModel) {
        // The view model is not registered for observation, so changes inside it never trigger a
        // rebind; only replacing it does.
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.galvirex.health.main.model.bean.CenterControlVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.CenterControlVO Item, int fieldId) {
        // Only a whole-item change marks the item dirty. A change to one named property returns
        // false and leaves the flags as they are, so no view refresh follows.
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
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // bind sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.galvirex.health.main.model.bean.CenterControlVO item = mItem;
        // layoutViewModel
        com.galvirex.health.main.vm.CenterControlViewModel layoutViewModel = mLayoutViewModel;
        // item.wifiName
        java.lang.String itemWifiName = null;
        // item.updates
        boolean itemUpdates = false;
        // layoutViewModel.switchState(item.updateCode,item)
        SwitchButton.OnCheckedChangeListener layoutViewModelSwitchStateItemUpdateCodeItem = null;
        // item.mac
        java.lang.String itemMac = null;
        // item.lowPower
        boolean itemLowPower = false;
        // layoutViewModel.switchState(item.lowPowerCode,item)
        SwitchButton.OnCheckedChangeListener layoutViewModelSwitchStateItemLowPowerCodeItem = null;
        // item.updateCode
        java.lang.String itemUpdateCode = null;
        // item.lowPowerCode
        java.lang.String itemLowPowerCode = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers item or full refresh. For example, calling only setLayoutViewModel gives
            // 0x2 & 0x5 = 0, so the texts and switch states are left alone.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.wifiName
                        itemWifiName = item.getWifiName();
                        // read item.updates
                        itemUpdates = item.isUpdates();
                        // read item.mac
                        itemMac = item.getMac();
                        // read item.lowPower
                        itemLowPower = item.isLowPower();
                    }
            }
            // This test repeats the outer one, so the codes and listeners are recomputed on any
            // dirty bit. With only 0x2 set, the item is still read here for its two codes.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (item != null) {
                        // read item.updateCode
                        itemUpdateCode = item.getUpdateCode();
                        // read item.lowPowerCode
                        itemLowPowerCode = item.getLowPowerCode();
                    }
                // With no view model, both listeners stay null, and null is what reaches
                // BindingUtils.switchCheckChange below.
                if (layoutViewModel != null) {
                    // read layoutViewModel.switchState(item.updateCode,item)
                    layoutViewModelSwitchStateItemUpdateCodeItem = layoutViewModel.switchState(itemUpdateCode, item);
                    // read layoutViewModel.switchState(item.lowPowerCode,item)
                    layoutViewModelSwitchStateItemLowPowerCodeItem = layoutViewModel.switchState(itemLowPowerCode, item);
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 and mboundView2 both show the Wi-Fi name. With a null item, all three
            // texts get null and both switches get false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemWifiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemWifiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMac);
            com.galvirex.health.main.view.widget.CustomSwitchButton.setmCheck(this.mboundView4, itemUpdates);
            com.galvirex.health.main.view.widget.CustomSwitchButton.setmCheck(this.mboundView5, itemLowPower);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener fields never change, so they are handed to the switches only
            // when bit 0x4 is set, which the constructor ensures once.
            com.galvirex.health.main.view.widget.CustomSwitchButton.ContentAttrChange(this.mboundView4, (InverseBindingListener)mboundView4customContentAttrChanged);
            com.galvirex.health.main.view.widget.CustomSwitchButton.ContentAttrChange(this.mboundView5, (InverseBindingListener)mboundView5customContentAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each switch gets the listener that layoutViewModel.switchState builds from its own
            // code, updateCode or lowPowerCode, together with the item.
            com.galvirex.health.main.util.BindingUtils.switchCheckChange(this.mboundView4, layoutViewModelSwitchStateItemUpdateCodeItem);
            com.galvirex.health.main.util.BindingUtils.switchCheckChange(this.mboundView5, layoutViewModelSwitchStateItemLowPowerCodeItem);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): layoutViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
