/*
 * Holds the binding for the service content layout: the card view and one bindable ServerVO item.
 * Every static factory ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_service_content layout id. The overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass maps the inflated tree and supplies setItem.
 */
package com.galvirex.health.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.ServerVO;

/**
 * Binding for R.layout.fragment_service_content: the clickable card and the resource it
 * stands for.
 */
public abstract class FragmentServiceContentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found by id; final, so it always points
   * at that card.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Written only through setItem in the subclass; stays null until that is called.
   */
  @Bindable
  protected ServerVO mItem;

  protected FragmentServiceContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  @Nullable
  public ServerVO getItem() {
    return mItem;
  }

  /**
   * The subclass for this layout only stores the value, so views are not refreshed by this call.
   */
  public abstract void setItem(@Nullable ServerVO item);

  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, the default component held by DataBindingUtil is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentServiceContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<FragmentServiceContentBinding>inflateInternal(inflater, R.layout.fragment_service_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentServiceContentBinding>inflateInternal(inflater, R.layout.fragment_service_content, null, false, component);
  }

  @Deprecated
  public static FragmentServiceContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_service_content, or the cast fails.
    return (FragmentServiceContentBinding)bind(component, view, R.layout.fragment_service_content);
  }
}
