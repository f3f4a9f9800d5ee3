/*
 * Shows a firmware-upgrade prompt with cancel and confirm buttons. Cancel just closes it. Confirm
 * calls the package-level ICallBack's onConfirm if one was set, then closes the dialog either way.
 * Callers chain newInstance() and setCallBack(...) before showing, since the callback is held only
 * in this instance's field.
 */
package com.galvirex.health.main.view.dialog;

import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogFrimupLayoutBinding;

public class FirmwareUpgradeDialog extends BaseMvvmDialog<BaseViewModel, DialogFrimupLayoutBinding> {

    private ICallBack mCallBack;


    public static FirmwareUpgradeDialog newInstance() {
        FirmwareUpgradeDialog fragment = new FirmwareUpgradeDialog();
        return fragment;
    }


    public ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_frimup_layout;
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


    public FirmwareUpgradeDialog setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }
}
