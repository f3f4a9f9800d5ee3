/*
 * Popup listing the BleData entries passed to setNewData, with a cancel text that closes it.
 * Tapping a row passes that entry to ICallback.onClick and closes the popup. Taps made with no
 * callback set leave it open. The adapter is created in initView, so setNewData must come after
 * it, or the call throws NullPointerException.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.bean.BleData;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.adapter.PopBleScanAdapter;
import com.galvirex.health.main.view.recycler.HistoryDividerItemDecoration;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.List;

public class ScanBlePop extends BasePopupWindow {
    private RecyclerView rvContent;

    private ICallback iCallback;
    /**
     * Created in initRv and null until initView has run.
     */
    PopBleScanAdapter adapter;

    public ScanBlePop(Context context) {
        super(context);
    }

    private void initRv() {
        adapter = new PopBleScanAdapter(R.layout.item_popu_scan_ble);
        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.addItemDecoration(new HistoryDividerItemDecoration(rvContent.getContext(), 0, 0, 0, 10));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iCallback != null) {
                    // The listener's adapter parameter shadows the field; the item is cast to
                    // BleData, which holds as long as rows only come from setNewData.
                    BleData default_data = (BleData) adapter.getItem(position);
                    iCallback.onClick(default_data);
                    dismiss();
                }
            }
        });
        adapter.setEnableLoadMore(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.popu_scan_ble_list;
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
        tvCancel.setOnClickListener(v -> dismiss());
        rvContent = (RecyclerView) contentView.findViewById(R.id.rv_content);
        initRv();
    }

    public static ScanBlePop newInstance(Context context) {
        return new ScanBlePop(context);
    }

    /**
     * Replaces all rows at once; there is no null guard on the adapter.
     */
    public void setNewData(List<BleData> list){
        adapter.setNewData(list);
    }

    public ScanBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }


    /**
     * data is the tapped row's entry as stored in the adapter.
     */
    public interface ICallback {
        void onClick(BleData data);
    }
}
