/*
 * Collects a four-character code through a PayPwdView driven by an on-screen InputMethodView. The
 * dialog is full width, uses a bottom animation, and shows an optional tip passed under the
 * "crital" argument. Each input change is stored in mContent. Confirm checks its length and either
 * reports it to the callback or shows a toast. Closing through the close icon or the content area
 * reports onCancel.
 */
package com.galvirex.health.main.view.dialog;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogPasswordLayoutBinding;
import com.galvirex.health.main.view.widget.PayPwdView;

public class PasswordDialogFragment extends BaseMvvmDialog<BaseViewModel, DialogPasswordLayoutBinding> {

    private ICallBack mCallBack;
    private String mContent;


    /**
     * The tip travels in the fragment arguments, so initData can still read it after the fragment
     * is recreated.
     */
    public static PasswordDialogFragment newInstance(String crital) {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("crital", crital);
        fragment.setArguments(bundle);
        return fragment;
    }


    public ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_password_layout;
    }


    @Override
    public float getWidthPercent() {
        return 1.0f;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("crital")) {
            String crital = args.getString("crital");
            getBinding().tvTip.setText(crital);
        }
    }

    @Override
    public void initView() {

        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.AnimBottom);

        //支付控件,动画什么的随他自己
        getBinding().payPwdView.setInputMethodView(getBinding().inputMethodView);
        getBinding().payPwdView.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {

            }

            @Override
            public void onChangeInput(String str) {
                // Keeps the latest partial or full input. onInputFinish does nothing, so Confirm
                // reads this value instead.
                mContent = str;
            }
        });

        // The close icon dismisses before reporting onCancel, while the content area reports
        // first; in both cases the dialog ends up closed.
        getBinding().ivClose.setOnClickListener(view -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
        });

        // The input method view can close the dialog directly, and that path does not report
        // onCancel.
        getBinding().inputMethodView.setiDissm(this::dismiss);
        getBinding().rlContent.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            dismiss();
        });


        getBinding().tvConfirm.setOnClickListener(view -> {
            // Exactly four characters are required; for example, "123" or null shows the toast and
            // the dialog stays open.
            if (mContent != null && mContent.length() == 4) {
                if (mCallBack != null) {
                    // The dialog is not dismissed here; the callback receives it so it can close
                    // it after checking the code.
                    mCallBack.onConfirm(mContent, PasswordDialogFragment.this);
                }
            } else {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_enter_pwd));
            }


        });


    }


    public PasswordDialogFragment setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }


    public interface ICallBack {
        void onCancel();

        void onConfirm(String content, DialogFragment dialogFragment);
    }
}
