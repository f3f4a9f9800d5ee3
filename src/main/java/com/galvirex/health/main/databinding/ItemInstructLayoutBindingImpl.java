/*
 * Binds one InstructVO to a row: the item's name goes into a text view, and a click on the inner
 * container is forwarded to CommonViewModel.clickInstruct together with the item current at that
 * moment. Changes are tracked in a bit mask, 0x1 for the item, 0x2 for the view model and 0x4 for
 * a full invalidation, which the setters fill in and executeBindings takes and clears. Unlike the
 * item in the home device row, this item is not observed, so changes inside an InstructVO show
 * only after setItem is called again or the binding is invalidated.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;

public class ItemInstructLayoutBindingImpl extends ItemInstructLayoutBinding implements com.galvirex.health.main.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs mapping by id, so every view comes from a tagged slot, 0 to 2.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback40;

  public ItemInstructLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemInstructLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is registered for change notifications, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback40 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone satisfies both the listener check and the 0x5 name check, so the first
        // pass attaches the click listener and sets the name.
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
      setItem((com.galvirex.health.main.model.bean.InstructVO) variable);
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
  public void setItem(@Nullable com.galvirex.health.main.model.bean.InstructVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.CommonViewModel LayoutViewModel) {
    this.mLayoutViewModel = LayoutViewModel;
    synchronized(this) {
      // The view model only matters when the row is tapped, so 0x2 marks the binding as pending
      // but leads to no view update.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvirex.health.main.model.bean.InstructVO item = mItem;
    java.lang.String itemJavaLangObjectNullItemName = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // read (item) != (null)
        boolean itemJavaLangObjectNull = (item) != (null);
        // A null item leaves the name null, which clears the text view.
        if (itemJavaLangObjectNull) {


            // read item.name
            itemJavaLangObjectNullItemName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached once per full invalidation; the callback reads mItem and mLayoutViewModel when
      // clicked, so later setter calls need no re-attaching.
      this.mboundView1.setOnClickListener(mCallback40);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemJavaLangObjectNullItemName);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.galvirex.health.main.model.bean.InstructVO item = mItem;
    com.galvirex.health.main.vm.CommonViewModel layoutViewModel = mLayoutViewModel;
    // layoutViewModel != null
    boolean layoutViewModelJavaLangObjectNull = false;

    layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
    // Clicks are dropped while no view model is set; a null item is still passed on to
    // clickInstruct.
    if (layoutViewModelJavaLangObjectNull) {

        layoutViewModel.clickInstruct(callbackArg_0, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
