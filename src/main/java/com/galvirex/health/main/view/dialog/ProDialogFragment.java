/*
 * Shows a web page, by default a bundled privacy-policy asset, in a full-width dialog with a
 * toolbar and optional cancel and confirm buttons for agreeing. Title and URL come from the
 * setters or from ARouter route arguments injected during initView. setNeedConfirm must be called
 * before the view is built, because button visibility is decided once there. Confirming stores the
 * agreement flag through MainSpUtil; cancelling or using the toolbar just closes the dialog.
 */
package com.galvirex.health.main.view.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogProtocolLayoutBinding;
import com.galvirex.health.main.model.data.MainSpUtil;

@Route(path = "/main/ProDialogFragment")
public class ProDialogFragment extends BaseMvvmDialog<BaseViewModel, DialogProtocolLayoutBinding> {

    @Autowired(name = "title")
    String title = "";
    @Autowired(name = "url")
    String url = "file:///android_asset/privacypolicy.html";

    private boolean mIsNeedConfirm = false;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol_layout;
    }


    @Override
    public float getWidthPercent() {
        return 1.0f;
    }

    @Override
    public void initView() {

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去除dialog默认的title

        getDialog().getWindow().setDimAmount(0);//设置阴影度

        // Zero dim together with clearing FLAG_DIM_BEHIND leaves the content behind the dialog
        // undimmed.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getDialog().getWindow().setWindowAnimations(R.style.pop_local_anim_style);

        // Injection fills the @Autowired title and url from the route's arguments, so it must run
        // before they are read below.
        ARouter.getInstance().inject(this);
        getBinding().commonToolBar.setTitle(title);
        getBinding().commonToolBar.setCommonOnclick(v -> {
            dismiss();
        });


        DebugLog.d(TAG, "initView() dialogUrl = " + url);
        getBinding().webview.loadUrl(url);

        if (!mIsNeedConfirm) {
            getBinding().btnCancel.setVisibility(View.GONE);
            getBinding().btnConfirm.setVisibility(View.GONE);
        } else {
            getBinding().btnCancel.setVisibility(View.VISIBLE);
            getBinding().btnConfirm.setVisibility(View.VISIBLE);
        }

        getBinding().btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        getBinding().btnConfirm.setOnClickListener(v -> {
            // Only this button records agreement; closing the dialog any other way leaves the
            // saved flag unchanged.
            MainSpUtil.saveAgreeProtocol(true);
            dismiss();
        });


    }

    public void loadUrl(String url) {
        this.url = url;
    }

    public void setNeedConfirm(boolean isNeed) {
        mIsNeedConfirm = isNeed;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
