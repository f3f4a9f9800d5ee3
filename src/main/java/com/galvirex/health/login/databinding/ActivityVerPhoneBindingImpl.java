package com.galvirex.health.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvirex.health.login.BR;

/**
 * Binds a VerLoginVO and a VerPhoneViewModel to the phone verification layout. The avatar and
 * nickname come from the WeChat user, the phone and code inputs are two-way bound to the item,
 * and the code and confirm buttons report to _internalCallbackOnClick with source ids 1 and 2.
 */
public class ActivityVerPhoneBindingImpl extends ActivityVerPhoneBinding implements com.galvirex.health.login.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.loginMobile
            //         is item.setLoginMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // item
            com.galvirex.health.login.bean.VerLoginVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            // With no item set, the typed text is not stored.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setLoginMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mobileAuthCode
            //         is item.setMobileAuthCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // item
            com.galvirex.health.login.bean.VerLoginVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setMobileAuthCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityVerPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root and the six tagged views binding_1 to binding_6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVerPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item, registered as id 0 by setItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also passes the 0x5 mask, so the first pass writes the item views too.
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
            setItem((com.galvirex.health.login.bean.VerLoginVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.login.vm.VerPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.login.bean.VerLoginVO Item) {
        // Observes the new item under local id 0, so the countdown's setAuthLabel rebinds the
        // code label.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.login.vm.VerPhoneViewModel LayoutViewModel) {
        // The clicks read mLayoutViewModel when they happen, so no expression depends on this
        // flag.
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
                return onChangeItem((com.galvirex.health.login.bean.VerLoginVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.login.bean.VerLoginVO Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty.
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
        // item
        com.galvirex.health.login.bean.VerLoginVO item = mItem;
        // item.photoPath
        java.lang.String itemPhotoPath = null;
        // item.errorPath
        int itemErrorPath = 0;
        // item.nickname
        java.lang.String itemNickname = null;
        // item.loginMobile
        java.lang.String itemLoginMobile = null;
        // item.mobileAuthCode
        java.lang.String itemMobileAuthCode = null;
        // item.authLabel
        java.lang.String itemAuthLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.photoPath
                    itemPhotoPath = item.getPhotoPath();
                    // read item.errorPath
                    itemErrorPath = item.getErrorPath();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.loginMobile
                    itemLoginMobile = item.getLoginMobile();
                    // read item.mobileAuthCode
                    itemMobileAuthCode = item.getMobileAuthCode();
                    // read item.authLabel
                    itemAuthLabel = item.getAuthLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.galvirex.health.login.view.VerPhoneActivity.imageLoader(this.mboundView1, itemPhotoPath, itemErrorPath);
            TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
            TextViewBindingAdapter.setText(this.mboundView3, itemLoginMobile);
            TextViewBindingAdapter.setText(this.mboundView4, itemMobileAuthCode);
            TextViewBindingAdapter.setText(this.mboundView5, itemAuthLabel);
        }
        // The listeners and text watchers read mItem and mLayoutViewModel when they fire, so they
        // are installed only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.login.vm.VerPhoneViewModel layoutViewModel = mLayoutViewModel;
        // item
        com.galvirex.health.login.bean.VerLoginVO item = mItem;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        // 1 is the code button and 2 the confirm button. With no view model set, clicks do
        // nothing.
        if (layoutViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    layoutViewModel.getMobileAuthCode(callbackArg_0, item);
                    break;
                }
                case 2: {
                    layoutViewModel.verLoginMobile(callbackArg_0, item);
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
