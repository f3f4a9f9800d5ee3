/*
 * Binds one month entry of a history list: the HistoryMonthDTO's name goes into three text views,
 * and its isSelected flag picks the text colour, the row background and an elevation. There is no
 * observed field, so the row changes only through setItem or invalidateAll, each of which sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * computes every value from the item, then writes all the views in one block.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ItemHistoryMonthLayoutBindingImpl extends ItemHistoryMonthLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are mapped by id alone; all four mapped views, indexes 0 to 3, carry
     * bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHistoryMonthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryMonthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so edits made inside the item after setItem do not show until
        // setItem or invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the initial-pass bit; it falls inside the 0x3 mask, so the first pass
                // fills the row even with no item.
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
        if (BR.item == variableId) {
            setItem((com.galvirex.health.base.bean.network.HistoryMonthDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.base.bean.network.HistoryMonthDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item changed; it leads to the same full rewrite of the row as the
            // initial bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Clearing inside the lock lets a setter that runs during binding queue another pass
            // instead of losing its change.
            mDirtyFlags = 0;
        }
        com.galvirex.health.base.bean.network.HistoryMonthDTO item = mItem;
        int itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST = 0;
        boolean itemIsSelected = false;
        java.lang.String itemName = null;
        int itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST2 = 0;
        int itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST1 = 0;
        int itemIsSelectedViewElevation6Int0Int = 0;
        android.graphics.drawable.Drawable itemIsSelectedItemHistoryFirstLlBgItemHistoryNormalLlBg = null;

        // Any dirty bit recomputes everything, because every value depends only on the item. A
        // null item reads as not selected with a null name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.name
                    itemName = item.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
            // read item.isSelected ? @color/white : @color/history_first
            itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST = itemIsSelected ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.history_first);
            // read item.isSelected ? @color/white : @color/history_first
            itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST2 = itemIsSelected ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.history_first);
            // read item.isSelected ? @color/white : @color/history_first
            itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST1 = itemIsSelected ? getColorFromResource(mboundView3, R.color.white) : getColorFromResource(mboundView3, R.color.history_first);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // Elevation is 6 when selected and 0 otherwise; setElevation takes pixels, so 6 is not
            // scaled for screen density.
            itemIsSelectedViewElevation6Int0Int = itemIsSelected ? 6 : 0;
            // read item.isSelected ? @drawable/item_history_first_ll_bg : @drawable/item_history_normal_ll_bg
            itemIsSelectedItemHistoryFirstLlBgItemHistoryNormalLlBg = AppCompatResources.getDrawable(mboundView0.getContext(), itemIsSelected ? R.drawable.item_history_first_ll_bg : R.drawable.item_history_normal_ll_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is item_history_first_ll_bg for a selected row and
            // item_history_normal_ll_bg otherwise, loaded with the root view's context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemIsSelectedItemHistoryFirstLlBgItemHistoryNormalLlBg);
            // The same name is written into all three text views; only their colours are resolved
            // separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // Example: a selected month gets white text in all three views, while an unselected
            // month or a null item gets history_first, each colour resolved against its own view.
            this.mboundView1.setTextColor(itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            this.mboundView2.setTextColor(itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
            this.mboundView3.setTextColor(itemIsSelectedViewColorWHITEViewColorHISTORY_FIRST1);
            // View.setElevation exists only from API 21, so on older devices the row is drawn
            // without the raised effect.
            if(getBuildSdkInt() >= 21) {
                this.mboundView0.setElevation(itemIsSelectedViewElevation6Int0Int);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flags 2-11 (0x4L-0x800L): branches of item.isSelected
    flag mapping end*/
}
