/*
 * Binds a person-setting row to a PersonSetVO and a CommonViewModel. The item's name fills the
 * TextView, and its showLine flag switches a divider view between visible and invisible. A click
 * on the inner LinearLayout reaches _internalCallbackOnClick through a numbered OnClickListener,
 * which reads the current fields and forwards the clicked view and the item to the view model.
 * Setters set bits in mDirtyFlags and request a rebind, and executeBindings consumes those bits to
 * choose which views to update. The item is not registered for observation, so changes inside the
 * same PersonSetVO appear only after setItem or invalidateAll.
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

import com.galvirex.health.main.BR;
import com.galvirex.health.main.model.bean.PersonSetVO;
import com.galvirex.health.main.vm.CommonViewModel;

public class ItemPersonSetBindingImpl extends ItemPersonSetBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @Nullable
    private final View.OnClickListener mCallback47;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPersonSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are collected by position, and none needs an id-only lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // The click listener exists before the first rebind, so the full-invalidation pass can
        // attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the 0x5 mask includes it, so invalidation refreshes the
                // name and divider and also attaches the click listener, which only the 0x4 check
                // does.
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
     * Returns false for an unrecognised id; a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PersonSetVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PersonSetVO Item) {
        // The item is stored without updateRegistration, so nothing listens to it.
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
        // No field is registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.PersonSetVO item = mItem;
        boolean itemShowLine = false;
        java.lang.String itemName = null;
        int mboundView3AndroidViewViewVISIBLEViewINVISIBLE = 0;

        // Example: setItem alone gives 0x1 and passes this mask, while setLayoutViewModel alone
        // gives 0x2 and updates no view, because the view model is read only at click time.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name null and showLine false, so the divider turns
                // invisible and still keeps its space in the layout.
                if (item != null) {
                    // read item.isShowLine()
                    itemShowLine = item.isShowLine();
                    // read item.name
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemShowLine) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemShowLine ? View.VISIBLE : View.INVISIBLE
                mboundView3AndroidViewViewVISIBLEViewINVISIBLE = ((itemShowLine) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation, because the listener object
            // never changes and reads the variables at click time.
            this.mboundView1.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            this.mboundView3.setVisibility(mboundView3AndroidViewViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;
        // item
        com.galvirex.health.main.model.bean.PersonSetVO item = mItem;
        // layoutViewModel
        com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;



        // sourceId is not consulted because only callback id 1 exists. Without a view model the
        // click is dropped, and a null item is still forwarded.
        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {






            layoutViewModel.personSetItem(callbackArg_0, item);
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
