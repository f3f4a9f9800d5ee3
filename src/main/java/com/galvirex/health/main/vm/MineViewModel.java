/*
 * Handles clicks on the "mine" screen; every handler takes the clicked View and uses its context
 * to navigate. Most handlers return early when AntiShakeUtils marks the click invalid. Actions
 * that need an account start the login flow instead when the user is not logged in. Changing the
 * language saves the choice, updates the app locale and restarts MainActivity, while the two legal
 * pages open in a dialog fragment found through ARouter.
 */
package com.galvirex.health.main.vm;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.AntiShakeUtils;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.FragmentFourVO;
import com.galvirex.health.main.view.MainActivity;
import com.galvirex.health.router.ARouterManager;
import com.galvirex.health.router.model.LoginHelper;

import java.util.HashMap;

public class MineViewModel extends BaseViewModel {

    public MineViewModel() {
    }

    /**
     * Opens the same history page as toRecordList, for the current month and year.
     */
    public void test(View v){ // 历史记录
        IntentRouter.toMoreHistory(v.getContext(), CalendarUtils.getMonth(), CalendarUtils.getYear());
    }

    public void toRecordList(View v) { // 历史记录
        IntentRouter.toMoreHistory(v.getContext(), CalendarUtils.getMonth(), CalendarUtils.getYear());
    }

    public void serviceContent(View v) { //服务内容
        ARouterManager.toUserAgreementMain();
    }

    public void useGuide(View v) { //使用指导
        if (AntiShakeUtils.isInvalidClick(v)) return;
        IntentRouter.toInstruct(v.getContext());
    }


    public void toMyDevices(View v) { // 我的设备页
        IntentRouter.toMyDevices(v.getContext());
    }
    public void toPersonSet(View v) { // 个人设置页面
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // A logged-in user goes to personal settings; otherwise the login flow is started with the
        // same context.
        if (LoginHelper.getInstance().isLogin()) {
            IntentRouter.toPersonSet(v.getContext());
        } else {
            LoginHelper.getInstance().jgLoginAuto(v.getContext());
        }
    }

    public void toAboutUs(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        IntentRouter.toAboutUs(v.getContext());
    }

    public void clickHeadImg(View v, FragmentFourVO vo) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        if (LoginHelper.getInstance().isLogin()) {
            // The head icon is passed to the preview page under the key "img".
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", vo.getHeadIcon());
            IntentRouter.toPreImg(v.getContext(), map);
        } else {
            LoginHelper.getInstance().jgLoginAuto(v.getContext());
        }
    }

    public void selectLanguage(View v) {

        // The menu shows the two localized language names, and the choice is later recognised by
        // comparing the tapped text with those same strings.
        BottomMenu bottomMenu = BottomMenu.show(new String[]{v.getResources().getString(R.string.language_zh), v.getResources().getString(R.string.language_en)});
        bottomMenu.setMessage(v.getResources().getString(R.string.mine_menu_language))
                .setOnMenuItemClickListener((dialog, text, index) -> {
                    if (text.equals(v.getResources().getString(R.string.language_zh))) {
                        SPUtils.putLanguage("zh");
                        // The view's context must be a FragmentActivity.
                        FragmentActivity activity = (FragmentActivity) v.getContext();
                        // The locale is updated right after the choice is saved and before
                        // MainActivity is started again, so the new activity is created after the
                        // change. The old activity's context can still start it because finish()
                        // does not destroy the activity at once.
                        AppHolder.updateAppLocale();
                        activity.finish();

                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    if (text.equals(v.getResources().getString(R.string.language_en))) {
                        SPUtils.putLanguage("en");
                        FragmentActivity activity = (FragmentActivity) v.getContext();
                        AppHolder.updateAppLocale();
                        activity.finish();
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                    return false;
                });
    }

    public void onClickAgreement(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // ARouter builds the fragment registered at this path, and the cast assumes it is a
        // DialogFragment. The title and the page URL, an HTML file in the app assets, are passed
        // as string arguments.
        DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance()
                .build("/main/ProDialogFragment")
                .withString("title", ResourceUtils.getString(R.string.user_agreement_user_agreement_title))
                .withString("url", "file:///android_asset/user-agreement.html")
                .navigation();
        dialogFragment.show(((FragmentActivity)v.getContext()).getSupportFragmentManager(), "");
    }

    public void onClickProtocol(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Works like onClickAgreement, but with the privacy policy title and asset page.
        DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance()
                .build("/main/ProDialogFragment")
                .withString("title", ResourceUtils.getString(R.string.user_agreement_privacy_policy_title))
                .withString("url", "file:///android_asset/privacypolicy.html")
                .navigation();
        dialogFragment.show(((FragmentActivity)v.getContext()).getSupportFragmentManager(), "xx");
    }
}
