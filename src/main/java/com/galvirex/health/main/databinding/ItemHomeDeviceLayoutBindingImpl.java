/*
 * Turns a LittleUVO item into one device row: the item's name fills tvName, its status picks which
 * of two text views is shown, mboundView3 is handed to BindingUtils.loadIcon with the item, and
 * three listeners forward taps to the HomeViewModel. A bit mask records what changed, 0x1 for the
 * item, 0x2 for the view model and 0x4 for a full invalidation; setters and item notifications set
 * bits and request a rebind, and executeBindings later takes and clears the mask and updates only
 * what those bits cover. The listeners read the item and view model when they fire, not at bind
 * time.
 */
package com.galvirex.health.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.BR;
import com.galvirex.health.main.R;

public class ItemHomeDeviceLayoutBindingImpl extends ItemHomeDeviceLayoutBinding implements com.galvirex.health.main.generated.callback.OnLongClickListener.Listener, com.galvirex.health.main.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll_status has an id but no binding tag, so mapBindings puts it in slot 7, after the tagged
    // views in slots 0 to 6.
    sViewsWithIds.put(R.id.ll_status, 7);
  }
  // views
  @NonNull
  private final com.daimajia.swipe.SwipeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  // listeners
  @Nullable
  private final android.view.View.OnLongClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  public ItemHomeDeviceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemHomeDeviceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, index 0, is kept for observing the item through updateRegistration in
    // setItem.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.bottomWrapper.setTag(null);
    this.flContent.setTag(null);
    this.mboundView0 = (com.daimajia.swipe.SwipeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new com.galvirex.health.main.generated.callback.OnLongClickListener(this, 3);
    // Source ids let the shared callback methods tell the listeners apart: 1 is a click on
    // bottomWrapper, 2 a click on flContent and 3 a long click on flContent.
    mCallback5 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 1);
    mCallback6 = new com.galvirex.health.main.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, which also replaces the all-ones start value; 0x4 alone passes
        // both the listener check and the 0x5 check, so a full pass follows.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bit 0x2 alone also counts as pending, even though executeBindings then changes no view.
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
      setItem((com.galvirex.health.main.model.bean.LittleUVO) variable);
    }
    else if (BR.layoutViewModel == variableId) {
      setLayoutViewModel((com.galvirex.health.main.vm.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.galvirex.health.main.model.bean.LittleUVO Item) {
    // Moves the change listener under local field 0 from the previous item to this one, so
    // onFieldChange hears about changes to the new item.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setLayoutViewModel(@Nullable com.galvirex.health.main.vm.HomeViewModel LayoutViewModel) {
    // No bound view reads the view model; it is read only when a listener fires, so bit 0x2 causes
    // no view update.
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
        return onChangeItem((com.galvirex.health.main.model.bean.LittleUVO) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.galvirex.health.main.model.bean.LittleUVO Item, int fieldId) {
    // Only a whole-object notification marks the item dirty; a change reported for a single
    // property returns false and schedules nothing here.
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
      // Taking and clearing the mask under the lock means bits set by a setter during this pass
      // survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvirex.health.main.model.bean.LittleUVO item = mItem;
    java.lang.String itemStatus = null;
    java.lang.String itemName = null;
    boolean statusConnectedView6 = false;
    boolean statusConnectedView5 = false;
    int view5Visibility = 0;
    int view6Visibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          // read item.name
          itemName = item.getName();
          // read item.status
          itemStatus = item.getStatus();
        }

        // read item.status == (@string/common_connected)
        statusConnectedView6 = mboundView6.getResources().getString(R.string.common_connected).equals(itemStatus);
        // The match uses the resource text of the current locale, and equals on a null status, or
        // on a null item, returns false, so that case counts as not connected.
        statusConnectedView5 = mboundView5.getResources().getString(R.string.common_connected).equals(itemStatus);
      if((dirtyFlags & 0x5L) != 0) {
        if(statusConnectedView6) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(statusConnectedView5) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
        // connected: hide mboundView6, show mboundView5
        view6Visibility = ((statusConnectedView6) ? (View.GONE) : (View.VISIBLE));
        // Example: a status equal to the connected text gives view5 VISIBLE and view6 GONE; any
        // other status gives view5 GONE and view6 VISIBLE, so exactly one of the two shows.
        view5Visibility = ((statusConnectedView5) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Listeners are attached only on a full invalidation; because they read mItem and
      // mLayoutViewModel when fired, a new item needs no new listeners.
      this.bottomWrapper.setOnClickListener(mCallback5);
      this.flContent.setOnClickListener(mCallback6);
      this.flContent.setOnLongClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.galvirex.health.main.util.BindingUtils.loadIcon(this.mboundView3, item);
      this.mboundView5.setVisibility(view5Visibility);
      this.mboundView6.setVisibility(view6Visibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
    }
  }
  // callback impls
  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.galvirex.health.main.model.bean.LittleUVO item = mItem;
    // layoutViewModel
    com.galvirex.health.main.vm.HomeViewModel layoutViewModel = mLayoutViewModel;
    // layoutViewModel != null
    boolean layoutViewModelJavaLangObjectNull = false;
    // layoutViewModel.longClickU(item, callbackArg_0)
    boolean layoutViewModelLongClickU = false;

    // With no view model the long click returns false and is left unconsumed; otherwise
    // longClickU's result is returned.
    layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
    if (layoutViewModelJavaLangObjectNull) {

        layoutViewModelLongClickU = layoutViewModel.longClickU(item, callbackArg_0);
    }
    return layoutViewModelLongClickU;
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 calls clickSetting(view, item) and id 2 calls clickU(item, view), with the arguments in
    // opposite order; each does nothing while the view model is null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.galvirex.health.main.model.bean.LittleUVO item = mItem;
        // layoutViewModel
        com.galvirex.health.main.vm.HomeViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;

        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {

            layoutViewModel.clickSetting(callbackArg_0, item);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.galvirex.health.main.model.bean.LittleUVO item = mItem;
        // layoutViewModel
        com.galvirex.health.main.vm.HomeViewModel layoutViewModel = mLayoutViewModel;
        // layoutViewModel != null
        boolean layoutViewModelJavaLangObjectNull = false;

        layoutViewModelJavaLangObjectNull = (layoutViewModel) != (null);
        if (layoutViewModelJavaLangObjectNull) {

            layoutViewModel.clickU(item, callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
