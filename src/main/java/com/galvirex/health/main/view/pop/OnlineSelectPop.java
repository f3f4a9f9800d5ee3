/*
 * Popup with two choice rows and a cancel text. The picture row reports TYPE_ALBUM and the camera
 * row reports TYPE_TAKE_PHOTO through ICallback.onClick, then the popup closes. With no callback
 * set, both rows do nothing and the popup stays open, while cancel always closes it.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvirex.health.main.R;
import com.galvirex.health.main.view.widget.BasePopupWindow;

/**
 * 图片来源选择弹窗
 */
public class OnlineSelectPop extends BasePopupWindow {
    /**
     * Codes handed to ICallback.onClick: 0 from the picture row and 1 from the camera row.
     */
    public static final int TYPE_ALBUM = 0;
    public static final int TYPE_TAKE_PHOTO = 1;

    private ICallback iCallback;



    public OnlineSelectPop(Context context) {
        super(context);
    }

    public static OnlineSelectPop newInstance(Context context) {
        return new OnlineSelectPop(context);
    }




    @Override
    public int getLayoutId() {
        return R.layout.popu_online_select;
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
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_popup_cancel);
        LinearLayout llCamera = (LinearLayout) contentView.findViewById(R.id.ll_popup_camera);
        LinearLayout llPicture = (LinearLayout) contentView.findViewById(R.id.ll_popup_picture);
        tvCancel.setOnClickListener(v -> dismiss());
        llPicture.setOnClickListener(v -> {
            // dismiss sits inside the null check, so the popup only closes once a callback has
            // been told.
            if (iCallback != null) {
                iCallback.onClick(TYPE_ALBUM);
                dismiss();
            }
        });
        llCamera.setOnClickListener(v -> {
            if (iCallback != null) {
                iCallback.onClick(TYPE_TAKE_PHOTO);
                dismiss();
            }

        });
    }

    public OnlineSelectPop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }


    /**
     * type is TYPE_ALBUM or TYPE_TAKE_PHOTO; no other value is sent from this class.
     */
    public interface ICallback {
        void onClick(int type);
    }
}
