/*
 * Shows a prompt at 80% of the window width whose confirm and cancel buttons each notify an
 * optional IAsrCallBack and then dismiss. Callers configure it through the chaining setters.
 * setContent and setConfirmLayoutVisibility write straight into the bound views instead of storing
 * state.
 */
package com.galvirex.health.main.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogAsrLayoutBinding;

public class AsrTipDialog extends BaseMvvmDialog<BaseViewModel, DialogAsrLayoutBinding> {

    private IAsrCallBack mCallBack = null;
    /**
     * Defaults to false, so unless setTouchCancelable(true) is called, back press and outside
     * touches do not close the dialog.
     */
    private boolean mIsCancel = false;

    public static AsrTipDialog newInstance() {
        AsrTipDialog dialog = new AsrTipDialog();
        return dialog;
    }

    @Nullable
    public IAsrCallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_asr_layout;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }


    @Override
    public void initView() {
        ((DialogAsrLayoutBinding) getBinding()).tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onConfirm();
            }
            // Dismissal happens even when no callback is set, so the buttons always close the
            // dialog.
            dismiss();
        });

        ((DialogAsrLayoutBinding) getBinding()).tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            dismiss();
        });

        // mIsCancel is read only here, so a later setTouchCancelable call does not change an
        // already initialised dialog.
        setCancelable(mIsCancel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置接口回调
     */
    @NonNull
    public AsrTipDialog setCallBack(@Nullable IAsrCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 设置确认布局显示
     */
    public void setConfirmLayoutVisibility(boolean isShow) {
        ((DialogAsrLayoutBinding) getBinding()).llBottom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置内容显示
     */
    public void setContent(@Nullable String strContent) {
        ((DialogAsrLayoutBinding) getBinding()).etContent.setText(strContent);
    }

    /**
     * 设置弹窗触摸外部框是否隐藏
     */
    @NonNull
    public AsrTipDialog setTouchCancelable(boolean isCancel) {
        // Only stores the flag; it takes effect when initView passes it to setCancelable.
        mIsCancel = isCancel;
        return this;
    }

    /**
     * 回调接口
     */
    public interface IAsrCallBack {
        void onConfirm();

        void onCancel();
    }
}
