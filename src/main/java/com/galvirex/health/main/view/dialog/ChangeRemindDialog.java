/*
 * Asks for a whole number of days, prefilled from the "crital" argument. It passes the entered
 * text to ICallBack.confirm only when the text is all digits and its value lies between 1 and 90.
 * Each rejection shows a toast and leaves the dialog open, while a valid entry dismisses it. Only
 * the confirm button gets a listener.
 */
package com.galvirex.health.main.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogSmartremindLayoutBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 改变智能提醒间隔天数弹窗
 */
public class ChangeRemindDialog extends BaseMvvmDialog<BaseViewModel, DialogSmartremindLayoutBinding> implements View.OnClickListener {

    private ICallBack mCallBack = null;

    public static ChangeRemindDialog newInstance(String crital) {
        ChangeRemindDialog dialog = new ChangeRemindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("crital", crital);
        dialog.setArguments(bundle);
        return dialog;
    }

    public @Nullable
    ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_smartremind_layout;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (null != bundle && bundle.containsKey("crital")) {
            String name = bundle.getString("crital");
            getBinding().etContent.setText(name);
        }

        getBinding().tvConfirm.setOnClickListener(this);
        getBinding().imgDel.setOnClickListener(v -> {
            // An emptied field is later rejected on confirm with the invalid-day toast.
            getBinding().etContent.setText("");
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The text is not trimmed, so " 5" fails the digit pattern and counts as invalid.
            String strContent = getBinding().etContent.getText().toString();
            DebugLog.d(TAG, "onClick() strContent = " + strContent);
            // The invalid-day message is the default; the range branches below replace it.
            String strToast = getString(R.string.toast_invalid_day);
            if (TextUtils.isEmpty(strContent)) {
                Toast.makeText(getContext(), strToast, Toast.LENGTH_SHORT).show();
            } else {
                // The pattern also accepts an empty string, but that case is caught above. A match
                // therefore means at least one digit and no sign, decimal point or space.
                Pattern pattern = Pattern.compile("[0-9]*");
                Matcher isNum = pattern.matcher(strContent);
                if (isNum.matches()) {
                    // Only digits reach this point, so a value beyond int range such as
                    // "3000000000" is treated as above the maximum.
                    int day;
                    try {
                        day = Integer.parseInt(strContent);
                    } catch (NumberFormatException e) {
                        day = Integer.MAX_VALUE;
                    }
                    // With no minus sign possible, only all-zero input such as "0" or "000" lands
                    // here.
                    if (day <= 0) {
                        strToast = ResourceUtils.getString(R.string.toast_min_day);
                        Toast.makeText(getContext(), strToast, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (day > 90) {
                        strToast = ResourceUtils.getString(R.string.toast_max_day);
                        Toast.makeText(getContext(), strToast, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mCallBack != null) {
                        // The raw text is passed rather than the parsed number, so "007" reaches
                        // the callback as "007", not 7.
                        mCallBack.confirm(strContent);
                    }
                    dismiss();
                } else {
                    Toast.makeText(getContext(), strToast, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * This setter returns nothing, so it cannot be chained.
     */
    public void setCallBack(ICallBack callBack) {
        mCallBack = callBack;
    }

    public interface ICallBack {
        void confirm(String content);
    }
}
