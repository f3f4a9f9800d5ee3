/*
 * Shows a language-specific logo, runs a two-second fade on the root view, and routes onward when
 * the fade ends. If consent has not been saved, it opens the user agreement screen. Otherwise it
 * has the view model initialize SDKs and route by login state. It finishes itself in either case,
 * so back never returns here.
 */
package com.galvirex.health.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.galvirex.health.R;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.language.LanguageUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.databinding.ActivitySplashBinding;
import com.galvirex.health.model.AppSpUtil;
import com.galvirex.health.router.util.IntentTool;
import com.galvirex.health.vm.SplashViewModel;

public class SplashActivity extends BaseMvvmActivity<SplashViewModel, ActivitySplashBinding> {
    /**
     * Used as both start and end value, so the scale animators hold 1.0 and only the alpha change
     * is visible.
     */
    private static final float SCALE_END = 1.0f;
    /**
     * Milliseconds.
     */
    private static final int ANIMATION_DURATION = 2000;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        showLocalizedLogo();
        splashAnimation();
    }

    @Override
    protected boolean isNoActionBar() {
        return true;
    }

    private void showLocalizedLogo() {
        // Only a Chinese locale gets the Chinese logo; every other language falls back to the
        // English one.
        if (LanguageUtils.isZh()) {
            DebugLog.d(TAG, "showLocalizedLogo() zh");
            getBinding().imgLogo.setImageResource(R.mipmap.ic_splash_logo);
        } else {
            DebugLog.d(TAG, "showLocalizedLogo() en");
            getBinding().imgLogo.setImageResource(R.mipmap.ic_splash_en_logo);
        }
    }

    private void splashAnimation() {
        DebugLog.d(TAG, "splashAnimation() enter");
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(getBinding().activitySplash, "scaleX", SCALE_END, SCALE_END);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(getBinding().activitySplash, "scaleY", SCALE_END, SCALE_END);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(getBinding().activitySplash, "alpha", 0.8f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration overrides each child's, and play().with().with() starts all three
        // together, so alpha goes from 0.8 to 1 over 2000 ms.
        animatorSet.setDuration(ANIMATION_DURATION).play(animatorX).with(animatorY).with(animatorAlpha);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                DebugLog.d(TAG, "onAnimationEnd() enter");
                // Runs before finish so the next screen is started from this activity while it is
                // still alive.
                checkProtocol();
                finish();
            }
        });
        animatorSet.start();
    }

    private void checkProtocol() {
        if (!AppSpUtil.isAgreeProtocol()) {
            // On this branch the agreement screen does the SDK init and routing itself once the
            // user agrees.
            IntentTool.getInstance().to(this, UserAgreementActivity.class);
        } else {
            getViewModel().initSdk();
            // Passes this activity as the LifecycleOwner.
            getViewModel().requestUserInfo(this);
        }
    }

}
