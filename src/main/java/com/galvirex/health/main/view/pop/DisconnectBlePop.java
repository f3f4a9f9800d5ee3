/*
 * Device-status popup offering disconnect, reconnect, rename, unbind and cancel. initData sets the
 * animation, dimming, measuring mode and outside-touch dismissal. initView looks up the views and
 * wires each click to ICallback. setDeviceName and setIsOnLine write to views found in initView,
 * so they depend on initView having run.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.BasePopupWindow;

/**
 * @Description: 蓝牙连接状态类
 */
public class DisconnectBlePop extends BasePopupWindow {
    private ICallback iCallback;

    private TextView mTvTip;                //提示
    private TextView mTvDisconnect;         //断开连接
    private TextView mTvConnect;            //重新连接

    public DisconnectBlePop(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_disconnect;
    }

    @Override
    public void initData() {
        super.initData();
        setAnimationStyle(R.style.pop_local_anim_style);
        setShowAlpha(true);
        setMeasure(2);
        setOutsideTouch(true);
    }

    @Override
    public void initView(View contentView) {
        mTvTip = contentView.findViewById(R.id.tv_tip);
        mTvDisconnect = contentView.findViewById(R.id.tv_disconnect);
        mTvConnect = contentView.findViewById(R.id.tv_connect);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tvPopupCancel = contentView.findViewById(R.id.tv_popup_cancel);
        TextView mTvUnbound = contentView.findViewById(R.id.tv_unbind);
        //断开连接
        mTvDisconnect.setOnClickListener(v -> {
            if (iCallback != null) {
                iCallback.disconnect();
                //关闭
                dismiss();
            }
        });
        tv_name.setOnClickListener(v -> {
            if (iCallback != null) {
                iCallback.editName();
                //关闭
                dismiss();
            }
        });

        tvPopupCancel.setOnClickListener(v -> {
            dismiss();
        });

        //重新连接
        mTvConnect.setOnClickListener(v -> {
            iCallback.reconnect();
            dismiss();
        });

        //解绑
        mTvUnbound.setOnClickListener(v -> {
            iCallback.unbind();
            dismiss();
        });
    }


    public DisconnectBlePop setDeviceName(String deviceName) {
        // A null or empty name leaves the tip text as the layout defines it.
        if (!TextUtils.isEmpty(deviceName)) {
            mTvTip.setText(deviceName);
        }
        return this;
    }

    public DisconnectBlePop setIsOnLine(boolean connected) {
        // Online hides reconnect and offline hides disconnect; this class never makes a hidden
        // button visible again.
        if (connected) {
            mTvConnect.setVisibility(View.GONE);
        } else {
            mTvDisconnect.setVisibility(View.GONE);
        }
        return this;
    }


    public DisconnectBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }

    public ICallback getCallback() {
        return iCallback;
    }

    /**
     * 添加监听
     */
    public interface ICallback {
        /**
         * 重新连接
         */
        void reconnect();

        /**
         * 断开连接
         */
        void disconnect();

        /**
         * 解绑
         */
        void unbind();

        void editName();
    }

    public static DisconnectBlePop newInstance(Context context) {
        DisconnectBlePop popup = new DisconnectBlePop(context);
        return popup;
    }
}
