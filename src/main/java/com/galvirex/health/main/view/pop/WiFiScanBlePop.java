/*
 * Shows Wi-Fi scan results as a full-width bottom pop-up list and passes the one the user taps
 * back to the caller. BasePopupWindow's constructor inflates the layout and calls initView, which
 * builds the list, and then initData, which sets size, dimming and closing on an outside touch.
 * Callers create it, call setCallback and setNewData, and then show it.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.main.R;
import com.galvirex.health.main.view.adapter.PopWiFiScanAdapter;
import com.galvirex.health.main.view.recycler.HistoryDividerItemDecoration;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.List;

/**
 * Bottom list of the device hotspots found by a Wi-Fi scan, for the Wi-Fi guide.
 */
public class WiFiScanBlePop extends BasePopupWindow {
    /**
     * Like adapter, this is assigned during the base constructor through initView; neither field
     * has an initializer, so the values set there are not reset afterwards.
     */
    private RecyclerView rvContent;

    private ICallback iCallback;
    PopWiFiScanAdapter adapter;

    public WiFiScanBlePop(Context context) {
        super(context);
    }

    /**
     * A tap hands the tapped ScanResult to the callback and closes. With no callback set, taps
     * are ignored and the list stays open.
     */
    private void initRv() {
        adapter = new PopWiFiScanAdapter(R.layout.item_popu_scan_wifi);
        rvContent.setLayoutManager(new LinearLayoutManager(rvContent.getContext(), LinearLayoutManager.VERTICAL, false));
        // Leaves 10dp below each row, and nothing is drawn in that gap.
        rvContent.addItemDecoration(new HistoryDividerItemDecoration(rvContent.getContext(), 0, 0, 0, 10));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iCallback != null) {
                    // The item comes from the adapter's current data, so it is the scan result at
                    // the tapped row of the list last given to setNewData.
                    ScanResult scanResult = (ScanResult) adapter.getItem(position);
                    iCallback.onClick(scanResult);
                    dismiss();
                }
            }
        });
        adapter.setEnableLoadMore(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_scan_wifi_list;
    }

    @Override
    public void initData() {
        super.initData();
        setAnimationStyle(R.style.pop_local_anim_style);
        setShowAlpha(true);
        // 2 is MEASURE_MATCH_WIDTH: full screen width, with the height wrapped to the list.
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

    public static WiFiScanBlePop newInstance(Context context) {
        return new WiFiScanBlePop(context);
    }

    /**
     * Replaces the list with the given scan results.
     */
    public void setNewData(List<ScanResult> list) {
        // Relies on the adapter that initView created, which the constructor always does before
        // this can be called.
        adapter.setNewData(list);
    }

    public WiFiScanBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }

    public interface ICallback {
        void onClick(ScanResult scanResult);
    }
}
