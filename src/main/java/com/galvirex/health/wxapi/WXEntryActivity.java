package com.galvirex.health.wxapi;

import android.content.Intent;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.login.R;
import com.galvirex.health.login.databinding.ActivityWxExtryBinding;
import com.galvirex.health.login.view.VerPhoneActivity;
import com.wxlibrary.utils.OauthDTO;
import com.wxlibrary.utils.WxShareUtils;
import com.wxlibrary.utils.WxUserinfoDTO;

/**
 * WeChat hands the sign-in result back here: the code is exchanged for an access token and the
 * WeChat user, who then verifies a phone number in VerPhoneActivity.
 */
public class WXEntryActivity extends BaseMvvmActivity<BaseViewModel, ActivityWxExtryBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.activity_wx_extry;
	}

	@Override
	public void initView() {
		String code = getIntent().getStringExtra(WxShareUtils.EXTRA_CODE);
		OauthDTO oauth = code == null ? null : WxShareUtils.getInstance().getAccessToken(code);
		WxUserinfoDTO user = oauth == null ? null
				: WxShareUtils.getInstance().getUserInfo(oauth.getAccess_token(), oauth.getOpenid());
		DebugLog.d(TAG, "initView() wx user = " + user);
		if (user != null) {
			startActivity(new Intent(this, VerPhoneActivity.class).putExtra("crital", user));
		}
		finish();
	}
}
