/*
 * Handles the login screen's actions on a LoginVO: the agreement checkbox, policy dialogs,
 * requesting a verification code by SMS or email, and logging in with that code. loginType routes
 * each request: for codes 0 means phone and 1 means email, and for login anything but 0 means
 * email. Each network call gets a fresh MutableLiveData observed with the tapped view's context as
 * lifecycle owner, which NetworkHelper fills with a success object or a String error. authLabel
 * doubles as the resend lock, since a code can be requested only while it equals the default
 * label.
 */
package com.galvirex.health.login.vm;

import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.RegexUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.LoginVO;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.wxlibrary.utils.WxShareUtils;

import java.util.HashMap;

public class PhoneLoginViewModel extends BaseViewModel {
	private static final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();


	/**
	 * Binding adapter for mcheck: copies the checkbox state into loginVO and, after layout,
	 * enlarges the area that toggles it.
	 */
	@BindingAdapter("mcheck")
	public static void switchCheckChange(CheckBox switchCompat, LoginVO loginVO) {
		switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// agree is read by wxLogin, loginByEmail and loginByMobile, none of which proceeds
				// while it is false.
				loginVO.setAgree(isChecked);
			}
		});
		// Posted so it runs after layout, when getHitRect returns real bounds rather than an empty
		// rect.
		switchCompat.post(() -> {
		Rect delegateArea = new Rect();
		switchCompat.getHitRect(delegateArea);
		int minTouch = DensityUtils.dip2px(switchCompat.getContext(), 80);//增加点击区域的大小
		// Growing every side by minTouch turns, for example, a 40 by 40 px rect with minTouch 240
		// into 520 by 520 px.
		delegateArea.top -= minTouch;
		delegateArea.bottom += minTouch;
		delegateArea.left -= minTouch;
		delegateArea.right += minTouch;
		TouchDelegate touchDelegate = new TouchDelegate(delegateArea, switchCompat);
		// A parent holds only one touch delegate, so this replaces any it had; a non-View parent
		// gets none.
		if (View.class.isInstance(switchCompat.getParent())) {
			((View) switchCompat.getParent()).setTouchDelegate(touchDelegate);
		}
		});
	}



	public void jgLogin(View v) {
		ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_nonsupport));
	}




	public void onClickProtocol(View view) {
		if (!AntiShakeUtils.isInvalidClick(view)) {
			// The debounce check drops rapid repeat taps; the dialog is resolved by router path,
			// and view's context must be a FragmentActivity to show it.
			DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/main/ProDialogFragment").withString("title", ResourceUtils.getString(R.string.user_agreement_privacy_policy_title)).withString("url", "file:///android_asset/privacypolicy.html").navigation();
			dialogFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "xx");
		}
	}

	public void onClickAgreement(View view) {
		if (!AntiShakeUtils.isInvalidClick(view)) {
			DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/main/ProDialogFragment").withString("title", ResourceUtils.getString(R.string.user_agreement_user_agreement_title)).withString("url", "file:///android_asset/user-agreement.html").navigation();
			dialogFragment.show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "");
		}

	}




	public void wxLogin(LoginVO loginVO) {
		// Agreement is checked before anything else; if it is missing, only the toast appears.
		if (!loginVO.isAgree()) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_agree_tip));
			return;
		}
		// If the API is null or the install check fails, the tap does nothing and shows no
		// message.
		if (WxShareUtils.getInstance().getApi() != null && WxShareUtils.getInstance().isInstalled()) {
			WxShareUtils.getInstance().LoginToWX();
		}
	}

	public void getAuthCode(View view, LoginVO loginVO) {
		// The two checks are independent, so a loginType other than 0 or 1 requests no code.
		if(loginVO.getLoginType() == 0){
			getMobileAuthCode(view,loginVO);
		}
		if(loginVO.getLoginType() == 1){
			getEmailAuthCode(view,loginVO);
		}
	}

	public void getEmailAuthCode(View view, LoginVO loginVO) {
		// Any label other than the default means a countdown is running, so a second request is
		// refused.
		if (!ResourceUtils.getString(R.string.login_code).equals(loginVO.getAuthLabel())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_reoperation));
			return;
		}
		if (TextUtils.isEmpty(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_email_tip));
			return;
		}
		if (!RegexUtils.isEmail(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_email_invaild_ip));
			return;
		}
		// 60 s countdown ticking every second; a tick at 59999 ms shows 59, and onFinish restores
		// the default label, which unlocks the next request.
		CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				loginVO.setAuthLabel(String.format(ResourceUtils.getString(R.string.login_coding), millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				loginVO.setAuthLabel(ResourceUtils.getString(R.string.login_code));
			}
		};
		if (ResourceUtils.getString(R.string.login_code).equals(loginVO.getAuthLabel())) {
			// Starting the timer before sending means repeat taps are locked out from the first
			// tick.
			countDownTimer.start();
			HashMap<String, String> params = new HashMap<>();
			// The address goes under key sendTo; the SMS path uses key phone.
			params.put("sendTo", loginVO.getLoginMobile());
			MutableLiveData mutableLiveData = new MutableLiveData();
			// A Boolean means the code was sent; any other value is cast to String and shown,
			// after the countdown is cancelled and the label reset so the user can retry.
			mutableLiveData.observe((LifecycleOwner) view.getContext(), o -> {
				DebugLog.d(TAG, "getMobileAuthCode() response:" + o);
				if (o instanceof Boolean) {
					ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_code_success));
				} else {
					countDownTimer.cancel();
					loginVO.setAuthLabel(ResourceUtils.getString(R.string.login_code));
					ToastUtils.showNormalLong((String) o);
				}
			});

			NetworkHelper.getInstance().sendEmail(view.getContext(), mutableLiveData, params);
		}
	}

	/**
	 * Same flow as getEmailAuthCode, but the number is checked with the exact mobile regex and
	 * sent through sendSms.
	 */
	public void getMobileAuthCode(View view, LoginVO loginVO) {
		if (!ResourceUtils.getString(R.string.login_code).equals(loginVO.getAuthLabel())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_reoperation));
			return;
		}
		if (TextUtils.isEmpty(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_tip));
			return;
		}
		if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_invaild_ip));
			return;
		}
		CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				loginVO.setAuthLabel(String.format(ResourceUtils.getString(R.string.login_coding), millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				loginVO.setAuthLabel(ResourceUtils.getString(R.string.login_code));
			}
		};
		if (ResourceUtils.getString(R.string.login_code).equals(loginVO.getAuthLabel())) {
			countDownTimer.start();
			HashMap<String, String> params = new HashMap<>();
			params.put("phone", loginVO.getLoginMobile());
			MutableLiveData mutableLiveData = new MutableLiveData();
			mutableLiveData.observe((LifecycleOwner) view.getContext(), o -> {
				DebugLog.d(TAG, "getMobileAuthCode() response:" + o);
				if (o instanceof Boolean) {
					ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_code_success));
				} else {
					countDownTimer.cancel();
					loginVO.setAuthLabel(ResourceUtils.getString(R.string.login_code));
					ToastUtils.showNormalLong((String) o);
				}
			});

			NetworkHelper.getInstance().sendSms(view.getContext(), mutableLiveData, params);
		}
	}

	/**
	 * Any loginType other than 0 logs in by email, whereas getAuthCode needs exactly 1 for email.
	 */
	public void login(View view, LoginVO loginVO) {
		if(loginVO.getLoginType() == 0){
			loginByMobile(view,loginVO);
		}else{
			loginByEmail(view,loginVO);
		}
	}

	/**
	 * Checks run in order: address present, code present, agreement given, then email format; the
	 * first failure shows its toast and stops.
	 */
	public void loginByEmail(View view, LoginVO loginVO) {
		if (TextUtils.isEmpty(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_email_tip));
			return;
		}
		if (TextUtils.isEmpty(loginVO.getMobileAuthCode())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_code_tip));
			return;
		}

		if (!loginVO.isAgree()) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_agree_tip));
			return;
		}
		if (!RegexUtils.isEmail(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_email_invaild_ip));
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("email", loginVO.getLoginMobile());
		params.put("code", loginVO.getMobileAuthCode());
		MutableLiveData mutableLiveData = new MutableLiveData();
		mutableLiveData.observe((LifecycleOwner) view.getContext(), o -> {
			// On success the user, its id and its token are stored before routing to the main
			// screen; any other value must be a String message.
			if (o instanceof UserDTO) {
				ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_login_success));
				DebugLog.d(TAG, o.toString());
				UserDTO userDTO = (UserDTO) o;
				CacheHelper.getInstance().setUser(userDTO);
				CacheHelper.getInstance().setUserId(userDTO.getId());
				NetworkHelper.getInstance().setToken(userDTO.getToken());
				ARouterManager.toMain();
			} else {
				ToastUtils.showNormalLong((String) o);
			}
		});
		NetworkHelper.getInstance().toEmail(view.getContext(), mutableLiveData, params);
	}

	/**
	 * Mirrors loginByEmail, but validates with the exact mobile regex and calls
	 * NetworkHelper.login with keys phone and code.
	 */
	public void loginByMobile(View view, LoginVO loginVO) {
		if (TextUtils.isEmpty(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_tip));
			return;
		}
		if (TextUtils.isEmpty(loginVO.getMobileAuthCode())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_code_tip));
			return;
		}

		if (!loginVO.isAgree()) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_agree_tip));
			return;
		}
		if (!com.blankj.utilcode.util.RegexUtils.isMobileExact(loginVO.getLoginMobile())) {
			ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_invaild_ip));
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("phone", loginVO.getLoginMobile());
		params.put("code", loginVO.getMobileAuthCode());
		MutableLiveData mutableLiveData = new MutableLiveData();
		// The observer is tied to the view's lifecycle owner, so a result arriving after that
		// owner is destroyed is not delivered.
		mutableLiveData.observe((LifecycleOwner) view.getContext(), o -> {
			if (o instanceof UserDTO) {
				ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_login_success));
				DebugLog.d(TAG, o.toString());
				UserDTO userDTO = (UserDTO) o;
				CacheHelper.getInstance().setUser(userDTO);
				CacheHelper.getInstance().setUserId(userDTO.getId());
				NetworkHelper.getInstance().setToken(userDTO.getToken());
				ARouterManager.toMain();
			} else {
				ToastUtils.showNormalLong((String) o);
			}
		});
		NetworkHelper.getInstance().login(view.getContext(), mutableLiveData, params);

	}
	public void hideSoftInput(View view){
		// Takes a View so a layout click can dismiss the keyboard.
		KeyboardUtils.hideSoftInput(view);
	}
}
