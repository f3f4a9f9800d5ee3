/*
 * Wheel-picker popup for choosing one GeneralModeVO, shown by name, from the list given to
 * setData. setData stores the list and builds the wheel, so initView must already have found
 * mWheelView, and setCurrentPostion only takes effect if called before setData. The choice comes
 * from the wheel's selection callback, or from its current item when confirm is pressed. Confirm
 * passes the choice to ICallback.onConfirm and closes, and cancel just closes.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间 单选蓝牙 弹窗
 */
public class TimeSelectBlePop extends BasePopupWindow {
    private final static String TAG = "TimeSelectBlePop";
    private ICallback iCallback;
    private WheelView mWheelView;
    private List<GeneralModeVO> mList;
    /**
     * -1 means no start position, leaving the wheel on its default item.
     */
    private int mCurrentPosition = -1;
    /**
     * Chosen entry; null until the wheel reports a selection or confirm fills it from the current
     * item.
     */
    private GeneralModeVO mGeneralModeVO;

    public TimeSelectBlePop(Context context) {
        super(context);
    }

    /**
     * Names are added in mList order, so wheel index i maps to mList.get(i); a null or empty mList
     * gives an empty wheel.
     */
    private void initAdapter() {
        List<String> list = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                list.add(mList.get(i).getName());
            }
            DebugLog.d(TAG, "onItemSelected() size= " + mList.size());
        } else {
            DebugLog.d(TAG, "onItemSelected() list=null");
        }

        mWheelView.setAdapter(new ArrayWheelAdapter<String>(list));
    }

    private void initWheel() {
        // Non-cyclic, so indexes run from 0 to size-1 without wrapping, matching the index lookups
        // into mList.
        mWheelView.setCyclic(false);
        mWheelView.setTextColorCenter(Color.WHITE);
        mWheelView.setTextColorOut(0x99FFFFFF);
        mWheelView.setTextSize(16);
        mWheelView.setDividerColor(0x33FFFFFF);
        mWheelView.setLineSpacingMultiplier(3f);
        initAdapter();
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                DebugLog.d(TAG, "onItemSelected() index=" + mList.get(index).getName());
                // The choice is recorded when the wheel reports a selection. If confirm is
                // pressed before that, the wheel's current item is used instead.
                mGeneralModeVO = mList.get(index);

            }
        });
        // Applied after the adapter is set so the index refers to the new names, e.g. position 2
        // with three entries starts on the third.
        if (mCurrentPosition != -1) {
            mWheelView.setCurrentItem(mCurrentPosition);
        }
    }

    public static TimeSelectBlePop newInstance(Context context) {
        return new TimeSelectBlePop(context);
    }

    public TimeSelectBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }

    public ICallback getCallback() {
        return iCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_select_time;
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
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_popup_confirm);
        mWheelView = (WheelView) contentView.findViewById(R.id.wheelview);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvConfirm.setOnClickListener(v -> {
            // Fallback only when nothing was recorded and the list has entries; the range check
            // keeps getCurrentItem from indexing past mList.
            if (mGeneralModeVO == null && mList != null && mList.size() > 0) {
                int index = mWheelView.getCurrentItem();
                if (index >= 0 && index < mList.size()) {
                    mGeneralModeVO = mList.get(index);
                }
            }
            // With no pick and an empty list the callback is skipped, but the popup still closes.
            if (mGeneralModeVO != null && iCallback != null) {
                iCallback.onConfirm(mGeneralModeVO);
            }
            dismiss();
        });
    }


    /**
     * Must be called before setData, which is where the stored position is applied.
     */
    public TimeSelectBlePop setCurrentPostion(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    /**
     * A null list throws at the size() call; each call rebuilds the wheel's adapter and listener
     * from the new list.
     */
    public TimeSelectBlePop setData(List<GeneralModeVO> list) {
        DebugLog.d(TAG, "setData() list=" + list.size());
        mList = list;
        initWheel();
        return this;
    }


    public interface ICallback {

        void onConfirm(GeneralModeVO mode);
    }
}
