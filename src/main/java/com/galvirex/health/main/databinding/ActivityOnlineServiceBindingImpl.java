/*
 * Concrete binding for the online service layout. The constructor maps an eight-slot array: slots
 * 1 to 7 hold the toolbar, scroll view, list, send bar, add image, text field and send button
 * found by id, and the root LinearLayout from slot 0 is kept privately. The one variable arrives
 * either through setVariable, which matches the id against BR.layoutViewModel and passes it to
 * setLayoutViewModel, or through that setter directly. Pending state lives in mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.OnlineServiceViewModel;

public class ActivityOnlineServiceBindingImpl extends ActivityOnlineServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.netScrollView, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.ll_send, 4);
        sViewsWithIds.put(R.id.img_add, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        // The slot indices here must match the casts in the private constructor; for example,
        // btn_send at 7 is read back as the Button passed first to the superclass.
        sViewsWithIds.put(R.id.btn_send, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout linearLayout;

    public ActivityOnlineServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOnlineServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: button 7, toolbar 1,
        // text field 6, image 5, send bar 4, scroll view 2 and list 3.
        super(bindingComponent, root, 0, (Button) bindings[7], (CommonToolBar) bindings[1], (EditText) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[4], (NestedScrollView) bindings[2], (RecyclerView) bindings[3]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 where this package's variable-free bindings set 0x1. Any nonzero value
            // counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true only when the id is BR.layoutViewModel. For example, passing that id with a
        // model stores the model and returns true, while any other id stores nothing and returns
        // false.
        boolean variableSet = true;
        if (BR.layoutViewModel == variableId) {
            // The cast throws ClassCastException if the object is not an OnlineServiceViewModel;
            // null passes through.
            setLayoutViewModel((OnlineServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLayoutViewModel(@Nullable OnlineServiceViewModel LayoutViewModel) {
        // Stores the reference that getLayoutViewModel returns.
        this.mLayoutViewModel = LayoutViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
