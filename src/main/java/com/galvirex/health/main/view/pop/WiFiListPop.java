/*
 * Popup listing nearby Wi-Fi networks, where a tap reports the chosen ScanResult through
 * IOnclick.selectItem. initData gets the WifiManager and asks for fine location through
 * RxPermissions, which needs the popup's context to be a FragmentActivity. It calls searchWiFi
 * only when permission is granted and location is on, and otherwise shows a toast saying what is
 * missing. searchWiFi turns the manager's scan results into rows for the adapter built in
 * initView, so both must have run before a search.
 */
package com.galvirex.health.main.view.pop;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.util.LocationUtils;
import com.galvirex.health.main.view.adapter.NormalCommonAdapter;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class WiFiListPop extends BasePopupWindow {

    private NormalCommonAdapter myAdapter;
    private IOnclick iOnclick;
    //声明一个WifiManager
    private WifiManager mWiFiManager;

    public WiFiListPop(Context context) {
        super(context);
    }

    /**
     * Returns the base type, so chained calls after it only see BasePopupWindow methods.
     */
    public BasePopupWindow setOnClick(IOnclick iOnclick) {
        this.iOnclick = iOnclick;
        return this;
    }

    public IOnclick getOnClick() {
        return iOnclick;
    }

    public static WiFiListPop newInstance(Context context) {
        return new WiFiListPop(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_wifi_list;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化WifiManager
        mWiFiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The cast throws ClassCastException if the context is not a FragmentActivity; the search
        // runs inside the subscription, once the permission result arrives.
        new RxPermissions((FragmentActivity) getContext()).request("android.permission.ACCESS_FINE_LOCATION").subscribe(granted -> {
            if (granted) {
                // Granted but location off still gets no search, only the toast.
                if (LocationUtils.isGpsEnabled()) {
                    searchWiFi();
                } else {
                    ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_switch_location));
                }
            } else {
                ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_permission_location));
            }
        });

    }

    @Override
    public void initView(View contentView) {
        setAnimationStyle(R.style.pop_as_drop_anim_style);
        setShowAlpha(false);
        setMeasure(2);
        setOutsideTouch(true);
        myAdapter = new NormalCommonAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rv_content = (RecyclerView) contentView.findViewById(R.id.rv_content);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(myAdapter);
        // Toasts the SSID, closes, then reports; the row's ScanResult is read back from the
        // MultipleItem built in searchWiFi.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showNormalLong(myAdapter.getData().get(position).getWiFiItem().SSID);
            dismiss();
            if (iOnclick != null) {
                iOnclick.selectItem(myAdapter.getItem(position).getWiFiItem());
            }
        });
    }


    /**
     * 搜索网络
     */
    public void searchWiFi() {
        // Searching only happens with Wi-Fi enabled; otherwise a toast asks to turn it on and the
        // list is left as it was.
        if (mWiFiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            //主动开启扫描
            mWiFiManager.startScan();
            List<ScanResult> list0 = mWiFiManager.getScanResults();
            List<MultipleItem> list = new ArrayList<>();
            for (int i = 0; i < list0.size(); i++) {
                ScanResult scanResult = list0.get(i);
                // Each result is wrapped as a MultipleItem with the ScanResult as wiFiItem, which
                // the click handler reads back.
                list.add(MultipleItem.builder().itemType(630).wiFiItem(scanResult).build());
            }
            // If fine location is not granted at this point, the built list is discarded and the
            // shown rows stay unchanged.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            myAdapter.setNewData(list);
        } else {
            ToastUtils.showNormalLong(ResourceUtils.getString(R.string.common_switch_wifi));
        }
    }

    /**
     * 回调接口
     */
    public interface IOnclick {
        /**
         * scanResult is the tapped row's network as returned by getScanResults.
         */
        void selectItem(ScanResult scanResult);
    }

}
