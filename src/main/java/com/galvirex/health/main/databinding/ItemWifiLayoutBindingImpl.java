/*
 * Binds one WiFi row layout to a WifiSetVO item and a CommonViewModel. The item's name, password
 * and showPwd flag set the text, visibility and icon of the row's views, and edits to the password
 * field are written back into the item. Four clicks are passed to the view model. Setters and
 * invalidateAll record dirty bits under a lock and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only what they cover. Click handlers and the text watcher
 * read the bound fields at the moment they fire.
 */
package com.galvirex.health.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.main.BR;

/**
 * Implements OnClickListener.Listener so each of the four click wrappers built in the constructor
 * calls back into _internalCallbackOnClick with its own id.
 */
public class ItemWifiLayoutBindingImpl extends ItemWifiLayoutBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mWifiPwdClick;
    @Nullable
    private final android.view.View.OnClickListener mWifiNextClick;
    @Nullable
    private final android.view.View.OnClickListener mWifiListClick2;
    @Nullable
    private final android.view.View.OnClickListener mWifiListClick1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.wifiPwd
            //         is item.setWifiPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // item
            com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setWifiPwd(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemWifiLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, are collected from the root; index 4 is the EditText handed
        // to the superclass as etContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWifiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; the item is registered as field 0 in setItem.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            );
        this.etContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mWifiPwdClick = new com.galvirex.health.main.generated.callback.OnClickListener(this, 3);
        mWifiNextClick = new com.galvirex.health.main.generated.callback.OnClickListener(this, 4);
        mWifiListClick2 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
        mWifiListClick1 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind finds every view and listener assigned. It sets the flags to
        // 0x4, so the first executeBindings both fills the views from the item and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, so a pending 0x1 or 0x2 is dropped.
                // That loses nothing, because 0x4 alone passes the 0x5 test that refreshes the
                // item-driven views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x2, even though a view model change alone
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type for a known id throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.galvirex.health.main.model.bean.WifiSetVO) variable);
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
    public void setItem(@Nullable com.galvirex.health.main.model.bean.WifiSetVO Item) {
        // Registers the new item as observed field 0 before storing it, so later notifications
        // from it reach onFieldChange.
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
        // The view model is not observed and is read only inside click handlers, so bit 0x2
        // triggers no view update in executeBindings.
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
                return onChangeItem((com.galvirex.health.main.model.bean.WifiSetVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.main.model.bean.WifiSetVO Item, int fieldId) {
        // Only a whole-object notification marks the item dirty. A change reported for a single
        // property returns false and leaves the views as they are until the next setItem or
        // invalidateAll.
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
            // Reading and zeroing the bits in one locked step means a change that arrives while
            // the views are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
        // non-observed
        boolean itemShowPwd = false;
        java.lang.String itemWifiName = null;
        java.lang.String itemWifiPwd = null;
        int itemWifiNameEmptyViewVISIBLEViewGONE = 0;
        int itemWifiNameEmptyViewGONEViewVISIBLE = 0;
        int itemImgWifiOpen = 0;
        int itemImgWifiClose = 0;
        int itemShowPwdItemImgWifiOpenItemImgWifiClose = 0;

        // 0x5 covers both a new item and a full refresh. With a null item every value keeps its
        // default: showPwd false, name and password null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.showPwd
                itemShowPwd = item.isShowPwd();
                // read item.wifiName
                itemWifiName = item.getWifiName();
                // read item.wifiPwd
                itemWifiPwd = item.getWifiPwd();
            }
            // Chooses which icon getter is read below: 0x40 for the open icon when showPwd is
            // true, 0x20 for the closed icon otherwise. Only one of the two getters runs per bind.
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemShowPwd) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (item.wifiName == "")
            boolean itemWifiNameJavaLangObjectItemWifiName = "".equals(itemWifiName);
            if ((dirtyFlags & 0x5L) != 0) {
                if(itemWifiNameJavaLangObjectItemWifiName) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            // For example, name "" gives view 1 VISIBLE and view 2 GONE; name "Home" gives the
            // reverse.
            itemWifiNameEmptyViewVISIBLEViewGONE = ((itemWifiNameJavaLangObjectItemWifiName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            itemWifiNameEmptyViewGONEViewVISIBLE = ((itemWifiNameJavaLangObjectItemWifiName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read (item != null) ? (item.img_wifi_open) : (0)
            if (item != null) {
                itemImgWifiOpen = item.getImg_wifi_open();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read (item != null) ? (item.img_wifi_close) : (0)
            if (item != null) {
                itemImgWifiClose = item.getImg_wifi_close();
            }
        }
        // With a null item both icon values stay 0, so imageLoader receives 0. Otherwise showPwd
        // picks the open or closed icon value read above.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (item.showPwd) ? (item.img_wifi_open) : (item.img_wifi_close)
            itemShowPwdItemImgWifiOpenItemImgWifiClose = ((itemShowPwd) ? (itemImgWifiOpen) : (itemImgWifiClose));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // item.wifiPwd
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, itemWifiPwd);
            // item.showPwd
            com.galvirex.health.main.util.BindingUtils.showPwd(this.etContent, itemShowPwd);
            // Views 1 and 2 always take opposite states from the pair computed above, so exactly
            // one of them is visible.
            this.mboundView1.setVisibility(itemWifiNameEmptyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemWifiNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemWifiName);
            // item.showPwd ? item.img_wifi_open : item.img_wifi_close
            com.galvirex.health.main.util.BindingUtils.imageLoader(this.mboundView5, itemShowPwdItemImgWifiOpenItemImgWifiClose);
        }
        // Runs only on a full refresh, so the text watcher and listeners are attached once per
        // invalidateAll rather than on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentTextWatcher);
            this.mboundView1.setOnClickListener(mWifiListClick1);
            this.mboundView2.setOnClickListener(mWifiListClick2);
            this.mboundView5.setOnClickListener(mWifiPwdClick);
            this.mboundView6.setOnClickListener(mWifiNextClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mItem and mLayoutViewModel into locals first and does nothing when no
        // view model is bound. A null item is passed on to the view model unchanged.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // item
                com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;

                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.showWifiPwd(item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item
                com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;

                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.wifiNext(item);
                }
                break;
            }
            // Cases 2 and 1 both call showWifiList with the clicked view and the item; they differ
            // only in which view the click came from.
            case 2: {
                // localize variables for thread safety
                // item
                com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;

                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.showWifiList(item, callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                com.galvirex.health.main.model.bean.WifiSetVO item = mItem;
                // layoutViewModel != null
                boolean layoutViewModelJavaLangObjectNull = false;
                // layoutViewModel
                com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;

                layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
                if (layoutViewModelJavaLangObjectNull) {
                    layoutViewModel.showWifiList(item, callbackArg_0);
                }
                break;
            }
        }
    }
}
