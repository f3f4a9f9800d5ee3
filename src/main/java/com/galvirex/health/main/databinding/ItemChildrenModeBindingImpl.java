/*
 * Binds a children-mode row: the ChildrenSetVO item drives a custom switch and, when the item has
 * a password, shows a password row and a divider. The CommonViewModel supplies the switch's change
 * listener and handles taps on the password row. The item is registered as an observed field, so a
 * whole-object change notification from it marks the binding dirty just as setItem does. The
 * switch is two-way: toggling it runs an inverse listener that copies the checked state back into
 * the item.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.suke.widget.SwitchButton;
import com.galvirex.health.main.BR;

public class ItemChildrenModeBindingImpl extends ItemChildrenModeBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galvirex.health.main.view.widget.CustomSwitchButton mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemChildrenModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views, indexes 0 to 3; a null sViewsWithIds means none of them is mapped by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChildrenModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, slot 0, which setItem registers the item into.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galvirex.health.main.view.widget.CustomSwitchButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.ChildrenSetVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.main.vm.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.main.model.bean.ChildrenSetVO Item) {
        // Moves the observer from the previous item to the new one before the field changes;
        // passing null just drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.CommonViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 : {
                return onChangeItem((com.galvirex.health.main.model.bean.ChildrenSetVO) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.ChildrenSetVO Item, int fieldId) {
            // Only a whole-object change (BR._all) marks the item dirty; a notification for a
            // single property returns false and schedules no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.ChildrenSetVO item = mItem;
        int itemIsHasPwdViewVISIBLEViewGONE = 0;
        boolean itemIsHasPwd = false;
        com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
        boolean itemIsCheck = false;
        SwitchButton.OnCheckedChangeListener itemCheckSwitchListener = null;

        // Mask 0x7 matches an item change, a view-model change or the initial pass, and in each
        // case the switch listener is fetched again from the view model for the current item,
        // which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
                // Item fields are read only when the item or initial bit is set; with a null item
                // both hasPwd and check stay false.
                if((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.hasPwd
                        itemIsHasPwd = item.isHasPwd();
                        // read item.check
                        itemIsCheck = item.isCheck();
                    }
                    if(itemIsHasPwd) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                    // Example: hasPwd true gives View.VISIBLE to both the password row and the
                    // divider; false or a null item gives View.GONE, so neither takes space.
                    itemIsHasPwdViewVISIBLEViewGONE = (itemIsHasPwd) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

            if (layoutViewModel != null) {
                // read layoutViewModel.switchListener(item)
                itemCheckSwitchListener = layoutViewModel.switchListener(item);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the switch is set unchecked.
            com.galvirex.health.main.view.widget.CustomSwitchButton.setmCheck(this.mboundView1, itemIsCheck);
            this.mboundView2.setVisibility(itemIsHasPwdViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(itemIsHasPwdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the initial pass: the inverse listener that reads the switch back into
            // the item, and the password row's click listener.
            com.galvirex.health.main.view.widget.CustomSwitchButton.ContentAttrChange(this.mboundView1, mboundView1customContentAttrChanged);
            this.mboundView2.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any item or view-model change so the switch holds the listener built for the
            // current pair; a null view model passes a null listener.
            com.galvirex.health.main.util.BindingUtils.switchCheckChange(this.mboundView1, itemCheckSwitchListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.galvirex.health.main.model.bean.ChildrenSetVO item = mItem;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;
        // layoutViewModel
        com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;

        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {
            // The current item, possibly null, is handed to editPassWord; without a view model the
            // tap does nothing.
            layoutViewModel.editPassWord(item);
        }
    }
    // writes the switch state back to item.check
    private InverseBindingListener mboundView1customContentAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange(){
            // localize variables for thread safety
            // item
            com.galvirex.health.main.model.bean.ChildrenSetVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = (item) != (null);
            // read mboundView1.mChecked
            boolean mboundView1Checked = com.galvirex.health.main.view.widget.CustomSwitchButton.getmChecked(mboundView1);
            // With no item bound, the switch state is read but discarded.
            if (itemJavaLangObjectNull) {
                item.setCheck(mboundView1Checked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): layoutViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item.hasPwd ? android.view.View.VISIBLE : android.view.View.GONE
        flag 4 (0x10L): item.hasPwd ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
