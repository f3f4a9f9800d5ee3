/*
 * Single-list popup that shows the GeneralModeVO entries given to setData and reports the tapped
 * one through ICallback.onConfirm. The popup closes after any tap, with or without a callback.
 * initView finds the list and builds its adapter, so setData has effect only after that has run.
 * Before then the data is dropped.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.view.adapter.ModeSelectAdapter;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.List;

/**
 * 模式选择弹窗
 */
public class ModeSelectBlePop extends BasePopupWindow {
    private final static String TAG = "ModeSelectBlePop";
    private RecyclerView rvContent;
    private ModeSelectAdapter mAdapter;
    /**
     * Last tapped entry, overwritten on each tap and only read inside the click handler.
     */
    private GeneralModeVO mGeneralModeVO;
    private int mCurrentPosition = -1;
    private ICallback iCallback;


    public ModeSelectBlePop(Context context) {
        super(context);
    }

    private void initRv() {
        mAdapter = new ModeSelectAdapter(R.layout.item_popu_mode);
        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), LinearLayoutManager.VERTICAL, false));
        // Draws a GRAY divider between rows.
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), 1, R.color.GRAY));
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mGeneralModeVO = mAdapter.getItem(position);
                DebugLog.d(TAG, "onItemSelected() index=" + mGeneralModeVO.getName());
                // The null check sits after getName has already been called on the item; only the
                // callback presence really decides whether onConfirm runs.
                if (mGeneralModeVO != null && iCallback != null) {
                    iCallback.onConfirm(mGeneralModeVO);
                }
                dismiss();
            }
        });
        mAdapter.setEnableLoadMore(false);
    }

    public static ModeSelectBlePop newInstance(Context context) {
        return new ModeSelectBlePop(context);
    }


    public ICallback getCallback() {
        return iCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_select_mode;
    }

    @Override
    public void initData() {
        super.initData();
        setAnimationStyle(R.style.pop_as_drop_anim_style);
        setShowAlpha(true);
        setMeasure(0);
        setOutsideTouch(true);

    }

    @Override
    public void initView(View contentView) {
        rvContent = (RecyclerView) contentView.findViewById(R.id.rv_content);
        initRv();
    }


    public ModeSelectBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }


    public ModeSelectBlePop setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    /**
     * Replaces the whole list; a null list throws at the size() call, and calls made before
     * initView are ignored.
     */
    public ModeSelectBlePop setData(List<GeneralModeVO> list) {
        DebugLog.d(TAG, "setData() list=" + list.size());
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
        return this;
    }


    public interface ICallback {
        /**
         * Receives the tapped entry exactly as the adapter holds it.
         */
        void onConfirm(GeneralModeVO generalModeVO);
    }
}
