/*
 * Shows a message dialog built from a serializable Crital passed in the arguments. initData hides
 * or fills the title, sets the content, and chooses which buttons appear from whether the confirm
 * and cancel labels are empty. initView wires cancel to dismiss only, and confirm to notify the
 * optional ICallBack and then dismiss. Cancelling by outside touch is on by default.
 */
package com.galvirex.health.main.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogCommonLayoutBinding;

/**
 * 通用提示弹窗
 */
public class CommonDialogFragment extends BaseMvvmDialog<BaseViewModel, DialogCommonLayoutBinding> {

    private ICallBack mCallBack;
    /**
     * Defaults to true, so back press and outside touches close the dialog unless
     * setTouchCancelable(false) is called.
     */
    private boolean mIsCancel = true;

    public static CommonDialogFragment newInstance(Crital crial) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        // Crital travels as a Serializable, so initData reads it back with a cast.
        bundle.putSerializable("crital", crial);
        dialog.setArguments(bundle);
        return dialog;
    }

    public @Nullable
    ICallBack getCallBack() {
        return mCallBack;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_layout;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments or the "crital" key, no title, content or button configuration is
        // applied.
        if (null != bundle && bundle.containsKey("crital")) {
            Crital crital = (Crital) bundle.getSerializable("crital");
            // An empty title hides the title view entirely instead of leaving a blank line.
            if (TextUtils.isEmpty(crital.getTitle())) {
                getBinding().tvTitle.setVisibility(View.GONE);
            } else {
                getBinding().tvTitle.setVisibility(View.VISIBLE);
                getBinding().tvTitle.setText(crital.getTitle());
            }
            // With empty tip content, the content view keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(crital.getTipContent())) {
                getBinding().tvContent.setText(crital.getTipContent());
            }
            // Button cases: if both labels are empty, the whole button row and the divider are
            // hidden. If only cancel is empty, confirm shows alone; if only confirm is empty,
            // cancel shows alone. If both are present, both show with the divider between them.
            if (TextUtils.isEmpty(crital.getConfirm()) & TextUtils.isEmpty(crital.getCancel())) {
                getBinding().llBtn.setVisibility(View.GONE);
                getBinding().divderHeigth.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(crital.getCancel())) {
                getBinding().llBtn.setVisibility(View.VISIBLE);
                getBinding().divderHeigth.setVisibility(View.GONE);
                getBinding().tvCancel.setVisibility(View.GONE);
                getBinding().tvConfirm.setText(TextUtils.isEmpty(crital.getConfirm()) ? ResourceUtils.getString(R.string.common_confirm) : crital.getConfirm());
            } else if (TextUtils.isEmpty(crital.getConfirm())) {
                getBinding().llBtn.setVisibility(View.VISIBLE);
                getBinding().divderHeigth.setVisibility(View.GONE);
                getBinding().tvConfirm.setVisibility(View.GONE);
                getBinding().tvCancel.setText(TextUtils.isEmpty(crital.getCancel()) ? ResourceUtils.getString(R.string.common_cancel) : crital.getCancel());
            } else {
                getBinding().llBtn.setVisibility(View.VISIBLE);
                getBinding().divderHeigth.setVisibility(View.VISIBLE);
                getBinding().tvCancel.setText(TextUtils.isEmpty(crital.getCancel()) ? ResourceUtils.getString(R.string.common_cancel) : crital.getCancel());
                getBinding().tvConfirm.setText(TextUtils.isEmpty(crital.getConfirm()) ? ResourceUtils.getString(R.string.common_confirm) : crital.getConfirm());
            }
        }
    }

    @Override
    public void initView() {
        // Cancel only dismisses; the callback is not notified.
        getBinding().tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        getBinding().tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onConfirm();
            }
            // Dismisses even when no callback is set.
            dismiss();
        });
        // mIsCancel is read only here, so a setTouchCancelable call made after this has run does
        // not reach the dialog.
        setCancelable(mIsCancel);
    }

    /**
     * 设置接口回调
     *
     * @param callBack 回调
     */
    public @NonNull
    CommonDialogFragment setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 设置弹窗触摸外部框是否隐藏
     */
    public @NonNull
    CommonDialogFragment setTouchCancelable(boolean isCancel) {
        // Only stores the flag; initView applies it.
        mIsCancel = isCancel;
        return this;
    }

}
