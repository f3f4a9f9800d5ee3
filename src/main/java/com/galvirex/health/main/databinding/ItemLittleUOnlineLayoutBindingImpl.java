/*
 * Shows the name of one OnLineDTO in a single text view. Only the item drives the display: setItem
 * sets bit 0x1 and requests a rebind, invalidateAll sets 0x4, and executeBindings acts when either
 * bit is present, while the view model is stored but never read here. There are no listeners and
 * nothing is observed, so later changes inside the item appear only after setItem or invalidateAll
 * is called.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;

public class ItemLittleUOnlineLayoutBindingImpl extends ItemLittleUOnlineLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemLittleUOnlineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, the root container and the name text view, both found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemLittleUOnlineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first pass that reads the item name, since 0x4 satisfies the 0x5 check below.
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
      setItem((com.galvirex.health.base.bean.network.OnLineDTO) variable);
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
  public void setItem(@Nullable com.galvirex.health.base.bean.network.OnLineDTO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.CommonViewModel LayoutViewModel) {
    // Stored without a dirty bit or a rebind request because executeBindings never reads it;
    // getLayoutViewModel still returns it.
    this.mLayoutViewModel = LayoutViewModel;
    // not required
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
      // Copying and clearing under the lock keeps any bit set by a concurrent setItem for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.galvirex.health.base.bean.network.OnLineDTO item = mItem;
    java.lang.String itemJavaLangObjectNullItemName = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // read (item) != (null)
        boolean itemJavaLangObjectNull = (item) != (null);
        // Example: a null item leaves the name null, and setText then clears the text view rather
        // than keeping the old name.
        if (itemJavaLangObjectNull) {


            // read item.name
            itemJavaLangObjectNullItemName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemJavaLangObjectNullItemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
