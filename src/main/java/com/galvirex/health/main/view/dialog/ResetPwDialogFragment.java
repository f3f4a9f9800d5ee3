/*
 * Asks the user to retype a randomly generated four-digit code before a password reset goes ahead.
 * initData generates the code and posts it through mLiveData, and the observer stores it in
 * imageDTO and displays it. Confirm compares the typed text with imageDTO's code. On a match it
 * calls the callback and closes; otherwise it shows an error toast and stays open.
 */
package com.galvirex.health.main.view.dialog;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.bean.network.ImageDTO;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogResetPwdLayoutBinding;

/**
 * 重设密码验证 Dialog
 *
 */
public class ResetPwDialogFragment extends BaseMvvmDialog<BaseViewModel, DialogResetPwdLayoutBinding> {

    private ICallBack mCallBack;
    private ImageDTO imageDTO;

    /**
     * This field is public, so other code can post a different ImageDTO; the observer then
     * replaces both the stored and the displayed code.
     */
    public MutableLiveData<Object> mLiveData = new MutableLiveData<>();


    public static ResetPwDialogFragment newInstance() {
        ResetPwDialogFragment fragment = new ResetPwDialogFragment();
        return fragment;
    }


    public ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reset_pwd_layout;
    }

    @Override
    protected void initData() {
        // The code to type back is made here and shown beside the field.
        mLiveData.observe(this, o -> {
            imageDTO = (ImageDTO) o;
            ((android.widget.TextView) getBinding().getRoot().findViewById(R.id.tv_code)).setText(getString(R.string.mine_reset_pwd_code, imageDTO.getCode()));
        });
        ImageDTO code = new ImageDTO();
        // nextInt(9000) gives 0 to 8999, so the code falls between 1000 and 9999 and always has
        // four digits; for example, 4321 yields 5321.
        code.setCode(String.valueOf(1000 + new java.util.Random().nextInt(9000)));
        mLiveData.setValue(code);
    }

    @Override
    public void initView() {

        getBinding().ivClose.setOnClickListener(view -> {
            dismiss();
        });

        getBinding().tvConfirm.setOnClickListener(view -> {
            String content = getBinding().etContent.getText().toString();
            ToastUtils.showNormalLong(content);
            // Nothing happens until a code has been observed. The comparison is exact, so extra
            // spaces or digits fail.
            if (imageDTO != null) {
                if (imageDTO.getCode().equals(content)) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.dialog_reset_verify_success));
                    if (mCallBack != null) {
                        mCallBack.onConfirm();
                    }
                    dismiss();
                } else {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.dialog_reset_verify_error));
                }
            }
        });


    }


    public ResetPwDialogFragment setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }
}
