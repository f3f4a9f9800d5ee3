/*
 * Gives typed access to the activity_phone_login layout through data binding: eight view fields
 * plus two bindable variables, a PhoneLoginViewModel and a LoginVO item. The static inflate and
 * bind overloads resolve to inflateInternal or bind with the activity_phone_login layout id, and
 * they use the default binding component when none is given. The getters read the protected
 * variable fields directly. The setters are abstract, so a subclass supplies how a new value is
 * stored.
 */
package com.galvirex.health.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.LoginVO;
import com.galvirex.health.login.vm.PhoneLoginViewModel;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLoginMobile;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final ImageView imgLoginType;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final RelativeLayout llOthersLogin;

  @NonNull
  public final View viewCenter;

  /**
   * Protected so that an implementing subclass can write it from setLayoutViewModel.
   * getLayoutViewModel returns it as is and may return null.
   */
  @Bindable
  protected PhoneLoginViewModel mLayoutViewModel;

  @Bindable
  protected LoginVO mItem;

  /**
   * The views arrive in the order the subclass passes them and are stored once. Because they are
   * final, they stay fixed for the life of the binding.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLoginMobile, CheckBox checkbox, LinearLayout container, EditText etLogin,
      ImageView imgLoginType, LinearLayout llMobile, RelativeLayout llOthersLogin, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginMobile = btnLoginMobile;
    this.checkbox = checkbox;
    this.container = container;
    this.etLogin = etLogin;
    this.imgLoginType = imgLoginType;
    this.llMobile = llMobile;
    this.llOthersLogin = llOthersLogin;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params from a container are applied and the root is
    // not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_phone_login layout, which lets
    // the cast succeed.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }

  @Nullable
  public PhoneLoginViewModel getLayoutViewModel() {
    return mLayoutViewModel;
  }

  public abstract void setLayoutViewModel(@Nullable PhoneLoginViewModel layoutViewModel);

  @Nullable
  public LoginVO getItem() {
    return mItem;
  }

  /**
   * Abstract, like setLayoutViewModel, and it accepts null. How the value reaches mItem is left to
   * the subclass.
   */
  public abstract void setItem(@Nullable LoginVO item);
}
