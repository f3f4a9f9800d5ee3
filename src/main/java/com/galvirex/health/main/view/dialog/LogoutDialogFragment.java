/*
 * Asks for confirmation with cancel and confirm buttons. Cancel only dismisses the dialog. Confirm
 * calls the package-level ICallBack when one is set and then dismisses regardless, so the caller
 * carries out the actual action in onConfirm. setCallBack returns the dialog so it can be chained
 * after newInstance().
 */
package com.galvirex.health.main.view.dialog;

import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogLogoutLayoutBinding;

/**
 * 应用退出提示 Dialog
 *
 */
public class LogoutDialogFragment extends BaseMvvmDialog<BaseViewModel, DialogLogoutLayoutBinding> {

    private ICallBack mCallBack;


    public static LogoutDialogFragment newInstance() {
        LogoutDialogFragment myDialogFragment = new LogoutDialogFragment();
        return myDialogFragment;
    }


    public ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_layout;
    }


    @Override
    public void initView() {


        getBinding().tvCancel.setOnClickListener(view -> {

            dismiss();
        });

        getBinding().tvConfirm.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onConfirm();
            }
            dismiss();

        });


    }

    public LogoutDialogFragment setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }
}
