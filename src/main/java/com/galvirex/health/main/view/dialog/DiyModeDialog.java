/*
 * Lets the user pick a brushing mode from a vertically paged list and a power level from a seek
 * bar, then hands both to a callback on confirm. Callers chain newInstance(), setValue(mode,
 * power) and setCallBack(...) before showing. initView builds the list, then sets up the seek bar,
 * then applies the preset values; initValue comes last because it reads the adapter and moves the
 * bar. The chosen mode is kept in mGeneralModeVO, which page snaps and presets update, and the
 * power in mPowerParam, which the seek bar listener updates; onClick reads both.
 */
package com.galvirex.health.main.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.view.BaseMvvmDialog;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.blesdk.utils.BrushTypeUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.DialogDiyModeBinding;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.view.adapter.NormalCommonAdapter;
import com.galvirex.health.main.view.recycler.RecyclerViewListenerHelper;

import java.util.ArrayList;
import java.util.List;

public class DiyModeDialog extends BaseMvvmDialog<BaseViewModel, DialogDiyModeBinding> implements View.OnClickListener {

    private ICallBack mCallBack;
    private NormalCommonAdapter mCommonAdapter;
    /**
     * Power passed to onConfirm; it stays 1 until the seek bar listener replaces it with
     * BrushUtils.getPowerParam of the bar's progress.
     */
    private int mPowerParam = 1;
    private GeneralModeVO mGeneralModeVO;

    /**
     * Sentinel for "no preset given" in mCurrentMode and mCurrentPower, and for "no matching item"
     * in initValue.
     */
    private static final int DEFAULT_VALUE = -1;

    private int mCurrentMode = DEFAULT_VALUE;
    private int mCurrentPower = DEFAULT_VALUE;


    private void initRv() {
        ArrayList<MultipleItem> multipleItemList = new ArrayList<>();
        List<GeneralModeVO> generalModeVOS = new ArrayList<>();

        // Each mode becomes an adapter item of view type 625 that carries its GeneralModeVO.
        for (int i = 0; i < generalModeVOS.size(); i++) {
            MultipleItem multipleItem = MultipleItem.builder()
                    .itemType(625)
                    .generalModeVO(generalModeVOS.get(i))
                    .build();
            multipleItemList.add(multipleItem);
        }

        mCommonAdapter = new NormalCommonAdapter(multipleItemList);

        // With the vertical LinearLayoutManager, PagerSnapHelper settles on one whole item after
        // each fling, so the list pages vertically.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(getBinding().rvContent);


        getBinding().rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


        getBinding().rvContent.setAdapter(mCommonAdapter);
        mCommonAdapter.setEnableLoadMore(false);

        getBinding().rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // When the snap settles on a new position, the mode at that position becomes the selection
        // that Confirm sends.
        getBinding().rvContent.addOnScrollListener(new RecyclerViewListenerHelper(snapHelper, position -> {
            DebugLog.d(TAG, "onPageSelected() position = " + position);
            DebugLog.d(TAG, mCommonAdapter.getData().get(position).getGeneralModeVO().getName());
            mGeneralModeVO = mCommonAdapter.getData().get(position).getGeneralModeVO();
        }));

        // Before any scroll, the first item counts as selected.
        mGeneralModeVO = mCommonAdapter.getData().get(0).getGeneralModeVO();


    }

    private void initValue() {
        List<MultipleItem> multipleItems = mCommonAdapter.getData();
        int index = DEFAULT_VALUE;

        // There is no break, so if several items share mCurrentMode the last one wins.
        for (int i = 0; i < multipleItems.size(); i++) {
            GeneralModeVO generalModeVO = multipleItems.get(i).getGeneralModeVO();
            int modeValue = generalModeVO.getModeValue();
            if (modeValue == mCurrentMode) {
                index = i;
            }
            DebugLog.d(TAG, "modeValue=" + modeValue);
            DebugLog.d(TAG, "mCurrentMode=" + mCurrentMode);
        }


        // Without a match, the selection from initRv and the bar's initial state are left
        // unchanged.
        if (index != DEFAULT_VALUE) {
            getBinding().rvContent.scrollToPosition(index);
            // The bar progress is set to one less than the preset power; for example, power 3
            // gives progress 2.
            getBinding().sbTwo.setProgress(mCurrentPower - 1);
            mGeneralModeVO = mCommonAdapter.getData().get(index).getGeneralModeVO();

        }

    }

    public static DiyModeDialog newInstance() {
        DiyModeDialog fragment = new DiyModeDialog();
        return fragment;
    }


    public DiyModeDialog.ICallBack getCallBack() {
        return mCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_diy_mode;
    }

    @Override
    public float getWidthPercent() {
        return 0.8f;
    }

    protected void initSeekBar() {
        // 2503 BLE models get a continuous bar from 10 to 100. Other models get a 0 to 2 bar with
        // three stop positions.
        if (BrushTypeUtils.is_2503_BLE()) {
            getBinding().sbTwo.setSteps(0);
            getBinding().sbTwo.setRange(10f, 100f);
        } else {
            getBinding().sbTwo.setSteps(2);//个数-1
            getBinding().sbTwo.setRange(0f, 2f);
        }


        getBinding().sbTwo.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Progress is truncated to an int before mapping, so on the continuous bar 47.8
                // becomes 47.
                int powerInt = (int) view.getLeftSeekBar().getProgress();
                DebugLog.d(TAG, "onRangeChanged() powerInt = " + powerInt);

                mPowerParam = BrushUtils.getPowerParam(powerInt);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    public void initView() {
        getBinding().tvConfirm.setOnClickListener(this);
        initRv();
        initSeekBar();
        initValue();

    }

    @Override
    public void onClick(View view) {
        // Confirm dismisses the dialog whether or not a callback was set.
        if (view.getId() == R.id.tv_confirm) {
            if (mCallBack != null) {
                mCallBack.onConfirm(mGeneralModeVO, mPowerParam);
            }
            dismiss();
        }
    }


    public DiyModeDialog setCallBack(DiyModeDialog.ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Call this before the dialog is shown, because the values are read only in initValue during
     * initView.
     */
    public DiyModeDialog setValue(int mode, int power) {
        mCurrentMode = mode;
        mCurrentPower = power;
        return this;
    }

    public interface ICallBack {
        void onConfirm(GeneralModeVO generalModeVO, int param);
    }
}
