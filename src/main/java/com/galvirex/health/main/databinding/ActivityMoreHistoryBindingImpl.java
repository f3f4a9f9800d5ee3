/*
 * Concrete binding for the more-history layout. The public constructor calls mapBindings over a
 * seven-slot array: slots 2 to 6 come from the view ids registered in the static block, and slots
 * 0 and 1 hold a LinearLayout and a RelativeLayout kept in private fields. The private constructor
 * casts each slot to the type that the superclass field expects. The layout has no variables, so
 * its binding state is just mDirtyFlags, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;

public class ActivityMoreHistoryBindingImpl extends ActivityMoreHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The second value of each entry is the slot index, and the private constructor must read
        // the same indices; for example, rv_content at 6 becomes rvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_history_empty, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_content, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final RelativeLayout relativeLayout;

    public ActivityMoreHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one more than the largest slot index, 6, so every mapped view has a place
        // in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMoreHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: toolbar from 3, refresh
        // layout from 5, list from 6, tabs from 4 and empty view from 2.
        super(bindingComponent, root, 0, (CommonToolBar) bindings[3], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[6], (TabLayout) bindings[4], (View) bindings[2]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound to data, so a pass only clears the pending flag.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
