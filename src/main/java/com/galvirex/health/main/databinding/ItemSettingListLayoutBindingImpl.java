/*
 * Drives a settings list row from a SettingItemVO and a CommonViewModel: the item's name and phone
 * fill two TextViews, and three clickable views send taps to the view model. Each clickable view
 * gets its own OnClickListener carrying an id from 1 to 3. _internalCallbackOnClick switches on
 * that id to call changeName with the item, desAccount, or logout. Setters set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears those bits under the lock, reads the text
 * only when the item changed or a full invalidation is pending, and attaches the listeners only on
 * full invalidation. The item is observed in slot 0, so an all-properties notification from it
 * also refreshes the text.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.SettingItemVO;
import com.galvirex.health.main.vm.CommonViewModel;

public class ItemSettingListLayoutBindingImpl extends ItemSettingListLayoutBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback50;

    static {
        sIncludes = null;
        // ll_content has no binding expression, so it is found by id and stored at slot 5, after
        // the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
    }

    public ItemSettingListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: five tagged views plus ll_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSettingListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, passed up as flContent, and index 5 is llContent; the other indices
        // are kept privately below.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.flContent.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        // These ids match the switch cases in _internalCallbackOnClick: 1 for the name TextView,
        // and 2 and 3 for the RelativeLayouts at positions 3 and 4.
        mCallback48 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, which satisfies both the 0x4 listener check and the 0x5 text
                // check, so one invalidation does both.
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

    /**
     * Returns false for an unrecognised variable id; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((SettingItemVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SettingItemVO Item) {
        // Moves the slot 0 observer off the previous item and onto the new one before the new item
        // is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLayoutViewModel(@Nullable CommonViewModel LayoutViewModel) {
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
                return onChangeItem((SettingItemVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SettingItemVO Item, int fieldId) {
        // Only a whole-object notification dirties the row; any single-property id returns false.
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
        // Taking the bits and zeroing them under one lock means a setter that runs mid-bind sets
        // bits for a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.SettingItemVO item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemPhone = null;

        // Example: after only setLayoutViewModel, dirtyFlags is 0x2 and neither block runs,
        // because the view model is read only when a click happens.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both strings null, and that null is what gets written to both
                // TextViews.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.phone
                    itemPhone = item.getPhone();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The name TextView is also the tap target that leads to changeName.
            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView3.setOnClickListener(mCallback49);
            this.mboundView4.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPhone);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads the fields at click time, so it uses the latest item and view model
            // rather than those from the last bind.
            case 1: {
                // localize variables for thread safety
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // item
                com.galvirex.health.main.model.bean.SettingItemVO item = mItem;
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;



                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {






                    // item is passed without a null check, so changeName may receive null.
                    layoutViewModel.changeName(item);
                }
                break;
            }
            // This action and the next one take no item, so only the view model is read; without a
            // view model the tap does nothing.
            case 2: {
                // localize variables for thread safety
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;



                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {




                    layoutViewModel.desAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;



                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {




                    layoutViewModel.logout();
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
