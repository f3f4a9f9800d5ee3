/*
 * Abstract typed handle to the online service layout: a toolbar, a scrollable message list and a
 * send bar with an add image, a text field and a send button, each a final field set by a subclass
 * constructor. It also declares one bindable variable, an OnlineServiceViewModel, which subclasses
 * store through setLayoutViewModel and callers read back with getLayoutViewModel. Instances come
 * from the static inflate overloads for R.layout.activity_online_service or from bind on an
 * already inflated view. The overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.main.vm.OnlineServiceViewModel;

public abstract class ActivityOnlineServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final NestedScrollView netScrollView;

  @NonNull
  public final RecyclerView rvContent;

  @Bindable
  protected OnlineServiceViewModel mLayoutViewModel;

  protected ActivityOnlineServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSend, CommonToolBar commonToolbar, EditText etContent,
      ImageView imgAdd, LinearLayout llSend, NestedScrollView netScrollView,
      RecyclerView rvContent) {
    // _localFieldCount is how many observable local fields ViewDataBinding tracks; the
    // implementation subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.commonToolbar = commonToolbar;
    this.etContent = etContent;
    this.imgAdd = imgAdd;
    this.llSend = llSend;
    this.netScrollView = netScrollView;
    this.rvContent = rvContent;
  }

  /**
   * Left to the generated subclass, which holds the storage logic; null is accepted.
   */
  public abstract void setLayoutViewModel(@Nullable OnlineServiceViewModel layoutViewModel);

  @Nullable
  public OnlineServiceViewModel getLayoutViewModel() {
    // Returns the model last set, or null if none has been set.
    return mLayoutViewModel;
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the caller controls parent and
    // attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_online_service and builds the binding. With
    // attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_online_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's own layout parameters are ignored and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_online_service, null, false, component);
  }

  public static ActivityOnlineServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout id on the view, and the
    // result is cast to this type.
    return (ActivityOnlineServiceBinding)bind(component, view, R.layout.activity_online_service);
  }
}
