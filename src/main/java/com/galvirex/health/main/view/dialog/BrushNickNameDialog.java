/*
 * Lets the user edit a name prefilled from the "crital" argument and returns the trimmed text to
 * an ICallBack on confirm. The text watcher only warns while typing. The checks that decide run in
 * onClick: text containing emoji, or text that is empty after trimming, produces a toast and keeps
 * the dialog open. Cancel and a valid confirm both dismiss.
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
import com.galvirex.health.main.databinding.DialogBrushNicknameLayoutBinding;
import com.galvirex.health.main.util.EmojiUtils;

public class BrushNickNameDialog extends BaseMvvmDialog<BaseViewModel, DialogBrushNicknameLayoutBinding> implements View.OnClickListener {

    private ICallBack mCallBack = null;

    public static BrushNickNameDialog newInstance(String crital) {
        BrushNickNameDialog dialog = new BrushNickNameDialog();
        Bundle bundle = new Bundle();
        bundle.putString("crital", crital);
        // The initial text travels in the fragment arguments under "crital", which initView reads
        // back.
        dialog.setArguments(bundle);
        return dialog;
    }

    public @Nullable
    ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_brush_nickname_layout;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no arguments or no "crital" key, the field keeps its layout's default text.
        if (null != bundle && bundle.containsKey("crital")) {
            String name = bundle.getString("crital");
            getBinding().etContent.setText(name);

        }
        getBinding().tvCancel.setOnClickListener(this);
        getBinding().tvConfirm.setOnClickListener(this);
        getBinding().imgDel.setOnClickListener(v -> {
            // Clearing fires the text watcher with an empty string, which triggers neither toast.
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
                // Runs after every edit, so each change made while an emoji is present shows the
                // toast again; the text itself is not altered.
                if (EmojiUtils.containsEmoji(s.toString())) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_no_emoji));
                }
                // Fires only at exactly 20 characters: typing the 20th character warns, but a 21st
                // does not. This code does not block longer input.
                if (s.toString().length() == 20) {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_text_lenght));
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Trimming happens before both checks, so "  Amy  " is passed on as "Amy", and input
            // made only of spaces counts as empty.
            String nicknameSex = getBinding().etContent.getText().toString().trim();
            if (EmojiUtils.containsEmoji(nicknameSex)) {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_no_emoji));
            } else {
                if (!TextUtils.isEmpty(nicknameSex)) {
                    //        回调存储
                    if (mCallBack != null) {
                        mCallBack.onConfirm(nicknameSex);
                    }
                    // The dialog closes on valid input even when no callback is set, so the text
                    // is discarded.
                    dismiss();
                } else {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.toast_nickname_no_empty));
                }
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * 设置接口回调
     */
    public @NonNull
    BrushNickNameDialog setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public interface ICallBack {
        void onConfirm(String content);
    }

}
