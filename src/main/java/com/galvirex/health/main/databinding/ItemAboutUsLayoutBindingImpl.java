/*
 * Binds an about-us row to an AboutUsVO item and a CommonViewModel: the item supplies the current
 * version, shown through a formatted resource string, and the new-version text, while four
 * clickable views forward taps to the view model. Setters record a dirty bit and request a rebind.
 * executeBindings later takes those bits under the object lock and touches only the views whose
 * inputs changed. Click listeners are built once in the constructor and all route into
 * _internalCallbackOnClick with an id from 1 to 4, which picks the view-model method.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ItemAboutUsLayoutBindingImpl extends ItemAboutUsLayoutBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout views that have ids but no binding expressions to slots 4 and 5 of the
     * array that mapBindings fills; they reach the base class as the logo image and the label
     * text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.tv_lable, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemAboutUsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total number of mapped views, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAboutUsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, so changes inside the item
        // never trigger a rebind on their own; only the setters do. Slot 1 is passed as tvVersion.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 4);
        // Sets the initial bit so the first pass attaches listeners and also fills the texts,
        // because 0x4 falls inside the 0x5 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending item or view-model bits, which loses nothing
                // because bit 0x4 alone passes both masks in executeBindings.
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
        // Returns false for any other variable id so the caller can tell this binding has no such
        // variable; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.AboutUsVO) variable);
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
    public void setItem(@Nullable com.galvirex.health.main.model.bean.AboutUsVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.CommonViewModel LayoutViewModel) {
        this.mLayoutViewModel = LayoutViewModel;
        synchronized(this) {
            // Bit 0x2 is checked by no mask in executeBindings: the view model is read only when a
            // click arrives, so setting it changes no view.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvirex.health.main.model.bean.AboutUsVO item = mItem;
        java.lang.String itemVersion = null;
        java.lang.String itemNewVersion = null;

        // Mask 0x5 covers an item change and the initial pass. Example: after setItem alone the
        // flags are 0x1, so the texts refresh but listeners are not reattached, because 0x1 & 0x4
        // is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.version
                itemVersion = item.getVersion();
                // read item.newVersion
                itemNewVersion = item.getNewVersion();
            }
            // Whenever this block runs, the version goes through the aboutus_v_version format
            // string, even when item is null and itemVersion is still null.
            itemVersion = String.format(this.tvVersion.getResources().getString(R.string.aboutus_v_version), itemVersion);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback24);
            this.mboundView3.setOnClickListener(mCallback25);
            this.tvVersion.setOnClickListener(mCallback23);
            this.mboundView6.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, itemVersion);
            // The new-version text is shown as read, without formatting; a null item leaves it
            // null.
            TextViewBindingAdapter.setText(this.mboundView6, itemNewVersion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        // Ids come from the constructor: 1 is tvVersion (developerMode), 2 is mboundView2
        // (onClickAgreement), 3 is mboundView3 (onClickProtocol) and 4 is mboundView6
        // (checkVersion). With no view model set, every click does nothing.
        switch (sourceId) {
            case 1: {
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.developerMode();
                }
                break;
            }
            case 2: {
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.onClickAgreement(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.onClickProtocol(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.checkVersion();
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
