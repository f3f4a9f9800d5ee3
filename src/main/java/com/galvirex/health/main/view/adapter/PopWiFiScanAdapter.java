/*
 * Lists Wi-Fi networks from an Android scan, one row per ScanResult in the caller's layout, and
 * shows each network's SSID in tv_name.
 */
package com.galvirex.health.main.view.adapter;

import android.net.wifi.ScanResult;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.main.R;

public class PopWiFiScanAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {
    public PopWiFiScanAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScanResult item) {
        // Each ScanResult is its own row, so several access points that share one SSID each appear
        // as a separate entry.
        helper.setText(R.id.tv_name, item.SSID);
    }
}
