/*
 * Shows the agreement text with two tappable phrases, each opening a router-built dialog that
 * loads a bundled HTML asset. Agree saves consent, then runs the same SDK init and routing as the
 * splash screen before finishing. Disagree only finishes. The router path lets other code open
 * this screen by path.
 */
package com.galvirex.health.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvirex.health.R;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.EventRouter;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.databinding.ActivityUserAgreementBinding;
import com.galvirex.health.model.AppSpUtil;
import com.galvirex.health.router.model.CacheHelper;
import com.galvirex.health.vm.SplashViewModel;

/**
 * Router path under which this activity is registered.
 */
@Route(path = "/splash/UserAgreementActivity")
public class UserAgreementActivity extends BaseMvvmActivity<SplashViewModel, ActivityUserAgreementBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView() {
        initProtocolText(getBinding().tvDetail);
        getBinding().btnAgree.setOnClickListener(this);
        getBinding().btnDisagree.setOnClickListener(this);
    }

    @Override
    protected boolean isNoActionBar() {
        return true;
    }

    /**
     * Puts a default identity into CacheHelper: a UserDTO with Constants.DEFAULT_USER_ID and the
     * fixed username "sample_user", plus the same ID on its own.
     */
    private void initDefaultUserInfo() {
        UserDTO userDTO = new UserDTO();
        String userId = Constants.DEFAULT_USER_ID;
        userDTO.setId(userId);
        userDTO.setUsername("sample_user");
        CacheHelper.getInstance().setUserId(userId);
        CacheHelper.getInstance().setUser(userDTO);
    }

    private void insertDefaultUserInfo() {
        // A null bean is ignored, and only errorCode 0 posts the info-refresh event.
        new MutableLiveData<CommonBackBean>().observe(this, bean -> {
            if (bean == null) {
                return;
            }
            if (bean.getErrorCode() == 0) {
                DebugLog.d(TAG, "requestUserInfo() insert userInfo success");
                EventRouter.postInfoRefresh();
            }
        });
        UserDTO userDTO = new UserDTO();
        String userId = Constants.DEFAULT_USER_ID;
        userDTO.setId(userId);
        // Only the default ID reaches persistent storage, under "key_user_id".
        SPUtils.putString("key_user_id", userId);
    }

    private void initProtocolText(TextView textView) {
        // Without LinkMovementMethod the TextView never delivers taps to the ClickableSpans below,
        // so the links would be dead.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final String userAgreementStr = getString(R.string.user_agreement_user_agreement);
        final String privacyPolicyStr = getString(R.string.user_agreement_privacy_policy);
        // The spans below find each phrase with indexOf, so translations may reorder the arguments
        // freely. Each phrase must appear in the formatted text, since indexOf returns -1
        // otherwise and setSpan rejects that range. For example, in "Read Privacy Policy and User
        // Agreement" the privacy span covers indices 5 to 19.
        final String userAgreementContentDetail = getString(R.string.user_agreement_content_detail, privacyPolicyStr, userAgreementStr);

        SpannableString spanString = new SpannableString(userAgreementContentDetail);


        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap that isInvalidClick rejects opens nothing.
                if (AntiShakeUtils.isInvalidClick(widget)) {
                    return;
                }
                loadWebUrl(getString(R.string.user_agreement_user_agreement_title), "file:///android_asset/user-agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default drawing, so the link gets only
                // this color and no underline.
                ds.setColor(Color.parseColor("#9FB0FF"));
            }
        };
        // Set the style of click text and click event
        spanString.setSpan(clickspan, userAgreementContentDetail.indexOf(userAgreementStr),
                userAgreementContentDetail.indexOf(userAgreementStr) + userAgreementStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickspanPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AntiShakeUtils.isInvalidClick(widget)) {
                    return;
                }
                loadWebUrl(getString(R.string.user_agreement_privacy_policy_title), "file:///android_asset/privacypolicy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#9FB0FF"));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
        // indexOf takes the first match, so a phrase repeated earlier in the text would be linked
        // there instead.
        spanString.setSpan(clickspanPolicy, userAgreementContentDetail.indexOf(privacyPolicyStr),
                userAgreementContentDetail.indexOf(privacyPolicyStr) + privacyPolicyStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spanString);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by view ID.
        if (view.getId() == R.id.btn_disagree) {
            finish();
        } else if (view.getId() == R.id.btn_agree) {
            // Saved before routing, so the next start skips this screen in the splash screen's
            // checkProtocol.
            AppSpUtil.saveAgreeProtocol(true);

            getViewModel().initSdk();
            getViewModel().requestUserInfo(this);
            finish();
        }
    }

    private void loadWebUrl(String title, String url) {
        // navigation returns an Object, cast here on the expectation that
        // "/main/ProDialogFragment" resolves to a DialogFragment. Title and URL reach it as string
        // extras.
        DialogFragment fragment = (DialogFragment) ARouter.getInstance()
                .build("/main/ProDialogFragment")
                .withString("title", title)
                .withString("url", url)
                .navigation();
        // Shown with an empty tag.
        fragment.show(getSupportFragmentManager(), "");
    }
}
