/*
 * Edits a name seeded from the "crital" argument and hands the trimmed result to an ICallBack when
 * confirmed. Typing only produces warning toasts. The checks that matter run in onClick, which
 * refuses text with emoji or text that is empty after trimming, and leaves the dialog open in
 * those cases. A valid confirm and cancel both dismiss.
 */
package com.galvirex.health.main.view.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogChangenameLayoutBinding;
import com.galvirex.health.main.util.EmojiUtils;

public class ChangeNameDialog extends BaseMvvmDialog<BaseViewModel, DialogChangenameLayoutBinding> implements View.OnClickListener {
    private ICallBack mCallBack = null;

    public static ChangeNameDialog newInstance(String crital) {
        ChangeNameDialog dialog = new ChangeNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("crital", crital);
        // The seed text is stored in the arguments and read back under the same "crital" key in
        // initView.
        dialog.setArguments(bundle);
        return dialog;
    }

    public @Nullable ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_changename_layout;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing key leave the field with its layout default.
        if (null != bundle && bundle.containsKey("crital")) {
            String name = bundle.getString("crital");
            getBinding().etContent.setText(name);

        }
        getBinding().tvConfirm.setOnClickListener(this);
        getBinding().tvCancel.setOnClickListener(this);
        getBinding().imgDel.setOnClickListener(v -> {
            // The resulting afterTextChanged sees length 0 and raises no toast.
            getBinding().etContent.setText("");
        });
        getBinding().etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check repeats on each edit, so the toast reappears for every change while
                // emoji remain; the input is not stripped.
                if (EmojiUtils.containsEmoji(s.toString())) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_no_emoji));
                }
                // Because this tests equality, the warning appears only on reaching 20 characters,
                // not at 21 or more, and nothing here stops further typing.
                if (s.toString().length() == 20) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_text_lenght));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Leading and trailing spaces are removed before validation, so "  Lee " confirms as
            // "Lee" and "   " is rejected as empty.
            String nicknameSex = getBinding().etContent.getText().toString().trim();
            if (EmojiUtils.containsEmoji(nicknameSex)) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_no_emoji));
            } else {
                if (!TextUtils.isEmpty(nicknameSex)) {
                    //        回调存储
                    if (mCallBack != null) {
                        mCallBack.onConfirm(nicknameSex);
                    }
                    // Dismisses after a valid entry whether or not a callback was registered.
                    dismiss();
                } else {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_nickname_no_empty));
                }
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public @NonNull ChangeNameDialog setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        // Returning this lets the call be chained after newInstance.
        return this;
    }

    public interface ICallBack {
        void onConfirm(String content);
    }
}
