/*
 * Shows a bind/unbind QR dialog whose confirm button reports to the package-level ICallBack if one
 * is set. Unlike the other confirm dialogs here, the button does not dismiss it, so the dialog
 * stays open unless the callback or something else closes it.
 */
package com.galvirex.health.main.view.dialog;

import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogQrLayoutBinding;

/**
 * 绑定与解绑二维码 Dialog
 *
 */
public class QRFragment extends BaseMvvmDialog<BaseViewModel, DialogQrLayoutBinding> {

    private ICallBack mCallBack;


    public static QRFragment newInstance() {
        QRFragment fragment = new QRFragment();
        return fragment;
    }


    public ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qr_layout;
    }


    @Override
    public void initView() {


        getBinding().btnConfirm.setOnClickListener(view -> {

            if (mCallBack != null) {
                mCallBack.onConfirm();
            }
        });


    }


    public QRFragment setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }
}
