/*
 * Drives phone-number verification for login. getMobileAuthCode checks the number, starts a
 * 60-second countdown on the VO's auth label and asks for an SMS code. verLoginMobile sends the
 * phone and code, and on success stores the returned user and opens the main screen. The auth
 * label also holds the countdown state: a new code request goes through only while it equals the
 * login_code text. Each request creates its own MutableLiveData, observes it with the view's
 * context as LifecycleOwner, then hands it to NetworkHelper to receive the result.
 */
package com.galvirex.health.login.vm;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.RegexUtils;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.login.R;
import com.galvirex.health.login.bean.VerLoginVO;
import com.galvirex.health.network.NetworkManager;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号验证
 */
public class VerPhoneViewModel extends BaseViewModel {

    /**
     * Static, so one instance is shared by every VerPhoneViewModel and keeps its last value across
     * them.
     */
    private static final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();

    /**
     * Observes the shared LiveData with the given owner. A result with error code 0 logs and posts
     * an info-refresh event; a null value or any other code is ignored.
     */
    private void insertUserInfoToDatabase(LifecycleOwner lifecycleOwner, UserDTO item) {
        Observer<CommonBackBean> observer = new Observer<CommonBackBean>() {
            @Override
            public void onChanged(CommonBackBean commonBackBean) {
                if (commonBackBean == null) return;
                if (commonBackBean.getErrorCode() == 0) {
                    DebugLog.d(TAG, "requestUserInfo() insert userInfo success");
                    EventRouter.postInfoRefresh();
                }
            }
        };
        mInsertUserLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * 获取手机验证码
     */
    public void getMobileAuthCode(View view, VerLoginVO obj) {
        // While a countdown runs, the label holds the seconds-left text instead of login_code.
        // This rejects repeated taps until onFinish or a failed send puts login_code back.
        if (!ResourceUtils.getString(R.string.login_code).equals(obj.getAuthLabel())) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_reoperation));
            return;
        }
        if (TextUtils.isEmpty(obj.getLoginMobile())) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_tip));
            return;
        }
        if (!RegexUtils.isMobileExact(obj.getLoginMobile())) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_invaild_ip));
            return;
        }
        // 60000 ms in total with 1000 ms ticks. onTick shows whole seconds left, so 42700 ms
        // becomes 42 through integer division.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                obj.setAuthLabel(String.format(ResourceUtils.getString(R.string.login_coding), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                obj.setAuthLabel(ResourceUtils.getString(R.string.login_code));
            }
        };
        // The timer starts before the request, so the label changes at once and a second tap fails
        // the check at the top.
        if (ResourceUtils.getString(R.string.login_code).equals(obj.getAuthLabel())) {
            countDownTimer.start();

            HashMap<String, String> param = new HashMap<>();
            param.put("phone", obj.getLoginMobile());
            param.put("codeType", "1003");
            MutableLiveData<Object> mSendSmsLiveData = new MutableLiveData<>();
            Observer<Object> observer = new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    // A Boolean result means the code was sent; any other value is treated as an
                    // error message.
                    if (o instanceof Boolean) {
                        ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_code_success));
                    } else {
                        // 发送失败回滚
                        countDownTimer.cancel();
                        obj.setAuthLabel(ResourceUtils.getString(R.string.login_code));
                        // The failure value is cast to String and shown as the message text.
                        ToastUtils.showNormalLong((String) o);
                    }
                }
            };
            // The view's context must be a LifecycleOwner, such as an activity, or this cast
            // throws. The observer stays tied to that owner's lifecycle.
            mSendSmsLiveData.observe((LifecycleOwner) view.getContext(), observer);
            NetworkHelper.getInstance().sendSms(view.getContext(), mSendSmsLiveData, param);
        }
    }

    /**
     * 验证码登录
     */
    public void verLoginMobile(View view, VerLoginVO obj) {
        // Unlike getMobileAuthCode, this method runs no format check; it only tests that the phone
        // and code are not empty.
        if (TextUtils.isEmpty(obj.getLoginMobile())) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_phone_tip));
            return;
        }
        if (TextUtils.isEmpty(obj.getMobileAuthCode())) {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_code_tip));
            return;
        }

        // Besides phone and code, the VO's openId, photo path and nickname go into the request
        // map.
        Map<String, Object> map = new HashMap<>();
        map.put("registrationId", "");
        map.put("loginType", "3");
        map.put("phone", obj.getLoginMobile());
        map.put("code", obj.getMobileAuthCode());
        map.put("reg", false);
        map.put("openId", obj.getOpenId());
        map.put("wxImgUrl", obj.getPhotoPath());
        map.put("wxNickName", obj.getNickname());

        MutableLiveData<Object> mLoginLiveData = new MutableLiveData<>();
        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A UserDTO signals success; anything else is cast to String and shown as the
                // error.
                if (o instanceof UserDTO) {
                    UserDTO userDTO = (UserDTO) o;
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.login_tip_ver_success));
                    // The user id, cached user and token are stored before navigation, so they are
                    // already set when the main screen is opened.
                    NetworkHelper.getInstance().setUserId(userDTO.getId());
                    CacheHelper.getInstance().setUser(userDTO);
                    NetworkManager.setToken(userDTO.getToken());
                    //登录成功，进入首页
                    ARouterManager.toMain();
                } else {
                    ToastUtils.showNormalLong((String) o);
                }
            }
        };
        mLoginLiveData.observe((LifecycleOwner) view.getContext(), observer);
        NetworkHelper.getInstance().login(view.getContext(), mLoginLiveData, map);
    }
}
