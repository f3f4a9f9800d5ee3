/*
 * Phone or email login screen. initView reads an optional Crital from the intent extra "crital",
 * and initData, which relies on that field, builds a LoginVO with the default code-button label.
 * It takes loginType from the Crital params, using 0 when absent, and shows the phone hint and
 * icon for 0 or the email ones otherwise. Finally it binds the VO and the view model.
 */
package com.galvirex.health.login.view;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.LoginVO;
import com.galvirex.health.login.databinding.ActivityPhoneLoginBinding;
import com.galvirex.health.login.vm.PhoneLoginViewModel;

import java.util.Optional;

@Route(path = "/login/PhoneLoginActivity")
public class PhoneLoginActivity extends BaseMvvmActivity<PhoneLoginViewModel, ActivityPhoneLoginBinding> {

	Crital crital;

	@Override
	public int getLayoutId() {
		return R.layout.activity_phone_login;
	}


	@Override
	public void initView() {
		crital = (Crital) getIntent().getSerializableExtra("crital");
	}

	private void initPermission() {

	}


	@Override
	public void initData() {
		LoginVO loginVO = LoginVO.builder().authLabel(ResourceUtils.getString(R.string.login_code)).build();
		// With no Crital, setLoginType is never called and the hint and icon stay as the layout
		// declares them.
		if (crital != null) {
			// A missing key yields null, which Optional turns into 0; the stored value must be an
			// Integer for the cast.
			Integer loginType = Optional.ofNullable((Integer) crital.getParams().get("loginType")).orElse(0);
			DebugLog.d(TAG, "initData() loginType is " + loginType);
			loginVO.setLoginType(loginType);
			// Only 0 selects phone; any other value, for example 1, selects the email hint and
			// icon.
			if(loginType == 0){
				getBinding().etLogin.setHint(ResourceUtils.getString(R.string.login_phone_tip));
				getBinding().imgLoginType.setImageResource(R.mipmap.ic_phone_logo);
			}else{
				getBinding().etLogin.setHint(ResourceUtils.getString(R.string.login_email_tip));
				getBinding().imgLoginType.setImageResource(R.mipmap.ic_email_logo);
			}
		}

		getBinding().setItem(loginVO);
		getBinding().setLayoutViewModel(getViewModel());
		// Applies the new item and view model immediately rather than on the next frame.
		getBinding().executePendingBindings();

	}
}
