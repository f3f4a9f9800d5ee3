package com.galvirex.health.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvirex.health.login.BR;
import com.galvirex.health.login.R;

/**
 * Binds a LoginVO and a PhoneLoginViewModel to the login layout. The account and code inputs are
 * two-way bound to item.loginMobile and item.mobileAuthCode, the code button shows
 * item.authLabel, the check box goes through the "mcheck" adapter, and seven clickable views
 * report to _internalCallbackOnClick with source ids 1 to 7.
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding implements com.galvirex.health.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 9 are the tagged views that carry expressions. The views below only need a
        // field and are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_mobile, 10);
        sViewsWithIds.put(R.id.img_login_type, 11);
        sViewsWithIds.put(R.id.ll_others_login, 12);
        sViewsWithIds.put(R.id.view_center, 13);
    }
    // views
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etLoginandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.loginMobile
            //         is item.setLoginMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etLogin);
            // localize variables for thread safety
            // item
            com.galvirex.health.login.bean.LoginVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            // With no item set, the typed text is not stored.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setLoginMobile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.mobileAuthCode
            //         is item.setMobileAuthCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item
            com.galvirex.health.login.bean.LoginVO item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setMobileAuthCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, nine tagged views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the item, registered as id 0 by setItem. The views follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.btnLoginMobile.setTag(null);
        this.checkbox.setTag(null);
        this.container.setTag(null);
        this.etLogin.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.galvirex.health.login.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also passes the 0x5 mask, so the first pass writes the item texts too.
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
            setItem((com.galvirex.health.login.bean.LoginVO) variable);
        }
        else if (BR.layoutViewModel == variableId) {
            setLayoutViewModel((com.galvirex.health.login.vm.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvirex.health.login.bean.LoginVO Item) {
        // Observes the new item under local id 0. setAuthLabel and setError call notifyChange,
        // which rebinds the texts, e.g. on every tick of the code countdown.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLayoutViewModel(@Nullable com.galvirex.health.login.vm.PhoneLoginViewModel LayoutViewModel) {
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
                return onChangeItem((com.galvirex.health.login.bean.LoginVO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.galvirex.health.login.bean.LoginVO Item, int fieldId) {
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
        com.galvirex.health.login.bean.LoginVO item = mItem;
        // item.loginMobile
        java.lang.String itemLoginMobile = null;
        // item.mobileAuthCode
        java.lang.String itemMobileAuthCode = null;
        // item.authLabel
        java.lang.String itemAuthLabel = null;

        // 0x5 means the item changed or everything was invalidated. A view-model-only change
        // (0x2) leaves the texts as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.loginMobile
                    itemLoginMobile = item.getLoginMobile();
                    // read item.mobileAuthCode
                    itemMobileAuthCode = item.getMobileAuthCode();
                    // read item.authLabel
                    itemAuthLabel = item.getAuthLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setText skips text that is already shown, so rebinding while typing keeps the
            // cursor where it is.
            TextViewBindingAdapter.setText(this.etLogin, itemLoginMobile);
            TextViewBindingAdapter.setText(this.mboundView2, itemMobileAuthCode);
            TextViewBindingAdapter.setText(this.mboundView3, itemAuthLabel);
            com.galvirex.health.login.vm.PhoneLoginViewModel.switchCheckChange(this.checkbox, item);
        }
        // The listeners and text watchers are fixed objects that read mItem and
        // mLayoutViewModel when they fire, so they are installed only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLoginMobile.setOnClickListener(mCallback3);
            this.container.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etLogin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLoginandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // layoutViewModel
        com.galvirex.health.login.vm.PhoneLoginViewModel layoutViewModel = mLayoutViewModel;
        // item
        com.galvirex.health.login.bean.LoginVO item = mItem;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        // Ids as assigned in the constructor: 1 is the root container, 2 the code button, 3 the
        // login button, 4 and 5 the agreement links, 6 and 7 the WeChat and one-click texts. With
        // no view model set, every click does nothing.
        if (layoutViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    layoutViewModel.hideSoftInput(callbackArg_0);
                    break;
                }
                case 2: {
                    layoutViewModel.getAuthCode(callbackArg_0, item);
                    break;
                }
                case 3: {
                    layoutViewModel.login(callbackArg_0, item);
                    break;
                }
                case 4: {
                    layoutViewModel.onClickAgreement(callbackArg_0);
                    break;
                }
                case 5: {
                    layoutViewModel.onClickProtocol(callbackArg_0);
                    break;
                }
                case 6: {
                    layoutViewModel.wxLogin(item);
                    break;
                }
                case 7: {
                    layoutViewModel.jgLogin(callbackArg_0);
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
