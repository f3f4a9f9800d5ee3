/*
 * Adds two-way data binding for an "mCheck" attribute on the switch. The binding writes the state
 * through setmCheck and learns of user changes through the listener that ContentAttrChange
 * installs. It then reads the new state back with getmChecked.
 */
package com.galvirex.health.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.suke.widget.SwitchButton;
import com.galvirex.health.base.util.DebugLog;

public class CustomSwitchButton extends SwitchButton {

    public CustomSwitchButton(Context context) {
        super(context);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @BindingAdapter(value = {"customContentAttrChanged"}, requireAll = false)
    public static void ContentAttrChange(final CustomSwitchButton switchButton, final InverseBindingListener onSwitchStateChange) {
        // Without an inverse listener the binding stays one-way, so only an error is logged.
        if (onSwitchStateChange == null) {
            DebugLog.e("switchCheck","InverseBindingListener为空!");
        } else {
            DebugLog.d("switchCheck","setRefreshingAttrChanged");
            //添加监听，如果有变化通知上游监听
            switchButton.setOnCheckedChangeListener((view, isChecked) -> onSwitchStateChange.onChange());
        }
    }

    @InverseBindingAdapter(attribute = "mCheck", event = "customContentAttrChanged")
    public static boolean getmChecked(CustomSwitchButton switchButton) {
        return switchButton.isChecked();
    }

    @BindingAdapter(value = {"mCheck"}, requireAll = false)
    public static void setmCheck(CustomSwitchButton switchButton, Boolean mCheck) {
        // The boxed value is unboxed here, so a null binding value throws.
        switchButton.setChecked(mCheck);
    }
}
