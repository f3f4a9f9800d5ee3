/*
 * Keeps a notification-setting row's TextView and CustomSwitchButton in step with a NotifySetVO
 * and a CommonViewModel. Each setter records what changed as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values to the views. The item is registered as observable slot 0, so an all-properties
 * notification from it dirties the row too, while the view model is tracked only through its
 * setter. The switch listener is rebuilt from the view model and the current item whenever either
 * variable changes.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.galvirex.health.main.BR;
import com.galvirex.health.main.model.bean.NotifySetVO;
import com.galvirex.health.main.view.widget.CustomSwitchButton;
import com.galvirex.health.main.vm.CommonViewModel;

public class ItemNotifySetBindingImpl extends ItemNotifySetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CustomSwitchButton mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemNotifySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array indexed by binding position,
        // and this layout has no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotifySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the slot 0 registration used for the item.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is cleared from each view once its reference has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomSwitchButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Every binding is marked dirty, so the first pass pushes all values even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both the 0x5 and 0x7 masks include it, so a full
                // invalidation refreshes the text, the switch state and the listener.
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
     * Returns false for an unknown variable id so generic callers can detect a mismatch, and a
     * value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NotifySetVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable NotifySetVO Item) {
        // Moves the observer from the previous item to the new one, so changes to the old item
        // stop dirtying this row.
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
                return onChangeItem((NotifySetVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(NotifySetVO Item, int fieldId) {
        // Only a whole-object notification is acted on; a single-property id returns false and
        // leaves the flags unchanged.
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
            // Copying and then zeroing under the lock means a setter that runs during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.NotifySetVO item = mItem;
        java.lang.String itemName = null;
        boolean itemCheck = false;
        com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
        SwitchButton.OnCheckedChangeListener layoutViewModelA = null;

        // Example: setting only the view model gives 0x2, which passes this mask but skips the 0x5
        // reads, so only the listener is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name null and the check state false.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.isCheck()
                    itemCheck = item.isCheck();
                }
            }


                // The listener needs both variables, so it is recomputed even when only the item
                // changed; a null view model yields a null listener.
                if (layoutViewModel != null) {
                    // read layoutViewModel.switchListener(item)
                    layoutViewModelA = layoutViewModel.switchListener(item);
                }
        }
        // This block is skipped when only the view model changed, so swapping the listener does
        // not reset the switch's checked state.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            com.galvirex.health.main.view.widget.CustomSwitchButton.setmCheck(this.mboundView2, itemCheck);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.galvirex.health.main.util.BindingUtils.switchCheckChange(this.mboundView2, layoutViewModelA);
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
