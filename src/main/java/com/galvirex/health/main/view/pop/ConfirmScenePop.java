/*
 * Dimmed popup that closes on an outside touch and offers one action: tapping ll_scan calls the
 * registered ICallBack's onConfirm, then dismisses. The callback is read at tap time, so it may be
 * set after the popup is built.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.dialog.ICallBack;
import com.galvirex.health.main.view.widget.BasePopupWindow;

/**
 * @Description: 围绕场景选择模式框class
 */
public class ConfirmScenePop extends BasePopupWindow {
    /**
     * 回调监听
     */
    private ICallBack mCallback;

    public ConfirmScenePop(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_index_select_layout;
    }

    @Override
    public void initView(View contentView) {
        setShowAlpha(true);
        setMeasure(0);
        setOutsideTouch(true);

        // dismiss runs even when no callback is set, so the tap always closes the popup.
        contentView.findViewById(R.id.ll_scan).setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onConfirm();
            }
            dismiss();

        });
    }

    public static ConfirmScenePop newInstance(Context context) {
        return new ConfirmScenePop(context);
    }

    /**
     * Returns the popup so calls can be chained.
     */
    public BasePopupWindow setOnclick(ICallBack iCallBack) {
        this.mCallback = iCallBack;
        return this;
    }

    public ICallBack getOnclick() {
        return mCallback;
    }
}
